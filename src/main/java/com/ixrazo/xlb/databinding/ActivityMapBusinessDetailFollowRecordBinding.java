/*
 * Binds the activity_map_business_detail_follow_record layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind, which finds twelve child views by id and
 * wraps them, with the root, in one object whose fields are final. A caller that already holds the
 * inflated tree can skip inflate and call bind directly. bind casts the root to LinearLayout, and
 * it throws rather than return a partial binding, so every public field of an existing instance is
 * non-null.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ActivityMapBusinessDetailFollowRecordBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is the same
   * object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view whose id matches its name, and each is set once in the
   * constructor. findChildViewById returns a generic type, so if the layout's view has another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout attachmentContentLl;

  @NonNull
  public final TextView attachmentRequire;

  @NonNull
  public final RelativeLayout attachmentRl;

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
  public final RelativeLayout headRl;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView okTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityMapBusinessDetailFollowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContentLl, @NonNull TextView attachmentRequire,
      @NonNull RelativeLayout attachmentRl, @NonNull TextView attachmentUploadTv,
      @NonNull LinearLayout backLl, @NonNull LinearLayout bottomLl, @NonNull EditText contentEt,
      @NonNull LinearLayout followDetailLl, @NonNull RelativeLayout headRl,
      @NonNull View lineBottom, @NonNull TextView numberTv, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.attachmentContentLl = attachmentContentLl;
    this.attachmentRequire = attachmentRequire;
    this.attachmentRl = attachmentRl;
    this.attachmentUploadTv = attachmentUploadTv;
    this.backLl = backLl;
    this.bottomLl = bottomLl;
    this.contentEt = contentEt;
    this.followDetailLl = followDetailLl;
    this.headRl = headRl;
    this.lineBottom = lineBottom;
    this.numberTv = numberTv;
    this.okTv = okTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBusinessDetailFollowRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBusinessDetailFollowRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. Inflating with false only lets parent supply layout params,
    // and the root is added by hand below, so bind receives the layout's own root and not the
    // parent. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_map_business_detail_follow_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBusinessDetailFollowRecordBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each lookup sets id first, and a null result breaks out with id still naming
    // that view, so the code after the block can report it. Reaching the return means all twelve
    // views were found.
    missingId: {
      id = R.id.attachment_content_ll;
      LinearLayout attachmentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContentLl == null) {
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

      id = R.id.attachment_upload_tv;
      TextView attachmentUploadTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentUploadTv == null) {
        break missingId;
      }

      // If back_ll and ok_tv are both absent, the first four lookups succeed and the break happens
      // here with id equal to R.id.back_ll. Only back_ll is reported, and ok_tv is never looked
      // up.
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

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ActivityMapBusinessDetailFollowRecordBinding((LinearLayout) rootView,
          attachmentContentLl, attachmentRequire, attachmentRl, attachmentUploadTv, backLl,
          bottomLl, contentEt, followDetailLl, headRl, lineBottom, numberTv, okTv);
    }
    // getResourceName gives "package:type/entry", for example "com.ixrazo.xlb:id/ok_tv" when ok_tv is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an unchecked NullPointerException instead of a null return, and it
    // reaches callers of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
