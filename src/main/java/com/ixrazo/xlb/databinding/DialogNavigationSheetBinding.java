/*
 * Holds the LinearLayout inflated from R.layout.dialog_navigation_sheet together with its three
 * TextView children. The inflate methods produce the root view and then pass it to bind. bind
 * looks up each child by id and either returns a binding that holds all of them or throws naming
 * the first missing one. Fields are final and set once, so the binding is a fixed view of one
 * inflated hierarchy.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogNavigationSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baiduTv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView gaodeTv;

  private DialogNavigationSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView baiduTv,
      @NonNull TextView cancelTv, @NonNull TextView gaodeTv) {
    this.rootView = rootView;
    this.baiduTv = baiduTv;
    this.cancelTv = cancelTv;
    this.gaodeTv = gaodeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNavigationSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNavigationSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachment happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_navigation_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNavigationSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.baidu_tv;
      TextView baiduTv = ViewBindings.findChildViewById(rootView, id);
      if (baiduTv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.gaode_tv;
      TextView gaodeTv = ViewBindings.findChildViewById(rootView, id);
      if (gaodeTv == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, otherwise ClassCastException is thrown
      // here.
      return new DialogNavigationSheetBinding((LinearLayout) rootView, baiduTv, cancelTv, gaodeTv);
    }
    // Converts the failing numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
