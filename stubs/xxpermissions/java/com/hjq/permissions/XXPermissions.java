// Stand-in for XXPermissions (com.hjq.permissions): checks permissions with Android's API, asks for the missing ones (runtime dialog, or the settings page of a special one) and reports granted and denied to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permissions(List<IPermission> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    /**
     * Reports at once when every permission is held; otherwise asks for the missing ones and then
     * reports: onGranted with those held (allGranted when that is all of them), onDenied with the rest.
     */
    public void request(OnPermissionCallback callback) {
        // Unlike XXPermissions, which in debug builds checks that each requested permission is
        // declared in the manifest and throws when one is not, this stub makes no such check.
        List<String> runtime = new ArrayList<>();
        List<Intent> pages = new ArrayList<>();
        for (IPermission permission : permissions) {
            if (permission.isGrantedPermission(context)) continue;
            if (permission.isSpecialPermission()) pages.add(permission.getSettingIntent(context));
            else runtime.add(permission.getPermissionName());
        }
        Activity activity = findActivity(context);
        if ((runtime.isEmpty() && pages.isEmpty()) || !(activity instanceof FragmentActivity)) {
            report(activity, callback);
            return;
        }
        PermissionFragment.start((FragmentActivity) activity, runtime, pages, () -> report(activity, callback));
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (permission.isGrantedPermission(context) ? granted : denied).add(permission);
        }
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean doNotAskAgain = false;
            for (IPermission permission : denied) {
                if (!permission.isSpecialPermission() && activity != null
                        && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getPermissionName())) {
                    doNotAskAgain = true;
                }
            }
            callback.onDenied(denied, doNotAskAgain);
        }
    }

    /** Opens [permission]'s settings page; on return reports whether it is now held. */
    public static void startPermissionActivity(Activity activity, IPermission permission, OnPermissionPageCallback callback) {
        Runnable report = () -> {
            if (permission.isGrantedPermission(activity)) callback.onGranted();
            else callback.onDenied();
        };
        if (activity instanceof FragmentActivity) {
            PermissionFragment.start((FragmentActivity) activity, permission.getSettingIntent(activity), report);
        } else {
            activity.startActivity(permission.getSettingIntent(activity));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
