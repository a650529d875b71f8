/*
 * Holds typed references to the five required children of the fragment_competitor layout under a
 * LinearLayout root: an ImageView, a RelativeLayout, a RecyclerView, an app spinner widget and a
 * SwipeRefreshLayout. Callers get an instance only through inflate or bind. bind checks every
 * child before building, so each public field is non-null for the holder's whole life.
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

public final class FragmentCompetitorBinding implements ViewBinding {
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
  public final SwipeRefreshLayout srLayout;

  /**
   * Only bind calls this, after all five lookups have returned non-null views.
   */
  private FragmentCompetitorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull RecyclerView contentRv, @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull SwipeRefreshLayout srLayout) {
    this.rootView = rootView;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentRv = contentRv;
    this.listSpinnerOne = listSpinnerOne;
    this.srLayout = srLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompetitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompetitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent only provides layout params here. Attaching happens separately, so the inflated
    // root, not the parent, is returned.
    View root = inflater.inflate(R.layout.fragment_competitor, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompetitorBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it identifies the view that failed.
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

      // Worked case: if content_rv is absent, the first two views are found, id becomes
      // R.id.content_rv, this check breaks, and the last two lookups never run.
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

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      return new FragmentCompetitorBinding((LinearLayout) rootView, contentNullIv, contentNullLl,
          contentRv, listSpinnerOne, srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id's resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
