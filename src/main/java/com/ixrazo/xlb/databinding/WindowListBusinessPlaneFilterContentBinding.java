/*
 * Gives typed access to the views of the window_list_business_plane_filter_content layout: six
 * CheckBox views, a plain View, an inner LinearLayout and two TextView views. The inflate
 * overloads read the layout and pass its root to bind. bind finds ten children by ID in field
 * order and halts at the first absent one with a NullPointerException naming it. Otherwise it
 * builds an instance of final references. The root LinearLayout is held both privately for getRoot
 * and publicly as filterContentLl.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class WindowListBusinessPlaneFilterContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in filterContentLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDevelopCompleteBusiness;

  @NonNull
  public final CheckBox cbDevelopingBusiness;

  @NonNull
  public final CheckBox cbReAssessPassBusiness;

  @NonNull
  public final CheckBox cbVetoBusiness;

  @NonNull
  public final CheckBox cbWaitAssessBusiness;

  @NonNull
  public final CheckBox cbWaitDevelopBusiness;

  /**
   * Not looked up by ID: it is the layout root cast to LinearLayout, so it always equals
   * getRoot().
   */
  @NonNull
  public final LinearLayout filterContentLl;

  /**
   * Typed as plain View, so bind accepts any widget under R.id.line_bottom without a narrowing
   * cast.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  private WindowListBusinessPlaneFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDevelopCompleteBusiness, @NonNull CheckBox cbDevelopingBusiness,
      @NonNull CheckBox cbReAssessPassBusiness, @NonNull CheckBox cbVetoBusiness,
      @NonNull CheckBox cbWaitAssessBusiness, @NonNull CheckBox cbWaitDevelopBusiness,
      @NonNull LinearLayout filterContentLl, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbDevelopCompleteBusiness = cbDevelopCompleteBusiness;
    this.cbDevelopingBusiness = cbDevelopingBusiness;
    this.cbReAssessPassBusiness = cbReAssessPassBusiness;
    this.cbVetoBusiness = cbVetoBusiness;
    this.cbWaitAssessBusiness = cbWaitAssessBusiness;
    this.cbWaitDevelopBusiness = cbWaitDevelopBusiness;
    this.filterContentLl = filterContentLl;
    this.lineBottom = lineBottom;
    this.llBottom = llBottom;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowListBusinessPlaneFilterContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowListBusinessPlaneFilterContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root takes layout params from parent without being added yet;
    // it is added below only when asked.
    View root = inflater.inflate(R.layout.window_list_business_plane_filter_content, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowListBusinessPlaneFilterContentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so any break reaches the throw with id naming the view
    // that failed.
    missingId: {
      id = R.id.cb_develop_complete_business;
      // The generic lookup casts on assignment: a view of the wrong type under this ID throws
      // ClassCastException, while an absent one yields null and breaks.
      CheckBox cbDevelopCompleteBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbDevelopCompleteBusiness == null) {
        break missingId;
      }

      id = R.id.cb_developing_business;
      CheckBox cbDevelopingBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbDevelopingBusiness == null) {
        break missingId;
      }

      id = R.id.cb_re_assess_pass_business;
      CheckBox cbReAssessPassBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbReAssessPassBusiness == null) {
        break missingId;
      }

      id = R.id.cb_veto_business;
      CheckBox cbVetoBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbVetoBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_assess_business;
      CheckBox cbWaitAssessBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitAssessBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_develop_business;
      CheckBox cbWaitDevelopBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitDevelopBusiness == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast instead of
      // found; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout filterContentLl = (LinearLayout) rootView;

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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView and filterContentLl receive the same
      // object.
      return new WindowListBusinessPlaneFilterContentBinding((LinearLayout) rootView,
          cbDevelopCompleteBusiness, cbDevelopingBusiness, cbReAssessPassBusiness, cbVetoBusiness,
          cbWaitAssessBusiness, cbWaitDevelopBusiness, filterContentLl, lineBottom, llBottom,
          tvReset, tvSave);
    }
    // For example, if tv_reset and tv_save are both absent, only tv_reset is reported, because the
    // block is left at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
