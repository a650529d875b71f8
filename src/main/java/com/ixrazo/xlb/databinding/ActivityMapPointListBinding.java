/*
 * Binds the activity_map_point_list layout: a LinearLayout root holding back_ll, a Material
 * TabLayout tb_nav and a ViewPager2 vp_content. bind checks these three in that order and builds
 * the binding only when all are found. Otherwise it throws, naming the first missing id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;

public final class ActivityMapPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TabLayout tbNav;

  @NonNull
  public final ViewPager2 vpContent;

  private ActivityMapPointListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLl,
      @NonNull TabLayout tbNav, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.tbNav = tbNav;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPointListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is free to be set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root; attaching is done below.
    View root = inflater.inflate(R.layout.activity_map_point_list, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPointListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.tb_nav;
      TabLayout tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityMapPointListBinding((LinearLayout) rootView, backLl, tbNav, vpContent);
    }
    // Only a break reaches this line, so id holds the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
