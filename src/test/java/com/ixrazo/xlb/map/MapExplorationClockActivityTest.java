/*
 * Drives the survey clock-in screen that the share tab of a store-plan detail opens. Every test
 * starts in fromShareRow, which saves a share record, grants fine location, opens the detail,
 * switches to the share tab, taps the only row's clock-in and builds the activity from the intent
 * that tap started. The button label is how the tests learn the range check's outcome, so each
 * test waits on it before acting. The "amap.latitude" system property moves the reported position
 * for one test and is cleared in finally, so later tests see the default position again.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.map.MapStorePlanDetailActivityTest.fragment;
import static com.ixrazo.xlb.map.MapStorePlanDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.fragment.StorePlanDetailShareFrament;
import com.ixrazo.xlb.widget.CustomUpload;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Clock-in of a share's site survey, from the share tab of the store-plan detail. */
@RunWith(RobolectricTestRunner.class)
public class MapExplorationClockActivityTest {
    /**
     * Each test posts to the server, opens screens and waits through this session.
     */
    @Rule public AppSession session = new AppSession();

    @Test
    public void aSurveyWithinRangeIsClockedInWithItsPhoto() throws Exception {
        MapExplorationClockActivity clock = fromShareRow();
        // The label changes only after the location has been compared with the plan's position, so
        // nothing is tapped before this.
        AppSession.waitFor(() -> "完成打卡".equals(text(clock, R.id.ok_tv)));   // ~360 m from 福州路铺位
        assertTrue(clock.findViewById(R.id.ok_btn_ll).getHeight() > 0);   // the button holds its word, so it can be tapped
        clock.findViewById(R.id.ok_btn_ll).performClick();
        // With the result box empty the tap is refused with this toast and the screen stays open,
        // before any photo is checked.
        assertEquals("请填写勘查结果", ShadowToast.getTextOfLatestToast());

        ((EditText) clock.findViewById(R.id.content_et)).setText("客流充足，门头醒目");
        CustomUpload upload = clock.findViewById(R.id.attachment_upload);
        // The picker is started from the grid's last child, which is the cell that follows the
        // photos already picked.
        Picks.fromGallery(clock, upload.getChildAt(upload.getChildCount() - 1), Picks.photo(clock, "survey.jpg"));
        // The pick lands asynchronously; submitting before the grid lists the file would send the
        // result without its photo.
        AppSession.waitFor(() -> upload.getFiles().size() == 1);
        clock.findViewById(R.id.ok_btn_ll).performClick();
        // On success the screen finishes itself, so the toast and the stored record are checked
        // only after that.
        AppSession.waitFor(clock::isFinishing);
        assertTrue(ShadowToast.showedToast("勘查打卡成功"));
        // The share record is read back by the site id to check that the typed result and the
        // first file's name were saved.
        JsonObject share = session.post("storesite.sharerecord.find", "{\"fid\":\"FS503\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("客流充足，门头醒目", share.get("look_result").getAsString());
        assertEquals("survey.jpg", share.getAsJsonArray("look_files").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    public void photosKeepTheirOrderWhenTheGridIsRebuilt() throws Exception {
        MapExplorationClockActivity clock = fromShareRow();
        CustomUpload upload = clock.findViewById(R.id.attachment_upload);
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            int before = upload.getFiles().size();
            Picks.fromGallery(clock, upload.getChildAt(upload.getChildCount() - 1), Picks.photo(clock, name));
            // before is taken on each pass, so every pick waits for its own photo before the next
            // starts from the new last cell.
            AppSession.waitFor(() -> upload.getFiles().size() > before);
        }
        AppSession.idle();
        // Removing the third photo, child index 2, leaves a.jpg and b.jpg, and the grid is laid
        // out again from those two.
        upload.getChildAt(2).findViewById(R.id.delete_button).performClick();   // the grid is rebuilt from a.jpg, b.jpg
        // Drains every start recorded so far, so the next read sees only the tap on the first
        // cell.
        while (shadowOf(clock).getNextStartedActivity() != null) {
        }
        upload.getChildAt(0).performClick();
        // After the rebuild the first cell must still report position 0 to the viewer it starts.
        assertEquals(0, shadowOf(clock).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void aSurveyFarFromThePlanCannotBeClockedIn() throws Exception {
        // A latitude of 31.30 puts the device far from the plan, so the range check fails.
        System.setProperty("amap.latitude", "31.30");
        try {
            MapExplorationClockActivity clock = fromShareRow();
            AppSession.waitFor(() -> "不在点位勘查范围内，无法打卡".equals(text(clock, R.id.ok_tv)));
            assertFalse(clock.findViewById(R.id.ok_btn_ll).isEnabled());
        } finally {
            // Cleared even when an assertion fails, so the moved position cannot leak into other
            // tests.
            System.clearProperty("amap.latitude");
        }
    }

    /** The row at position as its adapter binds it (the pager page need not be laid out). */
    static android.view.View row(RecyclerView list, int position) {
        // The holder is created and bound directly, so this works on pages that were never laid
        // out; each call returns a new view bound by the adapter.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Shares 福州路铺位 with a client, opens its detail and taps the share row's clock-in. */
    private MapExplorationClockActivity fromShareRow() throws Exception {
        // Saved before the detail opens, so that the share tab lists exactly one row for plan 503.
        session.post("storeplan.sharerecord.save", "{\"store_plan_id\":503,\"valid_period\":1440,\"client_ids\":[31]}");
        // Granted before the clock screen opens, because that screen checks the device position
        // against the plan.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MapStorePlanDetailActivity detail = session.open(MapStorePlanDetailActivity.class, new Intent().putExtra("storeSiteId", "FS503"));
        AppSession.waitFor(() -> "福州路铺位".equals(text(detail, R.id.name_tv)));
        // Switches the detail to its share tab; the idle that follows lets the fragment attach and
        // create its view.
        detail.getShareFrament();
        AppSession.idle();
        RecyclerView rows = fragment(detail, StorePlanDetailShareFrament.class).getView().findViewById(R.id.content_rv);
        AppSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        row(rows, 0).findViewById(R.id.exploration_clock_in_tv).performClick();
        // The clock activity is built from the intent that the row's tap started.
        return session.open(MapExplorationClockActivity.class, MapAddPointActivityTest.started(MapExplorationClockActivity.class));
    }
}
