package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** LookAMapPoint shows one place with the competitors near it and hands it to a navigation app; goBack's default returns to the map. */
@RunWith(RobolectricTestRunner.class)
public class MapPositionNavigationActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /** Makes an app on this device answer intents with that scheme (and host), as an installed app would. */
    private static void install(String pkg, String scheme, String host) {
        // The activity class name is arbitrary; resolution depends only on the package and the
        // filter.
        ComponentName app = new ComponentName(pkg, pkg + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        // When a host is given, the filter matches only URIs with that scheme and host; the null
        // port accepts any port.
        if (host != null) filter.addDataAuthority(host, null);
        // The activity must exist in the package manager before a filter can be attached to it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(app);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(app, filter);
    }

    @Test
    public void placeIsShownWithCompetitorsAndNavigatedTo() throws Exception {
        // The bridge call starts the activity from the application, so the intent is taken from
        // the application's shadow rather than from an activity's.
        session.js.call("PushNativeMapManager", "LookAMapPoint", Map.of("latitude", 31.2337, "longitude", 121.4756,
                "address", "上海市黄浦区天津路", "name", "天津路铺位"));
        MapPositionNavigationActivity place = session.open(MapPositionNavigationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("天津路铺位", ((TextView) place.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("上海市黄浦区天津路", ((TextView) place.findViewById(R.id.address_tv)).getText().toString());
        Map<Integer, Marker> competitors = MapTaps.field(place, "globalCompetitorMarkerList");
        AppSession.waitFor(() -> competitors.containsKey(7101));
        // The value kept under "latitude" differs from the latitude passed to LookAMapPoint, so it
        // is not the place's own.
        assertEquals(31.2304, MySPTool.getDouble(place, "latitude"), 1e-6);

        // Without the AMap app the store page opens; with it, its navigation to the place.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        install("com.android.vending", "market", null);
        place.findViewById(R.id.go_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_tv).performClick();
        // With no AMap activity resolvable, the screen shows a toast and opens the market page for
        // the AMap package.
        assertEquals("高德地图未安装", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse("market://details?id=com.autonavi.minimap"), shadowOf(place).getNextStartedActivity().getData());
        install("com.autonavi.minimap", "androidamap", "navi");
        // The same AMap choice is made again, now with the AMap app resolvable.
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_tv).performClick();
        Intent navi = shadowOf(place).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", navi.getPackage());
        // The navigation URI carries the coordinates exactly as they were passed to LookAMapPoint.
        assertTrue(navi.getDataString().contains("lat=31.2337&lon=121.4756"));
    }

    @Test
    public void goBackWithAnyOtherTypeReturnsToTheMap() throws Exception {
        // STORE_PLAN_EDIT is not handled as a type of its own here, so goBack takes its default
        // path to the map and carries the id.
        session.js.call("PushNativeMapManager", "goBack", "STORE_PLAN_EDIT", Map.of("id", 501, "isAdd", true));
        Intent back = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(501, back.getIntExtra("storePlanId", -1));
        // The flags are compared exactly, so SINGLE_TOP must be the only flag set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
    }
}
