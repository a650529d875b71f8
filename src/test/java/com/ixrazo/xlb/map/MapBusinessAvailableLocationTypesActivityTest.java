package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationAddEditPointDialog;
import com.ixrazo.xlb.network.NetworkRequiredInfo;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.network.NetworkApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * A rentable place of a stored business plan, edited from the edit form, is saved through the server
 * (marking new ones from the new-plan form: BusinessPlanJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MapBusinessAvailableLocationTypesActivityTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        Application app = RuntimeEnvironment.getApplication();
        MySPTool.setString(app, "app_baseUrl", server.baseUrl());
        MySPTool.setString(app, "app_userToken", "token-zhangwei");
        MySPTool.setInt(app, "app_companyId", 1);
        NetworkApi.init(new NetworkRequiredInfo(app));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "kms/hxl.kms." + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Access-Token", "token-zhangwei");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The edit form as the business detail screen opens it: the plan read from the server. */
    private MapEditBusinessActivity openForm() throws Exception {
        JsonObject plan = post("businessplan.read", "{\"company_id\":1,\"id\":601}").getAsJsonObject("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapEditBusinessActivity.class)
                .putExtra("businessPlanData", plan.toString());
        MapEditBusinessActivity form = Robolectric.buildActivity(MapEditBusinessActivity.class, intent).setup().get();
        waitFor(() -> !form.isFinishing());
        return form;
    }

    private static MapBusinessAvailableLocationTypesActivity open(Intent started) {
        assertEquals(MapBusinessAvailableLocationTypesActivity.class.getName(), started.getComponent().getClassName());
        MapBusinessAvailableLocationTypesActivity screen =
                Robolectric.buildActivity(MapBusinessAvailableLocationTypesActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static <T extends Fragment> T dialog(MapBusinessAvailableLocationTypesActivity screen, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return (T) f;
    }

    @Test
    public void editedPlaceIsSavedThroughTheServer() throws Exception {
        post("businessplan.update", "{\"id\":601,\"store_open_area\":[{\"store_open_area_name\":\"南京东路口\",\"draw_type\":\"DRAW_POINT\","
                + "\"address\":\"南京东路1号\",\"priority\":1,\"business_plan_id\":601,\"area_range\":[{\"latitude\":31.2336,\"longitude\":121.4795}]}]}");
        MapEditBusinessActivity form = openForm();
        RecyclerView list = form.findViewById(R.id.open_store_area_rv);
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.content_ll).performClick();
        MapBusinessAvailableLocationTypesActivity screen = open(shadowOf(form).getNextStartedActivity());

        MapBusinessAvailableLocationAddEditPointDialog details = dialog(screen, "addEdit");
        assertEquals("南京东路口", details.getMViewBinding().nameEt.getText().toString());
        details.getMViewBinding().nameEt.setText("南京东路口北");
        details.getMViewBinding().priorityThreeRb.performClick();
        details.getMViewBinding().saveTv.performClick();
        waitFor(screen::isFinishing);
        assertEquals("the edited place replaces the old one in the form", 1, list.getAdapter().getItemCount());

        JsonArray areas = post("businessplan.read", "{\"company_id\":1,\"id\":601}").getAsJsonObject("data").getAsJsonArray("store_open_area");
        assertEquals(1, areas.size());
        JsonObject area = areas.get(0).getAsJsonObject();
        assertEquals("南京东路口北", area.get("store_open_area_name").getAsString());
        assertEquals(3, area.get("priority").getAsInt());
        assertEquals(31.2336, area.getAsJsonArray("area_range").get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
    }
}
