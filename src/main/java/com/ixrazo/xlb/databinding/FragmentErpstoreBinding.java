/*
 * Maps the fragment_erpstore layout onto seven typed view fields plus its root LinearLayout.
 * inflate builds the view tree and hands the root to bind; bind can also be called on a tree that
 * was inflated elsewhere. bind looks up every required id beneath the root before the private
 * constructor runs, so a binding exists only when all seven views are present. The instance keeps
 * no other state and does no work on its views; callers read the public fields directly.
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
import com.ixrazo.xlb.widget.MapListErpStoreFilterLinearLayout;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;

public final class FragmentErpstoreBinding implements ViewBinding {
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
  public final MapListErpStoreFilterLinearLayout listSpinnerTwo;

  @NonNull
  public final LinearLayout spinnerLl;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  /**
   * Takes views that bind has already checked for null; each argument goes straight into its
   * matching final field.
   */
  private FragmentErpstoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull RecyclerView contentRv, @NonNull MapListSpinnerLinearLayout listSpinnerOne,
      @NonNull MapListErpStoreFilterLinearLayout listSpinnerTwo, @NonNull LinearLayout spinnerLl,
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
  public static FragmentErpstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container and no attaching, so the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErpstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attach stays false
    // here and addView below does the attaching, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_erpstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks seven ids in the order written, so when several are missing the error names the first
   * one: with both content_rv and sr_layout absent it reports content_rv and never looks for
   * sr_layout.
   */
  @NonNull
  public static FragmentErpstoreBinding bind(@NonNull View rootView) {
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
      MapListErpStoreFilterLinearLayout listSpinnerTwo = ViewBindings.findChildViewById(rootView, id);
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

      // All seven lookups passed; the root is cast to LinearLayout, matching the type getRoot
      // returns.
      return new FragmentErpstoreBinding((LinearLayout) rootView, contentNullIv, contentNullLl,
          contentRv, listSpinnerOne, listSpinnerTwo, spinnerLl, srLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
