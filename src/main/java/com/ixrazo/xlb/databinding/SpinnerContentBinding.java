/*
 * Binds the spinner_content layout, giving access to the RecyclerView spinner_list inside its
 * LinearLayout root. Inflating goes through bind, and bind can also wrap an already inflated root.
 * A missing spinner_list makes bind throw, so spinnerList is set on every instance.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class SpinnerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView spinnerList;

  private SpinnerContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView spinnerList) {
    this.rootView = rootView;
    this.spinnerList = spinnerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, and it fails with a
    // NullPointerException if attachToParent is true and the parent is null.
    View root = inflater.inflate(R.layout.spinner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.spinner_list;
      // A view with this ID that is not a RecyclerView throws ClassCastException at this
      // assignment instead of being reported as missing.
      RecyclerView spinnerList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new SpinnerContentBinding((LinearLayout) rootView, spinnerList);
    }
    // Only spinner_list can be missing here, so id always refers to it when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
