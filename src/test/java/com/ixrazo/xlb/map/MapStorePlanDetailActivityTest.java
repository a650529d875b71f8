/*
 * Tests the store-plan detail screen. Native graphics are used so the gender pie chart draws real
 * pixels. A screen is opened either from an intent carrying storePlanId or storeSiteId, or through
 * fromApprovalCentre, which calls the JS bridge's OpenPointDetail and takes the intent that call
 * started. detail() then builds the activity, waits for its header and action bar, pauses and
 * resumes it so the plan is read again, and waits for the home page. Server state is set up and
 * checked with session.post, and bar buttons are found by their label. The static fragment and
 * text helpers are also used by other tests.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.map.MapAddPointActivityTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.github.mikephil.charting.charts.PieChart;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.fragment.StorePlanDetailHomeFrament;
import com.ixrazo.xlb.fragment.StorePlanDetailDataFragment;
import com.ixrazo.xlb.fragment.StorePlanRatingFragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The store-plan detail, its tabs, the start of its warnings and of the approval centre, and landlords from the detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapStorePlanDetailActivityTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void theApprovalCentreOpensThePlanByItsIdWithItsTabs() throws Exception {
        // The follow record and the share exist before the screen opens, so the home page shows
        // one dynamic and one share.
        session.post("storefollowrecord.save", "{\"store_plan_id\":502,\"follow_time\":\"2024-06-01\",\"memo\":\"房东同意降租\",\"sign\":\"COMPANY\",\"state\":\"FOLLOW\",\"result\":\"有意向\",\"urls\":[]}");
        session.post("storeplan.sharerecord.save", "{\"store_plan_id\":502,\"valid_period\":1440,\"client_ids\":[1],\"url\":\"http://127.0.0.1/\"}");
        MapStorePlanDetailActivity detail = detail(fromApprovalCentre("502"), "天津路铺位").get();
        assertEquals("初审通过", text(detail, R.id.state_tv));
        AppSession.waitFor(() -> "A".contentEquals(text(detail, R.id.grade_tv)));   // score 82.5
        AppSession.waitFor(() -> detail.findViewById(R.id.bottom_ll).isShown());   // after the approval check

        // home fills from the plan, its dynamics and shares; the rating tab was added
        StorePlanDetailHomeFrament home = fragment(detail, StorePlanDetailHomeFrament.class);
        AppSession.waitFor(() -> "点位动态(1)".contentEquals(text(home.getView(), R.id.dynamics_count_tv)));
        assertEquals("天津路铺位", text(home.getView(), R.id.basic_info_name_tv));
        assertEquals("人民广场商圈", text(home.getView(), R.id.basic_info_business_tv));
        assertEquals("分享记录(1)", text(home.getView(), R.id.share_count_tv));
        AppSession.waitFor(() -> "男性(50%)".contentEquals(text(home.getView(), R.id.tv_mealP)));   // 75,164 men of the regions' 147,800
        // Switches to the rating tab; the idle lets its fragment reach resumed.
        detail.getRatingFrament();
        AppSession.idle();
        assertTrue(fragment(detail, StorePlanRatingFragment.class).isResumed());
        // Switches to the data tab, whose gender split is its own, not the home page's.
        detail.getStorePlanDetailData();
        AppSession.idle();
        View data = fragment(detail, StorePlanDetailDataFragment.class).getView();
        AppSession.waitFor(() -> "男性(49%)".contentEquals(text(data, R.id.tv_mealP)));   // the seeded gender split
        PieChart gender = data.findViewById(R.id.pieChart_genderSubsection);
        // Sized to the chart's laid-out size; createBitmap throws when the width or height is
        // zero.
        Bitmap drawn = Bitmap.createBitmap(gender.getWidth(), gender.getHeight(), Bitmap.Config.ARGB_8888);
        gender.draw(new Canvas(drawn));
        // Every pixel is copied into a list so that the two slice colours can be searched for.
        int[] pixels = new int[drawn.getWidth() * drawn.getHeight()];
        drawn.getPixels(pixels, 0, drawn.getWidth(), 0, 0, drawn.getWidth(), drawn.getHeight());
        List<Integer> colours = Arrays.stream(pixels).boxed().collect(Collectors.toList());
        assertTrue(colours.contains(0xFF339DFF) && colours.contains(0xFFFF79C8));   // male and female slices
    }

    @Test
    public void theApprovalCentreRejectsWithAnOpinionOrPassesThroughJs() throws Exception {
        // Starting an approval gives plan 501 an open task, which the approval-centre bar needs.
        session.post("storeplan.initiateapproval", "{\"id\":501}");
        MapStorePlanDetailActivity detail = detail(fromApprovalCentre("501"), "南京东路铺位").get();
        // From the approval centre the bar waits on the audit check, so its result field must be
        // filled before buttons are pressed.
        AppSession.waitFor(() -> MapTaps.field(detail, "approvataskAuditCheckBean") != null);
        RecyclerView flow = fragment(detail, StorePlanDetailHomeFrament.class).getView().findViewById(R.id.approve_rv);
        AppSession.waitFor(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2);   // started, awaiting 李娜
        assertEquals(List.of("驳回", "通过", "审核通过", "添加跟进", "更多"), labels(detail.findViewById(R.id.btn_container_ll)));
        MapTaps.press(button(detail, "驳回"));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // An empty opinion is refused with a toast and the sheet stays open.
        sheet.findViewById(R.id.ok_tv).performClick();
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.content_et)).setText("租金资料不全");
        sheet.findViewById(R.id.ok_tv).performClick();
        AppSession.waitFor(() -> ShadowToast.showedToast("驳回成功"));
        // A completed reject sends the plan back to INIT on the server.
        assertEquals("INIT", session.post("storesite.read", "{\"id\":501}").getAsJsonObject("data").get("state").getAsString());

        // The reject closed the first task, so a new approval is started before testing the pass.
        session.post("storeplan.initiateapproval", "{\"id\":501}");
        MapStorePlanDetailActivity again = detail(fromApprovalCentre("501"), "南京东路铺位").get();
        AppSession.waitFor(() -> MapTaps.field(again, "approvataskAuditCheckBean") != null);
        MapTaps.press(button(again, "通过"));
        // The pass goes through a confirmation, after which the screen finishes.
        MapAddPointActivityTest.confirm();
        assertTrue(again.isFinishing());
        // The pass is handed to the JS side, and the first NATIVETORNONNOFIFICATION event carries
        // the plan's business key.
        assertEquals("501", ((Map<?, ?>) session.js.events("NATIVETORNONNOFIFICATION").get(0).data).get("business_key"));
    }

    @Test
    public void aRejectTheServerRefusesIsToldAsFailed() throws Exception {
        session.post("storeplan.initiateapproval", "{\"id\":501}");
        MapStorePlanDetailActivity detail = detail(fromApprovalCentre("501"), "南京东路铺位").get();
        AppSession.waitFor(() -> MapTaps.field(detail, "approvataskAuditCheckBean") != null);
        // Another approver decides the task while this screen still offers 驳回.
        session.post("approvatask.audit", "{\"business_key\":\"501\",\"process_definition_key\":\"STORE_PLAN\",\"state\":\"REJECT\",\"comment\":\"资料不全\",\"files\":[]}");
        MapTaps.press(button(detail, "驳回"));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.content_et)).setText("租金资料不全");
        sheet.findViewById(R.id.ok_tv).performClick();
        AppSession.waitFor(() -> ShadowToast.showedToast("驳回失败"));
    }

    @Test
    public void theBarOffersThePlanStateActionsAndAFingerRunsThem() throws Exception {
        // storeplan.initial returns the new plan's id, which is then saved as an INIT draft with a
        // name and a position.
        int id = session.post("storeplan.initial", "{}").getAsJsonObject("data").get("id").getAsInt();
        session.post("storeplan.save", "{\"id\":" + id + ",\"name\":\"待提交铺位\",\"state\":\"INIT\",\"info\":{\"latitude\":31.23,\"longitude\":121.47}}");
        MapStorePlanDetailActivity detail = detail(new Intent().putExtra("storePlanId", id), "待提交铺位").get();
        // A draft's bar offers editing and starting an approval instead of audit actions.
        assertEquals(List.of("编辑", "发起审批", "添加跟进", "变更跟进人", "更多"), labels(detail.findViewById(R.id.btn_container_ll)));
        MapTaps.press(button(detail, "编辑"));
        started(MapEditPointActivity.class);   // the draft's form, not an audit pass
        // The folded row stays hidden until 更多 is pressed and then holds the two extra actions.
        View folded = detail.findViewById(R.id.more_ll);
        assertFalse(folded.isShown());
        MapTaps.press(button(detail, "更多"));
        assertEquals(List.of("删除", "复制"), labels(folded));
        MapTaps.press(button(detail, "删除"));
        // Delete goes through a confirmation; once the screen finishes, reading the plan back
        // reports that it does not exist.
        MapAddPointActivityTest.confirm();
        AppSession.waitFor(detail::isFinishing);
        assertEquals("点位不存在", session.post("storesite.read", "{\"id\":" + id + "}").get("msg").getAsString());
    }

    @Test
    public void eachFollowerChangeGoesToThePersonPickedThatTime() throws Exception {
        MapStorePlanDetailActivity detail = detail(new Intent().putExtra("storePlanId", 501), "南京东路铺位").get();
        // Each pair is the index picked in the follower list and the follow_by name expected;
        // index 1 comes first, so the second change must not reuse the first pick.
        for (String[] pick : new String[][]{{"1", "李娜"}, {"0", "张伟"}}) {
            // A change makes the screen read the plan again, so the test waits until the stored
            // read is a new object.
            Object read = MapTaps.field(detail, "mapStorePlanDetailReponseBean");
            MapTaps.press(button(detail, "变更跟进人"));
            BusinessPlanTest.changeFollower(Integer.parseInt(pick[0]), "调岗");
            AppSession.waitFor(() -> MapTaps.field(detail, "mapStorePlanDetailReponseBean") != read);
            assertEquals(pick[1], session.post("storesite.read", "{\"id\":501}").getAsJsonObject("data").get("follow_by").getAsString());
        }
    }

    /** The labels of the action buttons a row of the bar holds: each button is its icon and its label. */
    private static List<String> labels(View row) {
        // Every TextView in the row is collected in order; since each button's only text is its
        // label, this yields the labels.
        List<TextView> labels = new java.util.ArrayList<>();
        MapAddPointActivityTest.collect(row, TextView.class, labels);
        return labels.stream().map(label -> label.getText().toString()).collect(Collectors.toList());
    }

    /** The bar's button with this label, in its row or the folded one. */
    private static View button(MapStorePlanDetailActivity detail, String label) {
        // The folded row lies inside bottom_ll too, so a single search covers both rows.
        return MapAddPointActivityTest.clickable(detail.findViewById(R.id.bottom_ll), label);
    }

    private Intent fromApprovalCentre(String pointId) {
        // The bridge call gets the session map for the test server, with the point id and the
        // approval parameters added.
        Map<String, Object> data = AppSession.session(session.server.baseUrl());
        data.put("pointId", pointId);
        // The business key is the point id, and the process is STORE_PLAN, as in the server posts
        // above.
        data.put("appproveParams", Map.of("business_key", pointId, "process_definition_key", "STORE_PLAN"));
        // The bridge call makes the app start the detail; next() returns the intent it started.
        session.js.call("PushNativeMapManager", "OpenPointDetail", data);
        return next();
    }

    @Test
    public void aPlanOpenedFromTheListIsFollowedByItsIdAndItsNameCopied() throws Exception {
        MapStorePlanDetailActivity detail = session.open(MapStorePlanDetailActivity.class, new Intent().putExtra("storeSiteId", "FS501"));
        AppSession.waitFor(() -> "南京东路铺位".contentEquals(text(detail, R.id.name_tv)));
        // look_user belongs to the share dialog, so on the page itself it must not be shown.
        assertFalse("the share sheet's widgets open in its own dialog", detail.findViewById(R.id.look_user).isShown());
        MapTaps.press(detail.findViewById(R.id.share_ll));   // shown with the sharePoint right
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.look_user).isShown());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("", ((com.google.android.material.appbar.CollapsingToolbarLayout) detail.findViewById(R.id.collapsing_toolbar_layout)).getTitle().toString().trim());   // no app name over the banner
        assertEquals(com.google.android.material.tabs.TabLayout.MODE_SCROLLABLE, ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tb_nav)).getTabMode());
        // The like button toggles the follow; the server's flag is checked after each toast.
        detail.findViewById(R.id.like_ll).performClick();
        AppSession.waitFor(() -> ShadowToast.showedToast("关注成功"));
        assertTrue(followed("501"));
        detail.findViewById(R.id.like_ll).performClick();
        AppSession.waitFor(() -> ShadowToast.showedToast("取消关注成功"));
        assertFalse(followed("501"));

        // The copy icon puts the plan's name on the clipboard.
        detail.findViewById(R.id.copy_iv).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("南京东路铺位", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The map button starts navigation with the plan's latitude.
        detail.findViewById(R.id.map_btn).performClick();
        Intent navigation = started(MapPositionNavigationActivity.class);
        assertEquals(31.2328, navigation.getDoubleExtra("latitude", 0), 1e-9);
    }

    @Test
    public void theHomeMiniMapOpensThePlanOnTheBigMapWithItsBusinessArea() {
        MapStorePlanDetailActivity detail = detail(new Intent().putExtra("storeSiteId", "FS501"), "南京东路铺位").get();
        View home = fragment(detail, StorePlanDetailHomeFrament.class).getView();
        MapView mini = home.findViewById(R.id.tmv_map);
        MapTaps.tap(mini, 5, 5);   // beside the plan's pin
        ShadowActivity.IntentForResult started;
        // Starts for result are drained until the big map's; other starts can be queued before it.
        do {
            started = shadowOf(detail).getNextStartedActivityForResult();
        } while (!MapStorePlanDetailMapActivity.class.getName().equals(started.intent.getComponent().getClassName()));
        MapStorePlanDetailMapActivity big = session.open(MapStorePlanDetailMapActivity.class, started.intent);
        // The big map keys its business-area polygons by id, and 601 is the plan's area.
        Map<Integer, ?> areas = MapTaps.field(big, "globalBusinessPlanDetailsPolygonMap");
        AppSession.waitFor(() -> areas.containsKey(601));   // 人民广场商圈, the plan's business area
        Marker plan = MapTaps.field(big, "pointMarker");
        assertEquals(new LatLng(31.2328, 121.4779), plan.getPosition());
    }

    @Test
    public void aWarnedPlanOpensItsWarnings() throws Exception {
        int id = session.post("storeplan.initial", "{}").getAsJsonObject("data").get("id").getAsInt();
        // The warning says the rent is 20% over: the plan's 1200 against an area average of 1000
        // gives (1200 − 1000) / 1000 = 20%.
        session.post("storeplan.save", "{\"id\":" + id + ",\"name\":\"高租金铺位\",\"info\":{\"latitude\":31.23,\"longitude\":121.47},"
                + "\"warning\":{\"rent_over_ratio\":20.0,\"store_plan_rent\":1200.00,\"area_average_rent\":1000.00}}");
        MapStorePlanDetailActivity detail = session.open(MapStorePlanDetailActivity.class, new Intent().putExtra("storePlanId", id));
        AppSession.waitFor(() -> "高租金铺位".equals(text(detail, R.id.name_tv)));
        // The prompt strip shows because the plan carries a warning.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.prompt_rl).getVisibility());
        detail.findViewById(R.id.prompt_rl).performClick();
        MapStoreWarningActivity warnings = session.open(MapStoreWarningActivity.class, started(MapStoreWarningActivity.class));
        assertEquals("20%", text(warnings, R.id.rent_money_over_value));
    }

    @Test
    public void landlordsAreAddedEditedAndDeletedFromTheDetail() throws Exception {
        // The bridge's goBack with the landlord-edit key and id 503 makes the app open the detail
        // of plan 503.
        session.js.call("PushNativeMapManager", "goBack", "STORE_PLAN_LANDROID_EDIT", Map.of("id", 503));
        ActivityController<MapStorePlanDetailActivity> screen = detail(next(), "福州路铺位");
        MapStorePlanDetailActivity detail = screen.get();
        StorePlanDetailHomeFrament home = fragment(detail, StorePlanDetailHomeFrament.class);

        assertTrue("添加房东 has a size to tap", home.getView().findViewById(R.id.add_landlord_ll).getHeight() > 0);
        home.getView().findViewById(R.id.add_landlord_ll).performClick();
        MapAddLandlordActivity add = landlordForm(started(MapAddLandlordActivity.class));
        ((EditText) add.findViewById(R.id.landlord_name)).setText("孙房东");
        ((EditText) add.findViewById(R.id.landlord_phone)).setText("13700000000");
        ((EditText) add.findViewById(R.id.rent_et)).setText("9000");
        add.findViewById(10002).performClick();
        AppSession.waitFor(add::isFinishing);
        assertTrue(ShadowToast.showedToast("添加房东成功"));
        // The add happened in another screen; resuming the detail reads the plan again so the home
        // page counts the new landlord.
        screen.pause().resume();
        AppSession.waitFor(() -> "房东信息(1)".contentEquals(text(home.getView(), R.id.landlord_count_tv)));
        // The saved landlord must belong to plan 503.
        assertEquals(503, landlord().get("store_plan_id").getAsInt());

        // Tapping the landlord row on the home page opens the form on that landlord, already
        // filled.
        home.getView().findViewById(R.id.landlord_content_rv).findViewById(R.id.content_ll).performClick();
        MapAddLandlordActivity edit = landlordForm(started(MapAddLandlordActivity.class));
        assertEquals("孙房东", ((EditText) edit.findViewById(R.id.landlord_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.landlord_name)).setText("孙大房东");
        edit.findViewById(10002).performClick();
        AppSession.waitFor(edit::isFinishing);
        assertEquals("孙大房东", landlord().get("name").getAsString());
        // The landlord tab's row opens the same landlord to edit.
        screen.pause().resume();
        RecyclerView tab = fragment(detail, com.ixrazo.xlb.fragment.StorePlanDetailLandlordFrament.class).getView().findViewById(R.id.content_rv);
        AppSession.waitFor(() -> tab.getAdapter() != null && "孙大房东".equals(text(MapVisibleListTest.row(tab, 0), R.id.landlord_name_tv)));
        MapVisibleListTest.row(tab, 0).findViewById(R.id.add_ll).performClick();
        assertEquals("孙大房东", ((EditText) landlordForm(started(MapAddLandlordActivity.class)).findViewById(R.id.landlord_name)).getText().toString());

        // Reopening the edit intent gives a form for the same landlord, and that form is used for
        // the delete.
        MapAddLandlordActivity delete = landlordForm(edit.getIntent());
        delete.findViewById(10001).performClick();
        MapAddPointActivityTest.confirm();
        AppSession.waitFor(delete::isFinishing);
        assertTrue(ShadowToast.showedToast("删除房东成功"));
        // After the delete plan 503 has no landlords left.
        assertEquals(0, session.post("storesite.read", "{\"id\":503}").getAsJsonObject("data").getAsJsonArray("landlords").size());
    }

    /**
     * Opens the detail as the intent asks and waits for its header. Under Robolectric the plan can
     * answer before the pager has made its pages (a device draws its first frame first) and the
     * home page hears only of reads made after it exists; so the screen comes to the front once
     * more, which reads the plan again, before its pages are looked at.
     */
    static ActivityController<MapStorePlanDetailActivity> detail(Intent intent, String name) {
        // The intent's class is set here, so callers may pass an intent built without one; setup
        // runs create, start and resume.
        ActivityController<MapStorePlanDetailActivity> screen = Robolectric.buildActivity(MapStorePlanDetailActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), MapStorePlanDetailActivity.class)).setup();
        ViewGroup bar = screen.get().findViewById(R.id.btn_container_ll);
        // From the approval centre the bar is built when the audit check asked after the read answers.
        AppSession.waitFor(() -> name.equals(text(screen.get(), R.id.name_tv)) && bar.getChildCount() > 0);
        // The current read and the first button are kept so the re-read and the rebuilt bar can
        // both be recognised.
        Object read = MapTaps.field(screen.get(), "mapStorePlanDetailReponseBean");
        View firstButton = bar.getChildAt(0);
        screen.pause().resume();
        // The resume reads the plan again and rebuilds the bar; a button looked up before that lands is gone.
        AppSession.waitFor(() -> MapTaps.field(screen.get(), "mapStorePlanDetailReponseBean") != read && bar.getChildAt(0) != firstButton);
        View home = fragment(screen.get(), StorePlanDetailHomeFrament.class).getView();
        // The home page is filled only after the re-read, so its name field is waited on.
        AppSession.waitFor(() -> name.equals(text(home, R.id.basic_info_name_tv)));
        return screen;
    }

    private com.google.gson.JsonObject landlord() throws Exception {
        return session.post("storesite.read", "{\"id\":503}").getAsJsonObject("data").getAsJsonArray("landlords").get(0).getAsJsonObject();
    }

    private MapAddLandlordActivity landlordForm(Intent intent) {
        MapAddLandlordActivity form = session.open(MapAddLandlordActivity.class, intent);
        AppSession.waitFor(() -> ((TextView) form.findViewById(R.id.landlordcard_indicator)).length() == 0);   // form rules loaded
        return form;
    }

    private boolean followed(String id) throws Exception {
        // Asks the server whether the user follows that store plan.
        return session.post("interestuser.flag.find", "{\"business_id\":\"" + id + "\",\"module\":\"STORE_PLAN\"}").getAsJsonObject("data").get("flag").getAsBoolean();
    }

    private Intent next() {
        // Checks that the detail was the activity started and returns its intent.
        return started(MapStorePlanDetailActivity.class);
    }

    static <T extends Fragment> T fragment(MapStorePlanDetailActivity detail, Class<T> type) {
        // Returns the first fragment of that type that the manager holds; with none, the
        // AssertionError names the type.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
