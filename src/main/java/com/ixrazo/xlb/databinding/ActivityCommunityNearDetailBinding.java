/*
 * Binds the activity_community_near_detail layout. inflate builds the view tree from the resource
 * and passes the root to bind, which looks up each required child by id and stores it in a final
 * field. The root must be a LinearLayout, and it also serves as dialogContent. If any child is
 * missing, bind stops at the first absent one and throws a NullPointerException naming that
 * resource, so a half-filled binding is never built.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bin.david.form.core.SmartTable;
import com.ixrazo.xlb.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is set once.
 */
public final class ActivityCommunityNearDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout backRl;

    @NonNull
    public final ConstraintLayout clNoData;

    @NonNull
    public final LinearLayout dialogContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartTable stTable;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final View vStatusBar;

    private ActivityCommunityNearDetailBinding(@NonNull LinearLayout rootView,
                                               @NonNull RelativeLayout backRl, @NonNull ConstraintLayout clNoData,
                                               @NonNull LinearLayout dialogContent, @NonNull ImageView ivBack,
                                               @NonNull SmartTable stTable, @NonNull TextView titleTv,
                                               @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.backRl = backRl;
        this.clNoData = clNoData;
        this.dialogContent = dialogContent;
        this.ivBack = ivBack;
        this.stTable = stTable;
        this.titleTv = titleTv;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommunityNearDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommunityNearDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated with attach set to false so that bind runs on the layout
        // root. A parent, when given, supplies layout parameters and is then attached by hand, so
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_community_near_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommunityNearDetailBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // The labeled block lets each failed lookup jump past the return to the error code below
        // with id still set. Lookups run in the order back_rl, cl_noData, iv_back, st_table,
        // title_tv, v_statusBar.
        missingId:
        {
            id = R.id.back_rl;
            RelativeLayout backRl = ViewBindings.findChildViewById(rootView, id);
            if (backRl == null) {
                break missingId;
            }

            id = R.id.cl_noData;
            ConstraintLayout clNoData = ViewBindings.findChildViewById(rootView, id);
            if (clNoData == null) {
                break missingId;
            }

            // dialogContent is the root itself rather than a looked-up child, so id is not updated
            // here. The cast throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout dialogContent = (LinearLayout) rootView;

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.st_table;
            SmartTable stTable = ViewBindings.findChildViewById(rootView, id);
            if (stTable == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            return new ActivityCommunityNearDetailBinding((LinearLayout) rootView, backRl, clNoData,
                    dialogContent, ivBack, stTable, titleTv, vStatusBar);
        }
        // getResourceName turns the id into its full package:type/entry name. For example, a
        // layout without st_table breaks out with id equal to R.id.st_table, and that name ends
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
