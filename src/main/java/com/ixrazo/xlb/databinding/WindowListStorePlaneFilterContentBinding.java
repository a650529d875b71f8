/*
 * Gives typed access to the views of the window_list_store_plane_filter_content layout: five
 * CheckBox views, a plain View, an inner LinearLayout and two TextView views. The inflate
 * overloads read the layout and send its root to bind. bind checks nine child IDs in field order
 * and throws on the first missing one. Otherwise it constructs the binding with final references.
 * The root LinearLayout is reachable both through getRoot and as the public filterContentLl.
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

public final class WindowListStorePlaneFilterContentBinding implements ViewBinding {
  /**
   * Exposed via getRoot; bind puts the same object into filterContentLl.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbClose;

  @NonNull
  public final CheckBox cbFinish;

  @NonNull
  public final CheckBox cbFollowing;

  @NonNull
  public final CheckBox cbLookAllow;

  @NonNull
  public final CheckBox cbLookNotAllow;

  /**
   * Holds the layout root itself, taken by a cast in bind rather than by an ID search.
   */
  @NonNull
  public final LinearLayout filterContentLl;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  private WindowListStorePlaneFilterContentBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbClose, @NonNull CheckBox cbFinish, @NonNull CheckBox cbFollowing,
      @NonNull CheckBox cbLookAllow, @NonNull CheckBox cbLookNotAllow,
      @NonNull LinearLayout filterContentLl, @NonNull View lineBottom,
      @NonNull LinearLayout llBottom, @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cbClose = cbClose;
    this.cbFinish = cbFinish;
    this.cbFollowing = cbFollowing;
    this.cbLookAllow = cbLookAllow;
    this.cbLookNotAllow = cbLookNotAllow;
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
  public static WindowListStorePlaneFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowListStorePlaneFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes layout params but the root is not yet added to
    // it.
    View root = inflater.inflate(R.layout.window_list_store_plane_filter_content, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowListStorePlaneFilterContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id first; breaking out leaves the failing ID there for the
    // message below.
    missingId: {
      id = R.id.cb_close;
      CheckBox cbClose = ViewBindings.findChildViewById(rootView, id);
      if (cbClose == null) {
        break missingId;
      }

      id = R.id.cb_finish;
      CheckBox cbFinish = ViewBindings.findChildViewById(rootView, id);
      if (cbFinish == null) {
        break missingId;
      }

      id = R.id.cb_following;
      CheckBox cbFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cbFollowing == null) {
        break missingId;
      }

      id = R.id.cb_look_allow;
      CheckBox cbLookAllow = ViewBindings.findChildViewById(rootView, id);
      if (cbLookAllow == null) {
        break missingId;
      }

      id = R.id.cb_look_not_allow;
      CheckBox cbLookNotAllow = ViewBindings.findChildViewById(rootView, id);
      if (cbLookNotAllow == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's descendants, so the root is cast directly; a
      // root of another type throws ClassCastException.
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

      // Reached only when all nine lookups succeed; the root is passed twice, as rootView and as
      // filterContentLl.
      return new WindowListStorePlaneFilterContentBinding((LinearLayout) rootView, cbClose, cbFinish,
          cbFollowing, cbLookAllow, cbLookNotAllow, filterContentLl, lineBottom, llBottom, tvReset,
          tvSave);
    }
    // Only the first missing view is reported: with cb_close and tv_save both absent, the message
    // names cb_close, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
