/*
 * Binds the layout_mapflag_competitor_base_info_img view tree, whose root is a LinearLayout, to a
 * single CustomUpload child exposed as cuImgList. The inflate methods create the view and hand it
 * to bind. bind finds the child and throws with the child's resource name if it is not present.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

public final class LayoutMapflagCompetitorBaseInfoImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomUpload cuImgList;

  private LayoutMapflagCompetitorBaseInfoImgBinding(@NonNull LinearLayout rootView,
      @NonNull CustomUpload cuImgList) {
    this.rootView = rootView;
    this.cuImgList = cuImgList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagCompetitorBaseInfoImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagCompetitorBaseInfoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that adding the root stays under the attachToParent flag; the
    // parent is still used to build layout params.
    View root = inflater.inflate(R.layout.layout_mapflag_competitor_base_info_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagCompetitorBaseInfoImgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Unlike the other fields, this id keeps its mixed case, cu_imgList, so the resource name in
      // any error message shows that spelling.
      id = R.id.cu_imgList;
      // The generic lookup returns the type of the assignment target; a view of a different class
      // under this id would fail with ClassCastException here, not with the missing-view error.
      CustomUpload cuImgList = ViewBindings.findChildViewById(rootView, id);
      if (cuImgList == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a different root class throws ClassCastException.
      return new LayoutMapflagCompetitorBaseInfoImgBinding((LinearLayout) rootView, cuImgList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
