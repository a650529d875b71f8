/*
 * Gives typed access to the six required views found beneath the LinearLayout root of the
 * fragment_store_plan_detail_landlord layout. Callers either inflate the layout through one of the
 * inflate overloads or pass an existing view tree to bind, and both paths end in bind. bind looks
 * up every required id in a fixed order and either builds the binding or throws for the first id
 * it cannot find. The public fields are final and set once by the private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class FragmentStorePlanDetailLandlordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addLandlordLl;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final NestedScrollView contentNullSv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final TextView landlordCountTv;

  private FragmentStorePlanDetailLandlordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addLandlordLl, @NonNull ImageView contentNullIv,
      @NonNull RelativeLayout contentNullLl, @NonNull NestedScrollView contentNullSv,
      @NonNull RecyclerView contentRv, @NonNull TextView landlordCountTv) {
    this.rootView = rootView;
    this.addLandlordLl = addLandlordLl;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
    this.landlordCountTv = landlordCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailLandlordBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailLandlordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent's type. Keeping
    // attachToRoot false makes the return value the inflated view itself; with true the inflater
    // would return parent, and bind would then search and cast the wrong tree.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_landlord, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStorePlanDetailLandlordBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labeled block and overwritten before each lookup, so after a
    // break it holds exactly the id that failed. The String also named missingId below does not
    // clash with the label, because labels have their own namespace.
    missingId: {
      id = R.id.add_landlord_ll;
      LinearLayout addLandlordLl = ViewBindings.findChildViewById(rootView, id);
      if (addLandlordLl == null) {
        break missingId;
      }

      id = R.id.content_null_iv;
      ImageView contentNullIv = ViewBindings.findChildViewById(rootView, id);
      if (contentNullIv == null) {
        break missingId;
      }

      id = R.id.content_null_ll;
      RelativeLayout contentNullLl = ViewBindings.findChildViewById(rootView, id);
      if (contentNullLl == null) {
        break missingId;
      }

      id = R.id.content_null_sv;
      NestedScrollView contentNullSv = ViewBindings.findChildViewById(rootView, id);
      if (contentNullSv == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.landlord_count_tv;
      TextView landlordCountTv = ViewBindings.findChildViewById(rootView, id);
      if (landlordCountTv == null) {
        break missingId;
      }

      return new FragmentStorePlanDetailLandlordBinding((LinearLayout) rootView, addLandlordLl,
          contentNullIv, contentNullLl, contentNullSv, contentRv, landlordCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
