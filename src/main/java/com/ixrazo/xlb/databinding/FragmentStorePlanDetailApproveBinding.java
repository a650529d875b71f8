/*
 * Holds typed references to the nine required child views of the
 * fragment_store_plan_detail_approve layout and to its root LinearLayout. Callers get an instance
 * from inflate, which inflates the layout and then calls bind, or by calling bind directly on a
 * view they already have. bind checks each id in turn and either builds the binding through the
 * private constructor or throws, naming the first missing view. The binding only collects
 * references and does not configure or listen to any view.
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

public final class FragmentStorePlanDetailApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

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
  public final TextView nameTv;

  @NonNull
  public final RadioButton rbApprove;

  @NonNull
  public final RadioButton rbFinalReview;

  /**
   * Receives the root and nine children from bind in declaration order; the assignments below keep
   * every field final and non-null.
   */
  private FragmentStorePlanDetailApproveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull ImageView contentNullIv,
      @NonNull RelativeLayout contentNullLl, @NonNull NestedScrollView contentNullSv,
      @NonNull RecyclerView contentRv, @NonNull RadioGroup dynamicsRg, @NonNull TextView nameTv,
      @NonNull RadioButton rbApprove, @NonNull RadioButton rbFinalReview) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.contentNullIv = contentNullIv;
    this.contentNullLl = contentNullLl;
    this.contentNullSv = contentNullSv;
    this.contentRv = contentRv;
    this.dynamicsRg = dynamicsRg;
    this.nameTv = nameTv;
    this.rbApprove = rbApprove;
    this.rbFinalReview = rbFinalReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStorePlanDetailApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so nothing is attached and the root's layout_* attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStorePlanDetailApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the root is added to parent
    // by hand afterwards, which needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_store_plan_detail_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves nine ids, content_ll first and rb_finalReview last, and stops at the first miss; if
   * only name_tv and rb_approve are absent, the exception names name_tv.
   */
  @NonNull
  public static FragmentStorePlanDetailApproveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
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

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.rb_approve;
      RadioButton rbApprove = ViewBindings.findChildViewById(rootView, id);
      if (rbApprove == null) {
        break missingId;
      }

      // The id's name is rb_finalReview, with an upper-case R, so the identifier has to be written
      // with that same spelling.
      id = R.id.rb_finalReview;
      RadioButton rbFinalReview = ViewBindings.findChildViewById(rootView, id);
      if (rbFinalReview == null) {
        break missingId;
      }

      // Only reached when all nine views were found; the root cast assumes the layout's top
      // element is a LinearLayout.
      return new FragmentStorePlanDetailApproveBinding((LinearLayout) rootView, contentLl,
          contentNullIv, contentNullLl, contentNullSv, contentRv, dynamicsRg, nameTv, rbApprove,
          rbFinalReview);
    }
    // The id still holds the last value assigned before the break, which is the lookup that
    // failed, so getResourceName reports exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
