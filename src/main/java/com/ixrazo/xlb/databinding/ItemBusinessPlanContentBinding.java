/*
 * Binds the item_business_plan_content layout, a LinearLayout root holding eight TextViews, an
 * ImageView and a RadiusImageView, to typed fields. inflate builds the tree and passes the root to
 * bind, which checks the ten required children in a fixed order and builds the binding only when
 * all are found. The root also serves as contentLl, so that field and rootView hold the same view.
 * A missing child stops bind with a NullPointerException naming the first absent id.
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

public final class ItemBusinessPlanContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areaNameTv;

  /**
   * Same view as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView createNameTv;

  @NonNull
  public final TextView createTimeTv;

  @NonNull
  public final ImageView developStatusIv;

  @NonNull
  public final TextView mainLabelNameTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final RadiusImageView storeIv;

  @NonNull
  public final TextView structureNameTv;

  @NonNull
  public final TextView subLabelNameTv;

  private ItemBusinessPlanContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areaNameTv, @NonNull LinearLayout contentLl,
      @NonNull TextView createNameTv, @NonNull TextView createTimeTv,
      @NonNull ImageView developStatusIv, @NonNull TextView mainLabelNameTv,
      @NonNull TextView nameTv, @NonNull TextView statusTv, @NonNull RadiusImageView storeIv,
      @NonNull TextView structureNameTv, @NonNull TextView subLabelNameTv) {
    this.rootView = rootView;
    this.areaNameTv = areaNameTv;
    this.contentLl = contentLl;
    this.createNameTv = createNameTv;
    this.createTimeTv = createTimeTv;
    this.developStatusIv = developStatusIv;
    this.mainLabelNameTv = mainLabelNameTv;
    this.nameTv = nameTv;
    this.statusTv = statusTv;
    this.storeIv = storeIv;
    this.structureNameTv = structureNameTv;
    this.subLabelNameTv = subLabelNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBusinessPlanContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBusinessPlanContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root that bind casts; a true
    // attachToParent then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_business_plan_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBusinessPlanContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup returns null, the break leaves it on
    // that id for the error message.
    int id;
    missingId: {
      id = R.id.area_name_tv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      // The cast runs only after area_name_tv is found, so with that view missing the
      // NullPointerException comes first; otherwise a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout content_ll = (LinearLayout) rootView;

      id = R.id.create_name_tv;
      TextView createNameTv = ViewBindings.findChildViewById(rootView, id);
      if (createNameTv == null) {
        break missingId;
      }

      id = R.id.create_time_tv;
      TextView createTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (createTimeTv == null) {
        break missingId;
      }

      id = R.id.develop_status_iv;
      ImageView developStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (developStatusIv == null) {
        break missingId;
      }

      id = R.id.main_label_name_tv;
      TextView mainLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mainLabelNameTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.store_iv;
      RadiusImageView storeIv = ViewBindings.findChildViewById(rootView, id);
      if (storeIv == null) {
        break missingId;
      }

      id = R.id.structure_name_tv;
      TextView structureNameTv = ViewBindings.findChildViewById(rootView, id);
      if (structureNameTv == null) {
        break missingId;
      }

      id = R.id.sub_label_name_tv;
      TextView subLabelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (subLabelNameTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, which is why every field can be declared
      // non-null.
      return new ItemBusinessPlanContentBinding((LinearLayout) rootView, areaNameTv, content_ll,
          createNameTv, createTimeTv, developStatusIv, mainLabelNameTv, nameTv, statusTv, storeIv,
          structureNameTv, subLabelNameTv);
    }
    // With store_iv missing but all earlier views present, id is R.id.store_iv and the message
    // ends in com.ixrazo.xlb:id/store_iv; later views such as structure_name_tv are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
