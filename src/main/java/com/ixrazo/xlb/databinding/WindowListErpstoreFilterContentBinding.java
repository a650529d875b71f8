/*
 * Gives typed access to the views of the window_list_erpstore_filter_content layout: seven
 * CheckBox views, a plain View, an inner LinearLayout and two TextView views. inflate reads the
 * layout and hands its root to bind. bind resolves eleven children by ID, one after another, and
 * throws a NullPointerException naming the first that is not found. Only when every lookup
 * succeeds does it call the private constructor. The root is stored both in the private rootView
 * and in the public filterContentLl.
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

public final class WindowListErpstoreFilterContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to filterContentLl, because bind passes the one root into
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCancelled;

  @NonNull
  public final CheckBox cbClosedStore;

  @NonNull
  public final CheckBox cbConstruction;

  @NonNull
  public final CheckBox cbInBusiness;

  @NonNull
  public final CheckBox cbWaitBusiness;

  @NonNull
  public final CheckBox cbWaitCloseBusiness;

  @NonNull
  public final CheckBox cbWaitDeliver;

  /**
   * Filled from the root itself by a cast, not by an ID lookup, so it refers to the same
   * LinearLayout as getRoot().
   */
  @NonNull
  public final LinearLayout filterContentLl;

  /**
   * Declared as View, so whatever widget carries R.id.line_bottom is accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  private WindowListErpstoreFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbCancelled, @NonNull CheckBox cbClosedStore,
      @NonNull CheckBox cbConstruction, @NonNull CheckBox cbInBusiness,
      @NonNull CheckBox cbWaitBusiness, @NonNull CheckBox cbWaitCloseBusiness,
      @NonNull CheckBox cbWaitDeliver, @NonNull LinearLayout filterContentLl,
      @NonNull View lineBottom, @NonNull LinearLayout llBottom, @NonNull TextView tvReset,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbCancelled = cbCancelled;
    this.cbClosedStore = cbClosedStore;
    this.cbConstruction = cbConstruction;
    this.cbInBusiness = cbInBusiness;
    this.cbWaitBusiness = cbWaitBusiness;
    this.cbWaitCloseBusiness = cbWaitCloseBusiness;
    this.cbWaitDeliver = cbWaitDeliver;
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
  public static WindowListErpstoreFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowListErpstoreFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; parent, if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.window_list_erpstore_filter_content, parent, false);
    // Requires a non-null parent when true, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowListErpstoreFilterContentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it holds the ID of the view that could not
    // be found.
    missingId: {
      id = R.id.cb_cancelled;
      CheckBox cbCancelled = ViewBindings.findChildViewById(rootView, id);
      if (cbCancelled == null) {
        break missingId;
      }

      id = R.id.cb_closed_store;
      CheckBox cbClosedStore = ViewBindings.findChildViewById(rootView, id);
      if (cbClosedStore == null) {
        break missingId;
      }

      id = R.id.cb_construction;
      CheckBox cbConstruction = ViewBindings.findChildViewById(rootView, id);
      if (cbConstruction == null) {
        break missingId;
      }

      id = R.id.cb_in_business;
      CheckBox cbInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbInBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_business;
      CheckBox cbWaitBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitBusiness == null) {
        break missingId;
      }

      id = R.id.cb_wait_close_business;
      CheckBox cbWaitCloseBusiness = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitCloseBusiness == null) {
        break missingId;
      }

      // An absent view yields null and exits the block; a view of another type under this ID
      // throws ClassCastException at this assignment instead.
      id = R.id.cb_wait_deliver;
      CheckBox cbWaitDeliver = ViewBindings.findChildViewById(rootView, id);
      if (cbWaitDeliver == null) {
        break missingId;
      }

      // The lookups below the root cannot match the root's own ID, so the root is cast; a
      // non-LinearLayout root throws ClassCastException.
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

      // Reached only when all eleven lookups return views.
      return new WindowListErpstoreFilterContentBinding((LinearLayout) rootView, cbCancelled,
          cbClosedStore, cbConstruction, cbInBusiness, cbWaitBusiness, cbWaitCloseBusiness,
          cbWaitDeliver, filterContentLl, lineBottom, llBottom, tvReset, tvSave);
    }
    // getResourceName turns the int ID into its full name, so the message reads, for example,
    // Missing required view with ID: <package>:id/cb_wait_deliver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
