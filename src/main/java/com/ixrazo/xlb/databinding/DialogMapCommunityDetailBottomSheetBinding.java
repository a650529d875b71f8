/*
 * Binds the dialog_map_community_detail_bottom_sheet layout to typed fields: image views, text
 * views, a title bar, a horizontal scroller with its inner layout, a RecyclerView and a
 * StateLayout. inflate builds the view tree from that layout, and bind looks up fourteen children
 * by id in a fixed order before calling the private constructor. An instance exists only when
 * every child was found, so callers can use any public field without a null check. The first
 * missing child instead ends binding with an exception naming it.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ixrazo.xlb.R;

public final class DialogMapCommunityDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvTrafficRatio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llTrafficRatio;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvCompetitors;

  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChangzhu;

  @NonNull
  public final TextView tvDataSource;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHouseholds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPopulation;

  private DialogMapCommunityDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView hsvTrafficRatio, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull LinearLayout llTrafficRatio,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvCompetitors,
      @NonNull StateLayout state, @NonNull TextView tvAddress, @NonNull TextView tvChangzhu,
      @NonNull TextView tvDataSource, @NonNull TextView tvEdit, @NonNull TextView tvHouseholds,
      @NonNull TextView tvName, @NonNull TextView tvPopulation) {
    this.rootView = rootView;
    this.hsvTrafficRatio = hsvTrafficRatio;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.llTrafficRatio = llTrafficRatio;
    this.rlTitle = rlTitle;
    this.rvCompetitors = rvCompetitors;
    this.state = state;
    this.tvAddress = tvAddress;
    this.tvChangzhu = tvChangzhu;
    this.tvDataSource = tvDataSource;
    this.tvEdit = tvEdit;
    this.tvHouseholds = tvHouseholds;
    this.tvName = tvName;
    this.tvPopulation = tvPopulation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapCommunityDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapCommunityDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true and a null
    // parent, addView throws.
    View root = inflater.inflate(R.layout.dialog_map_community_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapCommunityDetailBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are tried in the listed order, and the first null breaks out with its id still set. If
    // hsv_traffic_ratio and tv_name are both absent, only hsv_traffic_ratio is reported and the
    // thirteen later lookups never run.
    missingId: {
      id = R.id.hsv_traffic_ratio;
      HorizontalScrollView hsvTrafficRatio = ViewBindings.findChildViewById(rootView, id);
      if (hsvTrafficRatio == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Unlike the other ids, this one is spelled iv_Pic with a capital P. The reference must
      // match the resource name exactly.
      id = R.id.iv_Pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_traffic_ratio;
      LinearLayout llTrafficRatio = ViewBindings.findChildViewById(rootView, id);
      if (llTrafficRatio == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_competitors;
      RecyclerView rvCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (rvCompetitors == null) {
        break missingId;
      }

      id = R.id.state;
      // The generic result is cast on assignment. If the view with id state is not a StateLayout,
      // this throws ClassCastException rather than the missing-view exception.
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_changzhu;
      TextView tvChangzhu = ViewBindings.findChildViewById(rootView, id);
      if (tvChangzhu == null) {
        break missingId;
      }

      // The resource id is tv_dataSource in mixed case. A renamed layout entry must keep that
      // spelling or this reference must change with it.
      id = R.id.tv_dataSource;
      TextView tvDataSource = ViewBindings.findChildViewById(rootView, id);
      if (tvDataSource == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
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

      id = R.id.tv_population;
      TextView tvPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvPopulation == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast still throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new DialogMapCommunityDetailBottomSheetBinding((LinearLayout) rootView,
          hsvTrafficRatio, ivClose, ivPic, llTrafficRatio, rlTitle, rvCompetitors, state,
          tvAddress, tvChangzhu, tvDataSource, tvEdit, tvHouseholds, tvName, tvPopulation);
    }
    // id holds whichever lookup failed last, which is always the first null in the order above, so
    // the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
