/*
 * Binds a layout with a LinearLayout root and one required text view, tvScoreTxt. inflate creates
 * the tree from the layout resource, optionally attaches it to the given parent, and calls bind;
 * bind looks the text view up by ID and throws a NullPointerException carrying its resource name
 * when it is absent.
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

public final class LayoutStorePlanDetailRatingScoreTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScoreTxt;

  /**
   * Private, so an instance exists only once bind has found tvScoreTxt.
   */
  private LayoutStorePlanDetailRatingScoreTxtBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvScoreTxt) {
    this.rootView = rootView;
    this.tvScoreTxt = tvScoreTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStorePlanDetailRatingScoreTxtBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStorePlanDetailRatingScoreTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters; addView below attaches the view, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_store_plan_detail_rating_score_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStorePlanDetailRatingScoreTxtBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // With a single lookup, any failure here reports tv_scoreTxt.
      id = R.id.tv_scoreTxt;
      TextView tvScoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the text view was
      // found.
      return new LayoutStorePlanDetailRatingScoreTxtBinding((LinearLayout) rootView, tvScoreTxt);
    }
    // getResourceName turns the numeric ID into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
