/*
 * Gives typed access to the item_file_upload layout: a FrameLayout holding a RadiusImageView, a
 * delete ImageView and a play-icon ImageView. inflate creates the views and hands the root to
 * bind, which finds the three children by id and throws, naming the first absent one.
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
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemFileUploadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final RadiusImageView imageView;

  @NonNull
  public final ImageView playIcon;

  private ItemFileUploadBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteButton,
      @NonNull RadiusImageView imageView, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.playIcon = playIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params.
    // addView below attaches the root when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_file_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups stop early: once one id is missing, the later ids are not checked.
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      RadiusImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three children are found.
      return new ItemFileUploadBinding((FrameLayout) rootView, deleteButton, imageView, playIcon);
    }
    // Reached only through a break, with id set to the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
