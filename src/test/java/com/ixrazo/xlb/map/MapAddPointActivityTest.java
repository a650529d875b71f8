/*
 * Robolectric tests that drive the store plan form against the session's server and then check
 * what it stored. Each test gets a plan id from storeplan.initial, opens the form with the extras
 * built by fromMap, and waits for the dynamic rows to appear. It then fills and submits the form,
 * or leaves it, and reads the results back through session.post. The helpers find views by the
 * text they show: collect walks the view tree, has, clickable, inRow and field pick rows by title,
 * and started drains the queue of started intents to follow a child screen such as the landlord
 * editor.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.utils.DraftUtils;
import com.ixrazo.xlb.widget.CustomUpload;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Create a store plan with the dynamic form (and a draft), with landlord cards from the form. */
@RunWith(RobolectricTestRunner.class)
public class MapAddPointActivityTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void aPlanEnteredInTheFormIsStoredAndOpensInTheDetail() throws Exception {
        // The plan must exist before the form opens, because fromMap carries this id, and the same
        // id later becomes the fid ("FS" + id).
        int id = initial();
        MapAddPointActivity form = session.open(MapAddPointActivity.class, fromMap(id));
        // The dynamic rows are built only after the form's item configuration arrives, so field()
        // and inRow() would throw if called before this title shows.
        AppSession.waitFor(() -> has(form, "门头宽度(米)"));
        ((EditText) form.findViewById(R.id.name)).setText("人民广场一号铺");
        ((EditText) form.findViewById(R.id.full_address)).setText("南京西路1号101室");
        field(form, "门头宽度(米)").setText("6.5");
        field(form, "月租金(元)").setText("12000");
        inRow(form, "所在楼层", R.id.select_content_tv).performClick();
        // The floor choice opens as a dialog; tap searches that dialog's view tree for the option
        // text and clicks its nearest clickable ancestor.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "二楼");
        inRow(form, "可入驻日期", R.id.select_content_tv).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        ((DatePicker) days.findViewById(R.id.datePicker)).updateDate(2027, 2, 18);
        days.findViewById(R.id.btn_confirm).performClick();
        CustomUpload front = form.findViewById(R.id.storeBrandFront);   // a photo through the upload path
        Picks.fromGallery(form, front.getChildAt(front.getChildCount() - 1), Picks.photo(form, "front.jpg"));
        // The picked photo reaches the upload widget asynchronously, so the test polls getFiles()
        // instead of checking right after the pick.
        AppSession.waitFor(() -> front.getFiles().size() == 1);

        // from the form: two landlord cards added, the first edited, the second deleted
        ViewGroup cards = form.findViewById(R.id.add_landlord_content);   // a separator before each card
        form.findViewById(R.id.addlandlord_btn).performClick();
        saveLandlord(form, "赵房东");
        form.findViewById(R.id.addlandlord_btn).performClick();
        saveLandlord(form, "钱房东");
        // A separator precedes each card, so two cards give four children, with the cards at
        // indices 1 and 3; the clicks below rely on those positions.
        assertEquals(4, cards.getChildCount());
        cards.getChildAt(1).performClick();
        saveLandlord(form, "赵大房东");
        cards.getChildAt(3).performClick();
        // Clicking the second card starts the landlord screen again; started skips any queued
        // intents for other screens to find it.
        MapAddLandlordActivity second = session.open(MapAddLandlordActivity.class, started(MapAddLandlordActivity.class));
        AppSession.waitFor(() -> "钱房东".contentEquals(((EditText) second.findViewById(R.id.landlord_name)).getText()));
        // The view with id 10001 is pressed and the dialog confirmed; once that screen finishes,
        // one card and its separator are left, so the count is 2.
        second.findViewById(10001).performClick();
        confirm();
        AppSession.waitFor(second::isFinishing);
        assertEquals(2, cards.getChildCount());

        // Submitting asks for confirmation first, and the form finishes only after the save goes
        // through, so the toast is checked after the wait.
        form.findViewById(R.id.click_submit).performClick();
        confirm();
        AppSession.waitFor(form::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功"));

        // the plan opens in the detail as the list opens it (by fid)
        String fid = "FS" + id;
        MapStorePlanDetailActivity detail = session.open(MapStorePlanDetailActivity.class, new Intent().putExtra("storeSiteId", fid));
        AppSession.waitFor(() -> "人民广场一号铺".contentEquals(((TextView) detail.findViewById(R.id.name_tv)).getText()));
        assertEquals("上海市上海市黄浦区南京西路1号", ((TextView) detail.findViewById(R.id.address_tv)).getText().toString());
        assertEquals("南京西路1号101室", detail.getFullAddress());
        assertEquals(1, detail.getLandlordList().size());
        assertEquals("赵大房东", detail.getLandlordList().get(0).getName());
        assertEquals("front.jpg", detail.getFilesList().get(0).getName());   // the banner
        // The form's answers come back under numeric keys beside the named fields, so each entered
        // value, the derived business area, the follower and the photo's sub type are checked
        // here.
        JsonObject site = session.post("storesite.read", "{\"fid\":\"" + fid + "\"}").getAsJsonObject("data");
        assertEquals("6.5", site.get("10301").getAsString());
        assertEquals("12000", site.get("10302").getAsString());
        assertEquals("二楼", site.get("10303").getAsString());
        assertEquals("2027-03-18", site.get("10304").getAsString());
        assertEquals("人民广场商圈", site.get("business_plan_name").getAsString());   // the business area the place lies in
        assertEquals("张伟", site.get("follow_by").getAsString());
        assertEquals("storeBrandFront", site.getAsJsonArray("files").get(0).getAsJsonObject().get("ref_sub_type").getAsString());
    }

    @Test
    public void aRequiredFieldLeftEmptyStopsTheSubmit() throws Exception {
        int id = initial();
        // This draft is saved with a source of iOS before the form opens; the form still loads it
        // into draftUtils but must keep the draft banner hidden.
        session.post("businessdraft.save", "{\"type\":\"STORE_PLAN\",\"info\":{\"name\":\"别处草稿\",\"source\":\"iOS\"}}");   // another client's draft
        MapAddPointActivity form = session.open(MapAddPointActivity.class, fromMap(id));
        // Waiting for both the rows and the loaded draft record means the banner's visibility has
        // been decided before it is asserted.
        AppSession.waitFor(() -> has(form, "门头宽度(米)") && MapTaps.<DraftUtils>field(form, "draftUtils").getRecord() != null);
        assertEquals(View.GONE, form.findViewById(R.id.draft_container).getVisibility());   // not offered here
        assertEquals(R.id.back_ll, ((View) form.findViewById(R.id.title_text).getParent()).getId());   // the title beside the back icon
        assertEquals("创建点位", ((TextView) form.findViewById(R.id.title_text)).getText().toString());
        ((EditText) form.findViewById(R.id.name)).setText("人民广场二号铺");
        form.findViewById(R.id.click_submit).performClick();
        assertEquals("门头宽度(米)为必填项", ShadowToast.getTextOfLatestToast());
        // The test takes code 500 from storesite.read as proof that the failed check sent nothing
        // to the server.
        assertEquals(500, session.post("storesite.read", "{\"id\":" + id + "}").get("code").getAsInt());
    }

    @Test
    public void leavingTheFormKeepsADraftThatTheNextFormOffers() throws Exception {
        // The form is built with Robolectric.buildActivity so the test can drive pause, stop and
        // destroy itself and trigger the autosave on leaving.
        ActivityController<MapAddPointActivity> first = Robolectric.buildActivity(MapAddPointActivity.class, fromMap(initial())).setup();
        AppSession.waitFor(() -> has(first.get(), "门头宽度(米)"));
        ((EditText) first.get().findViewById(R.id.name)).setText("草稿铺位");
        first.pause().stop().destroy();
        assertEquals("已自动保存为草稿", ShadowToast.getTextOfLatestToast());
        // The draft is saved asynchronously after the toast, so draftName is polled until the
        // server returns it.
        AppSession.waitFor(() -> draftName() != null);   // the save has reached the server

        // A new plan id and a new form; the banner appears once that form has read the saved
        // draft, and opening it restores the name.
        MapAddPointActivity next = session.open(MapAddPointActivity.class, fromMap(initial()));
        View banner = next.findViewById(R.id.draft_container);
        AppSession.waitFor(() -> banner.getVisibility() == View.VISIBLE);
        next.findViewById(R.id.draft_open_tv).performClick();
        assertEquals("草稿铺位", ((EditText) next.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aGroupWithNoFieldsShowsNoneOfTheGroupItsCardShowedBefore() throws Exception {
        MapAddPointActivity form = session.open(MapAddPointActivity.class, fromMap(initial()));
        AppSession.waitFor(() -> has(form, "门头宽度(米)"));
        ItemChangeReponse reply = new Gson().fromJson(session.post("itemchange.find", "{\"type\":\"STORE\"}"), ItemChangeReponse.class);
        reply.data.add(0, new Gson().fromJson("{\"name\":\"补充信息\",\"enable\":true,\"details\":[]}", ItemChangeBean.class));
        // Prepending an empty group and feeding the reply back through addPointChangeItemPOST
        // rebinds the first card; its list must then have no children, so rows from the group it
        // showed before must not remain.
        form.addPointChangeItemPOST(reply);   // the form again, a group with no fields yet first: the first card is bound anew
        AppSession.idle();
        assertEquals(0, ((RecyclerView) inRow(form, "补充信息", R.id.changeable_item_rv)).getChildCount());
    }

    private String draftName() {
        try {
            JsonObject draft = session.post("businessdraft.read", "{\"type\":\"STORE_PLAN\"}");
            // When no draft exists, data is not a JSON object and null is returned. Checked
            // exceptions become AssertionError because this runs inside a waitFor lambda.
            return draft.get("data").isJsonObject() ? draft.getAsJsonObject("data").getAsJsonObject("info").get("name").getAsString() : null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private int initial() throws Exception {
        return session.post("storeplan.initial", "{\"company_id\":1}").getAsJsonObject("data").get("id").getAsInt();
    }

    /** The extras MapActivity gives the form after storeplan.initial for a POI picked on the map. */
    static Intent fromMap(int id) {
        // The POI is serialized with Gson into the chooseMap extra, and its province, city,
        // district and area code are set so the form has a complete place.
        PoiItemV2 poi = new PoiItemV2("B0FFTEST01", new LatLonPoint(31.2310, 121.4740), "人民广场店", "南京西路1号");
        poi.setProvinceName("上海市");
        poi.setCityName("上海市");
        poi.setAdName("黄浦区");
        poi.setAdCode("310101");
        HashMap<String, Object> data = new HashMap<>();
        data.put("org_id", 10L);
        data.put("org_name", "上海一区");
        data.put("chooseMap", new Gson().toJson(poi));
        data.put("id", (double) id);
        data.put("store_open_area", false);
        return new Intent().putExtra("data", data);
    }

    /** Follows the landlord screen the form started, fills it and saves. */
    private void saveLandlord(Activity form, String name) {
        MapAddLandlordActivity landlord = session.open(MapAddLandlordActivity.class, started(MapAddLandlordActivity.class));
        AppSession.waitFor(() -> ((TextView) landlord.findViewById(R.id.landlordcard_indicator)).length() == 0);   // form rules loaded
        ((EditText) landlord.findViewById(R.id.landlord_name)).setText(name);
        ((EditText) landlord.findViewById(R.id.landlord_phone)).setText("13900000000");
        ((EditText) landlord.findViewById(R.id.rent_et)).setText("8000");
        landlord.findViewById(10002).performClick();
        // Saving must finish the screen during the click itself, which is why this is asserted at
        // once rather than waited for.
        assertTrue(landlord.isFinishing());
    }

    /** The intent that started this screen (screens started before it are passed over). */
    static Intent started(Class<?> screen) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each getNextStartedActivity call takes the intent off the queue, so intents for other
        // screens passed over here are gone for later calls. The loop fails once the queue is
        // empty.
        for (Intent i = app.getNextStartedActivity(); i != null; i = app.getNextStartedActivity()) {
            if (screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppSession.idle();
    }

    static boolean has(Activity a, String text) {
        List<TextView> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), TextView.class, all);
        for (TextView t : all) {
            // contentEquals compares against the CharSequence itself, so styled text matches as
            // well as plain strings. The first match anywhere in the window wins.
            if (text.contentEquals(t.getText())) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view showing this text (or the nearest clickable parent of it). */
    static void tap(View root, String text) {
        // Idling first lets pending dialog or layout work add its views before the search; idling
        // after lets the click's effects settle.
        AppSession.idle();
        clickable(root, text).performClick();
        AppSession.idle();
    }

    /** The view showing this text, or the nearest clickable parent of it. */
    static View clickable(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) {
            if (text.contentEquals(t.getText())) {
                // Climbs from the matched text through its parents until one has click listeners.
                // The climb ends at the root, whose parent is not a View; if no ancestor is
                // clickable, the next matching text is tried.
                for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.hasOnClickListeners()) {
                        return v;
                    }
                }
            }
        }
        throw new AssertionError("nothing to tap: " + text);
    }

    /** The input of the dynamic-form row titled so. */
    static EditText field(Activity a, String title) {
        return inRow(a, title, R.id.content_et);
    }

    /** The view with this id in the dynamic-form row titled so. */
    static <T extends View> T inRow(Activity a, String title, int id) {
        List<TextView> all = new ArrayList<>();
        collect(a.getWindow().getDecorView(), TextView.class, all);
        for (TextView t : all) {
            if (title.contentEquals(t.getText())) {
                // Climbs from the title until an ancestor contains the id, which is taken as the
                // row. For "月租金(元)", the climb stops at the first ancestor holding both that title
                // and a content_et, and that input is returned.
                for (View v = t; v instanceof View; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                    if (v.findViewById(id) != null) {
                        return v.findViewById(id);
                    }
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first and parent before children, so results follow layout order, and has and inRow
     * take the first match in that order.
     */
    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
    }
}
