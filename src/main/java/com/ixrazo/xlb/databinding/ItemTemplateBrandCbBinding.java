/*
 * Binds the item_template_brand_cb layout: a LinearLayout root, also exposed as brandLl, holding a
 * CheckBox found by id. inflate produces the tree and bind verifies it, so callers get either a
 * complete binding or an exception naming brand_cb.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemTemplateBrandCbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox brandCb;

  @NonNull
  public final LinearLayout brandLl;

  private ItemTemplateBrandCbBinding(@NonNull LinearLayout rootView, @NonNull CheckBox brandCb,
      @NonNull LinearLayout brandLl) {
    this.rootView = rootView;
    this.brandCb = brandCb;
    this.brandLl = brandLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBrandCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBrandCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so parent supplies layout params only. The
    // attachToParent branch adds the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_template_brand_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBrandCbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brand_cb;
      CheckBox brandCb = ViewBindings.findChildViewById(rootView, id);
      if (brandCb == null) {
        break missingId;
      }

      // brandLl is the root itself rather than a child. The child lookup never matches rootView's
      // own id, so brandLl is taken by casting.
      LinearLayout brandLl = (LinearLayout) rootView;

      return new ItemTemplateBrandCbBinding((LinearLayout) rootView, brandCb, brandLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
