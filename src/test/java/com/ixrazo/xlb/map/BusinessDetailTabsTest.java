/*
 * Walks the detail screen of seeded plan 601 tab by tab. It waits for the header state and the tab
 * titles, then uses page to bring each ViewPager2 page's fragment into being and reads its views.
 * Along the way it follows the map, POI, store-plan and bottom-bar clicks to the activities they
 * start. It also adds a follow record with one gallery picture and finds that record in the
 * dynamics tab and on the server. row is shared with AttachmentsTest.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.fragment.BusinessDetailDynamicsFrament;
import com.ixrazo.xlb.fragment.BusinessDetailHomeFrament;
import com.ixrazo.xlb.fragment.BusinessDetailPOIFragment;
import com.ixrazo.xlb.fragment.BusinessDetailStorePlanFrament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The tabs of a business plan's detail and a follow record added from it, on the seeded plan 601. */
@RunWith(RobolectricTestRunner.class)
public class BusinessDetailTabsTest {
    @Rule public AppSession session = new AppSession();

    @Test
    public void tabsAndFollowRecord() throws Exception {
        // a brand POI pinned inside the plan's area, as the map's POI sheet pins it
        session.post("flagpoi.toprecord.save", "{\"poi_id\":\"B0FFTEST01\",\"poi_name\":\"福州路书城\",\"poi_address\":\"福州路465号\","
                + "\"latitude\":31.2330,\"longitude\":121.4760,\"area_code\":\"310101\",\"top\":\"true\",\"business_type\":\"COOPERATIVE\"}");
        // Only the businessId extra is passed, and the header's state is polled for rather than
        // read at once.
        MapBusinessDetailActivity detail = session.open(MapBusinessDetailActivity.class, new Intent().putExtra("businessId", 601));
        AppSession.waitFor(() -> "审批通过".contentEquals(((TextView) detail.findViewById(R.id.state_tv)).getText()));
        TabLayout tabs = detail.findViewById(R.id.tb_nav);
        AppSession.waitFor(() -> titles(tabs).contains("规划铺位 3")); // the store-plan page's count comes after the state
        // Each title is the tab text plus its count while the count is shown; the 1 beside 调研铺位 is
        // the POI seeded above.
        assertEquals("the data tab comes in second when the area has traffic data", "[首页, 商圈数据, 调研铺位 1, 规划铺位 3, 商圈动态]", titles(tabs));

        // home: the plan's fields, its store plans, its map → the big map
        View home = page(detail, BusinessDetailHomeFrament.class).getView();
        assertEquals("黄浦区", ((TextView) home.findViewById(R.id.business_tv)).getText().toString());
        assertEquals("上海一区", ((TextView) home.findViewById(R.id.organization_tv)).getText().toString());
        assertEquals("规划铺位(3)", ((TextView) home.findViewById(R.id.store_plan_count_tv)).getText().toString());
        View map = home.findViewById(R.id.tmv_map);
        MapTaps.tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        Intent bigMap = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapBusinessDetailMapActivity.class.getName(), bigMap.getComponent().getClassName());
        // The big-map intent carries the plan's four corners as a serialised list under
        // drawPoints.
        assertEquals(4, ((List<?>) bigMap.getSerializableExtra("drawPoints")).size());
        // 查看全部 under the home page's survey POIs, pressed at its centre, opens the 调研铺位 tab
        View allPois = home.findViewById(R.id.ll_businessPOIAll);
        AppSession.waitFor(allPois::isShown);
        // Asking for the view's own bounds on screen, immediately, scrolls it into view so that
        // the press can land at its centre.
        allPois.requestRectangleOnScreen(new android.graphics.Rect(0, 0, allPois.getWidth(), allPois.getHeight()), true); // scrolled to
        MapTaps.press(allPois);
        assertEquals("调研铺位", ((TextView) tabs.getTabAt(tabs.getSelectedTabPosition()).getCustomView().findViewById(R.id.tab_tv)).getText().toString());

        // survey POIs: unpin, then create a store plan on it
        RecyclerView pois = page(detail, BusinessDetailPOIFragment.class).getView().findViewById(R.id.rv_list);
        // Unpinning goes through a confirmation dialog, and afterwards the server's top flag reads
        // back as the string false.
        row(pois, 0).findViewById(R.id.tv_toTop).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        AppSession.waitFor(() -> "已取消置顶".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("false", session.post("flagpoi.toprecord.poi.read", "{\"poi_id\":\"B0FFTEST01\"}").getAsJsonObject("data").get("top").getAsString());
        assertEquals("创建点位", ((TextView) row(pois, 0).findViewById(R.id.tv_createStoreSite)).getText().toString());
        row(pois, 0).findViewById(R.id.tv_createStoreSite).performClick();
        // peekNextStartedActivity leaves the start queued, so the getNextStartedActivity on the
        // next line still finds it and checks its class.
        AppSession.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(MapAddPointActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // store plans → the store-plan detail
        RecyclerView plans = page(detail, BusinessDetailStorePlanFrament.class).getView().findViewById(R.id.content_rv);
        // The count of three rows matches the 3 in the 规划铺位 tab title.
        AppSession.waitFor(() -> plans.getAdapter().getItemCount() == 3);
        row(plans, 0).findViewById(R.id.content_ll).performClick();
        Intent plan = shadowOf(detail).getNextStartedActivity();
        assertEquals(MapStorePlanDetailActivity.class.getName(), plan.getComponent().getClassName());
        assertTrue(plan.hasExtra("storeSiteId"));

        // a follow record with a file, from the bottom bar (SECOND_AUDIT: button three)
        detail.findViewById(R.id.bottom_three_ll).performClick();
        MapBusinessDetailFollowRecordActivity follow = session.open(MapBusinessDetailFollowRecordActivity.class, shadowOf(detail).getNextStartedActivity());
        follow.findViewById(R.id.ok_tv).performClick();
        assertEquals("请填写跟进详情", ShadowToast.getTextOfLatestToast());
        ((EditText) follow.findViewById(R.id.content_et)).setText("与物业谈妥两处铺位");
        shadowOf(follow.getApplication()).grantPermissions(Manifest.permission.CAMERA); // what the picker asks for
        follow.findViewById(R.id.attachment_upload_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_SelectFromGallery).performClick();
        AppSession.idle();
        ShadowActivity.IntentForResult picker;
        // Started-for-result intents are taken off the queue one at a time until the gallery's
        // ACTION_PICK; any other activity started for a result before it is skipped.
        do {
            picker = shadowOf(follow).getNextStartedActivityForResult();
        } while (!Intent.ACTION_PICK.equals(picker.intent.getAction()));
        Intent picked = new Intent();
        // The picked picture comes back as ClipData holding one raw file uri, and the attachment
        // layout is then waited on until it has that single child.
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(Picks.photo(follow, "shop.jpg"))));
        shadowOf(follow).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        LinearLayout files = follow.findViewById(R.id.attachment_content_ll);
        AppSession.waitFor(() -> files.getChildCount() == 1);
        follow.findViewById(R.id.ok_tv).performClick();
        AppSession.waitFor(follow::isFinishing);
        assertEquals("添加跟进成功", ShadowToast.getTextOfLatestToast());

        // dynamics: the record shows, and the filters split it from change records
        View dynamics = page(detail, BusinessDetailDynamicsFrament.class).getView();
        RecyclerView rows = dynamics.findViewById(R.id.content_rv);
        AppSession.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        ((RadioButton) dynamics.findViewById(R.id.change_rb)).setChecked(true);
        // Checking a radio button filters the same list: the change filter leaves no rows, and the
        // follow filter brings back the one record.
        assertEquals("no change records: the empty view", View.GONE, rows.getVisibility());
        ((RadioButton) dynamics.findViewById(R.id.follow_rb)).setChecked(true);
        assertEquals(View.VISIBLE, rows.getVisibility());
        assertEquals(1, rows.getAdapter().getItemCount());
        // The server must hold the typed follow text among plan 601's records.
        assertTrue(session.post("businessplan.records.find", "{\"id\":601}").toString().contains("与物业谈妥两处铺位"));
    }

    /**
     * Builds a bracketed, comma-separated list in tab order, using each tab's tab_tv text followed
     * by a space and the tab_sum_tv text only while that count is visible. For example, 规划铺位 with
     * a visible 3 gives 规划铺位 3, and 首页 with a hidden count gives just 首页.
     */
    static String titles(TabLayout tabs) {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View v = tabs.getTabAt(i).getCustomView();
            TextView sum = v.findViewById(R.id.tab_sum_tv);
            b.append(i > 0 ? ", " : "").append(((TextView) v.findViewById(R.id.tab_tv)).getText())
                    .append(sum.getVisibility() == View.VISIBLE ? " " + sum.getText() : "");
        }
        return b.append("]").toString();
    }

    /** The row at `pos`, laid out where the list's clicks need an attached holder. */
    static View row(RecyclerView list, int pos) {
        // Measured exactly 1080 wide and at most 2400 high, then laid out at the measured height,
        // so the list has children before MapVisibleListTest.row fetches the one at pos.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return MapVisibleListTest.row(list, pos);
    }

    /**
     * Visits the pager's pages in order, switching without animation and idling so that each
     * page's fragment gets created. The first fragment of the wanted type that has a view is
     * returned after one more idle, with the pager left on that page; if no page yields one, the
     * test fails naming the type.
     */
    static <T extends Fragment> T page(MapBusinessDetailActivity detail, Class<T> type) {
        ViewPager2 pager = detail.findViewById(R.id.vp_content);
        for (int i = 0; i < pager.getAdapter().getItemCount(); i++) {
            pager.setCurrentItem(i, false);
            AppSession.idle();
            for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    AppSession.idle();
                    return type.cast(f);
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }
}
