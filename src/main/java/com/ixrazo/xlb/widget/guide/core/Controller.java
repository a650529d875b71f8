/*
 * Runs a built guide. show() checks and records the label in SharedPreferences, ties remove() to
 * the host fragment's view destruction, and posts showPage(0) to the decor view so the first page
 * is built after the window has laid out. Each showPage swaps a full-screen GuideLayout into the
 * decor view. A tap on that layout calls showNextOrRemove, which advances until the last page and
 * then removes the guide. currentLayout, current and showing are the state these calls share.
 */
package com.ixrazo.xlb.widget.guide.core;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ixrazo.xlb.widget.guide.lifecycle.FragmentLifecycleAdapter;
import com.ixrazo.xlb.widget.guide.lifecycle.ListenerFragment;
import com.ixrazo.xlb.widget.guide.listener.OnPageChangedListener;
import com.ixrazo.xlb.widget.guide.model.GuidePage;

import java.util.List;

/**
 * Shows a built guide over the activity's window, one page at a time. show() does nothing when
 * the label was shown before (SharedPreferences "NewbieGuide", key = label) unless alwaysShow.
 */
public class Controller {

    private static final String PREFS = "NewbieGuide";

    private final Activity activity;
    private final Fragment fragment;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> guidePages;
    private final OnPageChangedListener onPageChangedListener;
    private final FrameLayout parent;
    private final SharedPreferences sp;

    private GuideLayout currentLayout;
    private int current;
    private boolean showing;

    Controller(Builder builder) {
        activity = builder.activity;
        fragment = builder.fragment;
        label = builder.label;
        alwaysShow = builder.alwaysShow;
        guidePages = builder.guidePages;
        onPageChangedListener = builder.onPageChangedListener;
        // Pages are added to and removed from this decor view, so they lie above all of the
        // activity's content.
        parent = (FrameLayout) activity.getWindow().getDecorView();
        sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Shows the first page once the window has laid out (posted), and remembers the label. */
    public void show() {
        if (showing || (!alwaysShow && sp.getBoolean(label, false))) {
            return;
        }
        showing = true;
        // The label is marked as shown before any page appears. A guide that is closed early, or
        // whose fragment goes away first, still counts as shown.
        sp.edit().putBoolean(label, true).apply();
        if (fragment != null) {
            // The listener fragment is attached once per label. Calling show() again for the same
            // fragment and label reuses that listener fragment and replaces its callback.
            ListenerFragment.attach(fragment, label, new FragmentLifecycleAdapter() {
                @Override
                public void onDestroyView() {
                    remove();
                }
            });
        }
        parent.post(() -> {
            // remove() may have come first.
            if (showing && currentLayout == null) {
                showPage(0);
            }
        });
    }

    /** Replaces the page on screen with page position (0-based). */
    public void showPage(int position) {
        // A position outside guidePages throws IndexOutOfBoundsException. This includes 0 on a
        // guide with no pages, where the throw happens inside the runnable posted by show().
        GuidePage page = guidePages.get(position);
        if (currentLayout != null) {
            parent.removeView(currentLayout);
        }
        current = position;
        // Setting showing here means showPage also works when called directly without show(), and
        // that path skips the label check.
        showing = true;
        currentLayout = new GuideLayout(activity, page, this);
        parent.addView(currentLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (onPageChangedListener != null) {
            onPageChangedListener.onPageChanged(position);
        }
    }

    void showNextOrRemove() {
        // Example: with 3 pages, current 0 and 1 move on to the next page, and current 2 removes
        // the guide.
        if (current < guidePages.size() - 1) {
            showPage(current + 1);
        } else {
            remove();
        }
    }

    /** Takes the guide off the screen. */
    public void remove() {
        if (currentLayout != null) {
            parent.removeView(currentLayout);
            currentLayout = null;
        }
        // Clearing showing makes a still-pending post from show() do nothing. It also lets a later
        // show() on this Controller run again if the label check allows.
        showing = false;
    }
}
