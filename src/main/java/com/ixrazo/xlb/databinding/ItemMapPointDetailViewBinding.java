/*
 * Wraps the point detail item layout, whose root is a LinearLayout, and exposes its single
 * ImageView. inflate creates the tree and bind finds the image by id. bind returns a binding that
 * holds both the root and the image, or throws if the image is absent.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemMapPointDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIv;

  private ItemMapPointDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIv) {
    this.rootView = rootView;
    this.imgIv = imgIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapPointDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent without being attached, and addView attaches it only
   * when the flag is true. That path dereferences parent, so it must not be null when the flag is
   * true.
   */
  @NonNull
  public static ItemMapPointDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_map_point_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapPointDetailViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this block with id set to R.id.img_iv. The code after the block turns
    // that id into the exception message.
    missingId: {
      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and a root of another view type throws
      // ClassCastException.
      return new ItemMapPointDetailViewBinding((LinearLayout) rootView, imgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
