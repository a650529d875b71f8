/*
 * Gives typed access to the views of the activity_map_follow_record layout, so a screen can read
 * and update them without repeated lookups. inflate builds the tree from that layout and hands its
 * root to bind, and bind can also be called directly on a tree that was already built. bind looks
 * up each required ID under the root in a fixed order and passes the results to the private
 * constructor only if none is absent; the constructor fills the public final fields, and getRoot
 * exposes the root kept in the private field. Fields are set once and never reassigned, and any
 * absent ID ends bind with an exception.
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

/**
 * The constructor is private, so instances come only from bind, called directly or through
 * inflate, and satisfy ViewBinding through getRoot.
 */
public final class ActivityMapFollowRecordBinding implements ViewBinding {
  /**
   * Must be a LinearLayout at runtime, because bind casts the incoming root to that type just
   * before construction.
   */
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * followResult, followSignMethod and followStatus each bind six views, with the suffixes Iv,
   * Line, Require, Rl, Title and Tv. Each is looked up on its own, so renaming one ID in the
   * layout breaks only that lookup.
   */
  @NonNull
  public final ImageView followResultIv;

  /**
   * Plain View type, so whatever class the layout uses for this ID is accepted, unlike the
   * narrower typed fields.
   */
  @NonNull
  public final View followResultLine;

  @NonNull
  public final TextView followResultRequire;

  @NonNull
  public final RelativeLayout followResultRl;

  @NonNull
  public final TextView followResultTitle;

  @NonNull
  public final TextView followResultTv;

  @NonNull
  public final ImageView followSignMethodIv;

  @NonNull
  public final View followSignMethodLine;

  @NonNull
  public final TextView followSignMethodRequire;

  @NonNull
  public final RelativeLayout followSignMethodRl;

  @NonNull
  public final TextView followSignMethodTitle;

  @NonNull
  public final TextView followSignMethodTv;

  @NonNull
  public final ImageView followStatusIv;

  @NonNull
  public final View followStatusLine;

  @NonNull
  public final TextView followStatusRequire;

  @NonNull
  public final RelativeLayout followStatusRl;

  @NonNull
  public final TextView followStatusTitle;

  @NonNull
  public final TextView followStatusTv;

  /**
   * The followTime set has five views and no Line entry, so bind succeeds without a
   * follow_time_line ID in the layout.
   */
  @NonNull
  public final ImageView followTimeIv;

  @NonNull
  public final TextView followTimeRequire;

  @NonNull
  public final RelativeLayout followTimeRl;

  @NonNull
  public final TextView followTimeTitle;

  @NonNull
  public final TextView followTimeTv;

  /**
   * headRl, lineBottom, numberTv and okTv sit outside the prefixed sets, but bind requires them
   * just the same.
   */
  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView okTv;

  /**
   * Last in both declaration and lookup order; bind fails without prompt_ll like any other field.
   */
  @NonNull
  public final LinearLayout promptLl;

  /**
   * Stores the root plus 36 child references without validation, relying on bind to have checked
   * them for null. Many share the TextView or View type, so only the argument order in bind keeps
   * each one in its right field.
   */
  private ActivityMapFollowRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContentLl, @NonNull TextView attachmentRequire,
      @NonNull RelativeLayout attachmentRl, @NonNull TextView attachmentUploadTv,
      @NonNull LinearLayout backLl, @NonNull LinearLayout bottomLl, @NonNull EditText contentEt,
      @NonNull LinearLayout followDetailLl, @NonNull ImageView followResultIv,
      @NonNull View followResultLine, @NonNull TextView followResultRequire,
      @NonNull RelativeLayout followResultRl, @NonNull TextView followResultTitle,
      @NonNull TextView followResultTv, @NonNull ImageView followSignMethodIv,
      @NonNull View followSignMethodLine, @NonNull TextView followSignMethodRequire,
      @NonNull RelativeLayout followSignMethodRl, @NonNull TextView followSignMethodTitle,
      @NonNull TextView followSignMethodTv, @NonNull ImageView followStatusIv,
      @NonNull View followStatusLine, @NonNull TextView followStatusRequire,
      @NonNull RelativeLayout followStatusRl, @NonNull TextView followStatusTitle,
      @NonNull TextView followStatusTv, @NonNull ImageView followTimeIv,
      @NonNull TextView followTimeRequire, @NonNull RelativeLayout followTimeRl,
      @NonNull TextView followTimeTitle, @NonNull TextView followTimeTv,
      @NonNull RelativeLayout headRl, @NonNull View lineBottom, @NonNull TextView numberTv,
      @NonNull TextView okTv, @NonNull LinearLayout promptLl) {
    this.rootView = rootView;
    this.attachmentContentLl = attachmentContentLl;
    this.attachmentRequire = attachmentRequire;
    this.attachmentRl = attachmentRl;
    this.attachmentUploadTv = attachmentUploadTv;
    this.backLl = backLl;
    this.bottomLl = bottomLl;
    this.contentEt = contentEt;
    this.followDetailLl = followDetailLl;
    this.followResultIv = followResultIv;
    this.followResultLine = followResultLine;
    this.followResultRequire = followResultRequire;
    this.followResultRl = followResultRl;
    this.followResultTitle = followResultTitle;
    this.followResultTv = followResultTv;
    this.followSignMethodIv = followSignMethodIv;
    this.followSignMethodLine = followSignMethodLine;
    this.followSignMethodRequire = followSignMethodRequire;
    this.followSignMethodRl = followSignMethodRl;
    this.followSignMethodTitle = followSignMethodTitle;
    this.followSignMethodTv = followSignMethodTv;
    this.followStatusIv = followStatusIv;
    this.followStatusLine = followStatusLine;
    this.followStatusRequire = followStatusRequire;
    this.followStatusRl = followStatusRl;
    this.followStatusTitle = followStatusTitle;
    this.followStatusTv = followStatusTv;
    this.followTimeIv = followTimeIv;
    this.followTimeRequire = followTimeRequire;
    this.followTimeRl = followTimeRl;
    this.followTimeTitle = followTimeTitle;
    this.followTimeTv = followTimeTv;
    this.headRl = headRl;
    this.lineBottom = lineBottom;
    this.numberTv = numberTv;
    this.okTv = okTv;
    this.promptLl = promptLl;
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get the LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_* attributes produce no
   * LayoutParams.
   */
  @NonNull
  public static ActivityMapFollowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFollowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for LayoutParams. Attachment is always false here, so inflate
    // returns the layout root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.activity_map_follow_record, parent, false);
    // Manual attachment step; attachToParent true with a null parent throws NullPointerException
    // at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attachment, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout containing every ID below among its descendants.
   * findChildViewById does not match rootView itself and returns null when nothing matches, which
   * is treated as fatal.
   */
  @NonNull
  public static ActivityMapFollowRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the exception code after it, and success leaves
    // only through the return at its end. Lookups follow alphabetical order of ID name, so if
    // follow_time_tv and attachment_rl are both absent, attachment_rl is reported because it is
    // looked up first.
    missingId: {
      // The typed local receives findChildViewById's generic result. A view of another class under
      // this ID therefore throws ClassCastException at this assignment and never reaches the null
      // check.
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

      // Starts the followResult set; its six lookups run in suffix order Iv, Line, Require, Rl,
      // Title, Tv, as do the followSignMethod and followStatus sets after it.
      id = R.id.follow_result_iv;
      ImageView followResultIv = ViewBindings.findChildViewById(rootView, id);
      if (followResultIv == null) {
        break missingId;
      }

      id = R.id.follow_result_line;
      View followResultLine = ViewBindings.findChildViewById(rootView, id);
      if (followResultLine == null) {
        break missingId;
      }

      id = R.id.follow_result_require;
      TextView followResultRequire = ViewBindings.findChildViewById(rootView, id);
      if (followResultRequire == null) {
        break missingId;
      }

      id = R.id.follow_result_rl;
      RelativeLayout followResultRl = ViewBindings.findChildViewById(rootView, id);
      if (followResultRl == null) {
        break missingId;
      }

      id = R.id.follow_result_title;
      TextView followResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (followResultTitle == null) {
        break missingId;
      }

      id = R.id.follow_result_tv;
      TextView followResultTv = ViewBindings.findChildViewById(rootView, id);
      if (followResultTv == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_iv;
      ImageView followSignMethodIv = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodIv == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_line;
      View followSignMethodLine = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodLine == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_require;
      TextView followSignMethodRequire = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodRequire == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_rl;
      RelativeLayout followSignMethodRl = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodRl == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_title;
      TextView followSignMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodTitle == null) {
        break missingId;
      }

      id = R.id.follow_sign_method_tv;
      TextView followSignMethodTv = ViewBindings.findChildViewById(rootView, id);
      if (followSignMethodTv == null) {
        break missingId;
      }

      id = R.id.follow_status_iv;
      ImageView followStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (followStatusIv == null) {
        break missingId;
      }

      id = R.id.follow_status_line;
      View followStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (followStatusLine == null) {
        break missingId;
      }

      id = R.id.follow_status_require;
      TextView followStatusRequire = ViewBindings.findChildViewById(rootView, id);
      if (followStatusRequire == null) {
        break missingId;
      }

      id = R.id.follow_status_rl;
      RelativeLayout followStatusRl = ViewBindings.findChildViewById(rootView, id);
      if (followStatusRl == null) {
        break missingId;
      }

      id = R.id.follow_status_title;
      TextView followStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (followStatusTitle == null) {
        break missingId;
      }

      id = R.id.follow_status_tv;
      TextView followStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (followStatusTv == null) {
        break missingId;
      }

      // followTime lookups have no Line step and go straight from Iv to Require.
      id = R.id.follow_time_iv;
      ImageView followTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (followTimeIv == null) {
        break missingId;
      }

      id = R.id.follow_time_require;
      TextView followTimeRequire = ViewBindings.findChildViewById(rootView, id);
      if (followTimeRequire == null) {
        break missingId;
      }

      id = R.id.follow_time_rl;
      RelativeLayout followTimeRl = ViewBindings.findChildViewById(rootView, id);
      if (followTimeRl == null) {
        break missingId;
      }

      id = R.id.follow_time_title;
      TextView followTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTimeTitle == null) {
        break missingId;
      }

      id = R.id.follow_time_tv;
      TextView followTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (followTimeTv == null) {
        break missingId;
      }

      // The remaining lookups cover the IDs outside the prefixed sets, still in alphabetical
      // order.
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

      // Final lookup; getting past it means all 36 child views resolved.
      id = R.id.prompt_ll;
      LinearLayout promptLl = ViewBindings.findChildViewById(rootView, id);
      if (promptLl == null) {
        break missingId;
      }

      // The root cast sits after every lookup, so a root of the wrong class reports an absent ID
      // first if there is one. Only when all IDs are present does it fail here with
      // ClassCastException.
      return new ActivityMapFollowRecordBinding((LinearLayout) rootView, attachmentContentLl,
          attachmentRequire, attachmentRl, attachmentUploadTv, backLl, bottomLl, contentEt,
          followDetailLl, followResultIv, followResultLine, followResultRequire, followResultRl,
          followResultTitle, followResultTv, followSignMethodIv, followSignMethodLine,
          followSignMethodRequire, followSignMethodRl, followSignMethodTitle, followSignMethodTv,
          followStatusIv, followStatusLine, followStatusRequire, followStatusRl, followStatusTitle,
          followStatusTv, followTimeIv, followTimeRequire, followTimeRl, followTimeTitle,
          followTimeTv, headRl, lineBottom, numberTv, okTv, promptLl);
    }
    // Maps the numeric ID to its full resource name, ending for example in id/prompt_ll, so the
    // message identifies which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; it either returns a fully populated binding or throws this
    // unchecked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
