/*
 * Wraps the preview banner item layout, whose root is a RelativeLayout, and exposes its one banner
 * ImageView. inflate creates the tree and bind looks up the image by id. bind returns a binding
 * holding the root and the image, or throws naming the banner image's id when that view is
 * missing.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemMapflagPreviewBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  private ItemMapflagPreviewBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapflagPreviewBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because the root is inflated against the parent but not attached, it keeps the parent's layout
   * params. The flag then controls the explicit addView call, which requires a non-null parent.
   */
  @NonNull
  public static ItemMapflagPreviewBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mapflag_preview_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapflagPreviewBannerBinding bind(@NonNull View rootView) {
    int id;
    // If banner_image is not found, the code exits this block with id still set to its value. The
    // exception below then names it.
    missingId: {
      id = R.id.banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new ItemMapflagPreviewBannerBinding((RelativeLayout) rootView, bannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
