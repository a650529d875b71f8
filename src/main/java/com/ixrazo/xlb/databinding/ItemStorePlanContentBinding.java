/*
 * Holds typed references to the eleven views of the item_store_plan_content layout, whose root is
 * a LinearLayout, including a RadiusImageView from the app's own widget package. inflate creates
 * the view tree and passes it to bind. bind resolves nine children by ID in a fixed order, reuses
 * the root as contentLl, and builds the holder only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemStorePlanContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView businessNameTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView followNameTv;

  @NonNull
  public final ImageView followStatusIv;

  @NonNull
  public final TextView followTimeTv;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  /**
   * Typed as the app's RadiusImageView. The lookup assigns its result to this type, so a store_iv
   * view of any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final RadiusImageView storeIv;

  private ItemStorePlanContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView businessNameTv,
      @NonNull LinearLayout contentLl, @NonNull TextView followNameTv,
      @NonNull ImageView followStatusIv, @NonNull TextView followTimeTv, @NonNull TextView lookTv,
      @NonNull TextView nameTv, @NonNull TextView statusTv, @NonNull RadiusImageView storeIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.businessNameTv = businessNameTv;
    this.contentLl = contentLl;
    this.followNameTv = followNameTv;
    this.followStatusIv = followStatusIv;
    this.followTimeTv = followTimeTv;
    this.lookTv = lookTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.storeIv = storeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout parameters here. Attachment is done by the
    // addView below, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_store_plan_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so after a break it holds the ID that failed. For
    // example, if follow_time_tv and status_tv are both missing, the break after follow_time_tv
    // fires first and the message names follow_time_tv.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.business_name_tv;
      TextView businessNameTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTv == null) {
        break missingId;
      }

      // contentLl is the root itself, and this cast is also the point where a non-LinearLayout
      // root fails with ClassCastException. It sits between lookups, so two missing-view checks
      // run before it.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.follow_name_tv;
      TextView followNameTv = ViewBindings.findChildViewById(rootView, id);
      if (followNameTv == null) {
        break missingId;
      }

      id = R.id.follow_status_iv;
      ImageView followStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (followStatusIv == null) {
        break missingId;
      }

      id = R.id.follow_time_tv;
      TextView followTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (followTimeTv == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // store_iv is the last lookup, so it is reported only when every earlier view was found.
      id = R.id.store_iv;
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      // The constructor receives the root twice: once as the root and once as contentLl.
      return new ItemStorePlanContentBinding((LinearLayout) rootView, addressTv, businessNameTv,
          contentLl, followNameTv, followStatusIv, followTimeTv, lookTv, nameTv, statusTv, storeIv);
    }
    // getResourceName maps the missing ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
