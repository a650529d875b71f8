package com.ixrazo.xlb.map;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class StorePlanJobsTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void explore() throws Exception {
        JsonObject initial = session.post("storeplan.initial", "{\"company_id\":1}");
        System.out.println("INITIAL " + initial);
        PoiItemV2 poi = new PoiItemV2("B001", new LatLonPoint(31.2310, 121.4740), "人民广场店", "南京西路1号");
        poi.setProvinceName("上海市"); poi.setCityName("上海市"); poi.setAdName("黄浦区"); poi.setAdCode("310101");
        Map<String, Object> data = new HashMap<>();
        data.put("org_id", 10L);
        data.put("org_name", "上海一区");
        data.put("chooseMap", new Gson().toJson(poi));
        data.put("id", initial.getAsJsonObject("data").get("id").getAsDouble());
        data.put("store_open_area", false);
        data.put("poiLocationBean", null);
        MapAddPointActivity form = session.open(MapAddPointActivity.class, new Intent().putExtra("data", (Serializable) data));
        AppSession.waitFor(() -> true);
        form.findViewById(R.id.click_submit).performClick();
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
    }
}
