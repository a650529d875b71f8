/*
 * Binds the dialog_map_detail_change_follow_by layout to typed fields for a cancel icon, an edit
 * box, a plain View and three text views. inflate builds the view tree from that layout, and bind
 * resolves each child by id before constructing the binding, so every field is non-null once an
 * instance exists. A missing child stops binding with an exception that names it.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapDetailChangeFollowByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeCancelIv;

  @NonNull
  public final EditText contentEt;

  /**
   * Held as a plain View, so a view of any class with id line_bottom satisfies the lookup.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tvTemplateTitle;

  private DialogMapDetailChangeFollowByBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView changeCancelIv, @NonNull EditText contentEt, @NonNull View lineBottom,
      @NonNull TextView numberTv, @NonNull TextView okTv, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.changeCancelIv = changeCancelIv;
    this.contentEt = contentEt;
    this.lineBottom = lineBottom;
    this.numberTv = numberTv;
    this.okTv = okTv;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapDetailChangeFollowByBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapDetailChangeFollowByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root that parent's layout params.
    // The root is added by hand only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_detail_change_follow_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapDetailChangeFollowByBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null and leave its id for the message below. With change_cancel_iv
    // and content_et present but line_bottom absent, the exception names line_bottom, and
    // number_tv, ok_tv and tv_template_title are never looked up.
    missingId: {
      id = R.id.change_cancel_iv;
      ImageView changeCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (changeCancelIv == null) {
        break missingId;
      }

      id = R.id.content_et;
      // If the view with id content_et is not an EditText, this assignment throws
      // ClassCastException rather than reporting a missing view.
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // All six children were found to get here. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DialogMapDetailChangeFollowByBinding((LinearLayout) rootView, changeCancelIv,
          contentEt, lineBottom, numberTv, okTv, tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
