// Stand-in for XXPermissions' OnPermissionPageCallback (com.hjq.permissions): whether the permission is held after the user leaves its settings page.
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    void onGranted();

    default void onDenied() {
    }
}
