/*
 * Binds the item_changeable_content layout, a LinearLayout root holding a RecyclerView and a
 * TextView, to typed fields. bind requires both children in order and only then casts the root
 * into llContent and returns the binding. The first absent child produces a NullPointerException
 * naming its id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemChangeableContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView changeableDetailList;

  @NonNull
  public final TextView contentTitleTv;

  /**
   * Same view as rootView; both are set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout llContent;

  private ItemChangeableContentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView changeableDetailList, @NonNull TextView contentTitleTv,
      @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.changeableDetailList = changeableDetailList;
    this.contentTitleTv = contentTitleTv;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeableContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeableContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, when asked, follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_changeable_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeableContentBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the code after the block with id still on that view.
    missingId: {
      id = R.id.changeableDetailList;
      RecyclerView changeableDetailList = ViewBindings.findChildViewById(rootView, id);
      if (changeableDetailList == null) {
        break missingId;
      }

      id = R.id.content_title_tv;
      TextView contentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTitleTv == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a missing child is reported first; if
      // both are found, a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llContent = (LinearLayout) rootView;

      return new ItemChangeableContentBinding((LinearLayout) rootView, changeableDetailList,
          contentTitleTv, llContent);
    }
    // For example, with content_title_tv absent the message ends in
    // com.ixrazo.xlb:id/content_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
