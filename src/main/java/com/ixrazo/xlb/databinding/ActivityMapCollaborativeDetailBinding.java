/*
 * Maps the activity_map_collaborative_detail layout onto typed fields: a BannerBusinessView, a
 * RecyclerView, and the text, layout and plain views around them, fifteen in all under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind finds fourteen of
 * these views by id and takes dialogContent straight from the root. It throws on the first missing
 * view, so an instance only exists with every field set.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.BannerBusinessView;

public final class ActivityMapCollaborativeDetailBinding implements ViewBinding {
  /**
   * Root of the tree. It is also stored in dialogContent, so both fields refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BannerBusinessView bbvBanner;

  /**
   * Not looked up as a child. bind assigns the root here, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final RelativeLayout dialogContent;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout llBaseInfoLayout;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout mapBtn;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout rlMapNav;

  /**
   * Only the reference is bound. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvChangeRecord;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvChangeSize;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vChangeView;

  @NonNull
  public final View vStatusBar;

  /**
   * Private constructor, reached only from bind. It takes the root twice: once as rootView and
   * once as dialogContent.
   */
  private ActivityMapCollaborativeDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerBusinessView bbvBanner, @NonNull RelativeLayout dialogContent,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llBaseInfoLayout,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout mapBtn,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlMapNav,
      @NonNull RecyclerView rvChangeRecord, @NonNull TextView tvAddress, @NonNull TextView tvAuthor,
      @NonNull TextView tvChangeSize, @NonNull TextView tvName, @NonNull View vChangeView,
      @NonNull View vStatusBar) {
    this.rootView = rootView;
    this.bbvBanner = bbvBanner;
    this.dialogContent = dialogContent;
    this.flBack = flBack;
    this.llBaseInfoLayout = llBaseInfoLayout;
    this.llEdit = llEdit;
    this.mapBtn = mapBtn;
    this.rlBottomLayout = rlBottomLayout;
    this.rlMapNav = rlMapNav;
    this.rvChangeRecord = rvChangeRecord;
    this.tvAddress = tvAddress;
    this.tvAuthor = tvAuthor;
    this.tvChangeSize = tvChangeSize;
    this.tvName = tvName;
    this.vChangeView = vChangeView;
    this.vStatusBar = vStatusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows ViewBinding's View return type to RelativeLayout, the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityMapCollaborativeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCollaborativeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the call returns the layout's own root. The parent, if given,
    // still supplies layout params, and attaching is done separately below. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_map_collaborative_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCollaborativeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id on the view that was not
    // found. Control reaches the return only if all fourteen searches succeed.
    missingId: {
      id = R.id.bbv_banner;
      BannerBusinessView bbvBanner = ViewBindings.findChildViewById(rootView, id);
      if (bbvBanner == null) {
        break missingId;
      }

      // No lookup and no change to id, so dialog_content can never be the name in the exception.
      // The cast runs here, before the remaining lookups, so a root that is not a RelativeLayout
      // throws ClassCastException even if a later child is also missing.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

      // If bbv_banner is present but fl_back is absent, the break leaves id equal to R.id.fl_back,
      // and the message names fl_back.
      id = R.id.fl_back;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ll_baseInfoLayout;
      LinearLayout llBaseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBaseInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = ViewBindings.findChildViewById(rootView, id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.map_btn;
      LinearLayout mapBtn = ViewBindings.findChildViewById(rootView, id);
      if (mapBtn == null) {
        break missingId;
      }

      id = R.id.rl_bottomLayout;
      RelativeLayout rlBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_mapNav;
      RelativeLayout rlMapNav = ViewBindings.findChildViewById(rootView, id);
      if (rlMapNav == null) {
        break missingId;
      }

      id = R.id.rv_changeRecord;
      // The declared RecyclerView type is applied by the generic lookup, so a different view class
      // under rv_changeRecord throws ClassCastException here rather than reaching the null check.
      RecyclerView rvChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeRecord == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_changeSize;
      TextView tvChangeSize = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeSize == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_changeView;
      View vChangeView = ViewBindings.findChildViewById(rootView, id);
      if (vChangeView == null) {
        break missingId;
      }

      id = R.id.v_statusBar;
      View vStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBar == null) {
        break missingId;
      }

      // The root is cast again and passed as the first argument, while dialogContent, the same
      // view, is passed as the third.
      return new ActivityMapCollaborativeDetailBinding((RelativeLayout) rootView, bbvBanner,
          dialogContent, flBack, llBaseInfoLayout, llEdit, mapBtn, rlBottomLayout, rlMapNav,
          rvChangeRecord, tvAddress, tvAuthor, tvChangeSize, tvName, vChangeView, vStatusBar);
    }
    // For example, "Missing required view with ID: com.ixrazo.xlb:id/v_statusBar" when that view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown in place of a null return, so callers of inflate
    // and bind receive it directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
