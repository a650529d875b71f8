/*
 * Binds the activity_map_point_search layout, a LinearLayout root, to sixteen child views. These
 * include an EditText, a NestedScrollView and three separate RecyclerViews. The inflate overloads
 * inflate the layout without attaching it, optionally add it to a parent, then call bind. bind
 * looks up every id in a fixed order and constructs the binding only if none is missing. The first
 * absent id is turned into its resource name for the thrown NullPointerException.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class ActivityMapPointSearchBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which keeps the LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView completeTv;

  /**
   * Declared as a NestedScrollView, so content_ll must be that class or a subclass for the lookup
   * in bind to succeed.
   */
  @NonNull
  public final NestedScrollView contentLl;

  /**
   * One of three RecyclerView fields, with rvPoiMap and searchHistoryRv; each is a different view
   * found under its own id.
   */
  @NonNull
  public final RecyclerView contentRv;

  @NonNull
  public final LinearLayout deleteAllLl;

  @NonNull
  public final TextView deleteAllTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView etClearIv;

  @NonNull
  public final RecyclerView rvPoiMap;

  /**
   * The only EditText in the binding; the typed field gives direct access to EditText methods
   * without a cast.
   */
  @NonNull
  public final EditText searchEt;

  @NonNull
  public final LinearLayout searchHistoryLl;

  @NonNull
  public final RecyclerView searchHistoryRv;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final LinearLayout searchLl;

  @NonNull
  public final TextView tvMapEmptyMsg;

  @NonNull
  public final TextView tvPoiMapEmptyMsg;

  /**
   * Private: bind is the only caller, and it has already confirmed that each view exists.
   */
  private ActivityMapPointSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backLl, @NonNull TextView completeTv,
      @NonNull NestedScrollView contentLl, @NonNull RecyclerView contentRv,
      @NonNull LinearLayout deleteAllLl, @NonNull TextView deleteAllTv,
      @NonNull ImageView deleteIv, @NonNull ImageView etClearIv, @NonNull RecyclerView rvPoiMap,
      @NonNull EditText searchEt, @NonNull LinearLayout searchHistoryLl,
      @NonNull RecyclerView searchHistoryRv, @NonNull ImageView searchIv,
      @NonNull LinearLayout searchLl, @NonNull TextView tvMapEmptyMsg,
      @NonNull TextView tvPoiMapEmptyMsg) {
    this.rootView = rootView;
    this.backLl = backLl;
    this.completeTv = completeTv;
    this.contentLl = contentLl;
    this.contentRv = contentRv;
    this.deleteAllLl = deleteAllLl;
    this.deleteAllTv = deleteAllTv;
    this.deleteIv = deleteIv;
    this.etClearIv = etClearIv;
    this.rvPoiMap = rvPoiMap;
    this.searchEt = searchEt;
    this.searchHistoryLl = searchHistoryLl;
    this.searchHistoryRv = searchHistoryRv;
    this.searchIv = searchIv;
    this.searchLl = searchLl;
    this.tvMapEmptyMsg = tvMapEmptyMsg;
    this.tvPoiMapEmptyMsg = tvPoiMapEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapPointSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapPointSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind gets the view
    // it expects.
    View root = inflater.inflate(R.layout.activity_map_point_search, parent, false);
    // When true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapPointSearchBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Sixteen lookups run in declaration order, and the first null ends the search, so a layout
    // missing both delete_iv and search_iv reports delete_iv.
    missingId: {
      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.complete_tv;
      TextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      NestedScrollView contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_rv;
      RecyclerView contentRv = ViewBindings.findChildViewById(rootView, id);
      if (contentRv == null) {
        break missingId;
      }

      id = R.id.delete_all_ll;
      LinearLayout deleteAllLl = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllLl == null) {
        break missingId;
      }

      id = R.id.delete_all_tv;
      TextView deleteAllTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.et_clear_iv;
      ImageView etClearIv = ViewBindings.findChildViewById(rootView, id);
      if (etClearIv == null) {
        break missingId;
      }

      // R.id constants carry resource names exactly, mixed case included, so renaming rv_poiMap in
      // the layout changes this constant too.
      id = R.id.rv_poiMap;
      RecyclerView rvPoiMap = ViewBindings.findChildViewById(rootView, id);
      if (rvPoiMap == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_history_ll;
      LinearLayout searchHistoryLl = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryLl == null) {
        break missingId;
      }

      id = R.id.search_history_rv;
      RecyclerView searchHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryRv == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_ll;
      LinearLayout searchLl = ViewBindings.findChildViewById(rootView, id);
      if (searchLl == null) {
        break missingId;
      }

      // Both empty-message TextViews are required like every other view; a layout without
      // tv_mapEmptyMsg stops bind here.
      id = R.id.tv_mapEmptyMsg;
      TextView tvMapEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMapEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tv_poiMapEmptyMsg;
      TextView tvPoiMapEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiMapEmptyMsg == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityMapPointSearchBinding((LinearLayout) rootView, backLl, completeTv,
          contentLl, contentRv, deleteAllLl, deleteAllTv, deleteIv, etClearIv, rvPoiMap, searchEt,
          searchHistoryLl, searchHistoryRv, searchIv, searchLl, tvMapEmptyMsg, tvPoiMapEmptyMsg);
    }
    // id is left at the failing lookup by the break, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
