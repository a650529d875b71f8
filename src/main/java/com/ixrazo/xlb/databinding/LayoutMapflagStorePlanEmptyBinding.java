/*
 * Binds a layout whose root is a ConstraintLayout and exposes that one view twice, through getRoot
 * and as clNoData. inflate creates the view from the layout resource, optionally attaches it to
 * parent, and hands it to bind, which checks for null and casts without searching for children.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrazo.xlb.R;

public final class LayoutMapflagStorePlanEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so any change made through either reference applies to the one
   * view.
   */
  @NonNull
  public final ConstraintLayout clNoData;

  private LayoutMapflagStorePlanEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoData) {
    this.rootView = rootView;
    this.clNoData = clNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagStorePlanEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagStorePlanEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; when attachToParent is true, addView below attaches
    // the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mapflag_store_plan_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagStorePlanEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made; the cast requires the root to be a ConstraintLayout and otherwise
    // throws ClassCastException.
    ConstraintLayout cl_no_data = (ConstraintLayout) rootView;

    return new LayoutMapflagStorePlanEmptyBinding((ConstraintLayout) rootView, cl_no_data);
  }
}
