/*
 * Binds the item_business_detail_home_itemchange layout to typed fields: inflate builds the view
 * tree and passes its root to bind, which looks up each required child and builds the binding only
 * when all are found. The root LinearLayout fills both rootView and contentLl, so they hold one
 * view.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemBusinessDetailHomeItemchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same view as rootView, obtained by casting the root instead of by a child lookup.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView nameTv;

  private ItemBusinessDetailHomeItemchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull RecyclerView contentRv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentRv = contentRv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the layout root itself comes back; attaching happens
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_detail_home_itemchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
    LinearLayout contentLl = (LinearLayout) rootView;

    int id;
    // A failed lookup breaks to the throw below, leaving id on that view, so later ids go
    // unchecked.
    missingId: {
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemBusinessDetailHomeItemchangeBinding((LinearLayout) rootView, contentLl,
          contentRv, nameTv);
    }
    // id still holds the lookup that failed, so the message names it, for example "Missing
    // required view with ID: com.ixrazo.xlb:id/name_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
