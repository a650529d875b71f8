/*
 * Gives typed access to the item_file_upload_thumbnail_progress layout: a thumbnail ImageView and
 * an AnnulusCustomizeView inside a FrameLayout root. inflate creates the views, optionally
 * attaches them and passes the root to bind. bind resolves both children by id and builds the
 * binding only when both are present.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.AnnulusCustomizeView;

public final class ItemFileUploadThumbnailProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is not a platform widget. bind casts the looked-up view to this class, so the layout must
   * declare annulus_progress with it.
   */
  @NonNull
  public final AnnulusCustomizeView annulusProgress;

  @NonNull
  public final ImageView thumbnailImage;

  private ItemFileUploadThumbnailProgressBinding(@NonNull FrameLayout rootView,
      @NonNull AnnulusCustomizeView annulusProgress, @NonNull ImageView thumbnailImage) {
    this.rootView = rootView;
    this.annulusProgress = annulusProgress;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadThumbnailProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadThumbnailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching so that bind always gets the item root. A true
    // attachToParent then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_upload_thumbnail_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadThumbnailProgressBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.annulus_progress;
      AnnulusCustomizeView annulusProgress = ViewBindings.findChildViewById(rootView, id);
      if (annulusProgress == null) {
        break missingId;
      }

      id = R.id.thumbnail_image;
      ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      return new ItemFileUploadThumbnailProgressBinding((FrameLayout) rootView, annulusProgress,
          thumbnailImage);
    }
    // Only the first missing id reaches the message. If annulus_progress is absent,
    // thumbnail_image is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
