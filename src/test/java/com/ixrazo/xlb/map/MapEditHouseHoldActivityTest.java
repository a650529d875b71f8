/*
 * Corrects community 7201's households and population on the edit screen, then checks what is
 * stored and what the history shows. The screen is opened with the community as community() reads
 * it from the server, and the same read later checks the stored values. Bad input is refused in
 * the field itself, on the keyboard's done action, and on a save with no basis. A valid correction
 * with a photo then finishes the screen with RESULT_OK, and a reopened screen shows a two-entry
 * history.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.databinding.ActivityMapEditHouseholdBinding;
import com.ixrazo.xlb.map.dialog.HouseholdslHistoryLogBottomSheetDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Correcting a community's households and population, with the checks, basis, a photo, and the history. */
@RunWith(RobolectricTestRunner.class)
public class MapEditHouseHoldActivityTest {
    @Rule
    public AppSession session = new AppSession();

    private MapEditHouseHoldActivity open() throws Exception {
        // CommunityDetailBottomSheetDialog passes the community it shows as JSON
        return session.open(MapEditHouseHoldActivity.class, new Intent().putExtra("houseData", community(session).toString()));
    }

    private static JsonObject community(AppSession session) throws Exception {
        // Reads the community fresh from the server on every call, so each check sees what is
        // actually stored.
        return session.post("flagplantinfo.community.read", "{\"id\":7201}").getAsJsonObject("data");
    }

    @Test
    public void correctionIsCheckedStoredAndListedInTheHistory() throws Exception {
        MapEditHouseHoldActivity edit = open();
        // The binding is read as a field here, not through a getter.
        ActivityMapEditHouseholdBinding form = edit.mViewBinding;
        assertEquals("820", form.etHouseholds.getText().toString());

        form.etHouseholds.getText().append("a");            // digits only
        assertEquals("820", form.etHouseholds.getText().toString());
        // An empty population confirmed from the keyboard is refused with a toast.
        form.population.setText("");
        form.population.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入有效正整数", ShadowToast.getTextOfLatestToast());
        // Households and population are present, but the survey basis is empty, so saving is
        // refused.
        form.okTv.performClick();                           // no basis given
        assertEquals("请填写调查依据", ShadowToast.getTextOfLatestToast());
        AppSession.idle();
        // The stored households are still 820, so the refused save wrote nothing.
        assertEquals(820, community(session).get("households").getAsInt());

        form.etHouseholds.setText("900");
        form.population.setText("2300");
        form.contentEt.setText("物业台账核对");
        // The last child of the file collection is used as its add slot.
        Picks.fromGallery(edit, form.file.getChildAt(form.file.getChildCount() - 1), Picks.photo(edit, "ledger.jpg"));
        waitFor(() -> form.file.getFiles().size() == 1);
        Thread.sleep(600);                                  // the save button ignores a second tap within 0.6 s
        form.okTv.performClick();
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK tells the opening screen that the community changed.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        JsonObject stored = community(session);
        assertEquals(900, stored.get("households").getAsInt());
        assertEquals(2300, stored.get("population").getAsInt());
        assertEquals("物业台账核对", stored.get("research_basis").getAsString());
        // The stored research material is the URL of the uploaded file.
        assertEquals(form.file.getFiles().get(0).getUrl(), stored.getAsJsonArray("research_material").get(0).getAsString());

        // A fresh screen is opened from the updated community.
        MapEditHouseHoldActivity again = open();
        again.mViewBinding.historyLl.performClick();
        // The history sheet appears asynchronously, so it is polled for by its tag before being
        // fetched.
        waitFor(() -> MapTaps.dialog(again, "HouseholdslHistoryLogBottomSheetDialog") != null);
        HouseholdslHistoryLogBottomSheetDialog history = MapTaps.dialog(again, "HouseholdslHistoryLogBottomSheetDialog");
        // Idling lets the history list load before its size is read.
        AppSession.idle();
        assertEquals(2, history.getChangeList().size());
        String rows = history.getChangeList().toString();
        // The two entries cover households 820 to 900 and population 2132 to 2300; 2132 is the
        // seeded population, seen only here.
        assertTrue(rows, rows.contains("820") && rows.contains("900") && rows.contains("2132") && rows.contains("2300"));
        assertEquals(2, history.getMViewBinding().rvChangeRecord.getAdapter().getItemCount());
    }
}
