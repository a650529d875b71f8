/*
 * Binds the views of the item_template_add_horizontal layout. Inflation produces a RelativeLayout
 * root, and bind looks up the one ImageView child; the result holds both for callers. Both inflate
 * overloads end in bind, so a view passed to bind directly must be a RelativeLayout with an add_iv
 * descendant.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemTemplateAddHorizontalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addIv;

  @NonNull
  public final RelativeLayout addRl;

  private ItemTemplateAddHorizontalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addIv, @NonNull RelativeLayout addRl) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.addRl = addRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateAddHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateAddHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so the parent only supplies layout params and the root is attached
    // just below. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_template_add_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateAddHorizontalBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
        missingId: {
      id = R.id.add_iv;
      ImageView addIv = ViewBindings.findChildViewById(rootView, id);
      if (addIv == null) {
        break missingId;
      }

      RelativeLayout addRl = (RelativeLayout) rootView;

      return new ItemTemplateAddHorizontalBinding((RelativeLayout) rootView, addIv, addRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
