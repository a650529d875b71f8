/*
 * Wraps the layout_mapflag_empty1 view tree, a bare LinearLayout with no child views bound, and
 * exposes only its root. bind makes no id lookups; it just checks the root for null and casts it.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrazo.xlb.R;

public final class LayoutMapflagEmpty1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMapflagEmpty1Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagEmpty1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagEmpty1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.layout_mapflag_empty1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagEmpty1Binding bind(@NonNull View rootView) {
    // With no children to resolve, this null check is the only validation bind performs, and its
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutMapflagEmpty1Binding((LinearLayout) rootView);
  }
}
