/*
 * Binds the item_business_detail_store_plan_content layout, a RelativeLayout root with four
 * TextViews and a RadiusImageView, to typed fields. inflate builds the tree and passes the root to
 * bind. bind casts the root for contentLl, then looks up five children in order and returns a
 * binding only when all exist. The first absent child stops bind with a NullPointerException that
 * names its id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemBusinessDetailStorePlanContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as rootView; both come from casting the root.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView followNameTv;

  @NonNull
  public final TextView followStatusTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final RadiusImageView storeIv;

  private ItemBusinessDetailStorePlanContentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLl, @NonNull TextView followNameTv,
      @NonNull TextView followStatusTv, @NonNull TextView nameTv, @NonNull TextView statusTv,
      @NonNull RadiusImageView storeIv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.followNameTv = followNameTv;
    this.followStatusTv = followStatusTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.storeIv = storeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDetailStorePlanContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDetailStorePlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind requires; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_business_detail_store_plan_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDetailStorePlanContentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout throws
    // ClassCastException even when children are also missing.
    RelativeLayout content_ll = (RelativeLayout) rootView;

    int id;
    // Each null lookup breaks to the code after this block with id still naming that view, and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.follow_name_tv;
      TextView followNameTv = ViewBindings.findChildViewById(rootView, id);
      if (followNameTv == null) {
        break missingId;
      }

      id = R.id.follow_status_tv;
      TextView followStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (followStatusTv == null) {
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

      id = R.id.store_iv;
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      return new ItemBusinessDetailStorePlanContentBinding((RelativeLayout) rootView, content_ll,
          followNameTv, followStatusTv, nameTv, statusTv, storeIv);
    }
    // getResourceName turns the failed id into its full resource name; for example, it gives
    // com.ixrazo.xlb:id/status_tv when status_tv is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
