/*
 * Holds typed references to the views of the item_store_plan_detail_approve_content_approve
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and pass the
 * new root to bind. bind looks up twenty required child views by id in a fixed order and hands
 * them, with the root, to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id instead of returning, so any instance that
 * exists has every field set. The object keeps no other state: callers read its public final
 * fields and getRoot after inflate or bind.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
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
import com.ixrazo.xlb.widget.CircleProgressView;

public final class ItemStorePlanDetailApproveContentApproveBinding implements ViewBinding {
  /**
   * Set once from the view passed to bind, after its cast to LinearLayout, and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView approveDetailTimeTv;

  @NonNull
  public final LinearLayout approveHeadLl;

  @NonNull
  public final ImageView approveHeadStatusIv;

  @NonNull
  public final TextView approveHeadTv;

  @NonNull
  public final TextView approveNameTv;

  @NonNull
  public final TextView approveNearTimeTv;

  @NonNull
  public final LinearLayout approveOpinionLl;

  @NonNull
  public final TextView approveOpinionTv;

  @NonNull
  public final RelativeLayout approveRl;

  @NonNull
  public final TextView approveStatusTv;

  @NonNull
  public final LinearLayout approvingLl;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleProgressView customProgressView;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final HorizontalScrollView horizontalSv;

  @NonNull
  public final TextView listHead;

  @NonNull
  public final LinearLayout passOnLl;

  @NonNull
  public final TextView passOnNameTv;

  @NonNull
  public final TextView systemTnearTimeTv;

  @NonNull
  public final LinearLayout timeLl;

  /**
   * Private, so the only way in is through bind, which calls it after every lookup has returned
   * non-null; the arguments are stored without further checks.
   */
  private ItemStorePlanDetailApproveContentApproveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView approveDetailTimeTv, @NonNull LinearLayout approveHeadLl,
      @NonNull ImageView approveHeadStatusIv, @NonNull TextView approveHeadTv,
      @NonNull TextView approveNameTv, @NonNull TextView approveNearTimeTv,
      @NonNull LinearLayout approveOpinionLl, @NonNull TextView approveOpinionTv,
      @NonNull RelativeLayout approveRl, @NonNull TextView approveStatusTv,
      @NonNull LinearLayout approvingLl, @NonNull LinearLayout container,
      @NonNull CircleProgressView customProgressView, @NonNull RecyclerView fileRv,
      @NonNull HorizontalScrollView horizontalSv, @NonNull TextView listHead,
      @NonNull LinearLayout passOnLl, @NonNull TextView passOnNameTv,
      @NonNull TextView systemTnearTimeTv, @NonNull LinearLayout timeLl) {
    this.rootView = rootView;
    this.approveDetailTimeTv = approveDetailTimeTv;
    this.approveHeadLl = approveHeadLl;
    this.approveHeadStatusIv = approveHeadStatusIv;
    this.approveHeadTv = approveHeadTv;
    this.approveNameTv = approveNameTv;
    this.approveNearTimeTv = approveNearTimeTv;
    this.approveOpinionLl = approveOpinionLl;
    this.approveOpinionTv = approveOpinionTv;
    this.approveRl = approveRl;
    this.approveStatusTv = approveStatusTv;
    this.approvingLl = approvingLl;
    this.container = container;
    this.customProgressView = customProgressView;
    this.fileRv = fileRv;
    this.horizontalSv = horizontalSv;
    this.listHead = listHead;
    this.passOnLl = passOnLl;
    this.passOnNameTv = passOnNameTv;
    this.systemTnearTimeTv = systemTnearTimeTv;
    this.timeLl = timeLl;
  }

  /**
   * ViewBinding only requires a View here; the narrower LinearLayout return type lets callers use
   * LinearLayout methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and are dropped; use the three-argument overload to keep them.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentApproveBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentApproveBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the new root; parent is still passed so
    // LayoutParams are built from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.item_store_plan_detail_approve_content_approve, parent, false);
    // Adding the view here gives the same attached result as attachToRoot true while root still
    // refers to the inflated item.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view inflated elsewhere, as long as it is a LinearLayout holding every
   * required id; the lookups search the children of rootView, so an id set on rootView itself is
   * not found.
   */
  @NonNull
  public static ItemStorePlanDetailApproveContentApproveBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides only which id is reported: if both pass_on_ll and
      // time_ll are absent, the message names pass_on_ll because it is checked first.
      id = R.id.approve_detail_time_tv;
      TextView approveDetailTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (approveDetailTimeTv == null) {
        break missingId;
      }

      id = R.id.approve_head_ll;
      LinearLayout approveHeadLl = ViewBindings.findChildViewById(rootView, id);
      if (approveHeadLl == null) {
        break missingId;
      }

      id = R.id.approve_head_status_iv;
      ImageView approveHeadStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (approveHeadStatusIv == null) {
        break missingId;
      }

      id = R.id.approve_head_tv;
      TextView approveHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (approveHeadTv == null) {
        break missingId;
      }

      id = R.id.approve_name_tv;
      TextView approveNameTv = ViewBindings.findChildViewById(rootView, id);
      if (approveNameTv == null) {
        break missingId;
      }

      id = R.id.approve_near_time_tv;
      TextView approveNearTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (approveNearTimeTv == null) {
        break missingId;
      }

      id = R.id.approve_opinion_ll;
      LinearLayout approveOpinionLl = ViewBindings.findChildViewById(rootView, id);
      if (approveOpinionLl == null) {
        break missingId;
      }

      id = R.id.approve_opinion_tv;
      TextView approveOpinionTv = ViewBindings.findChildViewById(rootView, id);
      if (approveOpinionTv == null) {
        break missingId;
      }

      id = R.id.approve_rl;
      RelativeLayout approveRl = ViewBindings.findChildViewById(rootView, id);
      if (approveRl == null) {
        break missingId;
      }

      id = R.id.approve_status_tv;
      TextView approveStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (approveStatusTv == null) {
        break missingId;
      }

      id = R.id.approving_ll;
      LinearLayout approvingLl = ViewBindings.findChildViewById(rootView, id);
      if (approvingLl == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // custom_progress_view is the same app-wide R.id constant that the copy item's binding also
      // looks up.
      id = R.id.custom_progress_view;
      CircleProgressView customProgressView = ViewBindings.findChildViewById(rootView, id);
      if (customProgressView == null) {
        break missingId;
      }

      id = R.id.file_rv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.horizontal_sv;
      HorizontalScrollView horizontalSv = ViewBindings.findChildViewById(rootView, id);
      if (horizontalSv == null) {
        break missingId;
      }

      id = R.id.list_head;
      TextView listHead = ViewBindings.findChildViewById(rootView, id);
      if (listHead == null) {
        break missingId;
      }

      id = R.id.pass_on_ll;
      LinearLayout passOnLl = ViewBindings.findChildViewById(rootView, id);
      if (passOnLl == null) {
        break missingId;
      }

      id = R.id.pass_on_name_tv;
      TextView passOnNameTv = ViewBindings.findChildViewById(rootView, id);
      if (passOnNameTv == null) {
        break missingId;
      }

      id = R.id.system_tnear_time_tv;
      TextView systemTnearTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (systemTnearTimeTv == null) {
        break missingId;
      }

      id = R.id.time_ll;
      LinearLayout timeLl = ViewBindings.findChildViewById(rootView, id);
      if (timeLl == null) {
        break missingId;
      }

      // The cast runs only after all twenty lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException, not with the missing-view NullPointerException.
      return new ItemStorePlanDetailApproveContentApproveBinding((LinearLayout) rootView,
          approveDetailTimeTv, approveHeadLl, approveHeadStatusIv, approveHeadTv, approveNameTv,
          approveNearTimeTv, approveOpinionLl, approveOpinionTv, approveRl, approveStatusTv,
          approvingLl, container, customProgressView, fileRv, horizontalSv, listHead, passOnLl,
          passOnNameTv, systemTnearTimeTv, timeLl);
    }
    // id still holds the failed lookup, so the message names it, e.g. "Missing required view with
    // ID: com.ixrazo.xlb:id/time_ll".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
