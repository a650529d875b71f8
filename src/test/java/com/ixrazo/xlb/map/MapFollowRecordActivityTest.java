/*
 * Tests adding a follow record to plan 503. The form gets the plan id, the follower's name, the
 * plan state and the current follow state as extras. It is tapped through its checks in order
 * (first the missing detail, then the missing result once 跟进中 is chosen) before a gallery photo is
 * attached and the record is saved. pick taps a row in the latest dialog, and fromGallery walks
 * the attachment sheet to the gallery request and answers it with a file; other tests reuse it.
 * The stored follow state and the record's memo, result and file name are read back from the
 * backend.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** A follow record with an attachment, added to a store plan (the detail's hidden button starts this screen). */
@RunWith(RobolectricTestRunner.class)
public class MapFollowRecordActivityTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void aFollowRecordIsStoredWithItsAttachment() throws Exception {
        MapFollowRecordActivity form = session.open(MapFollowRecordActivity.class, new Intent()
                .putExtra("id", 503).putExtra("followName", "张伟").putExtra("state", "SECOND_AUDIT").putExtra("followState", "FOLLOW"));
        // With nothing filled in, the detail is the first thing the form asks for.
        form.findViewById(R.id.ok_tv).performClick();
        assertEquals("请填写跟进详情", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.follow_status_tv).performClick();   // 跟进中 needs a result
        pick("跟进中");
        ((EditText) form.findViewById(R.id.content_et)).setText("房东同意降租");
        form.findViewById(R.id.ok_tv).performClick();
        // Once the status is 跟进中 and the detail is given, a missing result is what is refused.
        assertEquals("请选择跟进结果", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.follow_result_tv).performClick();
        pick("30天内签约");

        fromGallery(form, Picks.photo(form, "visit.jpg"));
        ViewGroup attachments = form.findViewById(R.id.attachment_content_ll);
        // The attachment row appears asynchronously, and waiting for exactly one child makes sure
        // the file is on the form before saving.
        AppSession.waitFor(() -> attachments.getChildCount() == 1);
        form.findViewById(R.id.ok_tv).performClick();
        AppSession.waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("添加跟进成功"));

        JsonObject plan = session.post("storesite.read", "{\"id\":503}").getAsJsonObject("data");
        assertEquals("FOLLOW", plan.get("follow_state").getAsString());
        // The first flag record found for FS503 keeps its fields in a nested data object.
        JsonObject record = session.post("storesite.flag.find", "{\"fid\":\"FS503\"}").getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("data");
        assertEquals("房东同意降租", record.get("memo").getAsString());
        assertEquals("30天内签约", record.get("result").getAsString());
        assertEquals("visit.jpg", record.getAsJsonArray("files").get(0).getAsJsonObject().get("name").getAsString());
    }

    /** Taps the row of the open choice sheet that shows this text. */
    private static void pick(String text) {
        // Searching from the dialog window's decor view covers the whole sheet, whatever its
        // layout.
        MapAddPointActivityTest.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /** "从相册中选择" in the attachment sheet, the gallery answering with the file. */
    static void fromGallery(Activity activity, File file) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.attachment_upload_tv).performClick();
        AppSession.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_SelectFromGallery).performClick();
        AppSession.idle();
        ShadowActivity.IntentForResult asked;
        // Other activities may have been started for a result first, so the queue is drained until
        // the ACTION_PICK request; if it runs out, asked is null and the test fails with a
        // NullPointerException.
        do {
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(asked.intent.getAction()));
        Intent result = new Intent();
        // The chosen file comes back as a file Uri in the result's ClipData, with an empty label.
        result.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // idle lets the activity handle the result before the caller checks the attachments.
        AppSession.idle();
    }
}
