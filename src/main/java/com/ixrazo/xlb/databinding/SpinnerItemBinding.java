/*
 * Binds one row of the spinner_item layout, a RelativeLayout root holding a selection image and a
 * text view. The inflate overloads inflate a fresh row and pass it to bind. bind can also wrap a
 * row view that has already been inflated. The root doubles as the listItem field, and only the
 * two children can be missing.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points to the root itself, so listItem and getRoot() return the same view.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final ImageView selectIv;

  @NonNull
  public final TextView text;

  private SpinnerItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout listItem,
      @NonNull ImageView selectIv, @NonNull TextView text) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.selectIv = selectIv;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against the parent for layout params but not attached, so bind receives
    // the row root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child can be reported.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.text;
      // The ID text is also used in spinner_header. Each lookup is limited to the subtree of its
      // own rootView, so the two layouts do not clash.
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SpinnerItemBinding((RelativeLayout) rootView, listItem, selectIv, text);
    }
    // id is never set for listItem, so only select_iv or text can appear here. If select_iv is
    // absent, text is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
