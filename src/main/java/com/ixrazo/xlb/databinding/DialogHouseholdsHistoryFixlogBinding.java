/*
 * Maps the four required children of layout dialog_households_history_fixlog, including its
 * RecyclerView, onto typed fields held beside a LinearLayout root. inflate builds the tree and
 * calls bind. bind finds each child in turn and constructs the binding only when all four are
 * present; otherwise it throws a NullPointerException with the missing id's name.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogHouseholdsHistoryFixlogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayoutL;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvChangeRecord;

  private DialogHouseholdsHistoryFixlogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayoutL, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvChangeRecord) {
    this.rootView = rootView;
    this.emptyLayoutL = emptyLayoutL;
    this.ivClose = ivClose;
    this.rlTitle = rlTitle;
    this.rvChangeRecord = rvChangeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseholdsHistoryFixlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseholdsHistoryFixlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done by the explicit
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_households_history_fixlog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseholdsHistoryFixlogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id left at that constant. For example, a
    // layout lacking rv_changeRecord passes the first three checks and fails on the fourth, so the
    // message names rv_changeRecord.
    missingId: {
      id = R.id.empty_layoutL;
      LinearLayout emptyLayoutL = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayoutL == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rv_changeRecord;
      RecyclerView rvChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvChangeRecord == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; anything else throws
      // ClassCastException here.
      return new DialogHouseholdsHistoryFixlogBinding((LinearLayout) rootView, emptyLayoutL, ivClose,
          rlTitle, rvChangeRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
