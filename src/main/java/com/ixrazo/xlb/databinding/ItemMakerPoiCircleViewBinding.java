/*
 * Wraps the circle marker layout, whose root is a RelativeLayout, and exposes its one ImageView.
 * Both inflate overloads build the view tree and hand it to bind. bind either returns a binding
 * holding the root and the image view, or throws an exception that names the missing id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemMakerPoiCircleViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivName;

  private ItemMakerPoiCircleViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivName) {
    this.rootView = rootView;
    this.ivName = ivName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerPoiCircleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root gets layout params that fit that parent.
   * Attaching happens by hand below, so attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ItemMakerPoiCircleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_maker_poi_circle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerPoiCircleViewBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the code breaks out of this labelled block with id still holding
    // R.id.iv_name, and the throw below reports that name.
    missingId: {
      id = R.id.iv_name;
      ImageView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a RelativeLayout. A root of any other type
      // fails here with a ClassCastException.
      return new ItemMakerPoiCircleViewBinding((RelativeLayout) rootView, ivName);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
