/*
 * Wraps the inflated activity_map_point_detail layout in an object whose fields hold its nine
 * id-bearing child views, so callers look each one up only once. Both inflate overloads end in
 * bind, which searches for each id in a fixed order. The private constructor runs only after every
 * search succeeds, so every field of a built instance is non-null, and a missing view raises a
 * NullPointerException naming its resource.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixrazo.xlb.R;

public final class ActivityMapPointDetailBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose RelativeLayout return type spares them a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView businessNameTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final TextView lookTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout stateLl;

  @NonNull
  public final TextView stateTv;

  @NonNull
  public final ViewPager viewpagerVp;

  /**
   * Only bind calls this, after every view was found.
   */
  private ActivityMapPointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView businessNameTv, @NonNull ImageView closeIv, @NonNull TextView gradeTv,
      @NonNull LinearLayout llDots, @NonNull TextView lookTv, @NonNull TextView nameTv,
      @NonNull LinearLayout stateLl, @NonNull TextView stateTv, @NonNull ViewPager viewpagerVp) {
    this.rootView = rootView;
    this.businessNameTv = businessNameTv;
    this.closeIv = closeIv;
    this.gradeTv = gradeTv;
    this.llDots = llDots;
    this.lookTv = lookTv;
    this.nameTv = nameTv;
    this.stateLl = stateLl;
    this.stateTv = stateTv;
    this.viewpagerVp = viewpagerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root instead of the parent, so bind
    // always receives the right view. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_point_detail, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPointDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in declaration order, so only the first absent view is reported; with both
    // grade_tv and state_tv gone, the message names grade_tv.
    missingId: {
      id = R.id.business_name_tv;
      TextView businessNameTv = ViewBindings.findChildViewById(rootView, id);
      if (businessNameTv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.ll_dots;
      LinearLayout llDots = ViewBindings.findChildViewById(rootView, id);
      if (llDots == null) {
        break missingId;
      }

      id = R.id.look_tv;
      TextView lookTv = ViewBindings.findChildViewById(rootView, id);
      if (lookTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.state_ll;
      LinearLayout stateLl = ViewBindings.findChildViewById(rootView, id);
      if (stateLl == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      id = R.id.viewpager_vp;
      ViewPager viewpagerVp = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerVp == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new ActivityMapPointDetailBinding((RelativeLayout) rootView, businessNameTv, closeIv,
          gradeTv, llDots, lookTv, nameTv, stateLl, stateTv, viewpagerVp);
    }
    // Reached only by a break, so id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
