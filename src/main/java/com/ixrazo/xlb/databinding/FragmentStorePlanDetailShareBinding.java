/*
 * Binds the four required views found beneath the LinearLayout root of the
 * fragment_store_plan_detail_share layout: an ImageView, a RelativeLayout, a NestedScrollView and
 * a RecyclerView. Both inflate overloads funnel into bind. bind checks the ids in a fixed order
 * and either returns a binding with final fields or throws on the first id it cannot find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class FragmentStorePlanDetailShareBinding implements ViewBinding {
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

  private FragmentStorePlanDetailShareBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView contentNullIv, @NonNull RelativeLayout contentNullLl,
      @NonNull NestedScrollView contentNullSv, @NonNull RecyclerView contentRv) {
    this.rootView = rootView;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailShareBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so the root's layout_
    // attributes from the XML are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailShareBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePlanDetailShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one here is
      // reported; with both content_null_ll and content_rv absent, the message names
      // content_null_ll.
      id = R.id.content_null_iv;
      // The view's type comes from the assignment target. A view with this id but of another class
      // fails here with ClassCastException rather than with the missing-view error.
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

      // Reached only when all four lookups succeeded; the root itself must be a LinearLayout for
      // this cast to pass.
      return new FragmentStorePlanDetailShareBinding((LinearLayout) rootView, contentNullIv,
          contentNullLl, contentNullSv, contentRv);
    }
    // A missing content_rv, for example, produces "Missing required view with ID:
    // com.ixrazo.xlb:id/content_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
