/*
 * Wraps a nearby service row layout, whose root is a RelativeLayout, with a flag ImageView and
 * TextViews for distance and name. inflate creates the tree and forwards its root to bind. bind
 * resolves the flag, then the distance, then the name. Every one of the three must exist for a
 * binding to be returned. The first one missing ends the search and is named in the exception.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemMapflagNearByServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  private ItemMapflagNearByServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFlag, @NonNull TextView tvDistance, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapflagNearByServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is kept separate from inflation. The root is inflated with this parent for its
   * layout params, then added only if attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemMapflagNearByServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mapflag_near_by_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapflagNearByServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated just before each lookup, so it always holds the id of the view being searched
    // for. For example, with iv_flag present and tv_distance missing, the exit leaves id as
    // R.id.tv_distance, and tv_name is not checked.
    missingId: {
      id = R.id.iv_flag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which assumes the layout's top element has that type.
      return new ItemMapflagNearByServiceBinding((RelativeLayout) rootView, ivFlag, tvDistance,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
