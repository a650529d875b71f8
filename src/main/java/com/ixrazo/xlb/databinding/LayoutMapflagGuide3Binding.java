/*
 * Binds the layout_mapflag_guide3 view tree, whose root is a ConstraintLayout, to the TextView
 * btnNext and the ImageView iv. Inflating goes through bind, which finds btn_next and then iv, and
 * throws with the missing id's resource name if either is absent. A returned binding therefore
 * always has both views.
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

public final class LayoutMapflagGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a TextView, so whatever view carries btn_next in the layout must be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView iv;

  private LayoutMapflagGuide3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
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
  public static LayoutMapflagGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so its layout attributes are not applied and it is
    // left unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; adding happens below only when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_mapflag_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagGuide3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // Checked after btn_next, so this id appears in an error only when btn_next was found but iv
      // was not.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // Built only once both lookups succeed; the cast requires the root to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new LayoutMapflagGuide3Binding((ConstraintLayout) rootView, btnNext, iv);
    }
    // Resolves the failing id to its full resource name so the exception tells which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
