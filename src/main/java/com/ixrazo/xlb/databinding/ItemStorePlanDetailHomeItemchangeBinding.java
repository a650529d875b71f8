/*
 * Wraps the item-change section layout, a LinearLayout root carrying a RecyclerView and a name
 * TextView, in a holder with typed fields. Both inflate overloads pass the inflated view to bind.
 * bind finds the two children by id and builds the holder, with contentLl being the root view
 * itself.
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

public final class ItemStorePlanDetailHomeItemchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView nameTv;

  private ItemStorePlanDetailHomeItemchangeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull RecyclerView contentRv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentRv = contentRv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the inflater apply the parent's layout
    // params while this method decides attachment itself; attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_plan_detail_home_itemchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailHomeItemchangeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    missingId: {
      // contentLl needs no lookup because it is the root. A root that is not a LinearLayout fails
      // this cast with ClassCastException before any id is checked.
      LinearLayout contentLl = (LinearLayout) rootView;

      // content_rv is checked before name_tv, so if both are absent the error names content_rv.
      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Only two children are searched; the root fills both the rootView and contentLl slots.
      return new ItemStorePlanDetailHomeItemchangeBinding((LinearLayout) rootView, contentLl,
          contentRv, nameTv);
    }
    // getResourceName yields a package:type/entry string, such as one ending in id/name_tv, for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
