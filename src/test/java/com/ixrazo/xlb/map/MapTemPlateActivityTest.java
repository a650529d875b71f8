/*
 * Drives the map's template manager end to end under Robolectric. The map's manage button starts
 * the template screen, and the tests tap through its list, edit sheet and area picker. They then
 * read back what the session's flagplant.template.find returns and which chips the map's radio
 * group shows. tapRow finds a picker row by its name text and clicks one of its views, and chips
 * flattens the map's chip labels into one string so a single equality can be waited on. Each step
 * waits with AppSession.waitFor before reading, because lists and dialogs fill in only after their
 * requests answer.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Manage the map's templates from its 管理 button: list, add, edit areas, brands and states, delete; the chips follow. */
@RunWith(RobolectricTestRunner.class)
public class MapTemPlateActivityTest {
    /**
     * Both tests use this rule: its post seeds and reads templates, and its open builds an
     * activity from a started intent.
     */
    @Rule
    public AppSession session = new AppSession();

    /**
     * Clicks the row's content area, which is what picks a province, city or district in the area
     * dialog.
     */
    private static void tapRow(RecyclerView list, String name) {
        tapRow(list, name, R.id.content_ll);
    }

    /**
     * Waits until the list has at least one row, then scans the rows in order and clicks view [id]
     * of the first row whose name_tv text equals [name]. With duplicate names only the first one
     * is reached. If no row matches, it throws an AssertionError naming [name], so a wrong picker
     * level fails here and not at a later assertion.
     */
    private static void tapRow(RecyclerView list, String name, int id) {
        AppSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = MapVisibleListTest.row(list, i);
            // contentEquals compares against the CharSequence as it stands, so no String
            // conversion of the TextView text is needed.
            if (name.contentEquals(((TextView) row.findViewById(R.id.name_tv)).getText())) {
                row.findViewById(id).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Appends each RadioButton's text followed by ';'. For example, two chips give "默认模版;黄浦拟开;". A
     * child that is not a RadioButton would throw ClassCastException.
     */
    private static String chips(RadioGroup group) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) names.append(((RadioButton) group.getChildAt(i)).getText()).append(';');
        return names.toString();
    }

    @Test
    public void templatesAreAddedEditedAndDeletedAndTheMapsChipsFollow() throws Exception {
        MapActivity map = MapActivityTest.openMap(session);
        RadioGroup mapChips = map.findViewById(R.id.rg_template);
        map.findViewById(R.id.manage_ll).performClick();
        // The manage click only records the intent, and session.open builds the template activity
        // from it.
        MapTemPlateActivity templates = session.open(MapTemPlateActivity.class, shadowOf(map).getNextStartedActivity());
        RecyclerView list = templates.findViewById(R.id.template_rv);
        // The screen is ready once the list holds the single default template and competitorList
        // is filled, so brand boxes exist when the add sheet opens.
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 1
                && !((java.util.List<?>) MapTaps.field(templates, "competitorList")).isEmpty());   // brand.find answered

        // Add: a name is required; then 黄浦区, the 青禾便利 brand and the INIT state too.
        templates.findViewById(R.id.add_ll).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("制单", ((CheckBox) sheet.findViewById(R.id.cbINIT)).getText().toString());   // INIT's state name
        // Saving with an empty name only shows a toast. The same sheet is then filled in and saved
        // again below.
        sheet.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入模版名称", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.et_name)).setText("黄浦拟开");
        ((CheckBox) sheet.findViewById(R.id.cbINIT)).setChecked(true);
        // Brands are ticked by matching each brand_cb label, because their order in the flow
        // layout is not fixed by the test.
        ViewGroup brands = sheet.findViewById(R.id.competitor_fbl);
        assertTrue(brands.getChildCount() > 0);
        for (int i = 0; i < brands.getChildCount(); i++) {
            CheckBox box = brands.getChildAt(i).findViewById(R.id.brand_cb);
            if ("青禾便利".contentEquals(box.getText())) box.setChecked(true);
        }
        sheet.findViewById(R.id.area_selected_tv).performClick();
        // The picker appears after a loading dialog, so the latest dialog is polled until it
        // contains province_rv.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.province_rv) != null);   // after the loading dialog
        Dialog areas = ShadowDialog.getLatestDialog();
        // Province, city and district are tapped in that order, and tapRow waits for each list to
        // have rows before it matches.
        tapRow(areas.findViewById(R.id.province_rv), "上海市");
        tapRow(areas.findViewById(R.id.city_rv), "上海市");
        tapRow(areas.findViewById(R.id.area_rv), "黄浦区");
        areas.findViewById(R.id.tv_area_sure).performClick();
        sheet.findViewById(R.id.tv_save).performClick();
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Reads the saved state back from the session. Index 1 is the new template, after the
        // default at 0.
        JsonObject added = session.post("flagplant.template.find", "{\"type\":\"FLAG\"}").getAsJsonArray("data").get(1).getAsJsonObject();
        JsonObject detail = added.getAsJsonObject("flag_plant_template_read_res_dto").getAsJsonObject("detail");
        assertEquals("黄浦拟开", added.get("name").getAsString());
        assertEquals(310101, detail.getAsJsonArray("areas").get(0).getAsJsonObject().get("area_code").getAsInt());
        assertEquals("[1]", detail.getAsJsonArray("competitor_ids").toString());
        assertEquals("[\"INIT\",\"FIRST_AUDIT\"]", detail.getAsJsonArray("store_site_states").toString());   // FIRST_AUDIT is ticked by default
        AppSession.waitFor(() -> chips(mapChips).equals("默认模版;黄浦拟开;"));

        // Edit: the sheet opens on its values; the new name comes back on the list and the map.
        MapVisibleListTest.row(list, 1).findViewById(R.id.modify_iv).performClick();
        // The edit reuses the add dialog. The wait holds until that dialog is refilled with the
        // saved name and showing.
        AppSession.waitFor(() -> "黄浦拟开".contentEquals(((EditText) sheet.findViewById(R.id.et_name)).getText()) && sheet.isShowing());
        assertTrue(((CheckBox) sheet.findViewById(R.id.cbINIT)).isChecked());
        ((EditText) sheet.findViewById(R.id.et_name)).setText("黄浦全部");
        ((CheckBox) sheet.findViewById(R.id.cbOPENED)).setChecked(true);
        // 黄浦区 is confirmed again; then 上海市 (partly ticked by it) is ticked and unticked: no area is left, none is saved.
        ViewGroup areaChips = sheet.findViewById(R.id.area_fbl);
        // Reopening the picker and confirming with no change keeps the district ticked.
        areaChips.getChildAt(areaChips.getChildCount() - 1).performClick();   // 选择
        AppSession.waitFor(areas::isShowing);
        areas.findViewById(R.id.tv_area_sure).performClick();
        areaChips.getChildAt(areaChips.getChildCount() - 1).performClick();
        AppSession.waitFor(areas::isShowing);
        // Tapping the province's select icon twice ticks it and then unticks it, which clears the
        // district beneath it too.
        tapRow(areas.findViewById(R.id.province_rv), "上海市", R.id.select_iv);
        tapRow(areas.findViewById(R.id.province_rv), "上海市", R.id.select_iv);
        areas.findViewById(R.id.tv_area_sure).performClick();
        sheet.findViewById(R.id.tv_save).performClick();
        // Both the map chip and the list row must show the new name before the saved areas are
        // checked.
        AppSession.waitFor(() -> chips(mapChips).equals("默认模版;黄浦全部;")
                && "黄浦全部".contentEquals(((TextView) MapVisibleListTest.row(list, 1).findViewById(R.id.name_tv)).getText()));
        JsonObject edited = session.post("flagplant.template.find", "{\"type\":\"FLAG\"}").getAsJsonArray("data").get(1).getAsJsonObject();
        // The areas come back as an empty array, not as the earlier district.
        assertEquals("[]", edited.getAsJsonObject("flag_plant_template_read_res_dto").getAsJsonObject("detail").getAsJsonArray("areas").toString());

        // Delete, once confirmed.
        MapVisibleListTest.row(list, 1).findViewById(R.id.delete_iv).performClick();
        // The row is removed only through the confirm dialog's button. Afterwards only the default
        // chip remains.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 1 && chips(mapChips).equals("默认模版;"));
    }

    @Test
    public void aSecondTemplateOpenedForEditingKeepsOnlyItsOwnAreas() throws Exception {
        // Both templates are seeded through the session before the map opens, so the list shows
        // three rows counting the default.
        session.post("flagplant.template.save", "{\"name\":\"黄浦\",\"type\":\"FLAG\",\"detail\":{\"areas\":[{\"area_code\":310101,\"area_name\":\"黄浦区\"}]}}");
        session.post("flagplant.template.save", "{\"name\":\"徐汇\",\"type\":\"FLAG\",\"detail\":{\"areas\":[{\"area_code\":310104,\"area_name\":\"徐汇区\"}]}}");
        MapActivity map = MapActivityTest.openMap(session);
        map.findViewById(R.id.manage_ll).performClick();
        MapTemPlateActivity templates = session.open(MapTemPlateActivity.class, shadowOf(map).getNextStartedActivity());
        RecyclerView list = templates.findViewById(R.id.template_rv);
        AppSession.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // 黄浦 is opened, its areas confirmed, and closed unsaved, then 徐汇 is saved: it keeps 徐汇区 alone.
        MapVisibleListTest.row(list, 1).findViewById(R.id.modify_iv).performClick();
        // The sheet field is read by reflection once the first modify click has created it.
        AppSession.waitFor(() -> MapTaps.field(templates, "templatebottomSheetDialog") != null);
        Dialog sheet = MapTaps.field(templates, "templatebottomSheetDialog");
        AppSession.waitFor(() -> "黄浦".contentEquals(((EditText) sheet.findViewById(R.id.et_name)).getText()) && sheet.isShowing());
        ViewGroup areaChips = sheet.findViewById(R.id.area_fbl);
        areaChips.getChildAt(areaChips.getChildCount() - 1).performClick();   // 选择
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.province_rv) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_area_sure).performClick();
        // Cancel closes the dialog without saving. The areas confirmed for 黄浦 must not carry over
        // into 徐汇.
        sheet.findViewById(R.id.tv_cancel).performClick();
        MapVisibleListTest.row(list, 2).findViewById(R.id.modify_iv).performClick();
        AppSession.waitFor(() -> "徐汇".contentEquals(((EditText) sheet.findViewById(R.id.et_name)).getText()) && sheet.isShowing());
        sheet.findViewById(R.id.tv_save).performClick();
        // Editing an existing template ends with this toast, which marks the save as answered.
        AppSession.waitFor(() -> "修改模版成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = session.post("flagplant.template.find", "{\"type\":\"FLAG\"}").getAsJsonArray("data").get(2).getAsJsonObject();
        com.google.gson.JsonArray areas = saved.getAsJsonObject("flag_plant_template_read_res_dto").getAsJsonObject("detail").getAsJsonArray("areas");
        // The array text is the failure message, so an extra leaked area shows up in the report.
        assertEquals(areas.toString(), 1, areas.size());
        assertEquals(310104, areas.get(0).getAsJsonObject().get("area_code").getAsInt());
    }
}
