/*
 * Binds the views of the ztemp layout to typed fields, so callers reach the table and the five
 * text views without repeated lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind finds each child by id and either returns a binding holding all six
 * references or throws, naming the first id it could not find. getRoot returns the LinearLayout at
 * the top of the layout.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ZtempBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableLayout table;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNametip;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTickets;

  @NonNull
  public final TextView txvTitle;

  private ZtempBinding(@NonNull LinearLayout rootView, @NonNull TableLayout table,
      @NonNull TextView tvLeft, @NonNull TextView tvNametip, @NonNull TextView tvRight,
      @NonNull TextView tvTickets, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.table = table;
    this.tvLeft = tvLeft;
    this.tvNametip = tvNametip;
    this.tvRight = tvRight;
    this.tvTickets = tvTickets;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZtempBinding inflate(@NonNull LayoutInflater inflater) {
    // A binding made this way has no parent, so its root is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZtempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so the inflated root gets layout parameters from it; attaching is done
    // separately below, and only when asked.
    View root = inflater.inflate(R.layout.ztemp, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZtempBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the missing view's
    // id; only a full run reaches the return and skips the throw below.
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_nametip;
      TextView tvNametip = ViewBindings.findChildViewById(rootView, id);
      if (tvNametip == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tickets;
      TextView tvTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets == null) {
        break missingId;
      }

      id = R.id.txvTitle;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ZtempBinding((LinearLayout) rootView, table, tvLeft, tvNametip, tvRight,
          tvTickets, txvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // "id/tv_left", so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
