/*
 * Holds typed references to the views of the map position navigation layout. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up twelve child ids in a
 * fixed order and calls the private constructor only when every one is found. The first id with no
 * matching view stops the sequence with a NullPointerException that names that id.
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

import com.amap.api.maps.MapView;
import com.ixrazo.xlb.R;

public final class ActivityMapPositionNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RelativeLayout backLl;

  @NonNull
  public final TextView goTv;

  @NonNull
  public final LinearLayout layerLl;

  @NonNull
  public final TextView layerTv;

  @NonNull
  public final ImageView locationIv;

  @NonNull
  public final RelativeLayout locationLl;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout rlIsCompetitorShow;

  @NonNull
  public final TextView tvIsCompetitorShowTxt;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityMapPositionNavigationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressTv, @NonNull ImageView backIv, @NonNull RelativeLayout backLl,
      @NonNull TextView goTv, @NonNull LinearLayout layerLl, @NonNull TextView layerTv,
      @NonNull ImageView locationIv, @NonNull RelativeLayout locationLl, @NonNull MapView map,
      @NonNull TextView nameTv, @NonNull LinearLayout rlIsCompetitorShow,
      @NonNull TextView tvIsCompetitorShowTxt) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.backIv = backIv;
    this.backLl = backLl;
    this.goTv = goTv;
    this.layerLl = layerLl;
    this.layerTv = layerTv;
    this.locationIv = locationIv;
    this.locationLl = locationLl;
    this.map = map;
    this.nameTv = nameTv;
    this.rlIsCompetitorShow = rlIsCompetitorShow;
    this.tvIsCompetitorShowTxt = tvIsCompetitorShowTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPositionNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPositionNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because an attached inflate returns
    // parent instead of the layout root, and bind would then search the wrong tree. Passing parent
    // still lets the root take its layout params from it.
    View root = inflater.inflate(R.layout.activity_map_position_navigation, parent, false);
    // A caller that asks to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPositionNavigationBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this labeled block and skips the constructor. The checks run
    // top to bottom, so if both address_tv and map are missing, only address_tv is reported.
    missingId: {
      id = R.id.address_tv;
      // findChildViewById searches rootView's descendants for the id and returns null when nothing
      // matches, which is the only failure signal used here.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      RelativeLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.go_tv;
      TextView goTv = ViewBindings.findChildViewById(rootView, id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.layer_ll;
      LinearLayout layerLl = ViewBindings.findChildViewById(rootView, id);
      if (layerLl == null) {
        break missingId;
      }

      id = R.id.layer_tv;
      TextView layerTv = ViewBindings.findChildViewById(rootView, id);
      if (layerTv == null) {
        break missingId;
      }

      id = R.id.location_iv;
      ImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_ll;
      RelativeLayout locationLl = ViewBindings.findChildViewById(rootView, id);
      if (locationLl == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rl_isCompetitorShow;
      LinearLayout rlIsCompetitorShow = ViewBindings.findChildViewById(rootView, id);
      if (rlIsCompetitorShow == null) {
        break missingId;
      }

      id = R.id.tv_isCompetitorShowTxt;
      TextView tvIsCompetitorShowTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvIsCompetitorShowTxt == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed, so a root that is not a
      // RelativeLayout fails with ClassCastException rather than the missing-view error.
      return new ActivityMapPositionNavigationBinding((RelativeLayout) rootView, addressTv, backIv,
          backLl, goTv, layerLl, layerTv, locationIv, locationLl, map, nameTv, rlIsCompetitorShow,
          tvIsCompetitorShowTxt);
    }
    // Reached only through a break. getResourceName turns the int id into its package:id/name
    // form, so the message ends in id/go_tv when go_tv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
