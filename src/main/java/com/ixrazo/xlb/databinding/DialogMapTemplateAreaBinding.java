/*
 * Binds the dialog_map_template_area layout, whose root is a RelativeLayout, to ten typed
 * children. These are three RecyclerViews at province_rv, city_rv and area_rv, a RelativeLayout at
 * head_rl, a LinearLayout at ll_bottom, a plain View, an ImageView and three TextViews. inflate
 * builds the tree, and bind looks up each id and throws on the first absent one, so a returned
 * instance has every field set.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapTemplateAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final ImageView cancelIv;

  @NonNull
  public final RecyclerView cityRv;

  /**
   * findChildViewById searches below rootView, so views nested inside containers such as this one
   * are found too.
   */
  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView provinceRv;

  @NonNull
  public final TextView tvAreaReset;

  @NonNull
  public final TextView tvAreaSure;

  @NonNull
  public final TextView tvTemplateTitle;

  private DialogMapTemplateAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView areaRv, @NonNull ImageView cancelIv, @NonNull RecyclerView cityRv,
      @NonNull RelativeLayout headRl, @NonNull View lineBottom, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView provinceRv, @NonNull TextView tvAreaReset,
      @NonNull TextView tvAreaSure, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.areaRv = areaRv;
    this.cancelIv = cancelIv;
    this.cityRv = cityRv;
    this.headRl = headRl;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.provinceRv = provinceRv;
    this.tvAreaReset = tvAreaReset;
    this.tvAreaSure = tvAreaSure;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapTemplateAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapTemplateAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params here, and attaching is done once, below. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_map_template_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapTemplateAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go area_rv, cancel_iv, city_rv, head_rl, line_bottom, ll_bottom, province_rv,
    // tv_area_reset, tv_area_sure, tv_template_title. id is set before each, so the first absent
    // one in this order is what the exception names.
    missingId: {
      id = R.id.area_rv;
      RecyclerView areaRv = ViewBindings.findChildViewById(rootView, id);
      if (areaRv == null) {
        break missingId;
      }

      id = R.id.cancel_iv;
      ImageView cancelIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelIv == null) {
        break missingId;
      }

      id = R.id.city_rv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      // Typed as RelativeLayout: if head_rl is another class in the layout, this assignment throws
      // ClassCastException instead of reaching the null check.
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.province_rv;
      RecyclerView provinceRv = ViewBindings.findChildViewById(rootView, id);
      if (provinceRv == null) {
        break missingId;
      }

      id = R.id.tv_area_reset;
      TextView tvAreaReset = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaReset == null) {
        break missingId;
      }

      id = R.id.tv_area_sure;
      TextView tvAreaSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSure == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, the type getRoot declares; a
      // different root fails here.
      return new DialogMapTemplateAreaBinding((RelativeLayout) rootView, areaRv, cancelIv, cityRv,
          headRl, lineBottom, llBottom, provinceRv, tvAreaReset, tvAreaSure, tvTemplateTitle);
    }
    // Reached only through a break, so id is an R id that was not found. getResourceName turns it
    // into a readable name, such as one ending in id/cancel_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
