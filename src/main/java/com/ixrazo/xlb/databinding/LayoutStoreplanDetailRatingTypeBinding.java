/*
 * Holds the views of a layout whose root is a LinearLayout, containing a TableLayout and two text
 * views. inflate builds the tree from the layout resource, optionally attaches it to parent and
 * calls bind; bind can also be called on a view that is already inflated. bind finds each child by
 * ID in a fixed order and throws, naming the first that is missing, so every field of a built
 * instance is non-null.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutStoreplanDetailRatingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout tlSubItem;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvWeight;

  /**
   * Private, so an instance is created only by bind once every lookup has returned a view.
   */
  private LayoutStoreplanDetailRatingTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout tlSubItem, @NonNull TextView tvCategory, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.tlSubItem = tlSubItem;
    this.tvCategory = tvCategory;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreplanDetailRatingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout parameters nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreplanDetailRatingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lets the inflater build matching layout parameters; when attachToParent is true,
    // addView below attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_storeplan_detail_rating_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreplanDetailRatingTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Only the first missing view in this order is reported; if tl_subItem and tv_weight are
      // both absent, the message names tl_subItem.
      id = R.id.tl_subItem;
      TableLayout tlSubItem = ViewBindings.findChildViewById(rootView, id);
      if (tlSubItem == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even when all three
      // children were found.
      return new LayoutStoreplanDetailRatingTypeBinding((LinearLayout) rootView, tlSubItem,
          tvCategory, tvWeight);
    }
    // id was set just before the lookup that returned null, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
