/*
 * Binds the business area dialog layout. bind looks up three RecyclerViews, a header
 * RelativeLayout, cancel and confirm text views and a title under the root LinearLayout, and the
 * returned object keeps them in final fields. The inflate overloads only create the view tree and
 * delegate to bind, so the same id checks apply whether the caller inflates here or binds an
 * existing view.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogAddBusinessAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of three RecyclerViews held side by side; this class sets no adapter on any of them, so
   * their contents come from the caller.
   */
  @NonNull
  public final RecyclerView areaRv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView cityRv;

  /**
   * Header container found by its own id; the text views are searched for from the root, not from
   * inside this header.
   */
  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final RecyclerView provinceRv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tvTemplateTitle;

  private DialogAddBusinessAreaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView areaRv, @NonNull TextView cancelTv, @NonNull RecyclerView cityRv,
      @NonNull RelativeLayout headRl, @NonNull RecyclerView provinceRv, @NonNull TextView sureTv,
      @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.areaRv = areaRv;
    this.cancelTv = cancelTv;
    this.cityRv = cityRv;
    this.headRl = headRl;
    this.provinceRv = provinceRv;
    this.sureTv = sureTv;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddBusinessAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached. addView runs only when attachToParent is true and then needs
   * a non-null parent, and bind works on the same root either way.
   */
  @NonNull
  public static DialogAddBusinessAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_business_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddBusinessAreaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // With seven lookups, the position of the first null decides the message: if area_rv and
    // cancel_tv exist but city_rv does not, the exception names city_rv and head_rl onward are not
    // searched.
    missingId: {
      id = R.id.area_rv;
      RecyclerView areaRv = ViewBindings.findChildViewById(rootView, id);
      if (areaRv == null) {
        break missingId;
      }

      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.city_rv;
      RecyclerView cityRv = ViewBindings.findChildViewById(rootView, id);
      if (cityRv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.province_rv;
      RecyclerView provinceRv = ViewBindings.findChildViewById(rootView, id);
      if (provinceRv == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with a
      // ClassCastException only after all seven views are found.
      return new DialogAddBusinessAreaBinding((LinearLayout) rootView, areaRv, cancelTv, cityRv,
          headRl, provinceRv, sureTv, tvTemplateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
