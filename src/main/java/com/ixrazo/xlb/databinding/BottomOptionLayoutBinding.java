/*
 * Wraps the bottom option layout. inflate builds the view tree and bind finds the three text views
 * under the root, returning an object that holds typed references to them. getRoot hands back the
 * root LinearLayout for whatever hosts it. Lookups run in a fixed order, and the first one that
 * fails ends bind with a NullPointerException naming that id.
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

public final class BottomOptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  @NonNull
  public final TextView actionSelectFromGallery;

  /**
   * Not a child lookup: bind fills this with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout actionSheetContainer;

  @NonNull
  public final TextView actionTakePhoto;

  private BottomOptionLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull TextView actionSelectFromGallery, @NonNull LinearLayout actionSheetContainer,
      @NonNull TextView actionTakePhoto) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionSelectFromGallery = actionSelectFromGallery;
    this.actionSheetContainer = actionSheetContainer;
    this.actionTakePhoto = actionTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always gets the layout's own root; parent only supplies
   * layout parameters, and it must be non-null when attachToParent is true because addView is then
   * called on it.
   */
  @NonNull
  public static BottomOptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_option_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.actionCancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      id = R.id.actionSelectFromGallery;
      TextView actionSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectFromGallery == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // here, after the first two lookups have passed.
      LinearLayout actionSheetContainer = (LinearLayout) rootView;

      id = R.id.actionTakePhoto;
      TextView actionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionTakePhoto == null) {
        break missingId;
      }

      return new BottomOptionLayoutBinding((LinearLayout) rootView, actionCancel,
          actionSelectFromGallery, actionSheetContainer, actionTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
