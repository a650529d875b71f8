// Stand-in for XXPermissions' IPermission (com.hjq.permissions): one Android permission, how to check it and where the user switches it on.
package com.hjq.permissions.permission.base;

import android.content.Context;
import android.content.Intent;

public interface IPermission {

    /** The android.permission name. */
    String getPermissionName();

    /** Whether the app holds the permission now. */
    boolean isGrantedPermission(Context context);

    /** A special permission is switched on in a settings page instead of a runtime dialog. */
    boolean isSpecialPermission();

    /** The settings page where the user can grant the permission. */
    Intent getSettingIntent(Context context);
}
