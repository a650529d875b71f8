/*
 * Holds typed references to the views of the activity_map_exploration_clock_record layout so
 * callers reach them without repeated lookups. inflate builds the view tree and passes its root to
 * bind, and bind can also be called directly on a tree that already exists. bind resolves every
 * listed child ID under the root and calls the private constructor only when all of them are
 * found; the constructor stores them in public final fields, and getRoot returns the root kept in
 * the private field. An instance never changes after construction, and a layout lacking any listed
 * ID makes bind throw instead of returning.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * Final with a private constructor, so bind, called directly or through inflate, is the only route
 * to an instance.
 */
public final class ActivityMapExplorationClockRecordBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so a layout whose top element is another
   * class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentContentLl;

  @NonNull
  public final LinearLayout attachmentLl;

  @NonNull
  public final TextView attachmentRequire;

  @NonNull
  public final RelativeLayout attachmentRl;

  /**
   * The layout element with this ID must be a CustomUpload or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final CustomUpload attachmentUpload;

  @NonNull
  public final TextView attachmentUploadTv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout followDetailLl;

  @NonNull
  public final LinearLayout getLocationLl;

  @NonNull
  public final TextView getLocationRequire;

  @NonNull
  public final RelativeLayout getLocationRl;

  @NonNull
  public final TextView getLocationTitle;

  @NonNull
  public final TextView getLocationTv;

  @NonNull
  public final RelativeLayout headRl;

  /**
   * Declared as plain View, so any view class in the layout satisfies this ID.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout locationContentLl;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final LinearLayout okBtnLl;

  @NonNull
  public final ImageView okLoadingIv;

  @NonNull
  public final TextView okTv;

  /**
   * Performs no checks and only stores references; bind confirms every argument is non-null before
   * calling it.
   */
  private ActivityMapExplorationClockRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContentLl, @NonNull LinearLayout attachmentLl,
      @NonNull TextView attachmentRequire, @NonNull RelativeLayout attachmentRl,
      @NonNull CustomUpload attachmentUpload, @NonNull TextView attachmentUploadTv,
      @NonNull LinearLayout backLl, @NonNull LinearLayout bottomLl, @NonNull EditText contentEt,
      @NonNull LinearLayout followDetailLl, @NonNull LinearLayout getLocationLl,
      @NonNull TextView getLocationRequire, @NonNull RelativeLayout getLocationRl,
      @NonNull TextView getLocationTitle, @NonNull TextView getLocationTv,
      @NonNull RelativeLayout headRl, @NonNull View lineBottom,
      @NonNull LinearLayout locationContentLl, @NonNull TextView locationTv,
      @NonNull TextView numberTv, @NonNull LinearLayout okBtnLl, @NonNull ImageView okLoadingIv,
      @NonNull TextView okTv) {
    this.rootView = rootView;
    this.attachmentContentLl = attachmentContentLl;
    this.attachmentLl = attachmentLl;
    this.attachmentRequire = attachmentRequire;
    this.attachmentRl = attachmentRl;
    this.attachmentUpload = attachmentUpload;
    this.attachmentUploadTv = attachmentUploadTv;
    this.backLl = backLl;
    this.bottomLl = bottomLl;
    this.contentEt = contentEt;
    this.followDetailLl = followDetailLl;
    this.getLocationLl = getLocationLl;
    this.getLocationRequire = getLocationRequire;
    this.getLocationRl = getLocationRl;
    this.getLocationTitle = getLocationTitle;
    this.getLocationTv = getLocationTv;
    this.headRl = headRl;
    this.lineBottom = lineBottom;
    this.locationContentLl = locationContentLl;
    this.locationTv = locationTv;
    this.numberTv = numberTv;
    this.okBtnLl = okBtnLl;
    this.okLoadingIv = okLoadingIv;
    this.okTv = okTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no LayoutParams, and the root is
   * attached nowhere.
   */
  @NonNull
  public static ActivityMapExplorationClockRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapExplorationClockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams, and attachment is always
    // false, so inflate returns the layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_map_exploration_clock_record, parent, false);
    // Attachment is done by hand; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing every ID below.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, and
   * returns null when nothing matches.
   */
  @NonNull
  public static ActivityMapExplorationClockRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block past the return and reaches the exception code.
    // Lookups run in alphabetical order of ID name, so if content_et and ok_tv are both absent,
    // content_et is reported.
    missingId: {
      id = R.id.attachment_content_ll;
      LinearLayout attachmentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContentLl == null) {
        break missingId;
      }

      id = R.id.attachment_ll;
      LinearLayout attachmentLl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentLl == null) {
        break missingId;
      }

      id = R.id.attachment_require;
      TextView attachmentRequire = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRequire == null) {
        break missingId;
      }

      id = R.id.attachment_rl;
      RelativeLayout attachmentRl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRl == null) {
        break missingId;
      }

      id = R.id.attachment_upload;
      CustomUpload attachmentUpload = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUpload == null) {
        break missingId;
      }

      id = R.id.attachment_upload_tv;
      TextView attachmentUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUploadTv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.follow_detail_ll;
      LinearLayout followDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (followDetailLl == null) {
        break missingId;
      }

      id = R.id.getLocation_ll;
      LinearLayout getLocationLl = ViewBindings.findChildViewById(rootView, id);
      if (getLocationLl == null) {
        break missingId;
      }

      id = R.id.getLocation_require;
      TextView getLocationRequire = ViewBindings.findChildViewById(rootView, id);
      if (getLocationRequire == null) {
        break missingId;
      }

      id = R.id.getLocation_rl;
      RelativeLayout getLocationRl = ViewBindings.findChildViewById(rootView, id);
      if (getLocationRl == null) {
        break missingId;
      }

      id = R.id.getLocation_title;
      TextView getLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (getLocationTitle == null) {
        break missingId;
      }

      id = R.id.getLocation_tv;
      TextView getLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (getLocationTv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.location_content_ll;
      LinearLayout locationContentLl = ViewBindings.findChildViewById(rootView, id);
      if (locationContentLl == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.ok_btn_ll;
      LinearLayout okBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (okBtnLl == null) {
        break missingId;
      }

      id = R.id.ok_loading_iv;
      ImageView okLoadingIv = ViewBindings.findChildViewById(rootView, id);
      if (okLoadingIv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // The root cast runs only after all 23 lookups succeed, so an absent ID is reported before a
      // wrongly typed root. Several parameters share a type, so argument order alone keeps each
      // view in its proper field.
      return new ActivityMapExplorationClockRecordBinding((LinearLayout) rootView,
          attachmentContentLl, attachmentLl, attachmentRequire, attachmentRl, attachmentUpload,
          attachmentUploadTv, backLl, bottomLl, contentEt, followDetailLl, getLocationLl,
          getLocationRequire, getLocationRl, getLocationTitle, getLocationTv, headRl, lineBottom,
          locationContentLl, locationTv, numberTv, okBtnLl, okLoadingIv, okTv);
    }
    // Turns the numeric ID into its full resource name, ending for example in id/ok_tv, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; it either returns a fully populated binding or throws this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
