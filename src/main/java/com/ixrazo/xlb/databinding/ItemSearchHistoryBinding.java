/*
 * Binds the item_search_history layout, whose root is a RelativeLayout, to final fields for the
 * delete icon and the name text. inflate builds the tree and then calls bind. bind resolves the
 * two children by ID, reuses the root as contentLl, and throws naming the first child it cannot
 * find.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView nameTv;

  private ItemSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLl, @NonNull ImageView deleteIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.deleteIv = deleteIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Only the addView below does, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any ID is assigned, so a root that is not a RelativeLayout throws
      // ClassCastException before any child lookup.
      RelativeLayout contentLl = (RelativeLayout) rootView;

      // delete_iv is searched before name_tv, so it is the one reported when both are absent.
      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((RelativeLayout) rootView, contentLl, deleteIv, nameTv);
    }
    // Reached only through a break, and every break follows an assignment to id, so id names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
