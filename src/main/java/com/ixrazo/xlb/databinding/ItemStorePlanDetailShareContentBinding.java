/*
 * Binds the views of one item layout to typed fields: a text block about the share, three
 * exploration rows and a button row. Either inflate overload inflates the layout and passes the
 * root to bind; bind can also take a tree built elsewhere. bind treats the root as contentLl,
 * looks up the other 16 children in field order, and throws an exception naming the first id it
 * cannot find. A successful call hands every view to the private constructor, and the fields then
 * never change.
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
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * The constructor is private, so a binding exists only after bind has found every required view
 * and all 17 public fields are non-null.
 */
public final class ItemStorePlanDetailShareContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as LinearLayout. The view at btn_rl must be one, or bind throws ClassCastException at
   * the assignment instead of reporting a missing id.
   */
  @NonNull
  public final LinearLayout btnRl;

  /**
   * The root view itself, so it is the same reference that getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView copyLinkTv;

  @NonNull
  public final TextView explorationClockInTv;

  /**
   * Each exploration Ll field is its own required view with its own id, separate from the Tv field
   * that follows it. Changing one does not touch the other.
   */
  @NonNull
  public final LinearLayout explorationResultLl;

  @NonNull
  public final TextView explorationResultTv;

  @NonNull
  public final LinearLayout explorationTimeLl;

  @NonNull
  public final TextView explorationTimeTv;

  @NonNull
  public final LinearLayout explorationVideoLl;

  /**
   * Only located by bind, which does no setup on it; the lookup result is cast to CustomUpload on
   * assignment.
   */
  @NonNull
  public final CustomUpload explorationVideoUpload;

  @NonNull
  public final TextView lookNumberTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView shareNameTv;

  @NonNull
  public final TextView shareTimeTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView stopShareTv;

  @NonNull
  public final TextView validPeriodTv;

  /**
   * Stores each view as given. The argument list in bind must keep this order, because many
   * adjacent parameters share a type and a swap would compile but mis-assign views.
   */
  private ItemStorePlanDetailShareContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnRl, @NonNull LinearLayout contentLl, @NonNull TextView copyLinkTv,
      @NonNull TextView explorationClockInTv, @NonNull LinearLayout explorationResultLl,
      @NonNull TextView explorationResultTv, @NonNull LinearLayout explorationTimeLl,
      @NonNull TextView explorationTimeTv, @NonNull LinearLayout explorationVideoLl,
      @NonNull CustomUpload explorationVideoUpload, @NonNull TextView lookNumberTv,
      @NonNull TextView nameTv, @NonNull TextView shareNameTv, @NonNull TextView shareTimeTv,
      @NonNull TextView statusTv, @NonNull TextView stopShareTv, @NonNull TextView validPeriodTv) {
    this.rootView = rootView;
    this.btnRl = btnRl;
    this.contentLl = contentLl;
    this.copyLinkTv = copyLinkTv;
    this.explorationClockInTv = explorationClockInTv;
    this.explorationResultLl = explorationResultLl;
    this.explorationResultTv = explorationResultTv;
    this.explorationTimeLl = explorationTimeLl;
    this.explorationTimeTv = explorationTimeTv;
    this.explorationVideoLl = explorationVideoLl;
    this.explorationVideoUpload = explorationVideoUpload;
    this.lookNumberTv = lookNumberTv;
    this.nameTv = nameTv;
    this.shareNameTv = shareNameTv;
    this.shareTimeTv = shareTimeTv;
    this.statusTv = statusTv;
    this.stopShareTv = stopShareTv;
    this.validPeriodTv = validPeriodTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller must add it.
   */
  @NonNull
  public static ItemStorePlanDetailShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the inflated root. When attachToParent is
   * true, this method attaches the root itself, which needs a non-null parent.
   */
  @NonNull
  public static ItemStorePlanDetailShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_plan_detail_share_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after addView, so when bind throws, the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailShareContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_rl is checked before the root cast below, so a tree missing btn_rl is reported as a
      // missing view even when its root is not a LinearLayout.
      id = R.id.btn_rl;
      LinearLayout btnRl = ViewBindings.findChildViewById(rootView, id);
      if (btnRl == null) {
        break missingId;
      }

      // Needs no lookup and cannot be reported missing; a non-LinearLayout root throws
      // ClassCastException here.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.copy_link_tv;
      TextView copyLinkTv = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.exploration_clock_in_tv;
      TextView explorationClockInTv = ViewBindings.findChildViewById(rootView, id);
      if (explorationClockInTv == null) {
        break missingId;
      }

      id = R.id.exploration_result_ll;
      LinearLayout explorationResultLl = ViewBindings.findChildViewById(rootView, id);
      if (explorationResultLl == null) {
        break missingId;
      }

      id = R.id.exploration_result_tv;
      TextView explorationResultTv = ViewBindings.findChildViewById(rootView, id);
      if (explorationResultTv == null) {
        break missingId;
      }

      id = R.id.exploration_time_ll;
      LinearLayout explorationTimeLl = ViewBindings.findChildViewById(rootView, id);
      if (explorationTimeLl == null) {
        break missingId;
      }

      id = R.id.exploration_time_tv;
      TextView explorationTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (explorationTimeTv == null) {
        break missingId;
      }

      id = R.id.exploration_video_ll;
      LinearLayout explorationVideoLl = ViewBindings.findChildViewById(rootView, id);
      if (explorationVideoLl == null) {
        break missingId;
      }

      id = R.id.exploration_video_upload;
      // Uses the same generic lookup as the others. A view of another type at this id fails at the
      // assignment, not at the null check.
      CustomUpload explorationVideoUpload = ViewBindings.findChildViewById(rootView, id);
      if (explorationVideoUpload == null) {
        break missingId;
      }

      id = R.id.look_number_tv;
      TextView lookNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (lookNumberTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.share_name_tv;
      TextView shareNameTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNameTv == null) {
        break missingId;
      }

      id = R.id.share_time_tv;
      TextView shareTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.stop_share_tv;
      TextView stopShareTv = ViewBindings.findChildViewById(rootView, id);
      if (stopShareTv == null) {
        break missingId;
      }

      id = R.id.valid_period_tv;
      // The last lookup. If it succeeds, every required view exists and the block returns without
      // reaching the throw below.
      TextView validPeriodTv = ViewBindings.findChildViewById(rootView, id);
      if (validPeriodTv == null) {
        break missingId;
      }

      // The root is cast again for the first argument and also passed as contentLl, so the two
      // fields always refer to the same view.
      return new ItemStorePlanDetailShareContentBinding((LinearLayout) rootView, btnRl, contentLl,
          copyLinkTv, explorationClockInTv, explorationResultLl, explorationResultTv,
          explorationTimeLl, explorationTimeTv, explorationVideoLl, explorationVideoUpload,
          lookNumberTv, nameTv, shareNameTv, shareTimeTv, statusTv, stopShareTv, validPeriodTv);
    }
    // Reached only through a break. If copy_link_tv were the first missing id, the resource name
    // in the message would end in id/copy_link_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
