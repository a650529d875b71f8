/*
 * Binds the dialog_map_busniess_detail_bottom_btn layout, whose root is a FrameLayout, to typed
 * fields for its bottom row of layouts, icons and labels. inflate builds the view tree and passes
 * its root to bind. bind looks up nine children by id in a fixed order and throws on the first one
 * absent. The root is exposed twice, through getRoot and as dialogContainer, so both refer to the
 * same view.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapBusniessDetailBottomBtnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomFiveLl;

  @NonNull
  public final LinearLayout bottomFourLl;

  @NonNull
  public final ImageView bottomOneIv;

  @NonNull
  public final LinearLayout bottomOneLl;

  @NonNull
  public final TextView bottomOneTv;

  @NonNull
  public final LinearLayout bottomThreeLl;

  @NonNull
  public final ImageView bottomTwoIv;

  @NonNull
  public final LinearLayout bottomTwoLl;

  @NonNull
  public final TextView bottomTwoTv;

  /**
   * Same object as rootView. bind fills it with the root cast to FrameLayout, not from a lookup.
   */
  @NonNull
  public final FrameLayout dialogContainer;

  private DialogMapBusniessDetailBottomBtnBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomFiveLl, @NonNull LinearLayout bottomFourLl,
      @NonNull ImageView bottomOneIv, @NonNull LinearLayout bottomOneLl,
      @NonNull TextView bottomOneTv, @NonNull LinearLayout bottomThreeLl,
      @NonNull ImageView bottomTwoIv, @NonNull LinearLayout bottomTwoLl,
      @NonNull TextView bottomTwoTv, @NonNull FrameLayout dialogContainer) {
    this.rootView = rootView;
    this.bottomFiveLl = bottomFiveLl;
    this.bottomFourLl = bottomFourLl;
    this.bottomOneIv = bottomOneIv;
    this.bottomOneLl = bottomOneLl;
    this.bottomOneTv = bottomOneTv;
    this.bottomThreeLl = bottomThreeLl;
    this.bottomTwoIv = bottomTwoIv;
    this.bottomTwoLl = bottomTwoLl;
    this.bottomTwoTv = bottomTwoTv;
    this.dialogContainer = dialogContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBusniessDetailBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attach, so the root keeps
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusniessDetailBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's root rather than the parent. When
    // attachToParent is true the root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_map_busniess_detail_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusniessDetailBottomBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing child ends the block with its id left in id. With bottom_five_ll present
    // and bottom_four_ll absent, the exception names bottom_four_ll and the remaining seven
    // lookups are skipped.
    missingId: {
      id = R.id.bottom_five_ll;
      LinearLayout bottomFiveLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiveLl == null) {
        break missingId;
      }

      id = R.id.bottom_four_ll;
      LinearLayout bottomFourLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomFourLl == null) {
        break missingId;
      }

      id = R.id.bottom_one_iv;
      // findChildViewById returns an unchecked generic type. If the view with this id is not an
      // ImageView, this assignment throws ClassCastException instead of reaching the missing-view
      // exception.
      ImageView bottomOneIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneIv == null) {
        break missingId;
      }

      id = R.id.bottom_one_ll;
      LinearLayout bottomOneLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneLl == null) {
        break missingId;
      }

      id = R.id.bottom_one_tv;
      TextView bottomOneTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomOneTv == null) {
        break missingId;
      }

      id = R.id.bottom_three_ll;
      LinearLayout bottomThreeLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomThreeLl == null) {
        break missingId;
      }

      id = R.id.bottom_two_iv;
      ImageView bottomTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoIv == null) {
        break missingId;
      }

      id = R.id.bottom_two_ll;
      LinearLayout bottomTwoLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoLl == null) {
        break missingId;
      }

      id = R.id.bottom_two_tv;
      TextView bottomTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTwoTv == null) {
        break missingId;
      }

      // dialog_container gets no lookup because it is the root itself. A root of any other class
      // throws ClassCastException here, not the missing-view exception.
      FrameLayout dialogContainer = (FrameLayout) rootView;

      return new DialogMapBusniessDetailBottomBtnBinding((FrameLayout) rootView, bottomFiveLl,
          bottomFourLl, bottomOneIv, bottomOneLl, bottomOneTv, bottomThreeLl, bottomTwoIv,
          bottomTwoLl, bottomTwoTv, dialogContainer);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, so the
    // error shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
