/*
 * Wraps the layout_communitydetail_nodata layout, which exposes no child views, only its
 * RelativeLayout root. inflate builds the tree, and bind wraps it after a null check and a cast.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrazo.xlb.R;

public final class LayoutCommunitydetailNodataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutCommunitydetailNodataBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunitydetailNodataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunitydetailNodataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching the root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_communitydetail_nodata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunitydetailNodataBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass the cast and yield a binding whose root is null,
    // since nothing else here dereferences rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutCommunitydetailNodataBinding((RelativeLayout) rootView);
  }
}
