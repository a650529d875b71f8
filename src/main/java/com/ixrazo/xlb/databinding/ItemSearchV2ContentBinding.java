/*
 * Gives typed access to the views of the item_search_v2_content layout, whose root is a
 * LinearLayout. inflate produces the view tree and passes it to bind. bind resolves the address,
 * name and type views by ID; any one missing aborts with an exception naming it. The root doubles
 * as contentLl, so the holder keeps four view fields plus the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemSearchV2ContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView typeIv;

  private ItemSearchV2ContentBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull LinearLayout contentLl, @NonNull TextView nameTv, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.contentLl = contentLl;
    this.nameTv = nameTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchV2ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchV2ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the layout parameters here. Attachment happens below
    // through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_search_v2_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchV2ContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order address, name, type, and the first null breaks out. For example, a
    // layout lacking name_tv and type_iv reports name_tv.
    missingId: {
      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      // The root serves as contentLl with no search. A root of any other type throws
      // ClassCastException at this cast.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      return new ItemSearchV2ContentBinding((LinearLayout) rootView, addressTv, contentLl, nameTv,
          typeIv);
    }
    // Converts the failing numeric ID into its resource name and throws it as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
