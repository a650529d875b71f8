/*
 * Binds the layout_mapflag_fragment_data view tree, whose root is a RelativeLayout, to one
 * ImageView and two TextViews. The inflate overloads inflate detached, attach on request and
 * delegate to bind. bind looks up ivLeftColor, tvAgeDistribution and tvLevelCount in that order
 * and throws at the first one absent, so a returned binding has all three views.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagFragmentDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound as an ImageView, so the view with id iv_leftColor must be an ImageView or subclass, or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivLeftColor;

  @NonNull
  public final TextView tvAgeDistribution;

  @NonNull
  public final TextView tvLevelCount;

  private LayoutMapflagFragmentDataBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeftColor, @NonNull TextView tvAgeDistribution,
      @NonNull TextView tvLevelCount) {
    this.rootView = rootView;
    this.ivLeftColor = ivLeftColor;
    this.tvAgeDistribution = tvAgeDistribution;
    this.tvLevelCount = tvLevelCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagFragmentDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created without parent layout params and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagFragmentDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attaching under the explicit attachToParent check; a true flag with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_mapflag_fragment_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagFragmentDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // The search order decides the error: if iv_leftColor is present but tv_ageDistribution is
      // missing, the break leaves id at tv_ageDistribution, and tv_levelCount is not looked up.
      id = R.id.iv_leftColor;
      ImageView ivLeftColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftColor == null) {
        break missingId;
      }

      id = R.id.tv_ageDistribution;
      TextView tvAgeDistribution = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeDistribution == null) {
        break missingId;
      }

      id = R.id.tv_levelCount;
      TextView tvLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelCount == null) {
        break missingId;
      }

      // Built only after all three views are found; the RelativeLayout cast throws
      // ClassCastException for any other root class.
      return new LayoutMapflagFragmentDataBinding((RelativeLayout) rootView, ivLeftColor,
          tvAgeDistribution, tvLevelCount);
    }
    // Converts the failing id to its resource name so the exception points at the exact view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
