/*
 * Gives typed access to the views of the user_bottom_sheet_example layout. Both inflate overloads
 * read the layout and pass its root to bind. bind looks up each required child by ID and stops at
 * the first one that is absent, throwing with its resource name. Otherwise it builds an instance
 * that holds final references to the views. The root is kept twice: privately for getRoot and
 * publicly as coordinatorLayout.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrazo.xlb.R;

public final class UserBottomSheetExampleBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; kept private so the ViewBinding contract exposes it only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final Button btnCollapse;

  @NonNull
  public final Button btnExpand;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewPager2 viewPager2;

  private UserBottomSheetExampleBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomSheetView, @NonNull Button btnCollapse, @NonNull Button btnExpand,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView ivClose,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomSheetView = bottomSheetView;
    this.btnCollapse = btnCollapse;
    this.btnExpand = btnExpand;
    this.coordinatorLayout = coordinatorLayout;
    this.ivClose = ivClose;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBottomSheetExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserBottomSheetExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, while
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.user_bottom_sheet_example, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly; the
    // one-argument overload passes null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserBottomSheetExampleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.bottom_sheet_view;
      LinearLayout bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      id = R.id.btn_collapse;
      Button btnCollapse = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapse == null) {
        break missingId;
      }

      id = R.id.btn_expand;
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      // The lookups search only beneath the root, so the root's own view is taken by casting; a
      // root that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new UserBottomSheetExampleBinding((CoordinatorLayout) rootView, bottomSheetView,
          btnCollapse, btnExpand, coordinatorLayout, ivClose, viewPager2);
    }
    // For example, if view_pager2 is absent, the message ends with that ID's full resource name,
    // in the form <package>:id/view_pager2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
