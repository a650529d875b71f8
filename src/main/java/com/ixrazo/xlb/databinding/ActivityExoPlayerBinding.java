/*
 * Binds the activity_exo_player layout, which holds a PlayerView, a bottom controller with a
 * play/pause button, two progress bars, a RangeSeekBar and time and speed labels. inflate builds
 * the tree and passes its root to bind, which resolves twelve children by id in a fixed order and
 * keeps them in final fields. The root must be a LinearLayout and is exposed both through getRoot
 * and as dialogContent. The first missing child aborts bind with a NullPointerException that names
 * its resource.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Instances are built only inside bind, because the constructor is private, and the views they
 * hold never change after construction.
 */
public final class ActivityExoPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomController;

    @NonNull
    public final ImageButton btnPlayPause;

    /**
     * Holds the same object as rootView, since bind assigns the root here instead of searching for
     * a child.
     */
    @NonNull
    public final LinearLayout dialogContent;

    @NonNull
    public final RelativeLayout flVideo;

    @NonNull
    public final ImageView ivCloe;

    @NonNull
    public final ProgressBar pbBuffered;

    @NonNull
    public final ProgressBar pbProcess;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final RangeSeekBar sbSingle3;

    @NonNull
    public final TextView tvCurrentTime;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final View vStatusBar;

    private ActivityExoPlayerBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout bottomController, @NonNull ImageButton btnPlayPause,
                                     @NonNull LinearLayout dialogContent, @NonNull RelativeLayout flVideo,
                                     @NonNull ImageView ivCloe, @NonNull ProgressBar pbBuffered,
                                     @NonNull ProgressBar pbProcess, @NonNull PlayerView playerView,
                                     @NonNull RangeSeekBar sbSingle3, @NonNull TextView tvCurrentTime,
                                     @NonNull TextView tvDuration, @NonNull TextView tvSpeed,
                                     @NonNull View vStatusBar) {
        this.rootView = rootView;
        this.bottomController = bottomController;
        this.btnPlayPause = btnPlayPause;
        this.dialogContent = dialogContent;
        this.flVideo = flVideo;
        this.ivCloe = ivCloe;
        this.pbBuffered = pbBuffered;
        this.pbProcess = pbProcess;
        this.playerView = playerView;
        this.sbSingle3 = sbSingle3;
        this.tvCurrentTime = tvCurrentTime;
        this.tvDuration = tvDuration;
        this.tvSpeed = tvSpeed;
        this.vStatusBar = vStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attach as false, so the returned root is the layout's own root
        // and the parent only contributes layout parameters. When attachToParent is true, the view
        // is added by hand and parent must be non-null.
        View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the error code below, skipping the
        // constructor. For example, if the layout lacked tv_speed, every lookup through
        // tv_duration would succeed, the break would leave id equal to R.id.tv_speed, and the
        // exception would name tv_speed.
        missingId:
        {
            id = R.id.bottom_controller;
            LinearLayout bottomController = ViewBindings.findChildViewById(rootView, id);
            if (bottomController == null) {
                break missingId;
            }

            id = R.id.btn_play_pause;
            ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            // No lookup is done for dialogContent, so id keeps its previous value. The cast fails
            // with ClassCastException if the inflated root is not a LinearLayout.
            LinearLayout dialogContent = (LinearLayout) rootView;

            id = R.id.fl_video;
            RelativeLayout flVideo = ViewBindings.findChildViewById(rootView, id);
            if (flVideo == null) {
                break missingId;
            }

            id = R.id.iv_cloe;
            ImageView ivCloe = ViewBindings.findChildViewById(rootView, id);
            if (ivCloe == null) {
                break missingId;
            }

            id = R.id.pb_buffered;
            ProgressBar pbBuffered = ViewBindings.findChildViewById(rootView, id);
            if (pbBuffered == null) {
                break missingId;
            }

            id = R.id.pb_process;
            ProgressBar pbProcess = ViewBindings.findChildViewById(rootView, id);
            if (pbProcess == null) {
                break missingId;
            }

            // The lookup is typed by the assignment, so a view with this id that is not a
            // PlayerView fails with ClassCastException rather than taking the missing-view path.
            id = R.id.player_view;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.sb_single3;
            RangeSeekBar sbSingle3 = ViewBindings.findChildViewById(rootView, id);
            if (sbSingle3 == null) {
                break missingId;
            }

            id = R.id.tv_current_time;
            TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_speed;
            TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
            if (tvSpeed == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            // This is reached only after all twelve lookups have returned non-null, which is why
            // every field can be marked NonNull.
            return new ActivityExoPlayerBinding((LinearLayout) rootView, bottomController, btnPlayPause,
                    dialogContent, flVideo, ivCloe, pbBuffered, pbProcess, playerView, sbSingle3,
                    tvCurrentTime, tvDuration, tvSpeed, vStatusBar);
        }
        // The id left by the failed lookup is converted to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
