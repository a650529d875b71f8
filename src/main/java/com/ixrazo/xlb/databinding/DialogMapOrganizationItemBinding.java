/*
 * Binds the one-row dialog_map_organization_item layout and exposes its LinearLayout root and one
 * TextView. Both inflate overloads end in bind, which needs the root itself to be a LinearLayout
 * and a name_tv view under it.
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

public final class DialogMapOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, because bind fills it by casting rootView instead of
   * looking up an id.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView nameTv;

  private DialogMapOrganizationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView nameTv) {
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
  public static DialogMapOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapOrganizationItemBinding bind(@NonNull View rootView) {
    // The root cast comes first, so a root of the wrong type fails with ClassCastException before
    // name_tv is searched.
    LinearLayout contentLl = (LinearLayout) rootView;

    int id;
    missingId: {
      // name_tv is the only lookup, so it is the only id the exception below can name.
      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new DialogMapOrganizationItemBinding((LinearLayout) rootView, contentLl, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
