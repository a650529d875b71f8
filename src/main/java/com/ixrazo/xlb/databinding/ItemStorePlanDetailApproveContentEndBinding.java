/*
 * Binds the item_store_plan_detail_approve_content_end layout. inflate creates the view tree
 * detached, optionally adds it to a parent, and passes the root to bind. bind finds six required
 * children by id, in the order of the fields. It then either builds the object from them and the
 * LinearLayout root, or throws a NullPointerException naming the first id it could not find.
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

public final class ItemStorePlanDetailApproveContentEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout copyLl;

  @NonNull
  public final ImageView systemIv;

  @NonNull
  public final ImageView systemOneIv;

  @NonNull
  public final TextView systemOneTv;

  @NonNull
  public final RelativeLayout systemRl;

  @NonNull
  public final TextView systemTv;

  /**
   * Private and called only by bind, once all six views are known to be non-null.
   */
  private ItemStorePlanDetailApproveContentEndBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout copyLl, @NonNull ImageView systemIv, @NonNull ImageView systemOneIv,
      @NonNull TextView systemOneTv, @NonNull RelativeLayout systemRl, @NonNull TextView systemTv) {
    this.rootView = rootView;
    this.copyLl = copyLl;
    this.systemIv = systemIv;
    this.systemOneIv = systemOneIv;
    this.systemOneTv = systemOneTv;
    this.systemRl = systemRl;
    this.systemTv = systemTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent leaves the root's layout_ attributes unapplied, because there is no parent
   * to build LayoutParams from.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentEndBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailApproveContentEndBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the item root, which bind
    // requires; parent, if given, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.item_store_plan_detail_approve_content_end, parent, false);
    // A null parent combined with attachToParent true makes this addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailApproveContentEndBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // copy_ll, system_iv, system_rl and system_tv are the same app-wide R.id constants that the
      // copy item's binding looks up.
      id = R.id.copy_ll;
      LinearLayout copyLl = ViewBindings.findChildViewById(rootView, id);
      if (copyLl == null) {
        break missingId;
      }

      id = R.id.system_iv;
      ImageView systemIv = ViewBindings.findChildViewById(rootView, id);
      if (systemIv == null) {
        break missingId;
      }

      id = R.id.system_one_iv;
      ImageView systemOneIv = ViewBindings.findChildViewById(rootView, id);
      if (systemOneIv == null) {
        break missingId;
      }

      id = R.id.system_one_tv;
      TextView systemOneTv = ViewBindings.findChildViewById(rootView, id);
      if (systemOneTv == null) {
        break missingId;
      }

      id = R.id.system_rl;
      RelativeLayout systemRl = ViewBindings.findChildViewById(rootView, id);
      if (systemRl == null) {
        break missingId;
      }

      id = R.id.system_tv;
      TextView systemTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTv == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a LinearLayout but holds all six ids fails
      // with a ClassCastException.
      return new ItemStorePlanDetailApproveContentEndBinding((LinearLayout) rootView, copyLl,
          systemIv, systemOneIv, systemOneTv, systemRl, systemTv);
    }
    // For example, if only system_one_tv is absent, id holds R.id.system_one_tv here and the
    // message ends with its resource name, com.ixrazo.xlb:id/system_one_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
