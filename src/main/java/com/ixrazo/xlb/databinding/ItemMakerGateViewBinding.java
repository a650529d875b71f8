/*
 * Gives typed access to the item_maker_gate_view layout: a name TextView, a ratio TextView, a
 * plain View with id progressFill and an inner RelativeLayout llBody, all under a RelativeLayout
 * root. The inflate overloads end in bind, which looks up each child by id in a fixed order. It
 * either builds the binding or throws, naming the first absent id.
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

public final class ItemMakerGateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivGentName;

  @NonNull
  public final RelativeLayout llBody;

  /**
   * Typed only as View, so any view class declared under progressFill binds here without a cast
   * failure.
   */
  @NonNull
  public final View progressFill;

  @NonNull
  public final TextView tvRatio;

  private ItemMakerGateViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivGentName,
      @NonNull RelativeLayout llBody, @NonNull View progressFill, @NonNull TextView tvRatio) {
    this.rootView = rootView;
    this.ivGentName = ivGentName;
    this.llBody = llBody;
    this.progressFill = progressFill;
    this.tvRatio = tvRatio;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerGateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakerGateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps bind working on the item root. A non-null parent still supplies
    // layout params, and is required if attachToParent is true.
    View root = inflater.inflate(R.layout.item_maker_gate_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerGateViewBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_gentName;
      TextView ivGentName = ViewBindings.findChildViewById(rootView, id);
      if (ivGentName == null) {
        break missingId;
      }

      id = R.id.ll_body;
      // llBody is looked up by id rather than taken from the root, so it is a descendant distinct
      // from rootView.
      RelativeLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.progressFill;
      View progressFill = ViewBindings.findChildViewById(rootView, id);
      if (progressFill == null) {
        break missingId;
      }

      id = R.id.tvRatio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      return new ItemMakerGateViewBinding((RelativeLayout) rootView, ivGentName, llBody,
          progressFill, tvRatio);
    }
    // Reached only by a break. getResourceName turns the failing id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
