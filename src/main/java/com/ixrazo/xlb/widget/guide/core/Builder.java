/*
 * Holds a guide's settings while chained setters fill them in. Controller's constructor then reads
 * them field by field, which is why the fields are package-private. Pages are shown in the order
 * addGuidePage was called.
 */
package com.ixrazo.xlb.widget.guide.core;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.ixrazo.xlb.widget.guide.listener.OnPageChangedListener;
import com.ixrazo.xlb.widget.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/** Collects a guide's label, pages and listener; show() hands them to a Controller. */
public class Builder {

    final Activity activity;
    final Fragment fragment;
    String label;
    boolean alwaysShow;
    /**
     * Controller keeps this same list rather than a copy, so pages added after show() are still
     * reached by showNextOrRemove.
     */
    final List<GuidePage> guidePages = new ArrayList<>();
    OnPageChangedListener onPageChangedListener;

    public Builder(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** The key under which "already shown" is remembered. */
    public Builder setLabel(String label) {
        this.label = label;
        return this;
    }

    /** true shows the guide every time, not only the first time for its label. */
    public Builder alwaysShow(boolean alwaysShow) {
        this.alwaysShow = alwaysShow;
        return this;
    }

    public Builder addGuidePage(GuidePage page) {
        guidePages.add(page);
        return this;
    }

    public Builder setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
        return this;
    }

    /**
     * Each call builds a new Controller, so an earlier Controller's showing flag does not apply.
     * Only the stored label, when alwaysShow is false, stops the guide from appearing again.
     */
    public Controller show() {
        Controller controller = new Controller(this);
        controller.show();
        return controller;
    }
}
