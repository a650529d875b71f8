// Stand-in for the AMap SDK's LocationSource: the app's location provider for the my-location
// dot. The map activates it when my-location is enabled and hands it the listener to report to.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
