/*
 * Gives typed, non-null access to the views of the activity_map_edit_household layout, whose root
 * must be a LinearLayout. Inflation goes through inflate, which can attach the root to a parent
 * before passing it to bind. bind resolves each required child by id in a fixed sequence and
 * throws a NullPointerException carrying the resource name of the first id it cannot resolve. The
 * private constructor is reached only from bind after all lookups succeed, so callers never see a
 * partly filled binding.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.CustomUpload;

/**
 * Fields are final and assigned once, so later changes to the view hierarchy are not reflected
 * here; a new bind call is needed to pick them up.
 */
public final class ActivityMapEditHouseholdBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attachmentContentLl;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final LinearLayout btnContainerLl;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText etHouseholds;

  /**
   * Typed as the app's upload widget, so R.id.file must hold that class, or a subclass of it, for
   * the lookup's implicit cast to pass.
   */
  @NonNull
  public final CustomUpload file;

  @NonNull
  public final LinearLayout fileContentLl;

  @NonNull
  public final LinearLayout fileLl;

  @NonNull
  public final TextView fileRequire;

  @NonNull
  public final RelativeLayout fileRl;

  @NonNull
  public final TextView fileTipTitle;

  @NonNull
  public final TextView fileTitle;

  @NonNull
  public final LinearLayout followDetailLl;

  /**
   * Typed only as View, so any view class at follow_status_line satisfies the binding;
   * widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View followStatusLine;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final LinearLayout historyLl;

  @NonNull
  public final TextView historyTv;

  @NonNull
  public final TextView householdsRequire;

  @NonNull
  public final RelativeLayout householdsRl;

  @NonNull
  public final TextView householdsTitle;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView okTv;

  @NonNull
  public final EditText population;

  @NonNull
  public final TextView populationRequire;

  @NonNull
  public final RelativeLayout populationRl;

  @NonNull
  public final TextView populationTitle;

  @NonNull
  public final LinearLayout promptLl;

  /**
   * No validation happens here; bind passes references it has already null-checked. Several
   * parameters share types such as TextView and LinearLayout, so keep the argument order in bind
   * matching this parameter order, or views get silently swapped.
   */
  private ActivityMapEditHouseholdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attachmentContentLl, @NonNull LinearLayout backLl,
      @NonNull LinearLayout bottomLl, @NonNull LinearLayout btnContainerLl,
      @NonNull EditText contentEt, @NonNull EditText etHouseholds, @NonNull CustomUpload file,
      @NonNull LinearLayout fileContentLl, @NonNull LinearLayout fileLl,
      @NonNull TextView fileRequire, @NonNull RelativeLayout fileRl, @NonNull TextView fileTipTitle,
      @NonNull TextView fileTitle, @NonNull LinearLayout followDetailLl,
      @NonNull View followStatusLine, @NonNull RelativeLayout headRl,
      @NonNull LinearLayout historyLl, @NonNull TextView historyTv,
      @NonNull TextView householdsRequire, @NonNull RelativeLayout householdsRl,
      @NonNull TextView householdsTitle, @NonNull View lineBottom, @NonNull TextView numberTv,
      @NonNull TextView okTv, @NonNull EditText population, @NonNull TextView populationRequire,
      @NonNull RelativeLayout populationRl, @NonNull TextView populationTitle,
      @NonNull LinearLayout promptLl) {
    this.rootView = rootView;
    this.attachmentContentLl = attachmentContentLl;
    this.backLl = backLl;
    this.bottomLl = bottomLl;
    this.btnContainerLl = btnContainerLl;
    this.contentEt = contentEt;
    this.etHouseholds = etHouseholds;
    this.file = file;
    this.fileContentLl = fileContentLl;
    this.fileLl = fileLl;
    this.fileRequire = fileRequire;
    this.fileRl = fileRl;
    this.fileTipTitle = fileTipTitle;
    this.fileTitle = fileTitle;
    this.followDetailLl = followDetailLl;
    this.followStatusLine = followStatusLine;
    this.headRl = headRl;
    this.historyLl = historyLl;
    this.historyTv = historyTv;
    this.householdsRequire = householdsRequire;
    this.householdsRl = householdsRl;
    this.householdsTitle = householdsTitle;
    this.lineBottom = lineBottom;
    this.numberTv = numberTv;
    this.okTv = okTv;
    this.population = population;
    this.populationRequire = populationRequire;
    this.populationRl = populationRl;
    this.populationTitle = populationTitle;
    this.promptLl = promptLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapEditHouseholdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapEditHouseholdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the parent is used only to build the root's
    // LayoutParams, and the attach happens explicitly next.
    View root = inflater.inflate(R.layout.activity_map_edit_household, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so binding works the same on an attached or detached root.
    return bind(root);
  }

  @NonNull
  public static ActivityMapEditHouseholdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Reaching the code after this block means a break fired, since the success path returns from
    // inside it; id then holds the lookup that failed.
    missingId: {
      id = R.id.attachment_content_ll;
      // Example: if attachment_content_ll is absent, the very first check breaks with id set to
      // R.id.attachment_content_ll, and no other view is looked up, so only that id is reported.
      LinearLayout attachmentContentLl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContentLl == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = ViewBindings.findChildViewById(rootView, id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.btn_container_ll;
      LinearLayout btnContainerLl = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerLl == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.et_households;
      EditText etHouseholds = ViewBindings.findChildViewById(rootView, id);
      if (etHouseholds == null) {
        break missingId;
      }

      id = R.id.file;
      CustomUpload file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.file_content_ll;
      LinearLayout fileContentLl = ViewBindings.findChildViewById(rootView, id);
      if (fileContentLl == null) {
        break missingId;
      }

      id = R.id.file_ll;
      LinearLayout fileLl = ViewBindings.findChildViewById(rootView, id);
      if (fileLl == null) {
        break missingId;
      }

      id = R.id.file_require;
      TextView fileRequire = ViewBindings.findChildViewById(rootView, id);
      if (fileRequire == null) {
        break missingId;
      }

      id = R.id.file_rl;
      RelativeLayout fileRl = ViewBindings.findChildViewById(rootView, id);
      if (fileRl == null) {
        break missingId;
      }

      id = R.id.file_tip_title;
      TextView fileTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTipTitle == null) {
        break missingId;
      }

      id = R.id.file_title;
      TextView fileTitle = ViewBindings.findChildViewById(rootView, id);
      if (fileTitle == null) {
        break missingId;
      }

      id = R.id.follow_detail_ll;
      LinearLayout followDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (followDetailLl == null) {
        break missingId;
      }

      id = R.id.follow_status_line;
      // A generic View lookup, so only a missing id can fail here, never a class mismatch.
      View followStatusLine = ViewBindings.findChildViewById(rootView, id);
      if (followStatusLine == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.history_ll;
      LinearLayout historyLl = ViewBindings.findChildViewById(rootView, id);
      if (historyLl == null) {
        break missingId;
      }

      id = R.id.history_tv;
      TextView historyTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.households_require;
      TextView householdsRequire = ViewBindings.findChildViewById(rootView, id);
      if (householdsRequire == null) {
        break missingId;
      }

      id = R.id.households_rl;
      RelativeLayout householdsRl = ViewBindings.findChildViewById(rootView, id);
      if (householdsRl == null) {
        break missingId;
      }

      id = R.id.households_title;
      TextView householdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (householdsTitle == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.number_tv;
      TextView numberTv = ViewBindings.findChildViewById(rootView, id);
      if (numberTv == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.population;
      EditText population = ViewBindings.findChildViewById(rootView, id);
      if (population == null) {
        break missingId;
      }

      id = R.id.population_require;
      TextView populationRequire = ViewBindings.findChildViewById(rootView, id);
      if (populationRequire == null) {
        break missingId;
      }

      id = R.id.population_rl;
      RelativeLayout populationRl = ViewBindings.findChildViewById(rootView, id);
      if (populationRl == null) {
        break missingId;
      }

      id = R.id.population_title;
      TextView populationTitle = ViewBindings.findChildViewById(rootView, id);
      if (populationTitle == null) {
        break missingId;
      }

      id = R.id.prompt_ll;
      LinearLayout promptLl = ViewBindings.findChildViewById(rootView, id);
      if (promptLl == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root class throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new ActivityMapEditHouseholdBinding((LinearLayout) rootView, attachmentContentLl,
          backLl, bottomLl, btnContainerLl, contentEt, etHouseholds, file, fileContentLl, fileLl,
          fileRequire, fileRl, fileTipTitle, fileTitle, followDetailLl, followStatusLine, headRl,
          historyLl, historyTv, householdsRequire, householdsRl, householdsTitle, lineBottom,
          numberTv, okTv, population, populationRequire, populationRl, populationTitle, promptLl);
    }
    // Turns the integer id into a readable name such as com.ixrazo.xlb:id/attachment_content_ll
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, which matches its @NonNull annotation and the
    // non-null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
