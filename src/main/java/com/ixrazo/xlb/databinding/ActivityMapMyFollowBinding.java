/*
 * Gives typed, non-null access to the activity_map_my_follow layout, whose LinearLayout root holds
 * a TabLayout, a ViewPager2, a plain View and a LinearLayout. The inflate overloads build the tree
 * and pass its root to bind. Bind takes the root itself as dialogContent, finds four children by
 * ID and passes them all to the private constructor; a missing child makes bind throw.
 */
package com.ixrazo.xlb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;

public final class ActivityMapMyFollowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root view itself, identical to what getRoot returns, not a separately found child.
     */
    @NonNull
    public final LinearLayout dialogContent;

    @NonNull
    public final LinearLayout llBack;

    @NonNull
    public final TabLayout tbNav;

    @NonNull
    public final View vStatusBar;

    @NonNull
    public final ViewPager2 vpContent;

    private ActivityMapMyFollowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogContent,
            @NonNull LinearLayout llBack, @NonNull TabLayout tbNav, @NonNull View vStatusBar,
            @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
        this.llBack = llBack;
        this.tbNav = tbNav;
        this.vStatusBar = vStatusBar;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapMyFollowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapMyFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind gets the layout's root rather than the parent;
        // any parent only lends LayoutParams, and a true attachToParent then needs it non-null.
        View root = inflater.inflate(R.layout.activity_map_my_follow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapMyFollowBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before every lookup here, so a root that is not a LinearLayout throws
            // a ClassCastException before any missing-ID check can run.
            LinearLayout dialogContent = (LinearLayout) rootView;

            // On the first null lookup, the break jumps past the return to the throw with id
            // naming that view, and later lookups are skipped.
            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.tb_nav;
            TabLayout tbNav = ViewBindings.findChildViewById(rootView, id);
            if (tbNav == null) {
                break missingId;
            }

            id = R.id.v_statusBar;
            View vStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (vStatusBar == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            return new ActivityMapMyFollowBinding((LinearLayout) rootView, dialogContent, llBack, tbNav,
                    vStatusBar, vpContent);
        }
        // Resolves the numeric ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
