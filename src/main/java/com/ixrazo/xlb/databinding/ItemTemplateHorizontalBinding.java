/*
 * Binds the item_template_horizontal layout, whose only view of interest is its RadioGroup root,
 * exposed as both rootView and templateRg. No child lookup happens, so bind fails only on a null
 * view or one that is not a RadioGroup.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrazo.xlb.R;

public final class ItemTemplateHorizontalBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup templateRg;

  private ItemTemplateHorizontalBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup templateRg) {
    this.rootView = rootView;
    this.templateRg = templateRg;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateHorizontalBinding bind(@NonNull View rootView) {
    // Nothing else here dereferences rootView, and casting null yields null. The explicit check
    // therefore turns a null argument into an NPE naming the parameter, instead of a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup templateRg = (RadioGroup) rootView;

    return new ItemTemplateHorizontalBinding((RadioGroup) rootView, templateRg);
  }
}
