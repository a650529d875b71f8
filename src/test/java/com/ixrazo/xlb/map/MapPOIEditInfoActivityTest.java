/*
 * Drives the POI information form twice against one POI id. The first pass opens it with a
 * hand-written bean holding no stored information, so its submit creates the record. The second
 * pass opens it with the record read back from the server, so its submit changes that record. open
 * turns JSON into a PoiLocationBean through Gson and passes it as the "poiLocationBean" extra;
 * submit confirms twice and checks the toast and RESULT_OK; stored reads the record by the same
 * poi_id. The passes must run in this order because the second form is seeded from what the first
 * one stored.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.databinding.ActivityMapPOIEditInfoBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The info of a pinned POI, first added (save) and then changed (update). */
@RunWith(RobolectricTestRunner.class)
public class MapPOIEditInfoActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * Gson fills only the bean fields whose JSON keys match, so the same helper takes both the
     * hand-written bean and the server record with an added property.
     */
    private MapPOIEditInfoActivity open(String beanJson) {
        // PoiBottomSheetDialog and MapBusinessDetailActivity pass the POI as "poiLocationBean"
        PoiLocationBean bean = new Gson().fromJson(beanJson, PoiLocationBean.class);
        return session.open(MapPOIEditInfoActivity.class, new Intent().putExtra("poiLocationBean", bean));
    }

    private static void submit(MapPOIEditInfoActivity edit) {
        edit.mViewBinding.btnConfirm.performClick();
        // The form's button only opens a confirmation dialog; nothing is sent until the dialog's
        // own confirm button is clicked, so the wait below would never end without it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();   // "确认提交?"
        // The toast and result code are checked only once the activity is finishing, because both
        // are set when the request completes.
        waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    private JsonObject stored() throws Exception {
        // The poi_id must match the one in the beans opened below, or the read returns a different
        // record.
        return session.post("flagpoi.toprecord.poi.read", "{\"poi_id\":\"P310101015\"}").getAsJsonObject("data");
    }

    @Test
    public void infoIsAddedThenChanged() throws Exception {
        MapPOIEditInfoActivity edit = open("{\"poi_id\":\"P310101015\",\"poi_name\":\"上海书城(福州路店)\",\"poi_address\":\"福州路465号\","
                + "\"area_code\":\"310101\",\"latitude\":31.2342,\"longitude\":121.4806,\"distance\":410.0,\"id\":0,\"top\":false}");
        ActivityMapPOIEditInfoBinding form = edit.mViewBinding;
        // The competitive type shows the llRB1 group, while the surrounding-population field
        // belongs to the supporting type and stays hidden.
        form.rbCompetitive.performClick();
        assertEquals(View.VISIBLE, form.llRB1.getVisibility());
        assertFalse(form.etSurroundingPopulation.isShown());   // a supporting type's field only
        form.etAnnualRent.getText().append("12.34");
        // Appending "5" would give "12.345", which has three decimals, so the input filter keeps
        // the text at "12.34".
        form.etAnnualRent.getText().append("5");           // two decimals at most: refused
        assertEquals("12.34", form.etAnnualRent.getText().toString());
        form.etUnitPrice.getText().append("38");
        form.etRemark.setText("同业书店");
        submit(edit);

        JsonObject poi = stored();
        assertEquals("COMPETITIVE", poi.get("business_type").getAsString());
        assertEquals(12.34, poi.get("store_annual_rent").getAsDouble(), 1e-9);
        assertEquals("同业书店", poi.get("remark").getAsString());

        poi.addProperty("poiLocationBeanResult", true);     // as read back by the map before the sheet opens
        MapPOIEditInfoActivity again = open(poi.toString());
        // The second form is prefilled with the stored rent, which shows that the first submit
        // went through to the server and back.
        assertEquals("12.34", again.mViewBinding.etAnnualRent.getText().toString());
        again.mViewBinding.rbSupporting.performClick();
        again.mViewBinding.etSurroundingPopulation.getText().append("0");   // whole numbers from 1: refused
        again.mViewBinding.etSurroundingPopulation.getText().append("5000");
        submit(again);

        poi = stored();
        assertEquals("SUPPORTING", poi.get("business_type").getAsString());
        assertEquals(5000, poi.get("surrounding_population").getAsInt());
    }
}
