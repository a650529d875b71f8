/*
 * Wraps the search dialog result row layout, whose root is a RelativeLayout. It holds a
 * LinearLayout description section, three TextViews for a mark, an address and a name, and a type
 * ImageView. bind looks up five children by id, and the content container is taken to be the root
 * view itself. A binding is returned only when all five are found. Otherwise the first id that
 * comes up empty is named in the exception, and the lookups after it are skipped.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemPointSearchDialogContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentDescLl;

  /**
   * This is the root RelativeLayout again, not a separate child. bind assigns it from the cast
   * root rather than by id.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView poiPointAddressTv;

  @NonNull
  public final TextView poiPointNameTv;

  @NonNull
  public final ImageView typeIv;

  private ItemPointSearchDialogContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentDescLl, @NonNull RelativeLayout contentLl,
      @NonNull TextView markTv, @NonNull TextView poiPointAddressTv,
      @NonNull TextView poiPointNameTv, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.contentDescLl = contentDescLl;
    this.contentLl = contentLl;
    this.markTv = markTv;
    this.poiPointAddressTv = poiPointAddressTv;
    this.poiPointNameTv = poiPointNameTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointSearchDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Even when the view is not attached, the parent is used during inflation for the root's layout
   * params. Passing true calls parent.addView, so parent must be non-null.
   */
  @NonNull
  public static ItemPointSearchDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_search_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointSearchDialogContentBinding bind(@NonNull View rootView) {
    int id;
    // The order is content_desc_ll, mark_tv, poi_point_address_tv, poi_point_name_tv, type_iv. For
    // example, if mark_tv is absent, id ends as R.id.mark_tv and the address, name and type views
    // are not looked up.
    missingId: {
      id = R.id.content_desc_ll;
      LinearLayout contentDescLl = ViewBindings.findChildViewById(rootView, id);
      if (contentDescLl == null) {
        break missingId;
      }

      // The root itself fills the contentLl slot without a lookup. This cast assumes the layout
      // root is a RelativeLayout.
      RelativeLayout contentLl = (RelativeLayout) rootView;

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.poi_point_address_tv;
      TextView poiPointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointAddressTv == null) {
        break missingId;
      }

      id = R.id.poi_point_name_tv;
      TextView poiPointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointNameTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      // rootView and contentLl point to the same view, so code may use either one to reach the row
      // container.
      return new ItemPointSearchDialogContentBinding((RelativeLayout) rootView, contentDescLl,
          contentLl, markTv, poiPointAddressTv, poiPointNameTv, typeIv);
    }
    // The failing id is turned into its full resource name before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
