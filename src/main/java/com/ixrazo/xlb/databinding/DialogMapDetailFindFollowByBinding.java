/*
 * Binds the dialog_map_detail_find_follow_by layout, whose root is a LinearLayout, to a cancel
 * icon, a RecyclerView and a title text view. inflate builds the view tree and bind looks up those
 * three children by id. It constructs the binding only when all three are present, and otherwise
 * throws an exception naming the first one missing.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapDetailFindFollowByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView tvTemplateTitle;

  private DialogMapDetailFindFollowByBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelIv, @NonNull RecyclerView contentRv,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.cancelIv = cancelIv;
    this.contentRv = contentRv;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapDetailFindFollowByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapDetailFindFollowByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The root is attached by hand when requested, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_map_detail_find_follow_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapDetailFindFollowByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null breaks out with its id kept. If cancel_iv is present and content_rv is
    // absent, content_rv is named and tv_template_title is not checked.
    missingId: {
      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      // If the view with id content_rv is not a RecyclerView, this assignment throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogMapDetailFindFollowByBinding((LinearLayout) rootView, cancelIv, contentRv,
          tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
