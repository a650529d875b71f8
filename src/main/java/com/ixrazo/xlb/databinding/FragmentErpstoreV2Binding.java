/*
 * Wraps the fragment_erpstore_v2 layout in an object with typed fields for two filter widgets, a
 * PageRefreshLayout, a RecyclerView and a LinearLayout, plus the root. Creation always flows from
 * inflate to bind to the private constructor, and bind is the single place where the five ids are
 * resolved and checked. A binding is returned only when every view was found; otherwise bind
 * throws a NullPointerException that names the missing id.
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
import com.ixrazo.xlb.widget.MapListErpStoreFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;

public final class FragmentErpstoreV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapListSpinnerLinearLayout listSpinnerOne;

  @NonNull
  public final MapListErpStoreFilterLinearLayout listSpinnerTwo;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout spinnerLl;

  /**
   * Stores five child views and the root exactly as bind passes them; since the fields are final,
   * these references never change once the binding exists.
   */
  private FragmentErpstoreV2Binding(@NonNull LinearLayout rootView,
      @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListErpStoreFilterLinearLayout listSpinnerTwo, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList, @NonNull LinearLayout spinnerLl) {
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
  public static FragmentErpstoreV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErpstoreV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; when attachToParent is true the root is added to parent
    // afterwards, so a null parent must not be paired with true.
    View root = inflater.inflate(R.layout.fragment_erpstore_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves list_spinner_one, list_spinner_two, page, rv_list and spinner_ll in that order and
   * stops at the first miss; if page is absent, rv_list and spinner_ll are never looked up and the
   * message names page.
   */
  @NonNull
  public static FragmentErpstoreV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.list_spinner_one;
      MapListSpinnerLinearLayout listSpinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerOne == null) {
        break missingId;
      }

      id = R.id.list_spinner_two;
      MapListErpStoreFilterLinearLayout listSpinnerTwo = ViewBindings.findChildViewById(rootView, id);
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

      // Only reached when none of the five lookups broke out; the cast to LinearLayout assumes
      // that is the layout's top element.
      return new FragmentErpstoreV2Binding((LinearLayout) rootView, listSpinnerOne, listSpinnerTwo,
          page, rvList, spinnerLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
