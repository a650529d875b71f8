/*
 * Binds the dialog_map_recommend_detail_bottom_sheet layout to typed fields: inflate builds the
 * view tree from that layout, and bind finds ten child views by id under the LinearLayout root and
 * stores them in final fields. Those views are an ImageView, a plain View, a RadarChartView2 and
 * seven TextViews, which callers fill or listen to after inflate or bind returns. If any id is
 * absent, bind throws instead of returning, so every public field is non-null on a returned
 * instance.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.RadarChartView2;

public final class DialogMapRecommendDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Held as a plain View, so the layout may use any view class for line_bottom.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final RadarChartView2 rcvChart;

  @NonNull
  public final TextView tvCollaborativeMarks;

  @NonNull
  public final TextView tvCommunitys;

  @NonNull
  public final TextView tvCompetitorMarks;

  @NonNull
  public final TextView tvHouseholds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScope;

  private DialogMapRecommendDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull View lineBottom,
      @NonNull RadarChartView2 rcvChart, @NonNull TextView tvCollaborativeMarks,
      @NonNull TextView tvCommunitys, @NonNull TextView tvCompetitorMarks,
      @NonNull TextView tvHouseholds, @NonNull TextView tvName, @NonNull TextView tvRank,
      @NonNull TextView tvScope) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineBottom = lineBottom;
    this.rcvChart = rcvChart;
    this.tvCollaborativeMarks = tvCollaborativeMarks;
    this.tvCommunitys = tvCommunitys;
    this.tvCompetitorMarks = tvCompetitorMarks;
    this.tvHouseholds = tvHouseholds;
    this.tvName = tvName;
    this.tvRank = tvRank;
    this.tvScope = tvScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapRecommendDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapRecommendDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, and the attach flag stays false so the view is added
    // at most once, below. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_map_recommend_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapRecommendDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten lookups run in field order, each setting id first, so the first null breaks out with
    // id still holding that view's id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.rcv_chart;
      // findChildViewById returns the type the variable asks for, so if rcv_chart in the layout is
      // not a RadarChartView2, this assignment throws ClassCastException rather than reaching the
      // null check.
      RadarChartView2 rcvChart = ViewBindings.findChildViewById(rootView, id);
      if (rcvChart == null) {
        break missingId;
      }

      id = R.id.tv_collaborativeMarks;
      TextView tvCollaborativeMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCollaborativeMarks == null) {
        break missingId;
      }

      id = R.id.tv_communitys;
      TextView tvCommunitys = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunitys == null) {
        break missingId;
      }

      id = R.id.tv_competitorMarks;
      TextView tvCompetitorMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitorMarks == null) {
        break missingId;
      }

      id = R.id.tv_households;
      TextView tvHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (tvHouseholds == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = ViewBindings.findChildViewById(rootView, id);
      if (tvScope == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, matching the type getRoot
      // declares.
      return new DialogMapRecommendDetailBottomSheetBinding((LinearLayout) rootView, ivClose,
          lineBottom, rcvChart, tvCollaborativeMarks, tvCommunitys, tvCompetitorMarks,
          tvHouseholds, tvName, tvRank, tvScope);
    }
    // getResourceName gives the package:type/entry form of id, so if only tv_rank is absent the
    // message ends in id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
