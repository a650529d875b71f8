// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the outcome of a permission request.
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /** [permissions] are held; [allGranted] tells whether that is every permission asked for. */
    void onGranted(List<IPermission> permissions, boolean allGranted);

    /** [permissions] were refused; [doNotAskAgain] when the system will not ask the user again. */
    default void onDenied(List<IPermission> permissions, boolean doNotAskAgain) {
    }
}
