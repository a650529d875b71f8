/*
 * Binds the spinner_header layout, whose RelativeLayout root holds an arrow image, a content
 * container and a text view. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up three children and uses the root itself for the spinner field. An instance is
 * built only when every child is found.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class SpinnerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Refers to the same object as rootView, so spinner and getRoot() return one view.
   */
  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView text;

  private SpinnerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout contentLl, @NonNull RelativeLayout spinner, @NonNull TextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentLl = contentLl;
    this.spinner = spinner;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The header is returned detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so bind sees the layout's own root. Attaching below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      // The spinner field is the root view itself, so it needs no lookup and can never be reported
      // missing. id is not updated for it.
      RelativeLayout spinner = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // rootView is cast twice, to the same RelativeLayout, and the same view fills both the root
      // and spinner slots. A root of another type throws ClassCastException at the earlier cast.
      return new SpinnerHeaderBinding((RelativeLayout) rootView, arrow, contentLl, spinner, text);
    }
    // For example, if arrow and content_ll exist but text does not, id holds R.id.text and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
