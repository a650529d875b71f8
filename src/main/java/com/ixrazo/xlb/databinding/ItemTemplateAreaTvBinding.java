/*
 * Binds the item_template_area_tv layout, whose LinearLayout root is exposed twice, as rootView
 * and as areaLl, next to one TextView found by id. inflate creates the tree and bind checks it,
 * throwing with the resource name if area_name_tv is absent.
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

public final class ItemTemplateAreaTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout areaLl;

  @NonNull
  public final TextView areaNameTv;

  private ItemTemplateAreaTvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout areaLl, @NonNull TextView areaNameTv) {
    this.rootView = rootView;
    this.areaLl = areaLl;
    this.areaNameTv = areaNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateAreaTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateAreaTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the root. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_template_area_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateAreaTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout areaLl = (LinearLayout) rootView;
      id = R.id.area_name_tv;
      TextView areaNameTv = ViewBindings.findChildViewById(rootView, id);
      if (areaNameTv == null) {
        break missingId;
      }

      return new ItemTemplateAreaTvBinding((LinearLayout) rootView, areaLl, areaNameTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // unknown to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
