/*
 * Gives typed access to the views of the fragment_store_plan layout: seven required children and
 * the root LinearLayout. Its field set matches the erpstore binding one for one except for the
 * type of listSpinnerTwo. inflate builds the tree and delegates to bind, and bind resolves and
 * checks each id before calling the private constructor, so every public field is non-null for the
 * binding's whole life. Nothing is static or shared between instances.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;
import com.ixrazo.xlb.widget.MapListStorePlaneFilterLinearLayout;

public final class FragmentStorePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final MapListSpinnerLinearLayout listSpinnerOne;

  @NonNull
  public final MapListStorePlaneFilterLinearLayout listSpinnerTwo;

  @NonNull
  public final LinearLayout spinnerLl;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Private constructor; bind is the only caller, and it passes views it has already checked for
   * null.
   */
  private FragmentStorePlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull RecyclerView contentRv, @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListStorePlaneFilterLinearLayout listSpinnerTwo, @NonNull LinearLayout spinnerLl,
      @NonNull SwipeRefreshLayout srLayout) {
    this.rootView = rootView;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentRv = contentRv;
    this.listSpinnerOne = listSpinnerOne;
    this.listSpinnerTwo = listSpinnerTwo;
    this.spinnerLl = spinnerLl;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root is left unattached and its layout_* attributes get no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for layout params and never lets the inflater attach; the
    // explicit addView below does that, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_store_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven ids in the order written and stops at the first one not found; with
   * content_null_iv missing, the message names that id and none of the other six are looked up.
   */
  @NonNull
  public static FragmentStorePlanBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_null_iv;
      ImageView contentNullIv = ViewBindings.findChildViewById(rootView, id);
      if (contentNullIv == null) {
        break missingId;
      }

      id = R.id.content_null_ll;
      RelativeLayout contentNullLl = ViewBindings.findChildViewById(rootView, id);
      if (contentNullLl == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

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

      id = R.id.spinner_ll;
      LinearLayout spinnerLl = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLl == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding is built with the root cast to LinearLayout, the
      // type getRoot promises.
      return new FragmentStorePlanBinding((LinearLayout) rootView, contentNullIv, contentNullLl,
          contentRv, listSpinnerOne, listSpinnerTwo, spinnerLl, srLayout);
    }
    // Converts the id kept by the block into its full resource name so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
