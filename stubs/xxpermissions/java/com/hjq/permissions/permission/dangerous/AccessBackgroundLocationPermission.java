// Stand-in for XXPermissions' AccessBackgroundLocationPermission (com.hjq.permissions): location access while the app is in the background.
package com.hjq.permissions.permission.dangerous;

import android.Manifest;

import com.hjq.permissions.permission.base.AndroidPermission;

public class AccessBackgroundLocationPermission extends AndroidPermission {
    public AccessBackgroundLocationPermission() {
        super(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }
}
