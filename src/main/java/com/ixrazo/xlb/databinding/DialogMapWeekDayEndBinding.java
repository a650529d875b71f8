/*
 * Wraps the LinearLayout inflated from R.layout.dialog_map_week_day_end and gives typed access to
 * its three TextView children. Both inflate overloads end in bind, which looks up each child once
 * by id and then either builds the binding or throws. After construction the fields never change,
 * so callers read the views straight from the fields.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapWeekDayEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWeekDay;

  @NonNull
  public final TextView tvWeekEnd;

  private DialogMapWeekDayEndBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvWeekDay, @NonNull TextView tvWeekEnd) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvWeekDay = tvWeekDay;
    this.tvWeekEnd = tvWeekEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapWeekDayEndBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapWeekDayEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent forced to false still lets parent supply layout params, and
    // attachment is left to the explicit addView below; parent must be non-null whenever
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.dialog_map_week_day_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapWeekDayEndBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and reports the id last looked up.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_weekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      id = R.id.tv_weekEnd;
      TextView tvWeekEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekEnd == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here, after all three lookups succeed.
      return new DialogMapWeekDayEndBinding((LinearLayout) rootView, tvCancel, tvWeekDay,
          tvWeekEnd);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
