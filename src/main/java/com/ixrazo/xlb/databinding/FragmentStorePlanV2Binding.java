/*
 * Binds the five views of R.layout.fragment_store_plan_v2 under a LinearLayout root: two custom
 * filter views, a LinearLayout, a RecyclerView and its PageRefreshLayout. inflate builds the tree
 * and passes it to bind, which finds each view by ID in order. bind throws with the name of the
 * first missing ID, or else stores the views through the private constructor.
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
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.ixrazo.xlb.widget.MapListStorePlaneFilterLinearLayout;

public final class FragmentStorePlanV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapListSpinnerLinearLayout listSpinnerOne;

  /**
   * Typed as MapListStorePlaneFilterLinearLayout, not the MapListSpinnerLinearLayout of
   * listSpinnerOne, so the two fields are not interchangeable despite their names.
   */
  @NonNull
  public final MapListStorePlaneFilterLinearLayout listSpinnerTwo;

  /**
   * page and rvList are looked up separately, and bind requires both.
   */
  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout spinnerLl;

  private FragmentStorePlanV2Binding(@NonNull LinearLayout rootView,
      @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListStorePlaneFilterLinearLayout listSpinnerTwo,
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
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so that bind gets the layout root and not the parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_plan_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePlanV2Binding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the ID that failed, and the throw below reports it; lookups stop at
    // the first failure.
    missingId: {
      id = R.id.list_spinner_one;
      MapListSpinnerLinearLayout listSpinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerOne == null) {
        break missingId;
      }

      id = R.id.list_spinner_two;
      MapListStorePlaneFilterLinearLayout listSpinnerTwo = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new FragmentStorePlanV2Binding((LinearLayout) rootView, listSpinnerOne, listSpinnerTwo,
          page, rvList, spinnerLl);
    }
    // For example, without spinner_ll the first four lookups pass and the message ends in
    // id/spinner_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
