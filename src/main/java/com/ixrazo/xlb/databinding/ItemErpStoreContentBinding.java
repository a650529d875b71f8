/*
 * Gives typed access to the views of the item_erp_store_content layout: name, address and
 * opening-time texts, a status ImageView and a RadiusImageView for the store. Callers reach it
 * through either inflate overload or by calling bind directly, and every path ends in bind, which
 * resolves the children by id. contentLl is the RelativeLayout root itself, so it and getRoot
 * return one object.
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
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemErpStoreContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final RelativeLayout nameRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final RadiusImageView storeIv;

  private ItemErpStoreContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull RelativeLayout contentLl,
      @NonNull RelativeLayout nameRl, @NonNull TextView nameTv, @NonNull TextView openTimeTv,
      @NonNull ImageView statusIv, @NonNull RadiusImageView storeIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentLl = contentLl;
    this.nameRl = nameRl;
    this.nameTv = nameTv;
    this.openTimeTv = openTimeTv;
    this.statusIv = statusIv;
    this.storeIv = storeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemErpStoreContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemErpStoreContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. Attachment happens in the
    // next step, so bind receives the item root. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.item_erp_store_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemErpStoreContentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // The order of the checks decides which id is named when several are absent: address_tv is
      // checked first and store_iv last.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // contentLl is just the root cast to RelativeLayout, so a root of another class throws
      // ClassCastException before any later lookup runs.
      RelativeLayout contentLl = (RelativeLayout) rootView;

      id = R.id.name_rl;
      RelativeLayout nameRl = ViewBindings.findChildViewById(rootView, id);
      if (nameRl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.open_time_tv;
      TextView openTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (openTimeTv == null) {
        break missingId;
      }

      id = R.id.status_iv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.store_iv;
      // The lookup result is cast to RadiusImageView, so a store_iv view of another class fails
      // with a ClassCastException rather than a null.
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      return new ItemErpStoreContentBinding((RelativeLayout) rootView, addressTv, contentLl, nameRl,
          nameTv, openTimeTv, statusIv, storeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
