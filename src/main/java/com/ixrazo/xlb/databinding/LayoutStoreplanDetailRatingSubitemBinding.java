/*
 * Holds the views of a layout whose root is a LinearLayout: two text views and a view typed only
 * as View. inflate creates the tree from the layout resource, optionally adds it to parent, and
 * passes it to bind, or callers call bind on a view that is already inflated. bind finds the three
 * children by ID in order and throws, naming the first that is missing, so a built instance has no
 * null fields.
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

public final class LayoutStoreplanDetailRatingSubitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSencendLevelName;

  @NonNull
  public final TextView tvTotalScore;

  /**
   * Typed as plain View, so any view class carrying the v_bottomLine ID satisfies the lookup.
   */
  @NonNull
  public final View vBottomLine;

  /**
   * Private so that only bind, after all three lookups have succeeded, can build an instance.
   */
  private LayoutStoreplanDetailRatingSubitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSencendLevelName, @NonNull TextView tvTotalScore,
      @NonNull View vBottomLine) {
    this.rootView = rootView;
    this.tvSencendLevelName = tvSencendLevelName;
    this.tvTotalScore = tvTotalScore;
    this.vBottomLine = vBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoreplanDetailRatingSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoreplanDetailRatingSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attaching is done by addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_storeplan_detail_rating_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoreplanDetailRatingSubitemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure; with both tv_sencend_level_name
      // and v_bottomLine absent, only the first is reported.
      id = R.id.tv_sencend_level_name;
      TextView tvSencendLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvSencendLevelName == null) {
        break missingId;
      }

      id = R.id.tv_totalScore;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.v_bottomLine;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other type throws ClassCastException.
      return new LayoutStoreplanDetailRatingSubitemBinding((LinearLayout) rootView,
          tvSencendLevelName, tvTotalScore, vBottomLine);
    }
    // id holds the ID that failed; getResourceName gives its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
