/*
 * Binds the activity_image_show layout, which holds a back control, a HackyViewPager for photos,
 * number and save labels, and a PlayerView. inflate builds the tree and passes its root to bind,
 * which resolves six children by id in order and stores them in final fields. The root must be a
 * RelativeLayout and is returned by getRoot. The first missing child stops bind with a
 * NullPointerException that names its resource, so no partial binding is returned.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.widget.HackyViewPager;

/**
 * Built only through bind because the constructor is private, and its fields are fixed once set.
 */
public final class ActivityImageShowBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final RelativeLayout backLl;

    @NonNull
    public final HackyViewPager ivPhoto;

    @NonNull
    public final TextView numberTv;

    @NonNull
    public final TextView saveTv;

    @NonNull
    public final PlayerView videoView;

    private ActivityImageShowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
                                     @NonNull RelativeLayout backLl, @NonNull HackyViewPager ivPhoto,
                                     @NonNull TextView numberTv, @NonNull TextView saveTv,
                                     @NonNull PlayerView videoView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.backLl = backLl;
        this.ivPhoto = ivPhoto;
        this.numberTv = numberTv;
        this.saveTv = saveTv;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false during inflation so the layout root reaches bind. When
        // attachToParent is true the root is added to parent by hand, which requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.activity_image_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageShowBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Lookups run back_iv, back_ll, iv_photo, number_tv, save_tv, videoView, and the first
        // null breaks out to the error path below. For example, a layout without save_tv passes
        // the first four lookups and then exits with id equal to R.id.save_tv.
        missingId:
        {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.back_ll;
            RelativeLayout backLl = ViewBindings.findChildViewById(rootView, id);
            if (backLl == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            HackyViewPager ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.number_tv;
            TextView numberTv = ViewBindings.findChildViewById(rootView, id);
            if (numberTv == null) {
                break missingId;
            }

            id = R.id.save_tv;
            TextView saveTv = ViewBindings.findChildViewById(rootView, id);
            if (saveTv == null) {
                break missingId;
            }

            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after every child has been found, so a
            // root of another type fails with ClassCastException at this point.
            return new ActivityImageShowBinding((RelativeLayout) rootView, backIv, backLl, ivPhoto,
                    numberTv, saveTv, videoView);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, and that
        // name is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
