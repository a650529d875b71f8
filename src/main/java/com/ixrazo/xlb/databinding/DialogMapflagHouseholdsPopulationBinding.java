/*
 * Binds the LinearLayout inflated from R.layout.dialog_mapflag_households_population to typed
 * references: a confirm Button, two EditText inputs, a close ImageView and a RelativeLayout title
 * bar. Callers either inflate the layout through one of the two inflate methods or pass an already
 * inflated root to bind. bind resolves all five children before the private constructor runs, so a
 * binding object exists only when every view was found. The fields are final, so the same view
 * instances are used for the binding's whole life.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapflagHouseholdsPopulationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etHouseholds;

  @NonNull
  public final EditText etPopulation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  private DialogMapflagHouseholdsPopulationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etHouseholds, @NonNull EditText etPopulation,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etHouseholds = etHouseholds;
    this.etPopulation = etPopulation;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapflagHouseholdsPopulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating a detached root: no parent, no attachment, and so no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapflagHouseholdsPopulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still using false for attach gives the root the parent's layout params
    // without adding it twice; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_mapflag_households_population, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapflagHouseholdsPopulationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_households;
      EditText etHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (etHouseholds == null) {
        break missingId;
      }

      id = R.id.et_population;
      EditText etPopulation = ViewBindings.findChildViewById(rootView, id);
      if (etPopulation == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogMapflagHouseholdsPopulationBinding((LinearLayout) rootView, btnConfirm,
          etHouseholds, etPopulation, ivClose, rlTitle);
    }
    // The id reported is the first one not found, resolved to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
