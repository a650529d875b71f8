/*
 * Binds the dialog_map_detail_find_follow_by_item layout: a RelativeLayout root holding a name
 * text view and a select icon. inflate builds the view tree and bind looks up those two children.
 * It constructs the binding when both exist and otherwise throws with the first missing id.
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

public final class DialogMapDetailFindFollowByItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than from a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView selectIv;

  private DialogMapDetailFindFollowByItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRl, @NonNull TextView nameTv, @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.contentRl = contentRl;
    this.nameTv = nameTv;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapDetailFindFollowByItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapDetailFindFollowByItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.dialog_map_detail_find_follow_by_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapDetailFindFollowByItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before id is first set, so a root that is not a RelativeLayout throws
      // ClassCastException and never reaches the missing-view path.
      RelativeLayout contentRl = (RelativeLayout) rootView;

      // If both children are absent, only name_tv is reported, because its lookup fails first and
      // select_iv is never tried.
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

      return new DialogMapDetailFindFollowByItemBinding((RelativeLayout) rootView, contentRl,
          nameTv, selectIv);
    }
    // Reached only through a break, so id always holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
