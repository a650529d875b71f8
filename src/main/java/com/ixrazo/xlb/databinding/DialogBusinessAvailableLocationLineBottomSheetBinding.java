/*
 * Binds the views of one inflated bottom-sheet layout to typed fields, so callers reach its ten
 * required children without their own id lookups. Both inflate methods build the tree and pass it
 * to bind, and bind can also take a tree inflated elsewhere. bind resolves every child before the
 * constructor runs, so an instance exists only with all fields set. A missing child raises a
 * NullPointerException naming its id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogBusinessAvailableLocationLineBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final LinearLayout drawBottomLl;

  @NonNull
  public final ImageView ivPointBottomLeft;

  @NonNull
  public final ImageView ivPointBottomRight;

  @NonNull
  public final LinearLayout llPointBack;

  @NonNull
  public final LinearLayout llPointFinish;

  @NonNull
  public final RelativeLayout rlPoint;

  @NonNull
  public final TextView tvPointCenter;

  @NonNull
  public final TextView tvPointDrawBack;

  @NonNull
  public final TextView tvPointFinish;

  private DialogBusinessAvailableLocationLineBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout dialogContent, @NonNull LinearLayout drawBottomLl,
      @NonNull ImageView ivPointBottomLeft, @NonNull ImageView ivPointBottomRight,
      @NonNull LinearLayout llPointBack, @NonNull LinearLayout llPointFinish,
      @NonNull RelativeLayout rlPoint, @NonNull TextView tvPointCenter,
      @NonNull TextView tvPointDrawBack, @NonNull TextView tvPointFinish) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.drawBottomLl = drawBottomLl;
    this.ivPointBottomLeft = ivPointBottomLeft;
    this.ivPointBottomRight = ivPointBottomRight;
    this.llPointBack = llPointBack;
    this.llPointFinish = llPointFinish;
    this.rlPoint = rlPoint;
    this.tvPointCenter = tvPointCenter;
    this.tvPointDrawBack = tvPointDrawBack;
    this.tvPointFinish = tvPointFinish;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBusinessAvailableLocationLineBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusinessAvailableLocationLineBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach forced off lets the parent's type shape the root's
    // layout parameters without adding the root to it. The view is added below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_business_available_location_line_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusinessAvailableLocationLineBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched; after a failed lookup it still holds that id, which
    // the lines after the block use for the message.
    int id;
    // Any null lookup breaks out of this labeled block and skips the rest. Example: if
    // dialog_content is found but draw_bottom_ll is not, id is R.id.draw_bottom_ll when control
    // leaves the block, so the message names draw_bottom_ll and the eight ids after it are never
    // searched.
    missingId: {
      id = R.id.dialog_content;
      // findChildViewById searches only the views beneath rootView, so a match on the root's own
      // id does not count.
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.draw_bottom_ll;
      LinearLayout drawBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (drawBottomLl == null) {
        break missingId;
      }

      id = R.id.iv_pointBottomLeft;
      ImageView ivPointBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBottomLeft == null) {
        break missingId;
      }

      id = R.id.iv_pointBottomRight;
      ImageView ivPointBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (ivPointBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_pointBack;
      LinearLayout llPointBack = ViewBindings.findChildViewById(rootView, id);
      if (llPointBack == null) {
        break missingId;
      }

      id = R.id.ll_pointFinish;
      LinearLayout llPointFinish = ViewBindings.findChildViewById(rootView, id);
      if (llPointFinish == null) {
        break missingId;
      }

      id = R.id.rl_Point;
      RelativeLayout rlPoint = ViewBindings.findChildViewById(rootView, id);
      if (rlPoint == null) {
        break missingId;
      }

      id = R.id.tv_pointCenter;
      TextView tvPointCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvPointCenter == null) {
        break missingId;
      }

      id = R.id.tv_PointDrawBack;
      TextView tvPointDrawBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDrawBack == null) {
        break missingId;
      }

      id = R.id.tv_pointFinish;
      TextView tvPointFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPointFinish == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // handed to bind is not a FrameLayout.
      return new DialogBusinessAvailableLocationLineBottomSheetBinding((FrameLayout) rootView,
          dialogContent, drawBottomLl, ivPointBottomLeft, ivPointBottomRight, llPointBack,
          llPointFinish, rlPoint, tvPointCenter, tvPointDrawBack, tvPointFinish);
    }
    // getResourceName gives the full name (package, type and entry), so the exception says which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
