/*
 * Binds the item_changeable_card layout, a LinearLayout root holding a TextView and a
 * RecyclerView, to typed fields. inflate builds the tree and hands its root to bind, which fills
 * cardLl from the root and then requires both children. If either is absent, bind throws a
 * NullPointerException naming the first one missing.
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

public final class ItemChangeableCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView, since bind casts the root for both.
   */
  @NonNull
  public final LinearLayout cardLl;

  @NonNull
  public final TextView cardTitleTv;

  @NonNull
  public final RecyclerView changeableItemRv;

  private ItemChangeableCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardLl,
      @NonNull TextView cardTitleTv, @NonNull RecyclerView changeableItemRv) {
    this.rootView = rootView;
    this.cardLl = cardLl;
    this.cardTitleTv = cardTitleTv;
    this.changeableItemRv = changeableItemRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeableCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeableCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_changeable_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeableCardBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException here, before either lookup.
    LinearLayout cardLl = (LinearLayout) rootView;

    int id;
    // A null result breaks to the throw after the block, leaving id on the failed lookup.
    missingId: {
      id = R.id.card_title_tv;
      TextView cardTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTv == null) {
        break missingId;
      }

      id = R.id.changeable_item_rv;
      RecyclerView changeableItemRv = ViewBindings.findChildViewById(rootView, id);
      if (changeableItemRv == null) {
        break missingId;
      }

      // Both children were found here, so every field passed in is non-null.
      return new ItemChangeableCardBinding((LinearLayout) rootView, cardLl, cardTitleTv,
          changeableItemRv);
    }
    // The message names the first missing child, for example "com.ixrazo.xlb:id/card_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
