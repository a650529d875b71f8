/*
 * Exercises FilePickerUtils.pickFile in a real AppCompatActivity at SDK 35. The pick helper builds
 * and sets up the activity, then either grants CAMERA or leaves all-files access at its default
 * mode. It registers a launcher, starts a pick and idles the looper. The started helper drains the
 * activities launched for a result, so each test sees which picker or settings page came next. One
 * test expects the gallery when CAMERA is granted; the other denies the camera request, cancels
 * the all-files settings page, and expects no picker and no error.
 */
package com.ixrazo.xlb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.ixrazo.xlb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A pick first gets its permissions through XXPermissions (Android's permission API), then opens the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class FilePickerUtilsTest {

    /**
     * Collects onError messages; both tests require it to stay empty.
     */
    private final List<String> errors = new ArrayList<>();

    private AppCompatActivity pick(String option, boolean grant) {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is applied before setup() creates the activity, since setTheme must come
        // before onCreate to take effect.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        if (grant) {
            // Only CAMERA is granted, and that is enough for the gallery option to reach
            // ACTION_PICK in the first test.
            shadowOf((Application) activity.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        } else {
            // all-files access left at its default follows the (missing) permission grant
            shadowOf(activity.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                    activity.getApplicationInfo().uid, activity.getPackageName(), AppOpsManager.MODE_DEFAULT);
        }
        // The registry's register(key, contract, callback) form takes no LifecycleOwner, so it may
        // be called after setup() has started the activity; the result callback is a no-op because
        // no test returns a file.
        new FilePickerUtils(activity, activity, activity.getActivityResultRegistry()
                .register("pick", new ActivityResultContracts.StartActivityForResult(), result -> { }))
                .pickFile(option, false, new FilePickerUtils.FilePickerCallback() {
                    @Override
                    public void onFilePicked(List<Map<String, String>> fileInfo) {
                    }

                    @Override
                    public void onError(String error) {
                        errors.add(error);
                    }
                });
        // Idling runs the permission work queued on the main looper before the caller inspects
        // what was started.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Actions of the activities started for a result since the last call, the system permission dialog left out. */
    private static List<String> started(AppCompatActivity activity) {
        List<String> actions = new ArrayList<>();
        for (ShadowActivity.IntentForResult i; (i = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.intent.getAction())) actions.add(i.intent.getAction());
        }
        return actions;
    }

    @Test
    public void grantedPermissionsOpenTheGallery() {
        AppCompatActivity activity = pick("从相册中选择", true);
        // Exactly one ACTION_PICK and no settings page.
        assertEquals(List.of(Intent.ACTION_PICK), started(activity));
        assertTrue(errors.isEmpty());
    }

    @Test
    public void deniedPermissionsOpenNoPicker() {
        AppCompatActivity activity = pick("拍照", false);
        // Robolectric records requestPermissions without showing a dialog, so the test replays a
        // denial to onRequestPermissionsResult with the recorded request code.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // then the settings page of all-files access, which the user leaves without switching it on
        assertEquals(List.of(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION), started(activity));
        // The settings page comes back RESULT_CANCELED; with the app op left at MODE_DEFAULT and
        // nothing granted, all-files access stays off.
        shadowOf(activity).receiveResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName())), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // After both refusals nothing further is launched, and the refusal is not reported through
        // onError.
        assertTrue("nothing is picked without the permissions", started(activity).isEmpty());
        assertTrue(errors.isEmpty());
    }
}
