/*
 * Wraps the item_search_content_footer layout: a LinearLayout root holding a ProgressBar and a
 * TextView. inflate builds the view and passes it to bind. bind finds both children by ID and
 * returns them as final fields, or throws naming the missing one.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ItemSearchContentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbFooterProgressBar;

  @NonNull
  public final TextView tvFooter;

  private ItemSearchContentFooterBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbFooterProgressBar, @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.pbFooterProgressBar = pbFooterProgressBar;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here, and addView below does the attaching, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_content_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchContentFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The progress bar is checked before the text view. If both are missing, the error names
    // pb_footer_progressBar.
    missingId: {
      id = R.id.pb_footer_progressBar;
      ProgressBar pbFooterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbFooterProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after both lookups have succeeded.
      return new ItemSearchContentFooterBinding((LinearLayout) rootView, pbFooterProgressBar,
          tvFooter);
    }
    // id holds the ID whose lookup returned null, and getResourceName converts it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
