/*
 * Gives typed access to the views of the item_changeble_textarea layout: a title TextView, a
 * required-mark TextView and an EditText for the content. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find. The root must be a LinearLayout, and textareaLl is that same root object.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemChangebleTextareaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText textareaContentEt;

  @NonNull
  public final LinearLayout textareaContentLl;

  @NonNull
  public final LinearLayout textareaLl;

  @NonNull
  public final TextView textareaRequireTv;

  @NonNull
  public final RelativeLayout textareaRl;

  @NonNull
  public final TextView textareaTitleTv;

  private ItemChangebleTextareaBinding(@NonNull LinearLayout rootView,
      @NonNull EditText textareaContentEt, @NonNull LinearLayout textareaContentLl,
      @NonNull LinearLayout textareaLl, @NonNull TextView textareaRequireTv,
      @NonNull RelativeLayout textareaRl, @NonNull TextView textareaTitleTv) {
    this.rootView = rootView;
    this.textareaContentEt = textareaContentEt;
    this.textareaContentLl = textareaContentLl;
    this.textareaLl = textareaLl;
    this.textareaRequireTv = textareaRequireTv;
    this.textareaRl = textareaRl;
    this.textareaTitleTv = textareaTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangebleTextareaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangebleTextareaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only lends layout params and the returned view
    // is the item's root, not the parent. Attaching is done separately below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_changeble_textarea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangebleTextareaBinding bind(@NonNull View rootView) {
    // Breaks out to missingId with the id of the first view that is not found.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so only the first absent one is reported.
      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.textarea_content_et;
      EditText textareaContentEt = ViewBindings.findChildViewById(rootView, id);
      if (textareaContentEt == null) {
        break missingId;
      }

      id = R.id.textarea_content_ll;
      LinearLayout textareaContentLl = ViewBindings.findChildViewById(rootView, id);
      if (textareaContentLl == null) {
        break missingId;
      }

      // textareaLl needs no lookup because it is the root. A root that is not a LinearLayout fails
      // here with a ClassCastException instead of the missing-id error.
      LinearLayout textareaLl = (LinearLayout) rootView;

      id = R.id.textarea_require_tv;
      TextView textareaRequireTv = ViewBindings.findChildViewById(rootView, id);
      if (textareaRequireTv == null) {
        break missingId;
      }

      id = R.id.textarea_rl;
      RelativeLayout textareaRl = ViewBindings.findChildViewById(rootView, id);
      if (textareaRl == null) {
        break missingId;
      }

      id = R.id.textarea_title_tv;
      TextView textareaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (textareaTitleTv == null) {
        break missingId;
      }

      return new ItemChangebleTextareaBinding((LinearLayout) rootView, textareaContentEt,
          textareaContentLl, textareaLl, textareaRequireTv, textareaRl, textareaTitleTv);
    }
    // id still holds the failing id, and getResourceName turns it into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
