/*
 * Binds the item_changeable_detail_table_item layout, a LinearLayout root with a nested
 * LinearLayout, a RecyclerView, an ImageView and a TextView, to typed fields. inflate builds the
 * tree and passes the root to bind. bind looks up the four children in order, fills tableItemLl
 * from the root, and returns a binding only when all children exist. A missing child ends bind
 * with a NullPointerException naming its id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemChangeableDetailTableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tableContainerLl;

  @NonNull
  public final RecyclerView tableItemChangeableRv;

  @NonNull
  public final ImageView tableItemDeleteIv;

  /**
   * Same view as rootView; bind sets it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout tableItemLl;

  @NonNull
  public final TextView tableItemTitleTv;

  private ItemChangeableDetailTableItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tableContainerLl, @NonNull RecyclerView tableItemChangeableRv,
      @NonNull ImageView tableItemDeleteIv, @NonNull LinearLayout tableItemLl,
      @NonNull TextView tableItemTitleTv) {
    this.rootView = rootView;
    this.tableContainerLl = tableContainerLl;
    this.tableItemChangeableRv = tableItemChangeableRv;
    this.tableItemDeleteIv = tableItemDeleteIv;
    this.tableItemLl = tableItemLl;
    this.tableItemTitleTv = tableItemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeableDetailTableItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeableDetailTableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root; a true attachToParent then calls
    // addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_changeable_detail_table_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeableDetailTableItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so a break leaves it on the view that was missing.
    int id;
    missingId: {
      id = R.id.table_container_ll;
      LinearLayout tableContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (tableContainerLl == null) {
        break missingId;
      }

      id = R.id.table_item_changeable_rv;
      RecyclerView tableItemChangeableRv = ViewBindings.findChildViewById(rootView, id);
      if (tableItemChangeableRv == null) {
        break missingId;
      }

      id = R.id.table_item_delete_iv;
      ImageView tableItemDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (tableItemDeleteIv == null) {
        break missingId;
      }

      // Runs only after the first three lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here, before table_item_title_tv is checked.
      LinearLayout tableItemLl = (LinearLayout) rootView;

      id = R.id.table_item_title_tv;
      TextView tableItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tableItemTitleTv == null) {
        break missingId;
      }

      return new ItemChangeableDetailTableItemBinding((LinearLayout) rootView, tableContainerLl,
          tableItemChangeableRv, tableItemDeleteIv, tableItemLl, tableItemTitleTv);
    }
    // The message names the first missing view in lookup order, such as
    // "com.ixrazo.xlb:id/table_item_title_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
