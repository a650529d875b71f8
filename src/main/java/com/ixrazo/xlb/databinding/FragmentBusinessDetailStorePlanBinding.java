/*
 * Binds the fragment_business_detail_store_plan layout, rooted at a LinearLayout, to five typed
 * child references. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * each child by id in declaration order and stops with the name of the first id it cannot find.
 * The finished holder's fields are final, and getRoot returns the same root view that bind
 * received.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class FragmentBusinessDetailStorePlanBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final NestedScrollView contentNullSv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView storePlanNumberTv;

  private FragmentBusinessDetailStorePlanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull NestedScrollView contentNullSv, @NonNull RecyclerView contentRv,
      @NonNull TextView storePlanNumberTv) {
    this.rootView = rootView;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
    this.storePlanNumberTv = storePlanNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailStorePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailStorePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_detail_store_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailStorePlanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_null_iv;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns the first match child by child. A root that is not a ViewGroup yields null.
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

      id = R.id.store_plan_number_tv;
      TextView storePlanNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (storePlanNumberTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout,
      // even when every child id exists.
      return new FragmentBusinessDetailStorePlanBinding((LinearLayout) rootView, contentNullIv,
          contentNullLl, contentNullSv, contentRv, storePlanNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException. For example, a layout without
    // store_plan_number_tv passes the first four lookups and fails here, naming that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
