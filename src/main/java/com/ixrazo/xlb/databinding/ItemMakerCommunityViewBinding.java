/*
 * Gives typed access to the item_maker_community_view layout: two TextViews, iv_households and
 * iv_name, inside a LinearLayout root. inflate builds the views and passes the root to bind, which
 * finds both by id and throws, naming the first one absent.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemMakerCommunityViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, as is ivName. bind's cast fails with ClassCastException if the layout
   * declares another type for either id.
   */
  @NonNull
  public final TextView ivHouseholds;

  @NonNull
  public final TextView ivName;

  private ItemMakerCommunityViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivHouseholds, @NonNull TextView ivName) {
    this.rootView = rootView;
    this.ivHouseholds = ivHouseholds;
    this.ivName = ivName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakerCommunityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakerCommunityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation lets a given parent supply the root's layout params. addView then
    // attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_maker_community_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakerCommunityViewBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_households;
      TextView ivHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (ivHouseholds == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups pass.
      return new ItemMakerCommunityViewBinding((LinearLayout) rootView, ivHouseholds, ivName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
