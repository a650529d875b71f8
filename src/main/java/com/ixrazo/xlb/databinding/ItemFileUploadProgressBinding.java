/*
 * Gives typed access to the item_file_upload_progress layout: a ProgressBar and a cancel ImageView
 * inside a FrameLayout root. Both inflate overloads end in bind, which requires both children to
 * exist and otherwise throws with the resource name of the first missing id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemFileUploadProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView uploadCancelButton;

  @NonNull
  public final ProgressBar uploadProgressBar;

  private ItemFileUploadProgressBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView uploadCancelButton, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.uploadCancelButton = uploadCancelButton;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from XML are not applied, since
    // LayoutInflater needs a parent to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileUploadProgressBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // upload_cancel_button is checked before upload_progress_bar, so it is the one named when
      // both are absent.
      id = R.id.upload_cancel_button;
      ImageView uploadCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadCancelButton == null) {
        break missingId;
      }

      id = R.id.upload_progress_bar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, only after both lookups
      // succeed.
      return new ItemFileUploadProgressBinding((FrameLayout) rootView, uploadCancelButton,
          uploadProgressBar);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
