/*
 * Binds the views of the traffic monitoring detail bottom sheet layout to typed final fields,
 * under a LinearLayout root. Inflation follows the same route as the other binding: either inflate
 * overload builds the tree, bind resolves eleven required ids in order, and the private
 * constructor stores them. Binding stops at the first missing id and throws a NullPointerException
 * that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.statelayout.StateLayout;
import com.ixrazo.xlb.R;

public final class DialogMapTrafficMonitoringDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final RecyclerView rvChangeRecord;

  /**
   * The view comes from the com.drake.statelayout library. bind types this lookup as StateLayout,
   * so the view under R.id.state must be that class or a subclass.
   */
  @NonNull
  public final StateLayout state;

  @NonNull
  public final TextView tvActualPopulation;

  @NonNull
  public final TextView tvHouseholds;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvStatsType;

  @NonNull
  public final TextView tvUv;

  /**
   * Only bind calls this constructor. Many parameters are TextViews in alphabetical id order, so a
   * reordered argument would compile but fill the wrong field.
   */
  private DialogMapTrafficMonitoringDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull View lineBottom, @NonNull RecyclerView rvChangeRecord,
      @NonNull StateLayout state, @NonNull TextView tvActualPopulation,
      @NonNull TextView tvHouseholds, @NonNull TextView tvName, @NonNull TextView tvRemark,
      @NonNull TextView tvSource, @NonNull TextView tvStatsType, @NonNull TextView tvUv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.lineBottom = lineBottom;
    this.rvChangeRecord = rvChangeRecord;
    this.state = state;
    this.tvActualPopulation = tvActualPopulation;
    this.tvHouseholds = tvHouseholds;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSource = tvSource;
    this.tvStatsType = tvStatsType;
    this.tvUv = tvUv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTrafficMonitoringDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTrafficMonitoringDetailBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, not parent, which is what
    // bind needs to search and cast.
    View root = inflater.inflate(R.layout.dialog_map_traffic_monitoring_detail_bottom_sheet, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTrafficMonitoringDetailBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so the error path reports the id that failed, in the
      // order listed: iv_close is checked first and tv_uv last.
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

      id = R.id.rv_changeRecord;
      RecyclerView rvChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeRecord == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_actualPopulation;
      TextView tvActualPopulation = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPopulation == null) {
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

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_statsType;
      TextView tvStatsType = ViewBindings.findChildViewById(rootView, id);
      if (tvStatsType == null) {
        break missingId;
      }

      id = R.id.tv_uv;
      TextView tvUv = ViewBindings.findChildViewById(rootView, id);
      if (tvUv == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout; any other root
      // throws ClassCastException.
      return new DialogMapTrafficMonitoringDetailBottomSheetBinding((LinearLayout) rootView, ivClose,
          lineBottom, rvChangeRecord, state, tvActualPopulation, tvHouseholds, tvName, tvRemark,
          tvSource, tvStatsType, tvUv);
    }
    // The resource name gives a readable id in the message. If the numeric id is not a known
    // resource, getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
