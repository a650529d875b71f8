/*
 * Binds the views of the bottom_choose_file layout, whose root is a LinearLayout holding the
 * action TextViews. inflate builds the tree and passes its root to bind. bind finds each action
 * view by id, reuses the root itself as actionFileContainer, and hands them all to the private
 * constructor. The first missing id ends binding with an exception naming it.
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

public final class BottomChooseFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionCancel;

  /**
   * Same object as the root view, so it equals getRoot() for every instance.
   */
  @NonNull
  public final LinearLayout actionFileContainer;

  @NonNull
  public final TextView actionSelectFromFile;

  @NonNull
  public final TextView actionSelectFromGallery;

  @NonNull
  public final TextView actionTakePhoto;

  private BottomChooseFileBinding(@NonNull LinearLayout rootView, @NonNull TextView actionCancel,
      @NonNull LinearLayout actionFileContainer, @NonNull TextView actionSelectFromFile,
      @NonNull TextView actionSelectFromGallery, @NonNull TextView actionTakePhoto) {
    this.rootView = rootView;
    this.actionCancel = actionCancel;
    this.actionFileContainer = actionFileContainer;
    this.actionSelectFromFile = actionSelectFromFile;
    this.actionSelectFromGallery = actionSelectFromGallery;
    this.actionTakePhoto = actionTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChooseFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChooseFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only when asked, which requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.bottom_choose_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChooseFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionCancel;
      TextView actionCancel = ViewBindings.findChildViewById(rootView, id);
      if (actionCancel == null) {
        break missingId;
      }

      // Not looked up: the container is the root, cast to LinearLayout, so this step cannot take
      // the missing-id path, though a root of another class throws ClassCastException here.
      LinearLayout actionFileContainer = (LinearLayout) rootView;

      id = R.id.actionSelectFromFile;
      TextView actionSelectFromFile = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectFromFile == null) {
        break missingId;
      }

      id = R.id.action_SelectFromGallery;
      TextView actionSelectFromGallery = ViewBindings.findChildViewById(rootView, id);
      if (actionSelectFromGallery == null) {
        break missingId;
      }

      id = R.id.action_TakePhoto;
      TextView actionTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionTakePhoto == null) {
        break missingId;
      }

      return new BottomChooseFileBinding((LinearLayout) rootView, actionCancel, actionFileContainer,
          actionSelectFromFile, actionSelectFromGallery, actionTakePhoto);
    }
    // Reports the id held at the break, which is the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
