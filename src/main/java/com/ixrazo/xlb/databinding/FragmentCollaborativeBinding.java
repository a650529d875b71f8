/*
 * Provides typed references to five children of the fragment_collaborative layout beneath a
 * LinearLayout root. inflate creates the tree and hands it to bind, and bind can also be called
 * alone on an existing tree. bind resolves each child by id, then either returns a fully filled
 * holder with final fields or throws, naming the first id that is absent.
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

public final class FragmentCollaborativeBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind, so callers of getRoot need no cast.
   */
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

  private FragmentCollaborativeBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCollaborativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollaborativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collaborative, parent, false);
    // addView needs a non-null parent. With attachToParent false, the parent is used only for
    // layout params and may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollaborativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_null_iv;
      // Searches the root's children and their subtrees, not the root itself, and returns null on
      // a miss; a null result ends binding at once.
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

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though every
      // child was found.
      return new FragmentCollaborativeBinding((LinearLayout) rootView, contentNullIv, contentNullLl,
          contentRv, listSpinnerOne, srLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
