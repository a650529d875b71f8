/*
 * Holds the views of a layout whose root is a RelativeLayout: a text view, an image view and two
 * nested RelativeLayouts. Callers get an instance from either inflate overload, which builds the
 * view tree from the layout resource and passes its root to bind, or by calling bind on a view
 * that is already inflated. bind looks up each child by ID in a fixed order and throws, naming the
 * first one it cannot find, so every public field is non-null once an instance exists.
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

public final class LayoutMapflagGuide4TemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivPicMapGuide2;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout topLl;

  /**
   * Private so that instances come only from bind, after all four lookups have succeeded.
   */
  private LayoutMapflagGuide4TemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnNext, @NonNull ImageView ivPicMapGuide2, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout topLl) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.ivPicMapGuide2 = ivPicMapGuide2;
    this.rlTop = rlTop;
    this.topLl = topLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagGuide4TemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagGuide4TemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters that suit it, but attaching
    // is left to the next lines; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.layout_mapflag_guide4_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagGuide4TemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // If several views are missing, only the first one in this order is reported; with both
      // btn_next and top_ll absent, the message names btn_next.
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

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top_ll;
      RelativeLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutMapflagGuide4TemplateBinding((RelativeLayout) rootView, btnNext,
          ivPicMapGuide2, rlTop, topLl);
    }
    // id still holds the ID that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
