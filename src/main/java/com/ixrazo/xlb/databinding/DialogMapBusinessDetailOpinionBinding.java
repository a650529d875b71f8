/*
 * Binds six required children of layout dialog_map_business_detail_opinion, among them an EditText
 * and a plain View, to typed fields on a LinearLayout root. Instances come only from bind, which
 * inflate calls after building the tree. bind checks each child in a fixed order and throws a
 * NullPointerException naming the first missing id rather than returning a partial binding.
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

public final class DialogMapBusinessDetailOpinionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView changeCancelIv;

  @NonNull
  public final EditText contentEt;

  /**
   * Typed as plain View, so any widget class under line_bottom satisfies the binding.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Private; reached only from bind once all six lookups have succeeded.
   */
  private DialogMapBusinessDetailOpinionBinding(@NonNull LinearLayout rootView,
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
  public static DialogMapBusinessDetailOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusinessDetailOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater never attaches the root. The addView
    // below does that only on request, and it needs a non-null parent then.
    View root = inflater.inflate(R.layout.dialog_map_business_detail_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusinessDetailOpinionBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in this order: change_cancel_iv, content_et, line_bottom, number_tv, ok_tv,
    // tv_template_title. A layout without number_tv breaks out on the fourth check, so id holds
    // R.id.number_tv and ok_tv and tv_template_title are never searched.
    missingId: {
      id = R.id.change_cancel_iv;
      ImageView changeCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (changeCancelIv == null) {
        break missingId;
      }

      id = R.id.content_et;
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

      // The root cast requires a LinearLayout at the top of the layout; otherwise
      // ClassCastException is thrown.
      return new DialogMapBusinessDetailOpinionBinding((LinearLayout) rootView, changeCancelIv,
          contentEt, lineBottom, numberTv, okTv, tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
