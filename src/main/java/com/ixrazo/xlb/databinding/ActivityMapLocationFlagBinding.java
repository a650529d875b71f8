/*
 * Gives typed, non-null access to the views of the activity_map_location_flag layout, rooted at a
 * LinearLayout. Among its views are an EditText, a RecyclerView, a FrameLayout and a plain View.
 * Both inflate overloads create the tree and pass its root to bind, which finds eight child views
 * by ID and takes the root itself as dialogContent. If any lookup fails, bind throws instead of
 * returning a binding.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class ActivityMapLocationFlagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout closeRl;

    /**
     * Not a child found by ID but the root view itself, so it is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout dialogContent;

    @NonNull
    public final ImageView etClearIv;

    @NonNull
    public final RecyclerView pointSearchList;

    @NonNull
    public final FrameLayout pointSearchListContainer;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final EditText searchPoiEt;

    @NonNull
    public final TextView titleTv;

    /**
     * Typed as plain View, so the element with ID v_statusBar may be any view class without
     * breaking bind.
     */
    @NonNull
    public final View vStatusBar;

    private ActivityMapLocationFlagBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout closeRl,
            @NonNull LinearLayout dialogContent, @NonNull ImageView etClearIv, @NonNull RecyclerView pointSearchList,
            @NonNull FrameLayout pointSearchListContainer, @NonNull ImageView searchIv,
            @NonNull EditText searchPoiEt, @NonNull TextView titleTv, @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.closeRl = closeRl;
        this.dialogContent = dialogContent;
        this.etClearIv = etClearIv;
        this.pointSearchList = pointSearchList;
        this.pointSearchListContainer = pointSearchListContainer;
        this.searchIv = searchIv;
        this.searchPoiEt = searchPoiEt;
        this.titleTv = titleTv;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapLocationFlagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapLocationFlagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root, which bind needs to cast
        // to LinearLayout; the parent, if any, only supplies its LayoutParams.
        View root = inflater.inflate(R.layout.activity_map_location_flag, parent, false);
        // Attaching is done by hand after inflating; a null parent with attachToParent true throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapLocationFlagBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labelled block past the return, leaving id set to the
        // ID that was not found for the error below.
        missingId: {
            id = R.id.close_rl;
            RelativeLayout closeRl = ViewBindings.findChildViewById(rootView, id);
            if (closeRl == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so there is no null check; a root that is
            // not a LinearLayout throws a ClassCastException here, but only after close_rl has
            // been found.
            LinearLayout dialogContent = (LinearLayout) rootView;

            id = R.id.et_clear_iv;
            ImageView etClearIv = ViewBindings.findChildViewById(rootView, id);
            if (etClearIv == null) {
                break missingId;
            }

            // Each lookup searches the whole tree under the root, so point_search_list is found
            // whether or not it sits inside point_search_list_container.
            id = R.id.point_search_list;
            RecyclerView pointSearchList = ViewBindings.findChildViewById(rootView, id);
            if (pointSearchList == null) {
                break missingId;
            }

            id = R.id.point_search_list_container;
            FrameLayout pointSearchListContainer = ViewBindings.findChildViewById(rootView, id);
            if (pointSearchListContainer == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.search_poi_et;
            EditText searchPoiEt = ViewBindings.findChildViewById(rootView, id);
            if (searchPoiEt == null) {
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

            // Reached only when all eight lookups succeeded; rootView is passed twice, as the root
            // and as dialogContent.
            return new ActivityMapLocationFlagBinding((LinearLayout) rootView, closeRl, dialogContent, etClearIv,
                    pointSearchList, pointSearchListContainer, searchIv, searchPoiEt, titleTv, vStatusBar);
        }
        // Turns the numeric ID into its package:type/entry resource name so the message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
