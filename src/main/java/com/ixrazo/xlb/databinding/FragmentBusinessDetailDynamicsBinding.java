/*
 * Binds the views of the fragment_business_detail_dynamics layout, whose root is a LinearLayout,
 * to typed final fields. inflate inflates the layout and passes its root to bind. bind finds each
 * required child by id, stops at the first one that is absent and throws NullPointerException with
 * that resource's name; otherwise it passes the found views to the private constructor.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

/**
 * The four RadioButtons and the RadioGroup are separate fields, each found by its own id. bind
 * does not check that the buttons sit inside dynamicsRg.
 */
public final class FragmentBusinessDetailDynamicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton allRb;

  @NonNull
  public final RadioButton changeRb;

  @NonNull
  public final ImageView contentNullIv;

  @NonNull
  public final RelativeLayout contentNullLl;

  @NonNull
  public final NestedScrollView contentNullSv;

  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final RadioGroup dynamicsRg;

  @NonNull
  public final RadioButton followRb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RadioButton operateRb;

  /**
   * Only assigns. Parameter order matches the positional call at the end of bind, so both must
   * change together.
   */
  private FragmentBusinessDetailDynamicsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton allRb, @NonNull RadioButton changeRb, @NonNull ImageView contentNullIv,
      @NonNull RelativeLayout contentNullLl, @NonNull NestedScrollView contentNullSv,
      @NonNull RecyclerView contentRv, @NonNull RadioGroup dynamicsRg,
      @NonNull RadioButton followRb, @NonNull TextView nameTv, @NonNull RadioButton operateRb) {
    this.rootView = rootView;
    this.allRb = allRb;
    this.changeRb = changeRb;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
    this.dynamicsRg = dynamicsRg;
    this.followRb = followRb;
    this.nameTv = nameTv;
    this.operateRb = operateRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBusinessDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so the returned view is the layout's
   * own root. A true attachToParent with a null parent makes addView throw NullPointerException.
   */
  @NonNull
  public static FragmentBusinessDetailDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_business_detail_dynamics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBusinessDetailDynamicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if all_rb is present but change_rb is absent, the block exits with id equal to
    // R.id.change_rb, and content_null_iv and the later views are never looked up.
    missingId: {
      id = R.id.all_rb;
      RadioButton allRb = ViewBindings.findChildViewById(rootView, id);
      if (allRb == null) {
        break missingId;
      }

      id = R.id.change_rb;
      RadioButton changeRb = ViewBindings.findChildViewById(rootView, id);
      if (changeRb == null) {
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

      id = R.id.dynamics_rg;
      RadioGroup dynamicsRg = ViewBindings.findChildViewById(rootView, id);
      if (dynamicsRg == null) {
        break missingId;
      }

      id = R.id.follow_rb;
      RadioButton followRb = ViewBindings.findChildViewById(rootView, id);
      if (followRb == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.operate_rb;
      RadioButton operateRb = ViewBindings.findChildViewById(rootView, id);
      if (operateRb == null) {
        break missingId;
      }

      // Reached after all ten lookups succeed. The cast throws ClassCastException if the root
      // passed to bind is not a LinearLayout.
      return new FragmentBusinessDetailDynamicsBinding((LinearLayout) rootView, allRb, changeRb,
          contentNullIv, contentNullLl, contentNullSv, contentRv, dynamicsRg, followRb, nameTv,
          operateRb);
    }
    // getResourceName turns the id left by the break into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
