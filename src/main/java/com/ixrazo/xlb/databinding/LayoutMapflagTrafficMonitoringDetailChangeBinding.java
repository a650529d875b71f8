/*
 * Holds the views of a layout whose root is a ConstraintLayout and which contains a TableLayout
 * and seven text views. An instance comes either from inflate, which builds the tree from the
 * layout resource, optionally adds it to parent and calls bind, or from bind called on a view that
 * is already inflated. bind finds the eight children by ID in the order of the fields and stops at
 * the first one that is absent, throwing with its resource name, so a constructed instance never
 * holds a null field.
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

public final class LayoutMapflagTrafficMonitoringDetailChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private so that only bind can create an instance, and only after every lookup has returned a
   * view.
   */
  private LayoutMapflagTrafficMonitoringDetailChangeBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMapflagTrafficMonitoringDetailChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and stays detached; the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapflagTrafficMonitoringDetailChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters, while attachment is left
    // to addView below; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_mapflag_traffic_monitoring_detail_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapflagTrafficMonitoringDetailChangeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Only the first missing view in this order is reported; with both table and tv_time absent,
      // the exception names table and tv_time is never looked up.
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

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all children were found.
      return new LayoutMapflagTrafficMonitoringDetailChangeBinding((ConstraintLayout) rootView,
          table, tvBiangeng, tvChangeType, tvHead, tvName, tvNewValue, tvOldValue, tvTime);
    }
    // id was set just before the lookup that failed, so it identifies the missing view;
    // getResourceName gives its package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
