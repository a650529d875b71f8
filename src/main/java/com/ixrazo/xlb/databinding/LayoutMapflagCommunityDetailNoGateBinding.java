/*
 * Wraps the view tree inflated from layout_mapflag_community_detail_no_gate, whose root is a
 * RelativeLayout, and exposes its one required child as the typed field tvGate. Both inflate
 * overloads end in bind, which looks the child up and throws if it is absent. Any instance
 * therefore holds non-null views.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagCommunityDetailNoGateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvGate;

  private LayoutMapflagCommunityDetailNoGateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvGate) {
    this.rootView = rootView;
    this.tvGate = tvGate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagCommunityDetailNoGateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are not applied and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagCommunityDetailNoGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; the view is
    // added on the next line, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mapflag_community_detail_no_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagCommunityDetailNoGateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.tv_gate;
      TextView tvGate = ViewBindings.findChildViewById(rootView, id);
      if (tvGate == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new LayoutMapflagCommunityDetailNoGateBinding((RelativeLayout) rootView, tvGate);
    }
    // getResourceName turns the failing id into its full package:type/entry name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
