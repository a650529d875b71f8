/*
 * Gives typed access to the seven required children of the fragment_business_plan layout under a
 * LinearLayout root. These include two app widget classes and a SwipeRefreshLayout. Both inflate
 * overloads lead into bind, which checks the children one by one and returns a holder only when
 * the whole set is present; otherwise it throws before any object is built. Fields are set once in
 * the private constructor and never change.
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
import com.ixrazo.xlb.widget.MapListBusinessPlaneFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;

public final class FragmentBusinessPlanBinding implements ViewBinding {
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
  public final MapListBusinessPlaneFilterLinearLayout listSpinnerTwo;

  @NonNull
  public final LinearLayout spinnerLl;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private FragmentBusinessPlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull RecyclerView contentRv, @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListBusinessPlaneFilterLinearLayout listSpinnerTwo,
      @NonNull LinearLayout spinnerLl, @NonNull SwipeRefreshLayout srLayout) {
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
  public static FragmentBusinessPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies layout params. attachToRoot stays false so the returned
    // view is the layout root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_business_plan, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessPlanBinding bind(@NonNull View rootView) {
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
      // The found view is assigned to the widget type without a prior check, so a view with this
      // id but of another class makes the assignment throw ClassCastException.
      MapListSpinnerLinearLayout listSpinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerOne == null) {
        break missingId;
      }

      id = R.id.list_spinner_two;
      MapListBusinessPlaneFilterLinearLayout listSpinnerTwo = ViewBindings.findChildViewById(rootView, id);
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
        // If sr_layout is the only id missing, the six earlier lookups succeed, and this break
        // then leaves id at R.id.sr_layout for the error message.
        break missingId;
      }

      return new FragmentBusinessPlanBinding((LinearLayout) rootView, contentNullIv, contentNullLl,
          contentRv, listSpinnerOne, listSpinnerTwo, spinnerLl, srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry name of the failing id, so the message names
    // the view instead of printing a raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
