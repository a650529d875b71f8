/*
 * Binds R.layout.item_business_area, whose LinearLayout root is also contentLl, and the TextView
 * nameTv found under it. bind casts the root, looks up name_tv, and throws naming that ID if it is
 * absent.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemBusinessAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, so changes made through contentLl act on the view getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView nameTv;

  private ItemBusinessAreaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLl,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_business_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessAreaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is this layout itself, so it is cast rather than searched for; a root that is not
      // a LinearLayout fails here with ClassCastException before the name lookup.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root and contentLl are passed in as one object.
      return new ItemBusinessAreaBinding((LinearLayout) rootView, contentLl, nameTv);
    }
    // name_tv is the only lookup that can fail, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
