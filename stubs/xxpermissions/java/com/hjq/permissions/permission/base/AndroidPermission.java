// Stand-in for XXPermissions' permission objects (com.hjq.permissions): an Android permission checked with checkSelfPermission, or for all-files access through its app op.
package com.hjq.permissions.permission.base;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class AndroidPermission implements IPermission {

    private final String name;

    public AndroidPermission(String name) {
        this.name = name;
    }

    @Override
    public String getPermissionName() {
        return name;
    }

    @Override
    public boolean isSpecialPermission() {
        // Only all-files access counts as special in this stub, unlike XXPermissions, which also
        // treats permissions such as SYSTEM_ALERT_WINDOW as special.
        return Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(name);
    }

    @Override
    public boolean isGrantedPermission(Context context) {
        if (isSpecialPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // all-files access is an app op; left at its default, the permission grant decides
                AppOpsManager ops = context.getSystemService(AppOpsManager.class);
                int mode = ops.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                        context.getApplicationInfo().uid, context.getPackageName());
                return mode == AppOpsManager.MODE_ALLOWED
                        || (mode == AppOpsManager.MODE_DEFAULT && granted(context, name));
            }
            return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return granted(context, name);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public Intent getSettingIntent(Context context) {
        Uri app = Uri.parse("package:" + context.getPackageName());
        if (isSpecialPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, app);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app);
    }

    @Override
    public String toString() {
        return name;
    }
}
