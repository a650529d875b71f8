/*
 * Binds the item-change entry layout, rooted in a RelativeLayout that holds content and name
 * TextViews, a text LinearLayout and two RecyclerViews. Callers inflate it through either overload
 * or pass an existing view to bind. bind fetches all five children by id in a fixed order and
 * throws if any is absent, so every field of a returned holder is set.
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

public final class ItemStorePlanDetailHomeItemchangeItemBinding implements ViewBinding {
  /**
   * The RelativeLayout root, reachable only through getRoot; unlike the LinearLayout-rooted
   * bindings, none of the five public fields refers to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentTv;

  /**
   * fileRv and tableListRv are both RecyclerViews; this class sets no adapter or layout manager on
   * either.
   */
  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final LinearLayout llTextLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RecyclerView tableListRv;

  private ItemStorePlanDetailHomeItemchangeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentTv, @NonNull RecyclerView fileRv, @NonNull LinearLayout llTextLayout,
      @NonNull TextView nameTv, @NonNull RecyclerView tableListRv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.fileRv = fileRv;
    this.llTextLayout = llTextLayout;
    this.nameTv = nameTv;
    this.tableListRv = tableListRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflater never attaches, and attachment happens
    // by hand below when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_store_plan_detail_home_itemchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeItemBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // Lookups go content_tv, file_rv, ll_textLayout, name_tv, table_list_rv. If file_rv and
    // name_tv are both absent, the exception names file_rv, because the block is left at the first
    // failure.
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

      id = R.id.ll_textLayout;
      LinearLayout llTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTextLayout == null) {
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

      // The cast to RelativeLayout comes only after all lookups pass. A root of another type that
      // has every child fails here with ClassCastException instead of the missing-view message.
      return new ItemStorePlanDetailHomeItemchangeItemBinding((RelativeLayout) rootView, contentTv,
          fileRv, llTextLayout, nameTv, tableListRv);
    }
    // The id still holds the value set just before the failed lookup, so the resolved name points
    // at exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
