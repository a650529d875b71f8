/*
 * Holds typed references to five required children of layout dialog_map_business_follow, including
 * an EditText and a RecyclerView, under a LinearLayout root. Both inflate forms end in bind, which
 * resolves every child before the private constructor runs, so a binding is never created with a
 * missing view. A gap in the layout raises a NullPointerException naming the id.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapBusinessFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelFollowIv;

  @NonNull
  public final EditText etSearchKey;

  @NonNull
  public final RecyclerView followRv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final ImageView searchIv;

  private DialogMapBusinessFollowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelFollowIv, @NonNull EditText etSearchKey,
      @NonNull RecyclerView followRv, @NonNull RelativeLayout headRl,
      @NonNull ImageView searchIv) {
    this.rootView = rootView;
    this.cancelFollowIv = cancelFollowIv;
    this.etSearchKey = etSearchKey;
    this.followRv = followRv;
    this.headRl = headRl;
    this.searchIv = searchIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBusinessFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusinessFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that the parent only shapes layout parameters.
    // The explicit addView attaches on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_business_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusinessFollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still holding its constant, so the exception reports
    // exactly the first absent view in the order below.
    missingId: {
      id = R.id.cancel_follow_iv;
      ImageView cancelFollowIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelFollowIv == null) {
        break missingId;
      }

      id = R.id.et_searchKey;
      EditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.follow_rv;
      RecyclerView followRv = ViewBindings.findChildViewById(rootView, id);
      if (followRv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      // R.id.search_iv is one app-wide constant shared by any layout using that id name. Only this
      // root's subtree is searched, so a match elsewhere does not count.
      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new DialogMapBusinessFollowBinding((LinearLayout) rootView, cancelFollowIv, etSearchKey,
          followRv, headRl, searchIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
