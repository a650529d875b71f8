/*
 * Wraps a layout whose root is a single RadioButton, and exposes it both through getRoot and as
 * rbBtn. inflate builds the view from the layout resource and, if asked, adds it to the given
 * parent before handing it to bind, which checks for null and casts without any ID lookup.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrazo.xlb.R;

public final class LayoutMapflagHeatRBBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton rbBtn;

  private LayoutMapflagHeatRBBinding(@NonNull RadioButton rootView, @NonNull RadioButton rbBtn) {
    this.rootView = rootView;
    this.rbBtn = rbBtn;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagHeatRBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagHeatRBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView below does the attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mapflag_heat_r_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagHeatRBBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument as a NullPointerException that names the
    // parameter, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rbBtn and the root are the same object, so if the root is not a RadioButton this cast throws
    // ClassCastException.
    RadioButton rbBtn = (RadioButton) rootView;

    return new LayoutMapflagHeatRBBinding((RadioButton) rootView, rbBtn);
  }
}
