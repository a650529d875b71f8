/*
 * Drives a gallery photo pick from inside a Robolectric test. photo writes a small JPEG into the
 * activity's cache folder. fromGallery then taps the trigger and taps the choose_image row of the
 * newest dialog. Finally it answers the screen's pending for-result request with that file's Uri.
 * The file must exist before fromGallery runs, because its Uri is what the screen receives.
 */
package com.ixrazo.xlb.map;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** The user picks a photo from the gallery: tap, "从相册选择" in the upload sheet, the gallery answers with the file. */
final class Picks {
    private Picks() {
    }

    static File photo(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8×8 bitmap compressed as JPEG at quality 90 gives a real image file that decoders
            // can read.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    static void fromGallery(Activity activity, View trigger, File file) {
        trigger.performClick();
        // Idling after each click lets the sheet and the started request exist before the next
        // lookup.
        AppSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_image).performClick();
        AppSession.idle();
        ShadowActivity.IntentForResult asked;
        // Permission requests are also recorded as started-for-result intents, so the loop skips
        // them until it reaches the gallery request; if none is left, asked is null and the loop's
        // check throws.
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction()));
        // receiveResult delivers RESULT_OK and the file Uri to the screen's result handling, the
        // way a gallery reply would.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppSession.idle();
    }
}
