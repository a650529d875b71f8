/*
 * Wraps a layout made of a single RadioButton, which serves both as the root and as rbBtn. Either
 * inflate overload creates the view from the layout resource, optionally adds it to parent, and
 * passes it to bind, which does a null check and a cast rather than an ID lookup.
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

public final class LayoutMapflagTemplateRadioBtnBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * The same instance that getRoot returns, not a separate child view.
   */
  @NonNull
  public final RadioButton rbBtn;

  private LayoutMapflagTemplateRadioBtnBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbBtn) {
    this.rootView = rootView;
    this.rbBtn = rbBtn;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagTemplateRadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagTemplateRadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; it is attached only through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_mapflag_template_radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagTemplateRadioBtnBinding bind(@NonNull View rootView) {
    // A null argument is reported by parameter name here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the root is not a RadioButton, this cast throws ClassCastException.
    RadioButton rbBtn = (RadioButton) rootView;

    return new LayoutMapflagTemplateRadioBtnBinding((RadioButton) rootView, rbBtn);
  }
}
