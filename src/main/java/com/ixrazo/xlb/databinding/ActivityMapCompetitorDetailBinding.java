/*
 * Holds typed references to the views of the activity_map_competitor_detail layout, so callers
 * avoid repeated id lookups. The inflate methods build the tree from that layout and pass its root
 * to bind, and bind can also be called on a tree that is already inflated. bind checks each
 * required child by id in a fixed order and throws a NullPointerException naming the first one
 * missing. Otherwise it passes all references to the private constructor, and getRoot returns the
 * top RelativeLayout.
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

public final class ActivityMapCompetitorDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The declared type is the app's BannerBusinessView, so the view with id bbv_banner must be of
   * that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BannerBusinessView bbvBanner;

  /**
   * bind assigns the root view itself here rather than looking up an id, so this is the same
   * object that getRoot() returns.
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
   * Private, so instances exist only after bind has checked all fourteen looked-up views for null.
   */
  private ActivityMapCompetitorDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerBusinessView bbvBanner, @NonNull RelativeLayout dialogContent,
      @NonNull FrameLayout flBack, @NonNull LinearLayout llBaseInfoLayout,
      @NonNull LinearLayout llEdit, @NonNull LinearLayout mapBtn,
      @NonNull RelativeLayout rlBottomLayout, @NonNull RelativeLayout rlMapNav,
      @NonNull RecyclerView rvChangeRecord, @NonNull TextView tvAddress,
      @NonNull TextView tvAuthor, @NonNull TextView tvChangeSize, @NonNull TextView tvName,
      @NonNull View vChangeView, @NonNull View vStatusBar) {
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
    return rootView;
  }

  @NonNull
  public static ActivityMapCompetitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapCompetitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. parent only supplies layout params, and attaching happens below so
    // that it stays under this method's control.
    View root = inflater.inflate(R.layout.activity_map_competitor_detail, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapCompetitorDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves this labeled block with id still holding the value just looked up.
    // Example: if bbv_banner is absent, the very first check breaks with id equal to
    // R.id.bbv_banner, the root cast below is never reached, and no further ids are tried.
    missingId: {
      id = R.id.bbv_banner;
      BannerBusinessView bbvBanner = ViewBindings.findChildViewById(rootView, id);
      if (bbvBanner == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's top element is not a RelativeLayout. It runs
      // only after bbv_banner has been found.
      RelativeLayout dialogContent = (RelativeLayout) rootView;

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

      // Reached only when every lookup returned a view. The second cast of rootView fills the
      // private root field with the same object as dialogContent.
      return new ActivityMapCompetitorDetailBinding((RelativeLayout) rootView, bbvBanner,
          dialogContent, flBack, llBaseInfoLayout, llEdit, mapBtn, rlBottomLayout, rlMapNav,
          rvChangeRecord, tvAddress, tvAuthor, tvChangeSize, tvName, vChangeView, vStatusBar);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the first missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
