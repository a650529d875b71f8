/*
 * Passes a host fragment's lifecycle to a FragmentLifecycle through a child fragment that has no
 * view. attach finds or adds that child under a tag built from the label and then sets the given
 * callback on it. Because it is a child fragment, it gets onStart, onStop, onDestroyView and
 * onDestroy along with its host.
 */
package com.ixrazo.xlb.widget.guide.lifecycle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A view-less child fragment that passes its host fragment's lifecycle on to a FragmentLifecycle,
 * so that a guide shown for a fragment goes away with the fragment's view.
 */
public class ListenerFragment extends Fragment {

    private FragmentLifecycle lifecycle;

    public static void attach(Fragment host, String label, FragmentLifecycle lifecycle) {
        String tag = "guide_listener_" + label;
        FragmentManager fm = host.getChildFragmentManager();
        ListenerFragment listener = (ListenerFragment) fm.findFragmentByTag(tag);
        if (listener == null) {
            listener = new ListenerFragment();
            // The commit is not applied at once, and it is allowed after the host's state has been
            // saved, where commit() would throw.
            fm.beginTransaction().add(listener, tag).commitAllowingStateLoss();
        }
        // The callback lives only in this field and not in the arguments. A listener fragment that
        // the framework recreates therefore starts with a null lifecycle and passes nothing on.
        listener.lifecycle = lifecycle;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycle != null) {
            lifecycle.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycle != null) {
            lifecycle.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (lifecycle != null) {
            lifecycle.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycle != null) {
            lifecycle.onDestroy();
        }
    }
}
