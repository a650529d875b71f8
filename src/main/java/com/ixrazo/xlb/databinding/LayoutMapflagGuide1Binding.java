/*
 * Binds the layout_mapflag_guide1 view tree, with a ConstraintLayout root, to a TextView field
 * btnNext and an ImageView field iv. The inflate overloads inflate without attaching, add the root
 * to the parent when asked, and call bind. bind checks btn_next and then iv, and throws with the
 * missing view's resource name before any binding is built.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagGuide1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView despite its name, so the view under btn_next must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView iv;

  private LayoutMapflagGuide1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the root are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the explicit addView below is the sole place the
    // root is attached.
    View root = inflater.inflate(R.layout.layout_mapflag_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagGuide1Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // btn_next is checked first, so when both views are missing the error names btn_next.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; any other root class makes this cast throw.
      return new LayoutMapflagGuide1Binding((ConstraintLayout) rootView, btnNext, iv);
    }
    // Because id is overwritten before each lookup, it always holds the view that failed when this
    // line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
