/*
 * Tests of the business plan screens, run against the server behind the AppSession rule. Each test
 * gets a plan id from businessplan.initial, opens the add form on the fixed AREA, drives the UI
 * and reads back what the server stored with session.post. newPlan fills the fields every plan
 * needs and runs each test's own steps through a FormStep before submitting. workflow takes one
 * plan through following, follower changes, editing, starting and withdrawing approval, rejection
 * and approval by 李娜 signed in through approvalCentre, then veto, reopening and deletion. Helpers
 * poll with AppSession.waitFor until a screen or the server catches up.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.eventbus.AddBusinessEvent;
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationAddEditPointDialog;
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationLineDialog;
import com.ixrazo.xlb.map.dialog.MapBusinessAvailableLocationTypesDialog;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.widget.CustomUpload;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Business plans (商圈): created on the area drawn on the map, with a rentable place, then
 * moved through its states from its detail screen (with its edit form).
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPlanTest {
    /**
     * The rule gives each test its server calls (post), screen launches (open), the server address
     * and the JS bridge (js).
     */
    @Rule public AppSession session = new AppSession();

    /**
     * The four corners of a rectangle of 0.004° latitude by 0.005° longitude, passed to the form
     * as drawPoints; createPlanWithARentablePlace checks that area_range comes back with these 4
     * points.
     */
    static final List<LatLng> AREA = new ArrayList<>(Arrays.asList(new LatLng(31.2400, 121.4850), new LatLng(31.2400, 121.4900),
            new LatLng(31.2440, 121.4900), new LatLng(31.2440, 121.4850)));

    /**
     * An EventBus subscriber that keeps the last AddBusinessEvent; the test uses it to see that
     * saving a plan tells the map to reload.
     */
    public static class MapReload {
        AddBusinessEvent seen;

        @Subscribe
        public void on(AddBusinessEvent e) {
            seen = e;
        }
    }

    @Test
    public void createPlanWithARentablePlace() throws Exception {
        MapReload map = new MapReload();
        // Registered before the form is submitted, so the event posted on save is caught; it is
        // unregistered after the check so it does not outlive the test.
        EventBus.getDefault().register(map);
        int id = newPlan(form -> {
            // a rentable line: drawn, then renamed from the form's list
            form.findViewById(R.id.business_open_store_area_tv).performClick();
            // Tapping the open-store area starts the types screen as a new activity, which
            // openNext builds from the recorded intent.
            MapBusinessAvailableLocationTypesActivity screen = openNext(form);
            BusinessPlanTest.<MapBusinessAvailableLocationTypesDialog>dialog(screen, "types").getMViewBinding().llDrawLine.performClick();
            MapBusinessAvailableLocationLineDialog line = dialog(screen, "line");
            // Finish is tapped with no points yet; the check that follows expects the
            // place-details dialog not to open.
            line.getMViewBinding().llPointFinish.performClick();
            assertTrue("no line without two points", screen.getSupportFragmentManager().getFragments().stream()
                    .noneMatch(f -> f instanceof MapBusinessAvailableLocationAddEditPointDialog));
            for (LatLng p : new LatLng[]{new LatLng(31.2410, 121.4860), new LatLng(31.2430, 121.4890)}) {
                // Each point is taken from the map centre, so the camera is moved onto the point
                // before the centre button is tapped.
                screen.getAMap().moveCamera(CameraUpdateFactory.newLatLng(p));
                line.getMViewBinding().tvPointCenter.performClick();
                sleep(650); // the buttons drop a second tap within 600 ms (wall clock)
            }
            line.getMViewBinding().llPointFinish.performClick();
            // With two points, finish opens the details sheet; saving it there closes the types
            // screen and hands the place back to the form.
            place(screen, "滇池路口");
            RecyclerView places = form.findViewById(R.id.open_store_area_rv);
            // Tapping the saved row reopens the types screen for that place, and the renamed place
            // must replace the row rather than be added as a second one.
            MapVisibleListTest.row(places, 0).findViewById(R.id.content_ll).performClick();
            place(openNext(form), "滇池路北口");
            assertEquals("the edited place replaces the old one", 1, places.getAdapter().getItemCount());
        });

        assertNotNull("the map reloads", map.seen);
        EventBus.getDefault().unregister(map);
        // The stored plan: grade row 1 reads back as level A, the labels come from labels(),
        // org_name from the form's dataMap, and the 2 files from the two uploads.
        JsonObject plan = plan(id);
        assertEquals("INIT_PRE", plan.get("state").getAsString());
        assertEquals("外滩商圈", plan.get("name").getAsString());
        assertEquals("A", plan.get("level_name").getAsString());
        assertEquals("社区商圈", plan.get("main_label_name").getAsString());
        assertEquals("商务商圈", plan.get("sub_label_name").getAsString());
        assertEquals("黄浦区", plan.get("area_name").getAsString());
        assertEquals("张伟", plan.get("head_by").getAsString());
        assertEquals("上海一区", plan.get("org_name").getAsString());
        assertEquals(2, plan.get("open_store").getAsInt());
        assertEquals("青禾便利", plan.get("competitor").getAsString());
        assertEquals(4, plan.getAsJsonArray("area_range").size());
        assertEquals(2, plan.getAsJsonArray("files").size());
        assertEquals(1, plan.getAsJsonArray("store_open_area").size());
        JsonObject place = plan.getAsJsonArray("store_open_area").get(0).getAsJsonObject();
        assertEquals("滇池路北口", place.get("store_open_area_name").getAsString());
        assertEquals("DRAW_LINE", place.get("draw_type").getAsString());
    }

    @Test
    public void workflow() throws Exception {
        int id = newPlan(form -> {
            // leaving the form (for a photo, say) keeps what was typed as the draft, also after a save tap put off
            form.findViewById(R.id.save_tv).performClick();
            ShadowDialog.getLatestDialog().dismiss();
            // Pausing the form is what stores the draft; it is polled for because it may not be on
            // the server yet when onPause returns.
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
            AppSession.waitFor(() -> draft() != null);
            assertEquals(new JsonPrimitive("青禾便利"), draft().get("competitor"));
        });
        // The two uploads plus the pause and the put-off save must still leave exactly 2 files on
        // the plan.
        assertEquals("each photo is sent once", 2, plan(id).getAsJsonArray("files").size());
        // The detail screen is opened directly with the id as an extra and kept as a controller,
        // so it can be paused and resumed while 李娜 acts on other screens.
        ActivityController<MapBusinessDetailActivity> main = Robolectric.buildActivity(MapBusinessDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MapBusinessDetailActivity.class).putExtra("businessId", id)).setup();
        MapBusinessDetailActivity detail = main.get();
        TextView state = detail.findViewById(R.id.state_tv);
        TextView follower = detail.findViewById(R.id.follow_name_tv);
        // The state label for a new plan is 制单; the plan itself is INIT_PRE at this point, as
        // createPlanWithARentablePlace checks.
        AppSession.waitFor(() -> "制单".contentEquals(state.getText()));
        assertEquals("外滩商圈", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("跟进人：张伟", follower.getText().toString());
        // Both texts are joined and must give an empty string: the follow-status label and the
        // trimmed toolbar title.
        assertEquals("no placeholder in the header or the toolbar", "", ((TextView) detail.findViewById(R.id.follow_status_tv)).getText().toString()
                + detail.getSupportActionBar().getTitle().toString().trim());

        detail.findViewById(R.id.like_ll).performClick();
        AppSession.waitFor(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        // The same lookup body serves both checks, one after following and one after unfollowing.
        String interest = "{\"business_id\":\"" + id + "\",\"module\":\"BUSINESS_PLAN\"}";
        assertTrue(session.post("interestuser.flag.find", interest).getAsJsonObject("data").get("flag").getAsBoolean());
        detail.findViewById(R.id.like_ll).performClick();
        AppSession.waitFor(() -> "取消关注成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!session.post("interestuser.flag.find", interest).getAsJsonObject("data").get("flag").getAsBoolean());

        detail.findViewById(R.id.bottom_four_ll).performClick(); // 变更跟进人
        // Row 1 of the org's users is 李娜 here, as the follower label checked next shows.
        changeFollower(1, "调岗");
        AppSession.waitFor(() -> "跟进人：李娜".contentEquals(follower.getText()));

        detail.findViewById(R.id.bottom_one_ll).performClick(); // 编辑
        // The test builds the edit screen itself from the intent the detail recorded.
        MapEditBusinessActivity edit = session.open(MapEditBusinessActivity.class, shadowOf(detail).getNextStartedActivity());
        loaded(edit);
        ((EditText) edit.findViewById(R.id.name_et)).setText("外滩源商圈");
        confirm(edit.findViewById(R.id.save_tv));
        AppSession.waitFor(edit::isFinishing);
        assertEquals("编辑商圈成功", ShadowToast.getTextOfLatestToast());
        // The detail shows the new name once the edit has finished, so it reloads its data on
        // return.
        AppSession.waitFor(() -> "外滩源商圈".contentEquals(((TextView) detail.findViewById(R.id.name_tv)).getText()));

        // Approval is started, withdrawn with 撤销审批 and started again, and the state label is
        // checked after each step.
        startApproval(detail);
        AppSession.waitFor(() -> "待审批".contentEquals(state.getText()));
        confirm(detail.findViewById(R.id.bottom_four_ll)); // 撤销审批
        AppSession.waitFor(() -> "制单".contentEquals(state.getText()));
        startApproval(detail);
        AppSession.waitFor(() -> "待审批".contentEquals(state.getText()));

        // the approver 李娜 opens it from the approval centre, hands it back to 张伟 and sends it back with an opinion
        main.pause();
        // approvalCentre signs in as 李娜 through the JS entry point; the creator's detail was
        // paused first, so the new detail is the screen in front.
        ActivityController<MapBusinessDetailActivity> centre = approvalCentre(id);
        MapBusinessDetailActivity lina = centre.get();
        AppSession.waitFor(() -> "驳回".contentEquals(((TextView) lina.findViewById(R.id.bottom_three_tv)).getText()));
        assertEquals("更多", ((TextView) lina.findViewById(R.id.bottom_five_tv)).getText().toString());
        // The first and fifth buttons share a top edge, so all five sit in one row.
        assertEquals("the bar is one row", lina.findViewById(R.id.bottom_one_ll).getTop(), lina.findViewById(R.id.bottom_five_ll).getTop());
        int[] tabs = new int[2];
        lina.findViewById(R.id.tb_nav).getLocationInWindow(tabs);
        // tabs[1] is the tab bar's y in the window: it must lie below the top, and its bottom must
        // lie inside the decor view.
        assertTrue("the tabs are on screen", tabs[1] > 0 && tabs[1] + lina.findViewById(R.id.tb_nav).getHeight() <= lina.getWindow().getDecorView().getHeight());
        lina.findViewById(R.id.bottom_five_ll).performClick(); // 更多
        lina.findViewById(R.id.bottom_six_ll).performClick(); // 变更跟进人
        // Row 0 is 张伟, who becomes follower again, as the server check shows.
        changeFollower(0, "回到原跟进人");
        AppSession.waitFor(() -> "张伟".equals(plan(id).get("head_by").getAsString()));
        lina.findViewById(R.id.bottom_three_ll).performClick(); // 驳回
        Dialog opinion = ShadowDialog.getLatestDialog();
        opinion.findViewById(R.id.ok_tv).performClick();
        // OK with an empty opinion is refused with a toast, and the same dialog then takes the
        // text.
        assertEquals("请填写审核意见", ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.content_et)).setText("范围太小");
        opinion.findViewById(R.id.ok_tv).performClick();
        AppSession.waitFor(() -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        AppSession.idle(); // the screen reloads itself a second later
        AppSession.idle();
        assertEquals("INIT_PRE", plan(id).get("state").getAsString());
        // The task history holds 李娜's comment, so the opinion reached the approval record.
        assertTrue(session.post("approvataskhistory.find", "{\"business_key\":\"" + id + "\",\"process_definition_key\":\"BUSINESS_PLAN\"}")
                .toString().contains("{\"name\":\"李娜\",\"comment\":\"范围太小\""));
        // The approver's screen is taken through pause, stop and destroy before the creator's
        // session is restored.
        centre.pause().stop().destroy();

        // 张伟 starts it again; 李娜 passes it in the approval centre (the JS goes on from there), then from the detail
        signInAgain();
        // After signInAgain the original detail resumes and reloads, and it shows 制单 again after
        // the rejection.
        main.resume();
        AppSession.waitFor(() -> "制单".contentEquals(state.getText()));
        startApproval(detail);
        AppSession.waitFor(() -> "待审批".contentEquals(state.getText()));
        main.pause();
        centre = approvalCentre(id);
        MapBusinessDetailActivity pass = centre.get();
        AppSession.waitFor(() -> "通过".contentEquals(((TextView) pass.findViewById(R.id.bottom_four_tv)).getText()));
        confirm(pass.findViewById(R.id.bottom_four_ll));
        // Passing from the approval centre sends NATIVETORNONNOFIFICATION to JS with the taskId
        // built in approvalCentre (for id 42, {taskId=T42}) and closes the screen.
        assertEquals("{taskId=T" + id + "}", String.valueOf(session.js.events("NATIVETORNONNOFIFICATION").get(0).data));
        assertTrue(pass.isFinishing());
        centre.pause().stop().destroy();
        // The plan is opened from the centre a second time, and this time the approval goes on
        // from the detail's own buttons.
        centre = approvalCentre(id);
        MapBusinessDetailActivity approver = centre.get();
        TextView approverState = approver.findViewById(R.id.state_tv);
        AppSession.waitFor(() -> "待审批".contentEquals(approverState.getText()));
        // Two passes are needed: the first moves the plan to FIRST_AUDIT, the second ends the
        // approval and records 李娜 as second_audit_by.
        approver.findViewById(R.id.bottom_one_ll).performClick(); // 审批通过: first step
        AppSession.waitFor(() -> "FIRST_AUDIT".equals(plan(id).get("state").getAsString()));
        approver.findViewById(R.id.bottom_one_ll).performClick(); // and the last
        AppSession.waitFor(() -> "审批通过".contentEquals(approverState.getText()));
        assertEquals("李娜", plan(id).get("second_audit_by").getAsString());
        centre.pause().stop().destroy();

        // 张伟 rejects it (否决), reopens it and deletes it
        signInAgain();
        main.resume();
        AppSession.waitFor(() -> "审批通过".contentEquals(state.getText()));
        // The bottom buttons change with the state: here bottom_two vetoes (否决), then bottom_one
        // reopens the plan to 制单 and bottom_five deletes it.
        confirm(detail.findViewById(R.id.bottom_two_ll));
        AppSession.waitFor(() -> "否决".contentEquals(state.getText()));
        confirm(detail.findViewById(R.id.bottom_one_ll));
        AppSession.waitFor(() -> "制单".contentEquals(state.getText()));
        confirm(detail.findViewById(R.id.bottom_five_ll));
        AppSession.waitFor(detail::isFinishing);
        assertEquals("商圈删除成功", ShadowToast.getTextOfLatestToast());
        // Once the plan is deleted, reading it back gives code 500.
        assertEquals(500, session.post("businessplan.read", "{\"company_id\":1,\"id\":" + id + "}").get("code").getAsInt());
    }

    @Test
    public void theNextFormOpensTheDraftWithItsOpenStoreCount() throws Exception {
        newPlan(form -> { // left for a moment with 5 stores typed: that is the draft
            ((EditText) form.findViewById(R.id.open_store_number_et)).setText("5");
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
            AppSession.waitFor(() -> draft() != null && new JsonPrimitive(5).equals(draft().get("open_store")));
        });
        // A second plan, which the draft left by the first form is opened into.
        int id = session.post("businessplan.initial", "{\"company_id\":1}").getAsJsonObject("data").get("id").getAsInt();
        MapAddBusinessActivity form = form(id);
        // The draft bar shows because the server holds a draft.
        AppSession.waitFor(() -> form.findViewById(R.id.draft_rl).isShown());
        MapTaps.press(form.findViewById(R.id.draft_open_tv)); // 打开草稿
        // Opening the draft fills the form with its values, including the store count of 5 and the
        // labels picked in newPlan.
        assertEquals("5", ((EditText) form.findViewById(R.id.open_store_number_et)).getText().toString());
        assertEquals("社区商圈", ((TextView) form.findViewById(R.id.business_main_label_tv)).getText().toString());
        confirm(form.findViewById(R.id.save_tv));
        AppSession.waitFor(form::isFinishing);
        assertEquals(5, plan(id).get("open_store").getAsInt());
        assertEquals("商务商圈", plan(id).get("sub_label_name").getAsString());
        // Saving with the draft removes it on the server; pausing the finished form afterwards and
        // waiting 650 ms must not store it again.
        AppSession.waitFor(() -> draft() == null); // the draft it used is gone, also once the closed form is paused
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(form);
        sleep(650);
        assertNull(draft());
    }

    @Test
    public void aGroupWithNoFieldsShowsNoneOfTheGroupItsCardShowedBefore() throws Exception {
        MapAddBusinessActivity form = form(session.post("businessplan.initial", "{\"company_id\":1}").getAsJsonObject("data").get("id").getAsInt());
        ItemChangeReponse reply = new Gson().fromJson(session.post("itemchange.find", "{\"type\":\"BUSINESS\"}"), ItemChangeReponse.class);
        // A group named 补充信息 with an empty details list goes in at position 0, ahead of the
        // server's groups.
        reply.data.add(0, new Gson().fromJson("{\"name\":\"补充信息\",\"enable\":true,\"content\":{\"details\":[]}}", ItemChangeBean.class));
        form.itemChangePOST(reply);   // the form again, a group with no fields yet first: the first card is bound anew
        AppSession.idle();
        // The group's inner list must have no child views, so nothing is left over from the group
        // that card showed before.
        assertEquals(0, ((RecyclerView) MapAddPointActivityTest.inRow(form, "补充信息", R.id.changeable_item_rv)).getChildCount());
    }

    /**
     * A test's own steps on the form, run by newPlan before it submits; they may throw.
     */
    interface FormStep {
        void fill(MapAddBusinessActivity form) throws Exception;
    }

    /** The form that MapActivity opens after businessplan.initial on a drawn area. */
    MapAddBusinessActivity form(int id) {
        // dataMap as MapActivity passes it; the id is stored as a double, so an id of 42 travels
        // as 42.0.
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.put("org_id", 10L);
        dataMap.put("org_name", "上海一区");
        dataMap.put("id", (double) id);
        // Extras for a plan on a drawn area: drawType false, schedule status INIT, map zoom 16 and
        // the AREA corners.
        MapAddBusinessActivity form = session.open(MapAddBusinessActivity.class, new Intent()
                .putExtra("drawType", false).putExtra("scheduleStatus", "INIT").putExtra("mapLevel", 16f)
                .putExtra("dataMap", (Serializable) dataMap).putExtra("drawPoints", (Serializable) AREA));
        loaded(form);
        return form;
    }

    /** That form, filled in and submitted. */
    int newPlan(FormStep more) throws Exception {
        // The id comes from businessplan.initial before the form opens; the form saves against it,
        // and the test reads the plan back by it.
        int id = session.post("businessplan.initial", "{\"company_id\":1}").getAsJsonObject("data").get("id").getAsInt();
        MapAddBusinessActivity form = form(id);
        TextView title = form.findViewById(R.id.title_text);
        assertEquals("the title beside the back icon", "新建商圈", title.getText().toString());
        assertEquals(form.findViewById(R.id.back_ll), title.getParent());
        // Saving with nothing typed is refused with a toast that asks for the plan name.
        form.findViewById(R.id.save_tv).performClick();
        assertEquals("请填写商圈名称", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.name_et)).setText("外滩商圈");
        form.findViewById(R.id.business_grade_tv).performClick();
        // Row 1 of the grade list, which the stored plan reads back as level A.
        tapRow(R.id.grade_rv, 1, R.id.list_item);
        labels(form);
        ((EditText) form.findViewById(R.id.open_store_number_et)).setText("2");
        ((EditText) form.findViewById(R.id.peer_brand_et)).setText("青禾便利");
        // One upload per grid, which gives the 2 files asserted after the plan is saved.
        upload(form, form.findViewById(R.id.business_heat_images_upload));
        upload(form, form.findViewById(R.id.business_environment_upload));
        // The test's own steps run after the common fields and before the confirmed save.
        more.fill(form);
        confirm(form.findViewById(R.id.save_tv));
        AppSession.waitFor(form::isFinishing);
        assertEquals("新建商圈成功", ShadowToast.getTextOfLatestToast());
        return id;
    }

    /** Picks 社区商圈 as the main label and 商务商圈 as the sub label. */
    static void labels(Activity form) {
        form.findViewById(R.id.business_main_label_tv).performClick();
        // The main-label dialog's list may appear after the click returns, so the test waits for
        // it.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.label_rv) != null);
        tapRow(R.id.label_rv, 0, R.id.list_item);
        form.findViewById(R.id.business_sub_label_tv).performClick();
        // The sub-label sheet is waited for until it shows, and then row 1 of the same label list
        // is tapped.
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        tapRow(R.id.label_rv, 1, R.id.list_item);
    }

    /** The business-plan draft the server keeps, or null. */
    JsonObject draft() {
        try {
            JsonObject reply = session.post("businessdraft.read", "{\"type\":\"BUSINESS_PLAN\"}");
            // When data is not an object there is no draft, and null is returned.
            return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data").getAsJsonObject("info") : null;
        } catch (Exception e) {
            // The checked exception becomes an AssertionError, so draft() can be called inside
            // waitFor lambdas.
            throw new AssertionError(e);
        }
    }

    /** 发起审批: the edit form opened for approval, submitted as it is. */
    void startApproval(MapBusinessDetailActivity detail) {
        // In the 制单 state bottom_two opens the edit form for approval.
        detail.findViewById(R.id.bottom_two_ll).performClick();
        MapEditBusinessActivity edit = session.open(MapEditBusinessActivity.class, shadowOf(detail).getNextStartedActivity());
        loaded(edit);
        confirm(edit.findViewById(R.id.save_tv));
        AppSession.waitFor(edit::isFinishing);
        assertEquals("发起审批成功", ShadowToast.getTextOfLatestToast());
    }

    /** Back to 张伟's session, as the JS opens the map for him (the map it starts is not looked at). */
    void signInAgain() {
        // JS opens the map with 张伟's session data; the intent it starts is taken off the queue, so
        // a later getNextStartedActivity does not return it.
        session.js.call("PushNativeMapManager", "OpenAMap", AppSession.session(session.server.baseUrl()));
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** What the JS does when the approver 李娜 opens the plan from the approval centre. */
    ActivityController<MapBusinessDetailActivity> approvalCentre(int id) {
        // Starts from the base session and overrides the user fields with 李娜's; appproveParams
        // carries the task id T followed by the plan id.
        Map<String, Object> data = AppSession.session(session.server.baseUrl());
        data.put("token", "token-lina");
        data.put("userName", "李娜");
        data.put("userId", 100002);
        data.put("user_id", "2");
        data.put("kmsUserId", "2");
        data.put("pointId", String.valueOf(id));
        Map<String, Object> params = new HashMap<>();
        params.put("taskId", "T" + id);
        data.put("appproveParams", params);
        session.js.call("PushNativeMapManager", "OpenBusinessDetail", data);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The detail is built from the intent the JS call started, then idled so its first posted
        // work runs.
        ActivityController<MapBusinessDetailActivity> c = Robolectric.buildActivity(MapBusinessDetailActivity.class, started).setup();
        AppSession.idle();
        return c;
    }

    /** Picks the org's user at `row` in the follower sheet and gives the reason. */
    static void changeFollower(int row, String reason) {
        AppSession.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.content_rv) != null);
        // The row is tapped on its content_rl view.
        tapRow(R.id.content_rv, row, R.id.content_rl);
        // After the row tap, the latest dialog is the reason sheet.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.content_et)).setText(reason);
        sheet.findViewById(R.id.ok_tv).performClick();
    }

    JsonObject plan(int id) {
        try {
            // Errors are rethrown as AssertionError, so plan() can be used inside waitFor lambdas.
            return session.post("businessplan.read", "{\"company_id\":1,\"id\":" + id + "}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a button and then 确定 in the confirmation it opens. */
    static void confirm(android.view.View button) {
        button.performClick();
        // The confirmation is looked up as the latest dialog right after the click, so the click
        // must show it at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
    }

    /** Waits until a plan form has its form definition (its dynamic fields) and its loading dialog has gone. */
    static void loaded(Activity form) {
        // Waits for two things: the dynamic-field list has an adapter, and no dialog is showing.
        AppSession.waitFor(() -> ((RecyclerView) form.findViewById(R.id.item_change_rv)).getAdapter() != null
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Taps row `pos` of a list in the dialog now showing, on the row's view `click`. */
    static void tapRow(int list, int pos, int click) {
        MapVisibleListTest.row(ShadowDialog.getLatestDialog().findViewById(list), pos).findViewById(click).performClick();
        // Idled after the tap, so work posted by the selection runs before the caller goes on.
        AppSession.idle();
    }

    /** Adds one picture to an upload grid through its add button and the gallery, and waits for the upload. */
    static void upload(Activity activity, CustomUpload grid) throws Exception {
        int before = grid.getFiles().size();
        // The grid's last child is its add button, which is tapped to pick the photo from the
        // gallery.
        Picks.fromGallery(activity, grid.getChildAt(grid.getChildCount() - 1), Picks.photo(activity, "pic.jpg"));
        // The wait ends when the grid holds more files than before the pick.
        AppSession.waitFor(() -> grid.getFiles().size() > before);
    }

    static MapBusinessAvailableLocationTypesActivity openNext(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Fails at once if the tap started some other screen than the types screen.
        assertEquals(MapBusinessAvailableLocationTypesActivity.class.getName(), started.getComponent().getClassName());
        MapBusinessAvailableLocationTypesActivity screen = Robolectric.buildActivity(MapBusinessAvailableLocationTypesActivity.class, started).setup().get();
        AppSession.idle();
        return screen;
    }

    static <T extends Fragment> T dialog(MapBusinessAvailableLocationTypesActivity screen, String tag) {
        AppSession.idle();
        // Looked up by tag after idling, so a dialog shown by the last tap can be found.
        T f = MapTaps.dialog(screen, tag);
        assertNotNull(tag, f);
        return f;
    }

    /** Names the place in its details sheet and saves it back to the form. */
    static void place(MapBusinessAvailableLocationTypesActivity screen, String name) {
        MapBusinessAvailableLocationAddEditPointDialog details = dialog(screen, "addEdit");
        details.getMViewBinding().nameEt.setText(name);
        // Priority two is chosen before saving.
        details.getMViewBinding().priorityTwoRb.performClick();
        details.getMViewBinding().saveTv.performClick();
        // Saving closes the types screen and hands the place back to the form.
        AppSession.waitFor(screen::isFinishing);
    }

    static void sleep(long ms) {
        // An interrupt fails the test instead of being swallowed.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
