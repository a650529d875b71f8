/*
 * Gives typed, non-null access to the views of the activity_map_heat_map layout, which is rooted
 * at a RelativeLayout. Both inflate overloads build the tree from that layout and pass its root to
 * bind. Bind finds nine child views by ID and hands them to the private constructor, which only
 * stores them. A binding exists only if every lookup succeeded; otherwise bind throws and no
 * instance is made.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.ixrazo.xlb.R;

public final class ActivityMapHeatMapBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field is set once, from a lookup in bind that was already checked non-null, so
     * callers need no null checks.
     */
    @NonNull
    public final ImageView backIv;

    @NonNull
    public final ImageView ivIconCompassFlag;

    @NonNull
    public final RelativeLayout llLocation;

    @NonNull
    public final LinearLayout llSelectLayout;

    @NonNull
    public final RelativeLayout llTop;

    @NonNull
    public final MapView map;

    @NonNull
    public final RadioGroup rgTime;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final TextView tvWeekDayEnd;

    private ActivityMapHeatMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
            @NonNull ImageView ivIconCompassFlag, @NonNull RelativeLayout llLocation,
            @NonNull LinearLayout llSelectLayout, @NonNull RelativeLayout llTop, @NonNull MapView map,
            @NonNull RadioGroup rgTime, @NonNull RelativeLayout rlBack, @NonNull TextView tvWeekDayEnd) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.ivIconCompassFlag = ivIconCompassFlag;
        this.llLocation = llLocation;
        this.llSelectLayout = llSelectLayout;
        this.llTop = llTop;
        this.map = map;
        this.rgTime = rgTime;
        this.rlBack = rlBack;
        this.tvWeekDayEnd = tvWeekDayEnd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no LayoutParams from a parent;
     * the caller must attach getRoot() itself, for instance via setContentView.
     */
    @NonNull
    public static ActivityMapHeatMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapHeatMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false because with true, inflate would return the parent rather than
        // the layout's root, and bind would be handed the parent; a given parent still supplies
        // the root's LayoutParams.
        View root = inflater.inflate(R.layout.activity_map_heat_map, parent, false);
        // With a null parent, attachToParent true fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapHeatMapBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this labelled block and skips the return, with id still holding the ID
        // whose lookup came back null.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss: if back_iv is found but
            // iv_iconCompassFlag is not, the error names iv_iconCompassFlag and the other seven
            // are never searched.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.iv_iconCompassFlag;
            ImageView ivIconCompassFlag = ViewBindings.findChildViewById(rootView, id);
            if (ivIconCompassFlag == null) {
                break missingId;
            }

            id = R.id.ll_location;
            RelativeLayout llLocation = ViewBindings.findChildViewById(rootView, id);
            if (llLocation == null) {
                break missingId;
            }

            id = R.id.ll_selectLayout;
            LinearLayout llSelectLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLayout == null) {
                break missingId;
            }

            id = R.id.ll_top;
            RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.map;
            MapView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.rg_time;
            RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
            if (rgTime == null) {
                break missingId;
            }

            id = R.id.rl_back;
            RelativeLayout rlBack = ViewBindings.findChildViewById(rootView, id);
            if (rlBack == null) {
                break missingId;
            }

            id = R.id.tv_weekDayEnd;
            TextView tvWeekDayEnd = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekDayEnd == null) {
                break missingId;
            }

            // Reached only after all nine lookups succeed; a root that is not a RelativeLayout
            // fails this cast with a ClassCastException.
            return new ActivityMapHeatMapBinding((RelativeLayout) rootView, backIv, ivIconCompassFlag, llLocation,
                    llSelectLayout, llTop, map, rgTime, rlBack, tvWeekDayEnd);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
