/*
 * Binds the layout_mapflag_competitor_mark_change view tree, rooted at a ConstraintLayout, to a
 * TableLayout and seven text views. The inflate overloads create the tree without attaching, add
 * it to the parent on request, and pass it to bind. bind resolves all eight children one by one
 * and builds the binding only when every lookup succeeds. A missing child ends the method with a
 * NullPointerException that names its resource.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class LayoutMapflagCompetitorMarkChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only non-TextView child; exposed as a TableLayout, so callers can add or read rows through
   * it.
   */
  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvBiangeng;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewValue;

  @NonNull
  public final TextView tvOldValue;

  @NonNull
  public final TextView tvTime;

  private LayoutMapflagCompetitorMarkChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableLayout table, @NonNull TextView tvBiangeng, @NonNull TextView tvChangeType,
      @NonNull TextView tvHead, @NonNull TextView tvName, @NonNull TextView tvNewValue,
      @NonNull TextView tvOldValue, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.table = table;
    this.tvBiangeng = tvBiangeng;
    this.tvChangeType = tvChangeType;
    this.tvHead = tvHead;
    this.tvName = tvName;
    this.tvNewValue = tvNewValue;
    this.tvOldValue = tvOldValue;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapflagCompetitorMarkChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout attributes are not applied and the view stays detached; use
    // the three-argument form to inflate against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagCompetitorMarkChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so a root is added at most once, by the addView
    // under attachToParent, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_mapflag_competitor_mark_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagCompetitorMarkChangeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message below.
    int id;
    // The eight checks run in declaration order and stop at the first miss: if table, tv_biangeng
    // and tv_changeType exist but tv_head does not, id holds tv_head at the break, and tv_name,
    // tv_newValue, tv_oldValue and tv_time are never searched.
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_biangeng;
      TextView tvBiangeng = ViewBindings.findChildViewById(rootView, id);
      if (tvBiangeng == null) {
        break missingId;
      }

      id = R.id.tv_changeType;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_newValue and tv_oldValue keep their camel-case id spelling, which is what
      // getResourceName reports if either is missing.
      id = R.id.tv_newValue;
      TextView tvNewValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNewValue == null) {
        break missingId;
      }

      id = R.id.tv_oldValue;
      TextView tvOldValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOldValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Only reachable when all eight lookups returned non-null, which keeps the @NonNull fields
      // honest; the root must be a ConstraintLayout or the cast throws.
      return new LayoutMapflagCompetitorMarkChangeBinding((ConstraintLayout) rootView, table,
          tvBiangeng, tvChangeType, tvHead, tvName, tvNewValue, tvOldValue, tvTime);
    }
    // The id variable is shared by all eight checks, so it always holds the one that failed when
    // this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
