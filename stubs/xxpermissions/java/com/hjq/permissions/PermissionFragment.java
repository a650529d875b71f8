// Stand-in for XXPermissions' request machinery (com.hjq.permissions): a headless fragment that asks Android for runtime permissions, then opens the settings page of each special one, and reports when all answers are in.
package com.hjq.permissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private final ActivityResultLauncher<String[]> runtime =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> next());
    private final ActivityResultLauncher<Intent> settings =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> next());
    private String[] runtimeNames = new String[0];
    private final ArrayDeque<Intent> pages = new ArrayDeque<>();
    private Runnable done;

    /** Asks for [runtimeNames] in one system dialog, then opens [pages] one after another, then runs [done]. */
    static void start(@NonNull FragmentActivity activity, List<String> runtimeNames, List<Intent> pages, Runnable done) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.runtimeNames = runtimeNames.toArray(new String[0]);
        fragment.pages.addAll(pages);
        fragment.done = done;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    static void start(@NonNull FragmentActivity activity, Intent page, Runnable done) {
        List<Intent> pages = new ArrayList<>();
        pages.add(page);
        start(activity, new ArrayList<>(), pages, done);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (done == null) {
            // re-created by the system without a request: nothing to report to
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        } else if (runtimeNames.length > 0) {
            runtime.launch(runtimeNames);
        } else {
            next();
        }
    }

    private void next() {
        Intent page = pages.poll();
        if (page != null) {
            settings.launch(page);
            return;
        }
        Runnable report = done;
        done = null;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (report != null) report.run();
    }
}
