/*
 * Gives typed access to the 12 child views of the dialog_map_point_share_user_select layout, among
 * them an EditText and a RecyclerView. inflate builds the tree and calls bind. bind looks up each
 * id in turn and either returns a populated instance or throws naming the first view that is
 * absent. The private constructor only stores the references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapPointShareUserSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final ImageView etClearIv;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final LinearLayout okBtnLl;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final LinearLayout promptLl;

  @NonNull
  public final LinearLayout searchBarLl;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final EditText searchPoiEt;

  @NonNull
  public final ImageView shareUserCancelIv;

  /**
   * Nothing here assigns an adapter or layout manager to this RecyclerView, so the code using the
   * binding must supply them before it can show items.
   */
  @NonNull
  public final RecyclerView shareUserContentRv;

  @NonNull
  public final TextView tvTemplateTitle;

  /**
   * Reached only from bind, after every one of the 12 lookups returned non-null.
   */
  private DialogMapPointShareUserSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLl, @NonNull ImageView etClearIv, @NonNull View lineBottom,
      @NonNull LinearLayout okBtnLl, @NonNull TextView okTv, @NonNull LinearLayout promptLl,
      @NonNull LinearLayout searchBarLl, @NonNull ImageView searchIv,
      @NonNull EditText searchPoiEt, @NonNull ImageView shareUserCancelIv,
      @NonNull RecyclerView shareUserContentRv, @NonNull TextView tvTemplateTitle) {
    this.rootView = rootView;
    this.bottomLl = bottomLl;
    this.etClearIv = etClearIv;
    this.lineBottom = lineBottom;
    this.okBtnLl = okBtnLl;
    this.okTv = okTv;
    this.promptLl = promptLl;
    this.searchBarLl = searchBarLl;
    this.searchIv = searchIv;
    this.searchPoiEt = searchPoiEt;
    this.shareUserCancelIv = shareUserCancelIv;
    this.shareUserContentRv = shareUserContentRv;
    this.tvTemplateTitle = tvTemplateTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapPointShareUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapPointShareUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the root's layout params; the view is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_map_point_share_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapPointShareUserSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id on the first view
    // that could not be found; for example, if only et_clear_iv were missing, bottom_ll passes,
    // the search stops at et_clear_iv, and that name appears in the exception.
    missingId: {
      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.et_clear_iv;
      ImageView etClearIv = ViewBindings.findChildViewById(rootView, id);
      if (etClearIv == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.ok_btn_ll;
      LinearLayout okBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (okBtnLl == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.prompt_ll;
      LinearLayout promptLl = ViewBindings.findChildViewById(rootView, id);
      if (promptLl == null) {
        break missingId;
      }

      id = R.id.search_bar_ll;
      LinearLayout searchBarLl = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLl == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.search_poi_et;
      // Assigned as EditText, so the layout must declare search_poi_et as an EditText or a
      // subclass for the assignment to succeed.
      EditText searchPoiEt = ViewBindings.findChildViewById(rootView, id);
      if (searchPoiEt == null) {
        break missingId;
      }

      id = R.id.share_user_cancel_iv;
      ImageView shareUserCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (shareUserCancelIv == null) {
        break missingId;
      }

      id = R.id.share_user_content_rv;
      RecyclerView shareUserContentRv = ViewBindings.findChildViewById(rootView, id);
      if (shareUserContentRv == null) {
        break missingId;
      }

      id = R.id.tv_template_title;
      TextView tvTemplateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only here, after all 12 lookups, so a root of another
      // type fails with ClassCastException rather than with the missing-view message.
      return new DialogMapPointShareUserSelectBinding((LinearLayout) rootView, bottomLl, etClearIv,
          lineBottom, okBtnLl, okTv, promptLl, searchBarLl, searchIv, searchPoiEt,
          shareUserCancelIv, shareUserContentRv, tvTemplateTitle);
    }
    // getResourceName yields the package:type/entry form, putting a readable id into the exception
    // text instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
