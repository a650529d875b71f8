/*
 * Binds the item_business_label layout, a RelativeLayout root with a CheckBox, a TextView and an
 * ImageView, to typed fields. bind looks up those children in order and returns a binding only
 * when all are present; the root itself also fills listItem.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemBusinessLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox itemCheckbox;

  /**
   * Same view as rootView, taken by casting the root in bind.
   */
  @NonNull
  public final RelativeLayout listItem;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private ItemBusinessLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox itemCheckbox, @NonNull RelativeLayout listItem, @NonNull TextView nameTv,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.itemCheckbox = itemCheckbox;
    this.listItem = listItem;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root; attaching, when asked,
    // happens after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessLabelBinding bind(@NonNull View rootView) {
    // A null lookup breaks out of the block with id left on the view that failed.
    int id;
    missingId: {
      id = R.id.item_checkbox;
      CheckBox itemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckbox == null) {
        break missingId;
      }

      // This cast runs only after item_checkbox is found. If the checkbox is missing, a
      // NullPointerException is thrown first; if it exists but the root is not a RelativeLayout, a
      // ClassCastException is thrown here.
      RelativeLayout listItem = (RelativeLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.select_iv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ItemBusinessLabelBinding((RelativeLayout) rootView, itemCheckbox, listItem, nameTv,
          selectIv);
    }
    // The message names the id of the first failed lookup, such as "com.ixrazo.xlb:id/select_iv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
