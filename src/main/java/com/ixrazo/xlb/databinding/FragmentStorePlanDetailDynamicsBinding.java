/*
 * Binds the fragment_store_plan_detail_dynamics layout to ten typed child views (four
 * RadioButtons, a RadioGroup, a TextView, an ImageView, a RelativeLayout, a NestedScrollView and a
 * RecyclerView) and its root LinearLayout. inflate creates the tree and passes the root to bind;
 * bind looks up each id beneath the root and passes the results to the private constructor.
 * Construction is all or nothing: a single missing id makes bind throw instead of returning a
 * partial binding. The fields are public and final, so callers reach the views directly and cannot
 * swap them.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class FragmentStorePlanDetailDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioButton changeRb;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final NestedScrollView contentNullSv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final RadioGroup dynamicsRg;

  @NonNull
  public final RadioButton followRb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton operateRb;

  /**
   * Takes the ten children in alphabetical order of their field names, the same order bind looks
   * them up in, and stores each in its final field.
   */
  private FragmentStorePlanDetailDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioButton changeRb, @NonNull ImageView contentNullIv,
      @NonNull RelativeLayout contentNullLl, @NonNull NestedScrollView contentNullSv,
      @NonNull RecyclerView contentRv, @NonNull RadioGroup dynamicsRg,
      @NonNull RadioButton followRb, @NonNull TextView nameTv, @NonNull RadioButton operateRb) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.changeRb = changeRb;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
    this.dynamicsRg = dynamicsRg;
    this.followRb = followRb;
    this.nameTv = nameTv;
    this.operateRb = operateRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, since attach is fixed at false; when
    // attachToParent is true the addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks all_rb, change_rb and the other eight ids in the order written, stopping at the first
   * one not found; with follow_rb and operate_rb both missing, the exception names follow_rb and
   * operate_rb is never looked up.
   */
  @NonNull
  public static FragmentStorePlanDetailDynamicsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.all_rb;
      RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.change_rb;
      RadioButton changeRb = ViewBindings.findChildViewById(rootView, id);
      if (changeRb == null) {
        break missingId;
      }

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

      id = R.id.content_null_sv;
      NestedScrollView contentNullSv = ViewBindings.findChildViewById(rootView, id);
      if (contentNullSv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.dynamics_rg;
      RadioGroup dynamicsRg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsRg == null) {
        break missingId;
      }

      id = R.id.follow_rb;
      RadioButton followRb = ViewBindings.findChildViewById(rootView, id);
      if (followRb == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.operate_rb;
      RadioButton operateRb = ViewBindings.findChildViewById(rootView, id);
      if (operateRb == null) {
        break missingId;
      }

      // Reached only after ten successful lookups; the root is cast to LinearLayout to match the
      // type that getRoot returns.
      return new FragmentStorePlanDetailDynamicsBinding((LinearLayout) rootView, allRb, changeRb,
          contentNullIv, contentNullLl, contentNullSv, contentRv, dynamicsRg, followRb, nameTv,
          operateRb);
    }
    // Looks up the full resource name of the failed id and throws it as a NullPointerException, so
    // a caller gets an exception rather than a binding with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
