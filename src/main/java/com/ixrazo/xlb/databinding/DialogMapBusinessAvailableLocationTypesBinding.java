/*
 * Binds a small layout whose FrameLayout root holds three required LinearLayouts and exposes them
 * as typed fields. inflate creates the tree and delegates to bind. bind looks up ll_drawArea,
 * ll_drawLine and ll_drawPoint in that order and constructs the binding only when all three exist.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapBusinessAvailableLocationTypesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDrawArea;

  @NonNull
  public final LinearLayout llDrawLine;

  @NonNull
  public final LinearLayout llDrawPoint;

  private DialogMapBusinessAvailableLocationTypesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDrawArea, @NonNull LinearLayout llDrawLine,
      @NonNull LinearLayout llDrawPoint) {
    this.rootView = rootView;
    this.llDrawArea = llDrawArea;
    this.llDrawLine = llDrawLine;
    this.llDrawPoint = llDrawPoint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container-specific layout parameters are applied to the root.
   */
  @NonNull
  public static DialogMapBusinessAvailableLocationTypesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusinessAvailableLocationTypesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater call, so adding the root stays under this method's
    // control; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_map_business_available_location_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusinessAvailableLocationTypesBinding bind(@NonNull View rootView) {
    int id;
    // If ll_drawLine is absent, for instance, ll_drawArea is found first, then the break leaves id
    // at R.id.ll_drawLine and ll_drawPoint is never searched.
    missingId: {
      id = R.id.ll_drawArea;
      LinearLayout llDrawArea = ViewBindings.findChildViewById(rootView, id);
      if (llDrawArea == null) {
        break missingId;
      }

      id = R.id.ll_drawLine;
      LinearLayout llDrawLine = ViewBindings.findChildViewById(rootView, id);
      if (llDrawLine == null) {
        break missingId;
      }

      id = R.id.ll_drawPoint;
      LinearLayout llDrawPoint = ViewBindings.findChildViewById(rootView, id);
      if (llDrawPoint == null) {
        break missingId;
      }

      return new DialogMapBusinessAvailableLocationTypesBinding((FrameLayout) rootView, llDrawArea,
          llDrawLine, llDrawPoint);
    }
    // Reached only through a break; converts the failed id into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
