/*
 * Binds the fragment_collaborative_v2 layout, a LinearLayout root holding an app spinner widget, a
 * PageRefreshLayout and a RecyclerView. Either inflate overload builds the tree and passes it to
 * bind. bind requires all three ids and either returns a holder with final fields or throws.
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

public final class FragmentCollaborativeV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapListSpinnerLinearLayout listSpinnerOne;

  @NonNull
  public final PageRefreshLayout page;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCollaborativeV2Binding(@NonNull LinearLayout rootView,
      @NonNull MapListSpinnerLinearLayout listSpinnerOne, @NonNull PageRefreshLayout page,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.listSpinnerOne = listSpinnerOne;
    this.page = page;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollaborativeV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborativeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root instead of the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.fragment_collaborative_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollaborativeV2Binding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order. If, say, rv_list is missing, id is R.id.rv_list when the
    // block is left, and that name appears in the exception.
    missingId: {
      id = R.id.list_spinner_one;
      MapListSpinnerLinearLayout listSpinnerOne = ViewBindings.findChildViewById(rootView, id);
      if (listSpinnerOne == null) {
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

      return new FragmentCollaborativeV2Binding((LinearLayout) rootView, listSpinnerOne, page,
          rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
