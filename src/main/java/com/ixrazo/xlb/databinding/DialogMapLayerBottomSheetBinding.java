/*
 * Gives typed access to twenty-five views of the dialog_map_layer_bottom_sheet layout, which is
 * rooted in a RelativeLayout. The inflate overloads and bind form a chain. inflate creates the
 * view tree detached, adds it to a parent on request, then calls bind. bind resolves each child by
 * id in the alphabetical order of the field names and only then builds the instance. By type there
 * are seven RadioButtons, two RadioGroups, four CheckBoxes, four TextViews, six LinearLayouts, one
 * RelativeLayout and one ImageView. bind checks only that each id exists under the root, not how
 * the views are nested.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapLayerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bigRb, centerRb, smallRb and verySmallRb are looked up separately from rgMarkSize. Which group
   * each button sits in is fixed by the layout and is not checked here.
   */
  @NonNull
  public final RadioButton bigRb;

  @NonNull
  public final CheckBox cbBusinessTime;

  @NonNull
  public final CheckBox cbCommunityCount;

  @NonNull
  public final CheckBox cbCommunityGate;

  @NonNull
  public final CheckBox cbMakeName;

  @NonNull
  public final RadioButton centerRb;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBusinessTime;

  @NonNull
  public final LinearLayout llCheckBoxStatus;

  @NonNull
  public final LinearLayout llCommunityCount;

  @NonNull
  public final LinearLayout llCommunityGate;

  @NonNull
  public final LinearLayout llMarkerName;

  @NonNull
  public final LinearLayout llMarkerSize;

  /**
   * mapNormalRb, mapPublicRb and mapSatelliteRb are also bound as standalone fields, apart from
   * mapRg.
   */
  @NonNull
  public final RadioButton mapNormalRb;

  @NonNull
  public final RadioButton mapPublicRb;

  /**
   * mapRg and rgMarkSize are separate RadioGroups, so checking a button in one does not clear the
   * checked button in the other.
   */
  @NonNull
  public final RadioGroup mapRg;

  @NonNull
  public final RadioButton mapSatelliteRb;

  @NonNull
  public final RadioGroup rgMarkSize;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RadioButton smallRb;

  @NonNull
  public final TextView tvBusinessTime;

  @NonNull
  public final TextView tvCommunityCount;

  @NonNull
  public final TextView tvCommunityGate;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final RadioButton verySmallRb;

  /**
   * Takes all twenty-five views by position. Swapping two arguments of the same type, such as two
   * CheckBoxes or two LinearLayouts, would still compile but would bind the wrong view, so keep
   * this order in step with the call in bind.
   */
  private DialogMapLayerBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton bigRb, @NonNull CheckBox cbBusinessTime,
      @NonNull CheckBox cbCommunityCount, @NonNull CheckBox cbCommunityGate,
      @NonNull CheckBox cbMakeName, @NonNull RadioButton centerRb, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBusinessTime, @NonNull LinearLayout llCheckBoxStatus,
      @NonNull LinearLayout llCommunityCount, @NonNull LinearLayout llCommunityGate,
      @NonNull LinearLayout llMarkerName, @NonNull LinearLayout llMarkerSize,
      @NonNull RadioButton mapNormalRb, @NonNull RadioButton mapPublicRb,
      @NonNull RadioGroup mapRg, @NonNull RadioButton mapSatelliteRb,
      @NonNull RadioGroup rgMarkSize, @NonNull RelativeLayout rlTitle, @NonNull RadioButton smallRb,
      @NonNull TextView tvBusinessTime, @NonNull TextView tvCommunityCount,
      @NonNull TextView tvCommunityGate, @NonNull TextView tvMarkName,
      @NonNull RadioButton verySmallRb) {
    this.rootView = rootView;
    this.bigRb = bigRb;
    this.cbBusinessTime = cbBusinessTime;
    this.cbCommunityCount = cbCommunityCount;
    this.cbCommunityGate = cbCommunityGate;
    this.cbMakeName = cbMakeName;
    this.centerRb = centerRb;
    this.ivClose = ivClose;
    this.llBusinessTime = llBusinessTime;
    this.llCheckBoxStatus = llCheckBoxStatus;
    this.llCommunityCount = llCommunityCount;
    this.llCommunityGate = llCommunityGate;
    this.llMarkerName = llMarkerName;
    this.llMarkerSize = llMarkerSize;
    this.mapNormalRb = mapNormalRb;
    this.mapPublicRb = mapPublicRb;
    this.mapRg = mapRg;
    this.mapSatelliteRb = mapSatelliteRb;
    this.rgMarkSize = rgMarkSize;
    this.rlTitle = rlTitle;
    this.smallRb = smallRb;
    this.tvBusinessTime = tvBusinessTime;
    this.tvCommunityCount = tvCommunityCount;
    this.tvCommunityGate = tvCommunityGate;
    this.tvMarkName = tvMarkName;
    this.verySmallRb = verySmallRb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapLayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapLayerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and the parent only supplies layout params.
    // Attaching is done by hand so that bind gets the inflated root itself. attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_layer_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapLayerBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, which after a break is the one that came
    // back null.
    int id;
    // Any null lookup breaks out of this labeled block and skips the rest. For example, if the
    // layout lacks map_rg, the lookups for big_rb through map_public_rb run and succeed first. The
    // break then leaves id at R.id.map_rg, and map_satellite_rb through very_small_rb are never
    // searched.
    missingId: {
      id = R.id.big_rb;
      RadioButton bigRb = ViewBindings.findChildViewById(rootView, id);
      if (bigRb == null) {
        break missingId;
      }

      id = R.id.cb_businessTime;
      CheckBox cbBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (cbBusinessTime == null) {
        break missingId;
      }

      id = R.id.cb_communityCount;
      CheckBox cbCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (cbCommunityCount == null) {
        break missingId;
      }

      id = R.id.cb_communityGate;
      CheckBox cbCommunityGate = ViewBindings.findChildViewById(rootView, id);
      if (cbCommunityGate == null) {
        break missingId;
      }

      id = R.id.cb_makeName;
      CheckBox cbMakeName = ViewBindings.findChildViewById(rootView, id);
      if (cbMakeName == null) {
        break missingId;
      }

      id = R.id.center_rb;
      RadioButton centerRb = ViewBindings.findChildViewById(rootView, id);
      if (centerRb == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_businessTime;
      LinearLayout llBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (llBusinessTime == null) {
        break missingId;
      }

      id = R.id.ll_checkBoxStatus;
      LinearLayout llCheckBoxStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBoxStatus == null) {
        break missingId;
      }

      id = R.id.ll_communityCount;
      LinearLayout llCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityCount == null) {
        break missingId;
      }

      id = R.id.ll_communityGate;
      LinearLayout llCommunityGate = ViewBindings.findChildViewById(rootView, id);
      if (llCommunityGate == null) {
        break missingId;
      }

      id = R.id.ll_markerName;
      LinearLayout llMarkerName = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerName == null) {
        break missingId;
      }

      id = R.id.ll_markerSize;
      LinearLayout llMarkerSize = ViewBindings.findChildViewById(rootView, id);
      if (llMarkerSize == null) {
        break missingId;
      }

      id = R.id.map_normal_rb;
      RadioButton mapNormalRb = ViewBindings.findChildViewById(rootView, id);
      if (mapNormalRb == null) {
        break missingId;
      }

      id = R.id.map_public_rb;
      RadioButton mapPublicRb = ViewBindings.findChildViewById(rootView, id);
      if (mapPublicRb == null) {
        break missingId;
      }

      id = R.id.map_rg;
      RadioGroup mapRg = ViewBindings.findChildViewById(rootView, id);
      if (mapRg == null) {
        break missingId;
      }

      id = R.id.map_satellite_rb;
      RadioButton mapSatelliteRb = ViewBindings.findChildViewById(rootView, id);
      if (mapSatelliteRb == null) {
        break missingId;
      }

      id = R.id.rg_markSize;
      RadioGroup rgMarkSize = ViewBindings.findChildViewById(rootView, id);
      if (rgMarkSize == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.small_rb;
      RadioButton smallRb = ViewBindings.findChildViewById(rootView, id);
      if (smallRb == null) {
        break missingId;
      }

      id = R.id.tv_businessTime;
      TextView tvBusinessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessTime == null) {
        break missingId;
      }

      id = R.id.tv_communityCount;
      TextView tvCommunityCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityCount == null) {
        break missingId;
      }

      id = R.id.tv_communityGate;
      TextView tvCommunityGate = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunityGate == null) {
        break missingId;
      }

      id = R.id.tv_markName;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.very_small_rb;
      RadioButton verySmallRb = ViewBindings.findChildViewById(rootView, id);
      if (verySmallRb == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters exactly, because many of them
      // share a type. The RelativeLayout cast runs only after all twenty-five lookups succeed and
      // throws ClassCastException for any other root type.
      return new DialogMapLayerBottomSheetBinding((RelativeLayout) rootView, bigRb, cbBusinessTime,
          cbCommunityCount, cbCommunityGate, cbMakeName, centerRb, ivClose, llBusinessTime,
          llCheckBoxStatus, llCommunityCount, llCommunityGate, llMarkerName, llMarkerSize,
          mapNormalRb, mapPublicRb, mapRg, mapSatelliteRb, rgMarkSize, rlTitle, smallRb,
          tvBusinessTime, tvCommunityCount, tvCommunityGate, tvMarkName, verySmallRb);
    }
    // Reached only through a break; the exception names the first view, in lookup order, that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
