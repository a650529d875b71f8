/*
 * Binds the views of the item_point_search_dialog_content_v2 layout, whose root is a
 * RelativeLayout, to typed final fields. Either inflate overload builds the view tree and passes
 * it to bind. bind looks up each required child by ID and returns a holder, or throws naming the
 * first ID it cannot find. Callers then reach the views through the public fields instead of
 * repeating lookups.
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

public final class ItemPointSearchDialogContentV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentDescLl;

  /**
   * Points to the same object as the root view: bind assigns it by casting the root, not by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final TextView markTv;

  @NonNull
  public final TextView poiPointAddressTv;

  @NonNull
  public final TextView poiPointNameTv;

  @NonNull
  public final ImageView typeIv;

  private ItemPointSearchDialogContentV2Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentDescLl, @NonNull RelativeLayout contentLl,
      @NonNull TextView markTv, @NonNull TextView poiPointAddressTv,
      @NonNull TextView poiPointNameTv, @NonNull ImageView typeIv) {
    this.rootView = rootView;
    this.contentDescLl = contentDescLl;
    this.contentLl = contentLl;
    this.markTv = markTv;
    this.poiPointAddressTv = poiPointAddressTv;
    this.poiPointNameTv = poiPointNameTv;
    this.typeIv = typeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointSearchDialogContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointSearchDialogContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout
    // parameters from it while the adding is left to the check below. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_point_search_dialog_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointSearchDialogContentV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was missing. For example, if both mark_tv and type_iv are absent, the break after mark_tv
    // fires first and the message names mark_tv.
    missingId: {
      id = R.id.content_desc_ll;
      LinearLayout contentDescLl = ViewBindings.findChildViewById(rootView, id);
      if (contentDescLl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException rather than
      // the missing-view error.
      RelativeLayout contentLl = (RelativeLayout) rootView;

      id = R.id.mark_tv;
      TextView markTv = ViewBindings.findChildViewById(rootView, id);
      if (markTv == null) {
        break missingId;
      }

      id = R.id.poi_point_address_tv;
      TextView poiPointAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointAddressTv == null) {
        break missingId;
      }

      id = R.id.poi_point_name_tv;
      TextView poiPointNameTv = ViewBindings.findChildViewById(rootView, id);
      if (poiPointNameTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      return new ItemPointSearchDialogContentV2Binding((RelativeLayout) rootView, contentDescLl,
          contentLl, markTv, poiPointAddressTv, poiPointNameTv, typeIv);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
