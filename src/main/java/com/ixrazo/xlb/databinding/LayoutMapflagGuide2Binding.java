/*
 * Binds the layout_mapflag_guide2 view tree, rooted at a RelativeLayout, to eight typed children:
 * one TextView, three ImageViews and four nested RelativeLayouts. The inflate overloads create the
 * tree detached, attach it on request and delegate to bind. bind resolves the eight ids in a fixed
 * sequence and builds the binding only if all are present, throwing with the first missing id's
 * resource name otherwise.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagGuide2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivPicMapGuide2;

  @NonNull
  public final ImageView manageIv;

  /**
   * Typed as RelativeLayout, so the manage_ll view must be a RelativeLayout even though its name
   * ends like a LinearLayout id; a different class fails at the lookup cast.
   */
  @NonNull
  public final RelativeLayout manageLl;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final RelativeLayout searchLl;

  @NonNull
  public final RelativeLayout topLl;

  private LayoutMapflagGuide2Binding(@NonNull RelativeLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView ivPicMapGuide2, @NonNull ImageView manageIv,
      @NonNull RelativeLayout manageLl, @NonNull RelativeLayout rlTop, @NonNull ImageView searchIv,
      @NonNull RelativeLayout searchLl, @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPicMapGuide2 = ivPicMapGuide2;
    this.manageIv = manageIv;
    this.manageLl = manageLl;
    this.rlTop = rlTop;
    this.searchIv = searchIv;
    this.searchLl = searchLl;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root misses parent-based layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; the flag only governs the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mapflag_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagGuide2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    missingId: {
      // Checks run in declaration order and stop at the first miss: if btn_next, iv_pic_map_guide2
      // and manage_iv resolve but manage_ll does not, id is manage_ll at the break, and rl_top,
      // search_iv, search_ll and top_ll are never searched.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_pic_map_guide2;
      ImageView ivPicMapGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (ivPicMapGuide2 == null) {
        break missingId;
      }

      id = R.id.manage_iv;
      ImageView manageIv = ViewBindings.findChildViewById(rootView, id);
      if (manageIv == null) {
        break missingId;
      }

      id = R.id.manage_ll;
      // The nested layouts are looked up like any other child, so a container and the views inside
      // it are each required in their own right.
      RelativeLayout manageLl = ViewBindings.findChildViewById(rootView, id);
      if (manageLl == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      RelativeLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must itself be a RelativeLayout,
      // or the cast throws ClassCastException.
      return new LayoutMapflagGuide2Binding((RelativeLayout) rootView, btnNext, ivPicMapGuide2,
          manageIv, manageLl, rlTop, searchIv, searchLl, topLl);
    }
    // The one shared id variable means the message always names the lookup that broke out, never
    // an earlier one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
