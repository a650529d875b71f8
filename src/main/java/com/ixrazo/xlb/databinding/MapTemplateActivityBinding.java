/*
 * Holds typed references to the map_template_activity layout: two LinearLayout children and a
 * RecyclerView under a LinearLayout root. Each inflate overload inflates the layout and then calls
 * bind, and bind can also take a root inflated elsewhere. bind fails fast with an exception naming
 * a missing view, so a built instance always has all three fields set.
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

public final class MapTemplateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLl;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final RecyclerView templateRv;

  private MapTemplateActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addLl,
      @NonNull LinearLayout backLl, @NonNull RecyclerView templateRv) {
    this.rootView = rootView;
    this.addLl = addLl;
    this.backLl = backLl;
    this.templateRv = templateRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTemplateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTemplateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToRoot argument is fixed at false so that bind runs on the layout's own root
    // rather than on the parent. Adding to the parent is a separate step, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.map_template_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTemplateActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_ll;
      LinearLayout addLl = ViewBindings.findChildViewById(rootView, id);
      if (addLl == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.template_rv;
      // A view found under this ID that is not a RecyclerView fails the assignment with
      // ClassCastException rather than taking the missing-view path.
      RecyclerView templateRv = ViewBindings.findChildViewById(rootView, id);
      if (templateRv == null) {
        break missingId;
      }

      return new MapTemplateActivityBinding((LinearLayout) rootView, addLl, backLl, templateRv);
    }
    // If add_ll and back_ll are found but template_rv is absent, id is R.id.template_rv here and
    // the exception message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
