/*
 * Robolectric tests drive the store-plan edit form in its three modes: a plain edit, starting
 * approval through the isStartApply extra, and copying through isCopy and old_id. Each time the
 * plan is read from the session's backend and handed over as JSON in the storePlanData extra. open
 * waits until the form has built its dynamic fields before any input is made. submit taps the
 * button, answers the confirmation and waits for the screen to finish. Each result is then checked
 * by reading the plan back through storesite.read.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.map.MapAddPointActivityTest.confirm;
import static com.ixrazo.xlb.map.MapAddPointActivityTest.field;
import static com.ixrazo.xlb.map.MapAddPointActivityTest.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Edit, start the approval of, and copy a store plan (the detail's hidden buttons start this screen). */
@RunWith(RobolectricTestRunner.class)
public class MapEditPointActivityTest {
    /**
     * Rule that owns the backend the tests post to and the app the screens are opened in.
     */
    @Rule public AppSession session = new AppSession();

    @Test
    public void anEditIsStoredAndAnEmptiedRequiredFieldIsRefused() throws Exception {
        MapEditPointActivity form = open(new Intent().putExtra("storePlanData", plan(501).toString()));
        // The name field is filled from the storePlanData JSON, so it shows plan 501's name before
        // anything is typed.
        assertEquals("南京东路铺位", ((EditText) form.findViewById(R.id.name)).getText().toString());
        // Both dynamic fields are filled first, so the only required value left missing is the
        // emptied name, and the toast below can only be about it.
        field(form, "门头宽度(米)").setText("5");
        field(form, "月租金(元)").setText("9000");
        ((EditText) form.findViewById(R.id.name)).setText("");
        // No confirm() here: the missing name is refused straight after the tap, before any save.
        form.findViewById(R.id.click_submit).performClick();
        assertEquals("店铺名称为必填项", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.name)).setText("南京东路旗舰铺");
        submit(form);
        assertTrue(ShadowToast.showedToast("更新成功"));
        JsonObject stored = plan(501);
        assertEquals("南京东路旗舰铺", stored.get("name").getAsString());
        // The rent typed into 月租金(元) is read back as a string from the details of the first
        // content entry, under the key 10302.
        assertEquals("9000", stored.getAsJsonArray("content").get(0).getAsJsonObject().getAsJsonObject("details").get("10302").getAsString());
    }

    @Test
    public void startingTheApprovalSendsThePlanForReview() throws Exception {
        // Same plan and same inputs as an edit, but the isStartApply extra turns the save into
        // sending the plan for first audit.
        MapEditPointActivity form = open(new Intent().putExtra("storePlanData", plan(501).toString()).putExtra("isStartApply", true));
        field(form, "门头宽度(米)").setText("5");
        field(form, "月租金(元)").setText("9000");
        submit(form);
        assertTrue(ShadowToast.showedToast("发起审批成功"));
        assertEquals("PENDING_FIRST_AUDIT", plan(501).get("state").getAsString());
    }

    @Test
    public void aCopyBecomesANewPlan() throws Exception {
        // what the detail's copy builds after storeplan.initial: the plan under the new id, its state and place dropped
        JsonObject fresh = session.post("storeplan.initial", "{}").getAsJsonObject("data");
        JsonObject copy = plan(503);
        copy.addProperty("id", fresh.get("id").getAsInt());
        copy.addProperty("old_id", 503);
        copy.addProperty("isCopy", true);
        copy.addProperty("process_definition_key", "STORE_APPLY");
        copy.addProperty("business_key", fresh.get("fid").getAsString());
        for (String gone : new String[]{"state", "store_apply_fid", "store_apply_name", "business_plan_name", "business_plan_id", "open_store", "address", "info", "area_code", "full_address"}) {
            copy.remove(gone);
        }
        // The copy markers travel twice, inside the JSON and as intent extras, with old_id
        // pointing back at plan 503.
        MapEditPointActivity form = open(new Intent().putExtra("storePlanData", copy.toString()).putExtra("isCopy", true).putExtra("old_id", 503));
        field(form, "门头宽度(米)").setText("4");
        field(form, "月租金(元)").setText("7000");
        submit(form);
        assertTrue(ShadowToast.showedToast("复制成功"));
        // The copy is stored under the fresh id and keeps the name taken from plan 503.
        assertEquals("福州路铺位", plan(fresh.get("id").getAsInt()).get("name").getAsString());
    }

    private MapEditPointActivity open(Intent intent) {
        MapEditPointActivity form = session.open(MapEditPointActivity.class, intent);
        // Waiting for the 门头宽度(米) field matters because the fields arrive asynchronously, and
        // field() can only find one that already exists.
        AppSession.waitFor(() -> has(form, "门头宽度(米)"));
        return form;
    }

    private static void submit(MapEditPointActivity form) {
        form.findViewById(R.id.click_submit).performClick();
        // confirm() answers the dialog raised by the submit tap, and waiting on isFinishing makes
        // the caller's toast and read-back run only after the screen has closed.
        confirm();
        AppSession.waitFor(form::isFinishing);
    }

    private JsonObject plan(int id) throws Exception {
        // The body is built by concatenation, so id 501 gives {"id":501}, and only the response's
        // data object is returned.
        return session.post("storesite.read", "{\"id\":" + id + "}").getAsJsonObject("data");
    }
}
