/*
 * Binds the upload_bottom_sheet_upload_options layout: three text views, cancel, choose_image and
 * take_photo, under a LinearLayout root. Inflating goes through bind, which confirms that each
 * child exists before building the instance. Callers use the three fields to reach these entries
 * of the sheet.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class UploadBottomSheetUploadOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView chooseImage;

  @NonNull
  public final TextView takePhoto;

  private UploadBottomSheetUploadOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView chooseImage, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chooseImage = chooseImage;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadBottomSheetUploadOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // The sheet's root comes back detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadBottomSheetUploadOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the sheet's own root. Attaching is a separate
    // step below that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.upload_bottom_sheet_upload_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadBottomSheetUploadOptionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.cancel;
      // The three lookups search everything below rootView, so the text views may be nested at any
      // depth.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.choose_image;
      TextView chooseImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseImage == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The three TextView arguments
      // share a type, so their order must match the constructor's parameters.
      return new UploadBottomSheetUploadOptionsBinding((LinearLayout) rootView, cancel, chooseImage,
          takePhoto);
    }
    // If cancel is missing, id still holds R.id.cancel and neither choose_image nor take_photo is
    // looked up, so only that ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
