/*
 * Walks collaborative mark 7105 from its detail screen through the edit screen and back again. The
 * detail screen is started through a controller so it can later be paused and resumed. Its edit
 * button starts the edit screen, where the area field refuses a negative value and then takes an
 * area, a tip and a door-head photo. After confirming, the mark read back with competitormark.read
 * must show the area and one COLLABORATIVE_WORK file. The resumed detail must then show a non-zero
 * change count and the new memo.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.databinding.ActivityMapCollaborativeEditBinding;
import com.ixrazo.xlb.utils.CustomUploadCollection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A collaborative store's detail, edited with a photo, then shown again with its change log. */
@RunWith(RobolectricTestRunner.class)
public class MapCollaborativeTest {
    @Rule
    public AppSession session = new AppSession();

    @Test
    public void detailEditAndChangeLog() throws Exception {
        // a fresh process: no upload widgets left registered by screens of earlier tests (never destroyed here)
        CustomUploadCollection.getInstance("").removeAllCustomUpload();
        Intent open = new Intent().putExtra("id", 7105);   // as MapFlagPreviewDialog and the collaborative list open it
        org.robolectric.android.controller.ActivityController<MapCollaborativeDetailActivity> screen = AppSession.start(MapCollaborativeDetailActivity.class, open);
        MapCollaborativeDetailActivity detail = screen.get();
        // Zero changes is the starting state; the check after the edit depends on that count
        // rising.
        waitFor(() -> "变更记录(0)".contentEquals(detail.getMViewBinding().tvChangeSize.getText()));
        assertEquals("鲜果时光(汉口路)", detail.getMViewBinding().tvName.getText().toString());

        detail.getMViewBinding().llEdit.performClick();
        MapCollaborativeEditActivity edit = session.open(MapCollaborativeEditActivity.class, shadowOf(detail).getNextStartedActivity());
        ActivityMapCollaborativeEditBinding form = edit.getMViewBinding();
        waitFor(() -> "鲜果时光(汉口路)".contentEquals(form.tvCompetitorName.getText()));
        assertEquals("营业面积(m²)", form.tvAreaSize.getText().toString());   // labels read in Chinese
        // The field is cleared so each append below is judged on its own.
        form.etAreaSize.setText("");
        form.etAreaSize.getText().append("-5");    // only positive amounts: refused
        assertEquals("", form.etAreaSize.getText().toString());
        // The field ends up as 66.5 because the refused input left it empty.
        form.etAreaSize.getText().append("66.5");
        form.etTip.setText("周末客流大");
        Picks.fromGallery(edit, form.ivDoorHead, Picks.photo(edit, "work.jpg"));
        // Confirm is pressed only after the door-head upload has produced a file.
        waitFor(() -> edit.getDoorHeadUploadedFile() != null);

        form.btnConfirm.performClick();
        waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // The mark is read straight from the server, independently of what the screens show.
        JsonObject mark = session.post("competitormark.read", "{\"id\":7105}").getAsJsonObject("data");
        assertEquals(66.5, mark.get("business_area").getAsDouble(), 1e-9);
        // subTypes lists each file's ref_sub_type in order; exactly one collaborative work file is
        // expected.
        assertEquals("[\"COLLABORATIVE_WORK\"]", MapCompetitorTest.subTypes(mark));

        // Pausing and resuming the controller stands in for returning from the edit screen.
        screen.pause().resume();   // back from the edit, the detail shows it
        // Any positive count is accepted, since the exact number of logged changes is not fixed
        // here.
        waitFor(() -> detail.getMViewBinding().tvChangeSize.getText().toString().matches("变更记录\\([1-9]\\d*\\)"));
        assertTrue(detail.getResultBean().getMemo().contains("周末客流大"));
    }
}
