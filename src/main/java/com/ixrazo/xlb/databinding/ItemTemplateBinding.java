/*
 * Binds the item_template layout: a RelativeLayout root with two TextViews and three ImageViews,
 * each found by id. Either inflate overload builds the tree and passes it to bind, which requires
 * all five children. None of them is optional, so a layout variant lacking one makes bind throw
 * for every row built from it. Callers reach the children through the public fields after binding.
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

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Fields are final and set once in the private constructor, so a binding always refers to the
   * single view tree it was built from.
   */
  @NonNull
  public final TextView defaultTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final ImageView modifyIv;

  @NonNull
  public final TextView nameTv;

  private ItemTemplateBinding(@NonNull RelativeLayout rootView, @NonNull TextView defaultTv,
      @NonNull ImageView deleteIv, @NonNull ImageView leftIv, @NonNull ImageView modifyIv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.defaultTv = defaultTv;
    this.deleteIv = deleteIv;
    this.leftIv = leftIv;
    this.modifyIv = modifyIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
        missingId: {
      // Lookups run in the order default_tv, delete_iv, left_iv, modify_iv, name_tv. If default_tv
      // and modify_iv are both absent, only default_tv is reported, because the first miss leaves
      // the block.
      id = R.id.default_tv;
      TextView defaultTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.left_iv;
      ImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.modify_iv;
      ImageView modifyIv = ViewBindings.findChildViewById(rootView, id);
      if (modifyIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root, so any other root type throws ClassCastException
      // even when all five children were found.
      return new ItemTemplateBinding((RelativeLayout) rootView, defaultTv, deleteIv, leftIv,
          modifyIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
