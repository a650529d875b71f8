/*
 * Gives typed access to the views of the window_list_store_plane_filter_header layout: an
 * ImageView, an inner LinearLayout and a TextView under a RelativeLayout root. inflate reads the
 * layout and passes its root to bind. bind finds the three children by ID and throws naming the
 * first one missing. The root is stored both as the private rootView and as the public
 * filterHeaderLl.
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

public final class WindowListStorePlaneFilterHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as filterHeaderLl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout contentLl;

  /**
   * Set from the root by a cast, not by an ID lookup, so it always equals getRoot().
   */
  @NonNull
  public final RelativeLayout filterHeaderLl;

  @NonNull
  public final TextView text;

  private WindowListStorePlaneFilterHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull LinearLayout contentLl,
      @NonNull RelativeLayout filterHeaderLl, @NonNull TextView text) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.contentLl = contentLl;
    this.filterHeaderLl = filterHeaderLl;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowListStorePlaneFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowListStorePlaneFilterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; parent only supplies layout params.
    View root = inflater.inflate(R.layout.window_list_store_plane_filter_header, parent, false);
    // When true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowListStorePlaneFilterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break carries the missing view's ID to the throw.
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

      // The root's own ID is outside the child search, so it is cast; a root that is not a
      // RelativeLayout throws ClassCastException.
      RelativeLayout filterHeaderLl = (RelativeLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WindowListStorePlaneFilterHeaderBinding((RelativeLayout) rootView, arrow,
          contentLl, filterHeaderLl, text);
    }
    // For example, a layout without R.id.text fails here with a message ending in that ID's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
