/*
 * Wraps the open store area item layout, whose root is a LinearLayout. It holds three LinearLayout
 * sections, four TextViews, three ImageViews and a RadiusImageView. bind checks ten of these
 * children by id in a fixed order. The content container is not looked up: it is the root view
 * itself. If every lookup succeeds, bind returns a binding with eleven public view fields and the
 * root. Otherwise it stops at the first missing id and throws with that id's resource name, and
 * the views after it are never looked up.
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
import com.ixrazo.xlb.widget.RadiusImageView;

public final class ItemOpenStoreAreaContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout associationLl;

  @NonNull
  public final TextView associationNameTv;

  /**
   * This field refers to the same object as rootView, because bind assigns the cast root to it
   * instead of searching for a child.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final LinearLayout createPointLl;

  @NonNull
  public final TextView createPointTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final TextView extensionTv;

  @NonNull
  public final ImageView imagePriorityIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView prioritySignIv;

  @NonNull
  public final RadiusImageView storeAreaIv;

  /**
   * The parameter order matches the call in bind and the field order. Adding or removing a view
   * means changing the fields, this constructor and that call together.
   */
  private ItemOpenStoreAreaContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout associationLl, @NonNull TextView associationNameTv,
      @NonNull LinearLayout contentLl, @NonNull LinearLayout createPointLl,
      @NonNull TextView createPointTv, @NonNull ImageView deleteIv, @NonNull TextView extensionTv,
      @NonNull ImageView imagePriorityIv, @NonNull TextView nameTv,
      @NonNull ImageView prioritySignIv, @NonNull RadiusImageView storeAreaIv) {
    this.rootView = rootView;
    this.associationLl = associationLl;
    this.associationNameTv = associationNameTv;
    this.contentLl = contentLl;
    this.createPointLl = createPointLl;
    this.createPointTv = createPointTv;
    this.deleteIv = deleteIv;
    this.extensionTv = extensionTv;
    this.imagePriorityIv = imagePriorityIv;
    this.nameTv = nameTv;
    this.prioritySignIv = prioritySignIv;
    this.storeAreaIv = storeAreaIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenStoreAreaContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent so it gets matching layout params, and it is attached
   * only by the explicit addView call. attachToParent true with a null parent fails in that call.
   */
  @NonNull
  public static ItemOpenStoreAreaContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_store_area_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenStoreAreaContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: association_ll, association_name_tv, create_point_ll,
    // create_point_tv, delete_iv, extension_tv, image_priority_iv, name_tv, priority_sign_iv,
    // store_area_iv. For example, if delete_iv is missing, the five lookups after it never run and
    // id ends as R.id.delete_iv.
    missingId: {
      id = R.id.association_ll;
      LinearLayout associationLl = ViewBindings.findChildViewById(rootView, id);
      if (associationLl == null) {
        break missingId;
      }

      id = R.id.association_name_tv;
      TextView associationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (associationNameTv == null) {
        break missingId;
      }

      // The content container is the root itself, so no lookup or null check is needed. This cast
      // and the one in the constructor call below both require a LinearLayout root.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.create_point_ll;
      LinearLayout createPointLl = ViewBindings.findChildViewById(rootView, id);
      if (createPointLl == null) {
        break missingId;
      }

      id = R.id.create_point_tv;
      TextView createPointTv = ViewBindings.findChildViewById(rootView, id);
      if (createPointTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.extension_tv;
      TextView extensionTv = ViewBindings.findChildViewById(rootView, id);
      if (extensionTv == null) {
        break missingId;
      }

      id = R.id.image_priority_iv;
      ImageView imagePriorityIv = ViewBindings.findChildViewById(rootView, id);
      if (imagePriorityIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.priority_sign_iv;
      ImageView prioritySignIv = ViewBindings.findChildViewById(rootView, id);
      if (prioritySignIv == null) {
        break missingId;
      }

      id = R.id.store_area_iv;
      // The lookup returns whatever view type the assignment asks for. If the view with this id is
      // not a RadiusImageView in the layout, the assignment fails with ClassCastException.
      RadiusImageView storeAreaIv = ViewBindings.findChildViewById(rootView, id);
      if (storeAreaIv == null) {
        break missingId;
      }

      // rootView and contentLl are passed as the same object, so a binding's getRoot() and
      // contentLl are the same view.
      return new ItemOpenStoreAreaContentBinding((LinearLayout) rootView, associationLl,
          associationNameTv, contentLl, createPointLl, createPointTv, deleteIv, extensionTv,
          imagePriorityIv, nameTv, prioritySignIv, storeAreaIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
