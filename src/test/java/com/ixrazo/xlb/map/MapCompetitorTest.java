/*
 * Covers competitor mark 7101: the detail screen with its info block, change log and navigation,
 * and editing the mark with a door photo and a qualification file. Both tests open the detail
 * through detail(), which waits for the seeded name to appear. texts() flattens a view tree into
 * label|value| text so that assertions can check adjacent pairs. subTypes() renders a mark's files
 * as a bracketed list of ref_sub_type values and is also used by MapCollaborativeTest.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.databinding.ActivityMapCompetitorEditBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The competitor detail with its change log, and editing the mark with photos. */
@RunWith(RobolectricTestRunner.class)
public class MapCompetitorTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * Opens the detail screen with the given id and returns it only after the seeded store name is
     * shown.
     */
    private MapCompetitorDetailActivity detail(int id) {
        // as MapFlagPreviewDialog and the competitor list open it
        MapCompetitorDetailActivity detail = session.open(MapCompetitorDetailActivity.class, new Intent().putExtra("id", id));
        waitFor(() -> "青禾便利(南京东路)".contentEquals(detail.getMViewBinding().tvName.getText()));
        return detail;
    }

    /**
     * Walks the tree depth-first in child order; each TextView adds its text plus a bar, and other
     * leaf views add nothing. For example, labels showing 品牌 and 青禾便利 give "品牌|青禾便利|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder s = new StringBuilder();
        // Only ViewGroups are descended into; any other non-text view returns an empty string.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                s.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return s.toString();
    }

    @Test
    public void detailShowsTheMarkAndItsChangeLog() throws Exception {
        // Changing the rent on the server before the detail opens gives exactly one logged change,
        // from 15000 to 18000, which the count and row checks below expect.
        session.post("competitormark.update", "{\"id\":7101,\"rent\":18000}");   // another user changed the rent
        MapCompetitorDetailActivity detail = detail(7101);
        waitFor(() -> "变更记录(1)".contentEquals(detail.getMViewBinding().tvChangeSize.getText()));

        String info = texts(detail.getMViewBinding().llBaseInfoLayout);
        // The flattened text is the failure message, so a mismatch shows what was rendered; each
        // pair checks that a label sits directly before its value.
        assertTrue(info, info.contains("品牌|青禾便利|员工数|4|") && info.contains("预估租金(元)|18000|"));
        assertEquals("创建人：张伟", detail.getMViewBinding().tvAuthor.getText().toString());
        // The change log list is flattened the same way; only the field name and both values are
        // looked for, not their order.
        String row = texts(detail.getMViewBinding().rvChangeRecord);
        assertTrue(row, row.contains("租金|") && row.contains("15000|") && row.contains("18000|"));

        detail.getMViewBinding().rlMapNav.performClick();
        // The navigation tap starts MapPositionNavigationActivity with the mark's coordinates as
        // extras.
        Intent nav = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapPositionNavigationActivity.class.getName(), nav.getComponent().getClassName());
        // The latitude travels as a serializable Double, hence the cast before comparing.
        assertEquals(31.2334, (Double) nav.getSerializableExtra("latitude"), 1e-9);
    }

    @Test
    public void editSavesTheFieldsAndPhotos() throws Exception {
        MapCompetitorDetailActivity detail = detail(7101);
        detail.getMViewBinding().llEdit.performClick();
        MapCompetitorEditActivity edit = session.open(MapCompetitorEditActivity.class, shadowOf(detail).getNextStartedActivity());
        ActivityMapCompetitorEditBinding form = edit.getMViewBinding();
        waitFor(() -> "青禾便利".contentEquals(form.tvBrand.getText()));
        assertEquals("4", form.etStaff.getText().toString());
        assertEquals("员工数", form.tvStaff.getText().toString());   // labels read in Chinese

        // Appending keeps the existing text, so the filter judges the whole new value: "4" becomes
        // "4.5", which is refused.
        form.etStaff.getText().append(".5");   // staff counts are whole numbers: refused
        form.etRent.getText().append(".125");  // two decimals at most: refused
        assertEquals("4", form.etStaff.getText().toString());
        form.etStaff.setText("6");
        form.etTip.setText("门头翻新");

        // The door-head photo is picked and uploaded first; the test waits for it before adding
        // the next file.
        Picks.fromGallery(edit, form.ivDoorHead, Picks.photo(edit, "door.jpg"));
        waitFor(() -> edit.getDoorHeadUploadedFile() != null);
        // The last child of the materials collection is used as its add slot.
        Picks.fromGallery(edit, form.cupCompetitiveMaterials.getChildAt(form.cupCompetitiveMaterials.getChildCount() - 1),
                Picks.photo(edit, "licence.jpg"));
        // Exactly one material file must be present before confirming.
        waitFor(() -> form.cupCompetitiveMaterials.getFiles().size() == 1);

        form.btnConfirm.performClick();
        waitFor(edit::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());

        JsonObject mark = session.post("competitormark.read", "{\"id\":7101}").getAsJsonObject("data");
        assertEquals(6, mark.get("employee_number").getAsInt());
        assertEquals("门头翻新", mark.get("memo").getAsString());
        // The order follows the server's files array: the door head first, then the qualification
        // material.
        assertEquals("[\"STORE_HEAD\",\"QUALIFICATION_MATERIAL\"]", subTypes(mark));
    }

    /**
     * Builds "[" + each file's ref_sub_type as JSON text + "]", with a comma before every element
     * but the first. The length > 1 test works because the builder holds only "[" until the first
     * element is added. Strings keep their quotes, so two files give
     * ["STORE_HEAD","QUALIFICATION_MATERIAL"] and no files give [].
     */
    static String subTypes(JsonObject mark) {
        StringBuilder s = new StringBuilder("[");
        mark.getAsJsonArray("files").forEach(f -> s.append(s.length() > 1 ? "," : "").append(f.getAsJsonObject().get("ref_sub_type")));
        return s.append("]").toString();
    }
}
