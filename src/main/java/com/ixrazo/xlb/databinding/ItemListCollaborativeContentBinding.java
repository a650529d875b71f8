/*
 * Gives typed access to the item_list_collaborative_content layout: name, address and opening-time
 * texts plus a RadiusImageView for a store image. Either inflate overload, or a direct bind on an
 * existing view, produces the binding. bind finds the children by id and throws, naming the first
 * absent one. contentLl has no lookup of its own and refers to the RelativeLayout root.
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

public final class ItemListCollaborativeContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final RadiusImageView storeIv;

  private ItemListCollaborativeContentBinding(@NonNull RelativeLayout rootView,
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
  public static ItemListCollaborativeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListCollaborativeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root's XML layout params are applied without attaching.
    // Attachment, if asked for, happens next and needs that parent to be non-null.
    View root = inflater.inflate(R.layout.item_list_collaborative_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListCollaborativeContentBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so a root of another layout class throws
      // ClassCastException before name_tv is searched.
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
      // The view found for store_iv is cast to RadiusImageView. Another class there throws
      // ClassCastException, not the missing-id exception.
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      return new ItemListCollaborativeContentBinding((RelativeLayout) rootView, addressTv,
          contentLl, nameTv, openTimeTv, storeIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
