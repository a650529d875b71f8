// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions): the permission objects the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;

import com.hjq.permissions.permission.base.AndroidPermission;
import com.hjq.permissions.permission.base.IPermission;

public final class PermissionLists {

    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return new AndroidPermission(Manifest.permission.CAMERA);
    }

    public static IPermission getReadExternalStoragePermission() {
        return new AndroidPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return new AndroidPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** All-files access (Android 11+), granted in its settings page. */
    public static IPermission getManageExternalStoragePermission() {
        return new AndroidPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }
}
