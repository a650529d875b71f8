/*
 * Binds four required children of layout dialog_map_business_grade, a RecyclerView among them, to
 * typed fields beneath a LinearLayout root. inflate builds the tree and hands it to bind. bind
 * performs the lookups and returns a complete binding, or throws a NullPointerException naming the
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;

public final class DialogMapBusinessGradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelGradeIv;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final RelativeLayout headRl;

  @NonNull
  public final TextView titleTv;

  private DialogMapBusinessGradeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelGradeIv, @NonNull RecyclerView gradeRv,
      @NonNull RelativeLayout headRl, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelGradeIv = cancelGradeIv;
    this.gradeRv = gradeRv;
    this.headRl = headRl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMapBusinessGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMapBusinessGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the parent, when given,
    // affects only the root's layout parameters; true with a null parent fails.
    View root = inflater.inflate(R.layout.dialog_map_business_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMapBusinessGradeBinding bind(@NonNull View rootView) {
    int id;
    // For a layout without head_rl, the first two lookups succeed, the third breaks out with id
    // equal to R.id.head_rl, and title_tv is never searched.
    missingId: {
      id = R.id.cancel_grade_iv;
      ImageView cancelGradeIv = ViewBindings.findChildViewById(rootView, id);
      if (cancelGradeIv == null) {
        break missingId;
      }

      id = R.id.grade_rv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.head_rl;
      RelativeLayout headRl = ViewBindings.findChildViewById(rootView, id);
      if (headRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogMapBusinessGradeBinding((LinearLayout) rootView, cancelGradeIv, gradeRv,
          headRl, titleTv);
    }
    // Resolves the failed id to its full resource name for the exception message, so a missing
    // view is reported here instead of surfacing as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
