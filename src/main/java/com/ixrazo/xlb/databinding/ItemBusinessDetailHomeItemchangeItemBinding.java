/*
 * Binds the item_business_detail_home_itemchange_item layout, whose root is a RelativeLayout, to
 * five typed child fields: two TextViews, two RecyclerViews and a LinearLayout. inflate builds the
 * tree and passes its root to bind. bind looks up the children in a fixed order and returns a
 * binding only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemBusinessDetailHomeItemchangeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final LinearLayout llTextBody;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView tableListRv;

  private ItemBusinessDetailHomeItemchangeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull RecyclerView fileRv, @NonNull LinearLayout llTextBody,
      @NonNull TextView nameTv, @NonNull RecyclerView tableListRv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.fileRv = fileRv;
    this.llTextBody = llTextBody;
    this.nameTv = nameTv;
    this.tableListRv = tableListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, which bind expects; a
    // true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_business_detail_home_itemchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessDetailHomeItemchangeItemBinding bind(@NonNull View rootView) {
    // id records the lookup in progress so the code after the block can report which view was
    // absent.
    int id;
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.file_rv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.ll_textBody;
      LinearLayout llTextBody = ViewBindings.findChildViewById(rootView, id);
      if (llTextBody == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.table_list_rv;
      RecyclerView tableListRv = ViewBindings.findChildViewById(rootView, id);
      if (tableListRv == null) {
        break missingId;
      }

      // The cast is reached only after all five lookups succeed; a root that is not a
      // RelativeLayout then throws ClassCastException instead of the missing-view error.
      return new ItemBusinessDetailHomeItemchangeItemBinding((RelativeLayout) rootView, contentTv,
          fileRv, llTextBody, nameTv, tableListRv);
    }
    // getResourceName yields "package:type/name", such as "com.ixrazo.xlb:id/table_list_rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
