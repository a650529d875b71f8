/*
 * Binds the dialog_map_point_share layout to typed fields so its 22 child views can be used
 * without a lookup at each access. Callers either go through inflate, which builds the tree and
 * delegates to bind, or call bind directly on a view inflated elsewhere. bind resolves every id in
 * a fixed order and either returns a fully populated instance or throws for the first id it cannot
 * find. The root is exposed through getRoot as a LinearLayout.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class DialogMapPointShareBinding implements ViewBinding {
  /**
   * Root held apart from the public fields; bind casts it to LinearLayout, so the layout's
   * top-level element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  /**
   * Declared as plain View, so whatever widget class the layout uses for line_bottom is accepted
   * by bind without a cast failure.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView lookUser;

  @NonNull
  public final ImageView lookUserIvImage;

  @NonNull
  public final LinearLayout lookUserLl;

  @NonNull
  public final TextView lookUserRequire;

  @NonNull
  public final RelativeLayout lookUserRl;

  @NonNull
  public final TextView lookUserTitle;

  @NonNull
  public final LinearLayout okBtnLl;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout promptLl;

  @NonNull
  public final ImageView shareCancelIv;

  /**
   * The RadioGroup and its four RadioButtons are bound as separate fields; each button is found by
   * its own id, so code can check or read a button directly as well as through the group.
   */
  @NonNull
  public final RadioGroup shareTimeType;

  @NonNull
  public final RadioButton shareTimeType12;

  @NonNull
  public final RadioButton shareTimeType24;

  @NonNull
  public final RadioButton shareTimeType48;

  @NonNull
  public final RadioButton shareTimeType6;

  @NonNull
  public final LinearLayout shareTimeTypeLl;

  @NonNull
  public final TextView shareTimeTypeRequire;

  @NonNull
  public final RelativeLayout shareTimeTypeRl;

  @NonNull
  public final TextView shareTimeTypeTitle;

  @NonNull
  public final TextView tvTemplateTitle;

  private DialogMapPointShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull View lineBottom, @NonNull TextView lookUser,
      @NonNull ImageView lookUserIvImage, @NonNull LinearLayout lookUserLl,
      @NonNull TextView lookUserRequire, @NonNull RelativeLayout lookUserRl,
      @NonNull TextView lookUserTitle, @NonNull LinearLayout okBtnLl, @NonNull TextView okTv,
      @NonNull LinearLayout promptLl, @NonNull ImageView shareCancelIv,
      @NonNull RadioGroup shareTimeType, @NonNull RadioButton shareTimeType12,
      @NonNull RadioButton shareTimeType24, @NonNull RadioButton shareTimeType48,
      @NonNull RadioButton shareTimeType6, @NonNull LinearLayout shareTimeTypeLl,
      @NonNull TextView shareTimeTypeRequire, @NonNull RelativeLayout shareTimeTypeRl,
      @NonNull TextView shareTimeTypeTitle, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.lineBottom = lineBottom;
    this.lookUser = lookUser;
    this.lookUserIvImage = lookUserIvImage;
    this.lookUserLl = lookUserLl;
    this.lookUserRequire = lookUserRequire;
    this.lookUserRl = lookUserRl;
    this.lookUserTitle = lookUserTitle;
    this.okBtnLl = okBtnLl;
    this.okTv = okTv;
    this.promptLl = promptLl;
    this.shareCancelIv = shareCancelIv;
    this.shareTimeType = shareTimeType;
    this.shareTimeType12 = shareTimeType12;
    this.shareTimeType24 = shareTimeType24;
    this.shareTimeType48 = shareTimeType48;
    this.shareTimeType6 = shareTimeType6;
    this.shareTimeTypeLl = shareTimeTypeLl;
    this.shareTimeTypeRequire = shareTimeTypeRequire;
    this.shareTimeTypeRl = shareTimeTypeRl;
    this.shareTimeTypeTitle = shareTimeTypeTitle;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  /**
   * Satisfies ViewBinding by returning the root passed to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attachToParent false; the result is detached and its
   * root has no parent-specific layout params.
   */
  @NonNull
  public static DialogMapPointShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPointShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater produce layout params suited to
    // that parent without adding the view; adding is done separately below.
    View root = inflater.inflate(R.layout.dialog_map_point_share, parent, false);
    // A true flag with a null parent fails on addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    // The returned binding refers to the same root that was inflated and, when requested,
    // attached.
    return bind(root);
  }

  @NonNull
  public static DialogMapPointShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id left on the view that failed, skipping the
    // constructor and landing on the exception.
    missingId: {
      id = R.id.bottom_ll;
      // ViewBindings.findChildViewById searches inside rootView, not rootView itself, and its
      // generic result is assigned to the declared widget type.
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.look_user;
      TextView lookUser = ViewBindings.findChildViewById(rootView, id);
      if (lookUser == null) {
        break missingId;
      }

      id = R.id.look_user_iv_image;
      ImageView lookUserIvImage = ViewBindings.findChildViewById(rootView, id);
      if (lookUserIvImage == null) {
        break missingId;
      }

      id = R.id.look_user_ll;
      LinearLayout lookUserLl = ViewBindings.findChildViewById(rootView, id);
      if (lookUserLl == null) {
        break missingId;
      }

      id = R.id.look_user_require;
      TextView lookUserRequire = ViewBindings.findChildViewById(rootView, id);
      if (lookUserRequire == null) {
        break missingId;
      }

      id = R.id.look_user_rl;
      RelativeLayout lookUserRl = ViewBindings.findChildViewById(rootView, id);
      if (lookUserRl == null) {
        break missingId;
      }

      id = R.id.look_user_title;
      TextView lookUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (lookUserTitle == null) {
        break missingId;
      }

      id = R.id.ok_btn_ll;
      LinearLayout okBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (okBtnLl == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.prompt_ll;
      LinearLayout promptLl = ViewBindings.findChildViewById(rootView, id);
      if (promptLl == null) {
        break missingId;
      }

      id = R.id.share_cancel_iv;
      ImageView shareCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (shareCancelIv == null) {
        break missingId;
      }

      id = R.id.share_time_type;
      RadioGroup shareTimeType = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeType == null) {
        break missingId;
      }

      // Ids are resolved in the listed order; if share_time_type_12 and share_time_type_6 were
      // both absent, the exception would name share_time_type_12 because checking stops at the
      // first failure.
      id = R.id.share_time_type_12;
      RadioButton shareTimeType12 = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeType12 == null) {
        break missingId;
      }

      id = R.id.share_time_type_24;
      RadioButton shareTimeType24 = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeType24 == null) {
        break missingId;
      }

      id = R.id.share_time_type_48;
      RadioButton shareTimeType48 = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeType48 == null) {
        break missingId;
      }

      id = R.id.share_time_type_6;
      RadioButton shareTimeType6 = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeType6 == null) {
        break missingId;
      }

      id = R.id.share_time_type_ll;
      LinearLayout shareTimeTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTypeLl == null) {
        break missingId;
      }

      id = R.id.share_time_type_require;
      TextView shareTimeTypeRequire = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTypeRequire == null) {
        break missingId;
      }

      id = R.id.share_time_type_rl;
      RelativeLayout shareTimeTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTypeRl == null) {
        break missingId;
      }

      id = R.id.share_time_type_title;
      TextView shareTimeTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTimeTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the LinearLayout cast throws ClassCastException
      // if the root is any other type, even with all children present.
      return new DialogMapPointShareBinding((LinearLayout) rootView, bottomLl, lineBottom, lookUser,
          lookUserIvImage, lookUserLl, lookUserRequire, lookUserRl, lookUserTitle, okBtnLl, okTv,
          promptLl, shareCancelIv, shareTimeType, shareTimeType12, shareTimeType24, shareTimeType48,
          shareTimeType6, shareTimeTypeLl, shareTimeTypeRequire, shareTimeTypeRl, shareTimeTypeTitle,
          tvTemplateTitle);
    }
    // Resolves the saved id to its package:type/entry resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means no partly filled binding ever leaves bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
