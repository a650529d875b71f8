/*
 * Binds the open_store_area_point_content_view layout, a FrameLayout holding nineteen required
 * views: text inputs, titles, a priority radio group with three buttons, a CustomUpload and
 * several containers. The inflate overloads inflate the layout and hand its root to bind. bind
 * looks each ID up under that root in alphabetical order by ID name and constructs the binding
 * only when all are present. Callers read the public fields to fill or read the form. No field can
 * be null once an instance exists.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

public final class OpenStoreAreaPointContentViewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view that was passed to bind, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText addressEt;

  @NonNull
  public final TextView addressTitle;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final RelativeLayout openStoreAreaCloseRl;

  @NonNull
  public final LinearLayout openStoreAreaLl;

  /**
   * A project widget, so the assignment in bind checks that the view under this ID really is a
   * CustomUpload.
   */
  @NonNull
  public final CustomUpload openStoreAreaUpload;

  @NonNull
  public final RadioButton priorityOneRb;

  @NonNull
  public final RadioGroup priorityRg;

  @NonNull
  public final RadioButton priorityThreeRb;

  @NonNull
  public final TextView priorityTitle;

  @NonNull
  public final RadioButton priorityTwoRb;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final TextView saveTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Typed only as View, so any kind of view under v_addressLine satisfies the lookup; it can fail
   * only if absent.
   */
  @NonNull
  public final View vAddressLine;

  /**
   * Several neighbouring parameters share a type, such as the three EditText and the TextView
   * titles. Swapping two of them in the call in bind would still compile but wire fields to the
   * wrong views.
   */
  private OpenStoreAreaPointContentViewBinding(@NonNull FrameLayout rootView,
      @NonNull EditText addressEt, @NonNull TextView addressTitle, @NonNull EditText contentEt,
      @NonNull LinearLayout dialogContent, @NonNull EditText nameEt, @NonNull TextView nameTitle,
      @NonNull TextView numberTv, @NonNull RelativeLayout openStoreAreaCloseRl,
      @NonNull LinearLayout openStoreAreaLl, @NonNull CustomUpload openStoreAreaUpload,
      @NonNull RadioButton priorityOneRb, @NonNull RadioGroup priorityRg,
      @NonNull RadioButton priorityThreeRb, @NonNull TextView priorityTitle,
      @NonNull RadioButton priorityTwoRb, @NonNull RelativeLayout rlAddress,
      @NonNull TextView saveTv, @NonNull TextView titleTv, @NonNull View vAddressLine) {
    this.rootView = rootView;
    this.addressEt = addressEt;
    this.addressTitle = addressTitle;
    this.contentEt = contentEt;
    this.dialogContent = dialogContent;
    this.nameEt = nameEt;
    this.nameTitle = nameTitle;
    this.numberTv = numberTv;
    this.openStoreAreaCloseRl = openStoreAreaCloseRl;
    this.openStoreAreaLl = openStoreAreaLl;
    this.openStoreAreaUpload = openStoreAreaUpload;
    this.priorityOneRb = priorityOneRb;
    this.priorityRg = priorityRg;
    this.priorityThreeRb = priorityThreeRb;
    this.priorityTitle = priorityTitle;
    this.priorityTwoRb = priorityTwoRb;
    this.rlAddress = rlAddress;
    this.saveTv = saveTv;
    this.titleTv = titleTv;
    this.vAddressLine = vAddressLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenStoreAreaPointContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenStoreAreaPointContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the FrameLayout root its layout params
    // from the parent while keeping bind pointed at that root.
    View root = inflater.inflate(R.layout.open_store_area_point_content_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenStoreAreaPointContentViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.address_et;
      EditText addressEt = ViewBindings.findChildViewById(rootView, id);
      if (addressEt == null) {
        break missingId;
      }

      id = R.id.address_title;
      TextView addressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressTitle == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      // The lookup searches the whole subtree below rootView, so it finds views nested inside
      // dialog_content or other containers just as well as direct children.
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.name_et;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.name_title;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.open_store_area_close_rl;
      RelativeLayout openStoreAreaCloseRl = ViewBindings.findChildViewById(rootView, id);
      if (openStoreAreaCloseRl == null) {
        break missingId;
      }

      id = R.id.open_store_area_ll;
      LinearLayout openStoreAreaLl = ViewBindings.findChildViewById(rootView, id);
      if (openStoreAreaLl == null) {
        break missingId;
      }

      id = R.id.open_store_area_upload;
      CustomUpload openStoreAreaUpload = ViewBindings.findChildViewById(rootView, id);
      if (openStoreAreaUpload == null) {
        break missingId;
      }

      id = R.id.priority_one_rb;
      // The radio buttons are looked up from rootView independently of priorityRg. Nothing here
      // checks that they sit inside that group.
      RadioButton priorityOneRb = ViewBindings.findChildViewById(rootView, id);
      if (priorityOneRb == null) {
        break missingId;
      }

      id = R.id.priority_rg;
      RadioGroup priorityRg = ViewBindings.findChildViewById(rootView, id);
      if (priorityRg == null) {
        break missingId;
      }

      id = R.id.priority_three_rb;
      RadioButton priorityThreeRb = ViewBindings.findChildViewById(rootView, id);
      if (priorityThreeRb == null) {
        break missingId;
      }

      id = R.id.priority_title;
      TextView priorityTitle = ViewBindings.findChildViewById(rootView, id);
      if (priorityTitle == null) {
        break missingId;
      }

      id = R.id.priority_two_rb;
      RadioButton priorityTwoRb = ViewBindings.findChildViewById(rootView, id);
      if (priorityTwoRb == null) {
        break missingId;
      }

      id = R.id.rl_address;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.save_tv;
      TextView saveTv = ViewBindings.findChildViewById(rootView, id);
      if (saveTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v_addressLine;
      View vAddressLine = ViewBindings.findChildViewById(rootView, id);
      if (vAddressLine == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; a different root type throws
      // ClassCastException.
      return new OpenStoreAreaPointContentViewBinding((FrameLayout) rootView, addressEt,
          addressTitle, contentEt, dialogContent, nameEt, nameTitle, numberTv, openStoreAreaCloseRl,
          openStoreAreaLl, openStoreAreaUpload, priorityOneRb, priorityRg, priorityThreeRb,
          priorityTitle, priorityTwoRb, rlAddress, saveTv, titleTv, vAddressLine);
    }
    // Because lookups run in alphabetical order by ID name, only the first missing ID is reported.
    // If both name_et and save_tv are absent, the message names name_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
