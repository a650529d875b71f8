/*
 * Binds the item_share_user layout, whose root is a LinearLayout, to final fields for a checkbox
 * image and four text views. The inflate overloads build the view tree and defer to bind. bind
 * looks up the five children by ID in a fixed order and returns them together, or throws on the
 * first ID not found. No field refers back to the root except through getRoot.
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

public final class ItemShareUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  @NonNull
  public final TextView tvAreas;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemShareUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull TextView tvAreas, @NonNull TextView tvAvatar, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvAreas = tvAreas;
    this.tvAvatar = tvAvatar;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached view with no parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so that the explicit addView below is the only
    // attachment. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.item_share_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_checkbox, tv_areas, tv_avatar, tv_name, tv_phone. The first
    // null breaks with id still holding its ID, so only that one view is reported even if later
    // ones are missing too.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_areas;
      TextView tvAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvAreas == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed.
      return new ItemShareUserBinding((LinearLayout) rootView, ivCheckbox, tvAreas, tvAvatar,
          tvName, tvPhone);
    }
    // The error carries the full resource name of the missing ID, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
