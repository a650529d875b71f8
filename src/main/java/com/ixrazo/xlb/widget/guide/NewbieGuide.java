/*
 * Two static factories that start a guide Builder from an activity or a fragment. Nothing appears
 * until the Builder's show() runs.
 */
package com.ixrazo.xlb.widget.guide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixrazo.xlb.widget.guide.core.Builder;

/**
 * Entry point of the newbie guide: NewbieGuide.with(host).setLabel(..).addGuidePage(..).show()
 * lays the pages one after another as an overlay over the host's window. A label is shown once
 * (remembered in SharedPreferences) unless alwaysShow(true).
 */
public class NewbieGuide {

    public static Builder with(Activity activity) {
        return new Builder(activity, null);
    }

    /** The guide is removed when the fragment's view is destroyed. */
    public static Builder with(Fragment fragment) {
        // requireActivity throws when the fragment is not attached, so this must be called after
        // attach. The fragment is kept so that Controller can tie the guide to its view lifecycle.
        return new Builder(fragment.requireActivity(), fragment);
    }
}
