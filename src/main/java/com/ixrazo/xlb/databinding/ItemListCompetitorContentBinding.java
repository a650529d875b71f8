/*
 * Gives typed access to the item_list_competitor_content layout: name, address and opening-time
 * TextViews and a RadiusImageView for the store. The inflate overloads create the views and pass
 * the root to bind, which looks up each child by id and throws on the first absent one. The root
 * must be a RelativeLayout, and contentLl is that root rather than a child.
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

public final class ItemListCompetitorContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Refers to the same object as rootView, so changes made through it affect the whole item.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final RadiusImageView storeIv;

  private ItemListCompetitorContentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull RelativeLayout contentLl, @NonNull TextView nameTv,
      @NonNull TextView openTimeTv, @NonNull RadiusImageView storeIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentLl = contentLl;
    this.nameTv = nameTv;
    this.openTimeTv = openTimeTv;
    this.storeIv = storeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListCompetitorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCompetitorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the item's own root. The parent argument still
    // lets the inflater apply the root's layout params.
    View root = inflater.inflate(R.layout.item_list_competitor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCompetitorContentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Checks stop at the first null, so the exception names address_tv whenever it is absent,
      // even if other views are missing too.
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      RelativeLayout contentLl = (RelativeLayout) rootView;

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

      id = R.id.store_iv;
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      return new ItemListCompetitorContentBinding((RelativeLayout) rootView, addressTv, contentLl,
          nameTv, openTimeTv, storeIv);
    }
    // id is the last value assigned before the break, which is the absent view's id, turned here
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
