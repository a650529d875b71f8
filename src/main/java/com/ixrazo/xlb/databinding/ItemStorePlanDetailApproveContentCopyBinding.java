/*
 * Holds typed references to the ten required child views of the
 * item_store_plan_detail_approve_content_copy layout and to its LinearLayout root. inflate
 * inflates the layout detached, optionally adds it to the given parent, and then calls bind. bind
 * looks up each id in turn and constructs the object only when all ten are found; otherwise it
 * throws a NullPointerException naming the first missing id. The fields are public, final and set
 * once, so a built instance never changes which views it refers to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CircleProgressView;

public final class ItemStorePlanDetailApproveContentCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyDetailTimeTv;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final TextView copyNameTv;

  @NonNull
  public final TextView copyNearTimeTv;

  @NonNull
  public final TextView copyReadTv;

  @NonNull
  public final CircleProgressView customProgressView;

  @NonNull
  public final ImageView systemIv;

  @NonNull
  public final RelativeLayout systemRl;

  @NonNull
  public final LinearLayout systemTimeLl;

  @NonNull
  public final TextView systemTv;

  /**
   * Reached only from bind after all lookups have succeeded, so none of its arguments is null.
   */
  private ItemStorePlanDetailApproveContentCopyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyDetailTimeTv, @NonNull LinearLayout copyLl,
      @NonNull TextView copyNameTv, @NonNull TextView copyNearTimeTv, @NonNull TextView copyReadTv,
      @NonNull CircleProgressView customProgressView, @NonNull ImageView systemIv,
      @NonNull RelativeLayout systemRl, @NonNull LinearLayout systemTimeLl,
      @NonNull TextView systemTv) {
    this.rootView = rootView;
    this.copyDetailTimeTv = copyDetailTimeTv;
    this.copyLl = copyLl;
    this.copyNameTv = copyNameTv;
    this.copyNearTimeTv = copyNearTimeTv;
    this.copyReadTv = copyReadTv;
    this.customProgressView = customProgressView;
    this.systemIv = systemIv;
    this.systemRl = systemRl;
    this.systemTimeLl = systemTimeLl;
    this.systemTv = systemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's layout_ attributes produce no LayoutParams; the three-argument
   * overload with a parent keeps them.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentCopyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailApproveContentCopyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached because inflating with attachToRoot true would return parent instead of the
    // item root that bind must receive.
    View root = inflater.inflate(R.layout.item_store_plan_detail_approve_content_copy, parent, false);
    // parent must be non-null when attachToParent is true, or this addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains all ten ids below it; each find searches its
   * children, not rootView itself.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentCopyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.copy_detail_time_tv;
      TextView copyDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (copyDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.copy_ll;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.copy_name_tv;
      TextView copyNameTv = ViewBindings.findChildViewById(rootView, id);
      if (copyNameTv == null) {
        break missingId;
      }

      id = R.id.copy_near_time_tv;
      TextView copyNearTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (copyNearTimeTv == null) {
        break missingId;
      }

      id = R.id.copy_read_tv;
      TextView copyReadTv = ViewBindings.findChildViewById(rootView, id);
      if (copyReadTv == null) {
        break missingId;
      }

      // The same R.id constant is also looked up by the approve item's binding.
      id = R.id.custom_progress_view;
      CircleProgressView customProgressView = ViewBindings.findChildViewById(rootView, id);
      if (customProgressView == null) {
        break missingId;
      }

      id = R.id.system_iv;
      ImageView systemIv = ViewBindings.findChildViewById(rootView, id);
      if (systemIv == null) {
        break missingId;
      }

      id = R.id.system_rl;
      RelativeLayout systemRl = ViewBindings.findChildViewById(rootView, id);
      if (systemRl == null) {
        break missingId;
      }

      id = R.id.system_time_ll;
      LinearLayout systemTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (systemTimeLl == null) {
        break missingId;
      }

      id = R.id.system_tv;
      TextView systemTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type shows up as a
      // ClassCastException only once every id has been found.
      return new ItemStorePlanDetailApproveContentCopyBinding((LinearLayout) rootView,
          copyDetailTimeTv, copyLl, copyNameTv, copyNearTimeTv, copyReadTv, customProgressView,
          systemIv, systemRl, systemTimeLl, systemTv);
    }
    // For example "Missing required view with ID: com.ixrazo.xlb:id/copy_read_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
