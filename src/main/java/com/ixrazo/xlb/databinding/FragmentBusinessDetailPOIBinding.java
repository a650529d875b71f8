/*
 * Holds typed references to the views of the fragment_business_detail_p_o_i layout, whose root is
 * a NestedScrollView. Both inflate overloads build the view tree and end in bind, and bind can
 * also be called alone on an existing tree. bind looks up all seven required child views by id and
 * builds the holder only if every one is found. All references are final, so one holder always
 * points at one view tree.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.ixrazo.xlb.R;

public final class FragmentBusinessDetailPOIBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final LinearLayout llBody;

  @NonNull
  public final LinearLayout llBusinessPOIAll;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final View vLine;

  private FragmentBusinessDetailPOIBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivHelp, @NonNull LinearLayout llBody,
      @NonNull LinearLayout llBusinessPOIAll, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList, @NonNull TextView tvCount, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHelp = ivHelp;
    this.llBody = llBody;
    this.llBusinessPOIAll = llBusinessPOIAll;
    this.page = page;
    this.rvList = rvList;
    this.tvCount = tvCount;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailPOIBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBusinessDetailPOIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because inflate with true returns the parent rather than
    // the layout root, and bind needs the root; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_business_detail_p_o_i, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailPOIBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first missing view breaks out of this block and skips
    // the rest. For example, if rv_list is absent, ivHelp through page are found, id is left at
    // R.id.rv_list, and control jumps to the exception below.
    missingId: {
      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ll_body;
      LinearLayout llBody = ViewBindings.findChildViewById(rootView, id);
      if (llBody == null) {
        break missingId;
      }

      id = R.id.ll_businessPOIAll;
      LinearLayout llBusinessPOIAll = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessPOIAll == null) {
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

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.v_Line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new FragmentBusinessDetailPOIBinding((NestedScrollView) rootView, ivHelp, llBody,
          llBusinessPOIAll, page, rvList, tvCount, vLine);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message shows
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
