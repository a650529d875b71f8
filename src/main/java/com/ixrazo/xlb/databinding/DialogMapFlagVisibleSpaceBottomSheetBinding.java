/*
 * Binds the dialog_map_flag_visible_space_bottom_sheet layout, whose root must be a LinearLayout,
 * to seven typed view fields. Both inflate overloads inflate the layout detached, add it to the
 * given parent on request, and pass the root to bind. bind can also be called on a root inflated
 * elsewhere. bind finds each required child by id in a fixed order and throws on the first one
 * that is absent, so a returned binding has every field set.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;

public final class DialogMapFlagVisibleSpaceBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStatusBar;

  @NonNull
  public final TextView piliang;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TabLayout tbNav;

  @NonNull
  public final TextView tvVisibleSpaceTitleBottomSheet;

  /**
   * Declared as a plain View, so callers need a cast to reach any subtype-specific methods.
   */
  @NonNull
  public final View vTopIcon;

  @NonNull
  public final ViewPager2 vpContent;

  /**
   * Private, so instances come only from bind after all seven lookups have succeeded.
   */
  private DialogMapFlagVisibleSpaceBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStatusBar, @NonNull TextView piliang, @NonNull RelativeLayout rlTop,
      @NonNull TabLayout tbNav, @NonNull TextView tvVisibleSpaceTitleBottomSheet,
      @NonNull View vTopIcon, @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.llStatusBar = llStatusBar;
    this.piliang = piliang;
    this.rlTop = rlTop;
    this.tbNav = tbNav;
    this.tvVisibleSpaceTitleBottomSheet = tvVisibleSpaceTitleBottomSheet;
    this.vTopIcon = vTopIcon;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapFlagVisibleSpaceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapFlagVisibleSpaceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_map_flag_visible_space_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapFlagVisibleSpaceBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out of this block and leaves id at that view's id. For example,
    // if rl_top is missing, ll_statusBar and piliang were already found, R.id.rl_top is reported,
    // and tb_nav onward are never looked up.
    missingId: {
      id = R.id.ll_statusBar;
      LinearLayout llStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (llStatusBar == null) {
        break missingId;
      }

      id = R.id.piliang;
      TextView piliang = ViewBindings.findChildViewById(rootView, id);
      if (piliang == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tb_nav;
      TabLayout tbNav = ViewBindings.findChildViewById(rootView, id);
      if (tbNav == null) {
        break missingId;
      }

      id = R.id.tv_visibleSpaceTitleBottomSheet;
      TextView tvVisibleSpaceTitleBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (tvVisibleSpaceTitleBottomSheet == null) {
        break missingId;
      }

      id = R.id.v_topIcon;
      View vTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTopIcon == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only once all seven children have been found; a root of another type
      // throws ClassCastException here.
      return new DialogMapFlagVisibleSpaceBottomSheetBinding((LinearLayout) rootView, llStatusBar,
          piliang, rlTop, tbNav, tvVisibleSpaceTitleBottomSheet, vTopIcon, vpContent);
    }
    // Reached only through a break; the missing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
