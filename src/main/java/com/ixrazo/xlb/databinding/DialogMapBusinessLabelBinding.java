/*
 * Binds the dialog_map_business_label layout to typed fields for its cancel icon, header, list and
 * title. inflate builds the view tree from that layout and hands the root to bind, which looks up
 * the four children by id and passes them, with the root, to the private constructor. A binding
 * exists only once every child is found, so each public field is non-null after that. A missing
 * child ends binding with an exception naming it, and a root that is not a LinearLayout fails the
 * cast.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapBusinessLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelLabelIv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final RecyclerView labelRv;

  @NonNull
  public final TextView tvLabelTitle;

  private DialogMapBusinessLabelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelLabelIv, @NonNull RelativeLayout headRl,
      @NonNull RecyclerView labelRv, @NonNull TextView tvLabelTitle) {
    this.rootView = rootView;
    this.cancelLabelIv = cancelLabelIv;
    this.headRl = headRl;
    this.labelRv = labelRv;
    this.tvLabelTitle = tvLabelTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBusinessLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusinessLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the root is attached by hand below. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_map_business_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusinessLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that view's id. If cancel_label_iv is found
    // but head_rl is not, id is R.id.head_rl and the last two lookups are skipped.
    missingId: {
      id = R.id.cancel_label_iv;
      ImageView cancelLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelLabelIv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.label_rv;
      RecyclerView labelRv = ViewBindings.findChildViewById(rootView, id);
      if (labelRv == null) {
        break missingId;
      }

      id = R.id.tv_label_title;
      TextView tvLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTitle == null) {
        break missingId;
      }

      return new DialogMapBusinessLabelBinding((LinearLayout) rootView, cancelLabelIv, headRl,
          labelRv, tvLabelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
