/*
 * Binds the fragment_business_plan_v2 layout, under a LinearLayout root, to typed references: two
 * app widgets, a PageRefreshLayout, a RecyclerView and a LinearLayout. Inflation and binding are
 * split, so callers can either create the tree here or bind a tree they already hold. Both paths
 * end in the same bind checks and yield a holder with final fields.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.MapListBusinessPlaneFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;

public final class FragmentBusinessPlanV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapListSpinnerLinearLayout listSpinnerOne;

  @NonNull
  public final MapListBusinessPlaneFilterLinearLayout listSpinnerTwo;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout spinnerLl;

  private FragmentBusinessPlanV2Binding(@NonNull LinearLayout rootView,
      @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListBusinessPlaneFilterLinearLayout listSpinnerTwo,
      @NonNull PageRefreshLayout page, @NonNull RecyclerView rvList,
      @NonNull LinearLayout spinnerLl) {
    this.rootView = rootView;
    this.listSpinnerOne = listSpinnerOne;
    this.listSpinnerTwo = listSpinnerTwo;
    this.page = page;
    this.rvList = rvList;
    this.spinnerLl = spinnerLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a container brings every
    // bound child along with it.
    return rootView;
  }

  @NonNull
  public static FragmentBusinessPlanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessPlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root; attaching is
    // then done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_business_plan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessPlanV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that it stays in scope, holding the last id tried,
    // when the block is left by break.
    int id;
    missingId: {
      id = R.id.list_spinner_one;
      MapListSpinnerLinearLayout listSpinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerOne == null) {
        break missingId;
      }

      id = R.id.list_spinner_two;
      MapListBusinessPlaneFilterLinearLayout listSpinnerTwo = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerTwo == null) {
        break missingId;
      }

      id = R.id.page;
      PageRefreshLayout page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinner_ll;
      LinearLayout spinnerLl = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLl == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed, so no partly filled holder is ever returned.
      return new FragmentBusinessPlanV2Binding((LinearLayout) rootView, listSpinnerOne,
          listSpinnerTwo, page, rvList, spinnerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking the page id passes the two spinner lookups and breaks with id
    // set to R.id.page, so the thrown message ends with that id's entry name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
