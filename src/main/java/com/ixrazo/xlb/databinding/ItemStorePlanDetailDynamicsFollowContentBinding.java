/*
 * Binds the follow-content list item layout to typed fields. Its LinearLayout root holds a comment
 * LinearLayout, a file RecyclerView, three numbered LinearLayouts with left and right TextViews,
 * and name, head, time, type and follow-detail TextViews. Both inflate overloads hand the inflated
 * view to bind, and callers with an existing view call bind directly. bind resolves every child by
 * id and builds one immutable holder. All fields are final and set once in the private
 * constructor, so a holder always refers to a single view tree.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemStorePlanDetailDynamicsFollowContentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as contentLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout commentLl;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it aliases rootView rather
   * than naming a separate child.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final TextView followDetailTv;

  @NonNull
  public final TextView headTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView oneLeftTv;

  @NonNull
  public final LinearLayout oneLl;

  @NonNull
  public final TextView oneRightTv;

  @NonNull
  public final TextView threeLeftTv;

  @NonNull
  public final LinearLayout threeLl;

  @NonNull
  public final TextView threeRightTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView twoLeftTv;

  @NonNull
  public final LinearLayout twoLl;

  @NonNull
  public final TextView twoRightTv;

  @NonNull
  public final TextView typeTv;

  /**
   * Private so that instances come only from bind, which has already rejected any null child
   * before calling it; the constructor itself checks nothing.
   */
  private ItemStorePlanDetailDynamicsFollowContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout commentLl, @NonNull LinearLayout contentLl,
      @NonNull RecyclerView fileRv, @NonNull TextView followDetailTv, @NonNull TextView headTv,
      @NonNull TextView nameTv, @NonNull TextView oneLeftTv, @NonNull LinearLayout oneLl,
      @NonNull TextView oneRightTv, @NonNull TextView threeLeftTv, @NonNull LinearLayout threeLl,
      @NonNull TextView threeRightTv, @NonNull TextView timeTv, @NonNull TextView twoLeftTv,
      @NonNull LinearLayout twoLl, @NonNull TextView twoRightTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.commentLl = commentLl;
    this.contentLl = contentLl;
    this.fileRv = fileRv;
    this.followDetailTv = followDetailTv;
    this.headTv = headTv;
    this.nameTv = nameTv;
    this.oneLeftTv = oneLeftTv;
    this.oneLl = oneLl;
    this.oneRightTv = oneRightTv;
    this.threeLeftTv = threeLeftTv;
    this.threeLl = threeLl;
    this.threeRightTv = threeRightTv;
    this.timeTv = timeTv;
    this.twoLeftTv = twoLeftTv;
    this.twoLl = twoLl;
    this.twoRightTv = twoRightTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStorePlanDetailDynamicsFollowContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes get no parent to build layout params
    // from, so whoever adds the view later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStorePlanDetailDynamicsFollowContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // always false here and done by hand below, so root is the layout itself and not the parent.
    View root = inflater.inflate(R.layout.item_store_plan_detail_dynamics_follow_content, parent, false);
    // Passing true for attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same tree is then checked and wrapped by bind.
    return bind(root);
  }

  @NonNull
  public static ItemStorePlanDetailDynamicsFollowContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below, reporting the last looked-up id.
    int id;
    // The lookups run in a fixed order and the block is left at the first failure. If both head_tv
    // and time_tv are absent, the message names head_tv.
    missingId: {
      id = R.id.comment_ll;
      // findChildViewById searches the root's descendants and yields null when no view matches;
      // each null check below relies on that.
      LinearLayout commentLl = ViewBindings.findChildViewById(rootView, id);
      if (commentLl == null) {
        break missingId;
      }

      // A plain cast with no lookup. A root that is not a LinearLayout throws ClassCastException
      // here instead of reaching the missing-view error.
      LinearLayout contentLl = (LinearLayout) rootView;

      id = R.id.file_rv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.follow_detail_tv;
      TextView followDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (followDetailTv == null) {
        break missingId;
      }

      id = R.id.head_tv;
      TextView headTv = ViewBindings.findChildViewById(rootView, id);
      if (headTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.one_left_tv;
      TextView oneLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (oneLeftTv == null) {
        break missingId;
      }

      id = R.id.one_ll;
      LinearLayout oneLl = ViewBindings.findChildViewById(rootView, id);
      if (oneLl == null) {
        break missingId;
      }

      id = R.id.one_right_tv;
      TextView oneRightTv = ViewBindings.findChildViewById(rootView, id);
      if (oneRightTv == null) {
        break missingId;
      }

      id = R.id.three_left_tv;
      TextView threeLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (threeLeftTv == null) {
        break missingId;
      }

      id = R.id.three_ll;
      LinearLayout threeLl = ViewBindings.findChildViewById(rootView, id);
      if (threeLl == null) {
        break missingId;
      }

      id = R.id.three_right_tv;
      TextView threeRightTv = ViewBindings.findChildViewById(rootView, id);
      if (threeRightTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.two_left_tv;
      TextView twoLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (twoLeftTv == null) {
        break missingId;
      }

      id = R.id.two_ll;
      LinearLayout twoLl = ViewBindings.findChildViewById(rootView, id);
      if (twoLl == null) {
        break missingId;
      }

      id = R.id.two_right_tv;
      TextView twoRightTv = ViewBindings.findChildViewById(rootView, id);
      if (twoRightTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is cast again for the rootView
      // field, so rootView and contentLl get the same reference.
      return new ItemStorePlanDetailDynamicsFollowContentBinding((LinearLayout) rootView, commentLl,
          contentLl, fileRv, followDetailTv, headTv, nameTv, oneLeftTv, oneLl, oneRightTv,
          threeLeftTv, threeLl, threeRightTv, timeTv, twoLeftTv, twoLl, twoRightTv, typeTv);
    }
    // getResourceName turns the int id into a package:type/entry string, for example one ending in
    // id/time_tv when timeTv is absent, so the message names the layout child instead of a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
