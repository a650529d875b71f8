/*
 * Checks the 关注 screen opened from the map. Two store plans are followed on the server first, the
 * map is opened and its guide walked, and the bottom sheet is expanded so the map stores the
 * viewed region's corners in preferences. The follows screen is then built from the intent the map
 * started. Its store-plan page is sorted through a spinner and a row opens the plan detail. Its
 * second tab lists the region's business areas, opens one, and a state filter empties that list.
 * Rows are read through MapVisibleListTest.row, which binds a row without layout.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapFlagMyFollowAdapter;
import com.ixrazo.xlb.fragment.MyFollowBusinessPlanV2Frament;
import com.ixrazo.xlb.fragment.MyFollowStorePlanV2Frament;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.MapListSpinnerLinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The map's 关注 lists the followed store plans and the business areas in the last viewed region. */
@RunWith(RobolectricTestRunner.class)
public class MapMyFollowActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * Reads the name shown by the row the adapter binds at that position.
     */
    private static String name(RecyclerView list, int position) {
        return ((TextView) MapVisibleListTest.row(list, position).findViewById(R.id.name_tv)).getText().toString();
    }

    /** Opens the sort spinner and picks a row, as the finger would. */
    private static void sort(MapListSpinnerLinearLayout spinner, int position) {
        // The spinner's first child is the header that opens its list of choices.
        spinner.getChildAt(0).performClick();
        // The list of choices lives in the private spinner_body_view field, so it is reached
        // through MapTaps.field.
        RecyclerView rows = MapTaps.<View>field(spinner, "spinner_body_view").findViewById(R.id.spinner_list);
        // Clicking the bound row picks that sort. Index 1 sorts nearest first and index 0 farthest
        // first.
        MapVisibleListTest.row(rows, position).performClick();
    }

    @Test
    public void followedPlansAreListedSortedAndOpened() throws Exception {
        // Both follows exist before the map opens, so the store-plan list must come back with two
        // rows.
        session.post("interestuser.save", "{\"module\":\"STORE_PLAN\",\"business_id\":\"501\"}");
        session.post("interestuser.save", "{\"module\":\"STORE_PLAN\",\"business_id\":\"503\"}");
        MapActivity map = MapActivityTest.openMap(session);
        MapTaps.walkGuide(map);
        // The lists read the region the map's sheet last showed.
        MapTaps.<BottomSheetBehavior<View>>field(map, "behavior").setState(BottomSheetBehavior.STATE_EXPANDED);
        // Zero means the sheet has not yet stored the region, and the follows lists would have no
        // region to read.
        AppSession.waitFor(() -> MySPTool.getDouble(map, "farLeftLatitude") != 0);
        MapTaps.press(map.findViewById(R.id.ll_goBackMap));
        MapTaps.press(map.findViewById(R.id.ll_myFollow));
        MapMyFollowActivity follows = session.open(MapMyFollowActivity.class, shadowOf(map).getNextStartedActivity());
        MapFlagMyFollowAdapter pages = (MapFlagMyFollowAdapter) follows.getMViewBinding().vpContent.getAdapter();
        MyFollowStorePlanV2Frament plans = (MyFollowStorePlanV2Frament) pages.getFragments().get(0);
        RecyclerView list = plans.getMViewBinding().rvList;
        // The adapter is set only when the list answers, so both the null check and the count of
        // two are needed.
        AppSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Nearest first (福州路铺位 is 200 m from the user, 南京东路铺位 450 m), then farthest first.
        sort(plans.getMViewBinding().listSpinnerOne, 1);
        AppSession.waitFor(() -> "福州路铺位".equals(name(list, 0)));
        sort(plans.getMViewBinding().listSpinnerOne, 0);
        AppSession.waitFor(() -> "南京东路铺位".equals(name(list, 0)));
        // After the farthest-first sort row 0 is 南京东路铺位, so the detail it starts must carry
        // storePlanId 501.
        MapVisibleListTest.row(list, 0).findViewById(R.id.content_ll).performClick();
        Intent detail = shadowOf(follows).getNextStartedActivity();
        assertEquals(MapStorePlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("storePlanId", -1));
        // The business areas of the region open their detail.
        follows.getMViewBinding().tbNav.getTabAt(1).select();
        // Selecting the tab creates the area fragment; its binding stays null until its view
        // exists, hence the null check that follows.
        AppSession.idle();
        MyFollowBusinessPlanV2Frament areas = (MyFollowBusinessPlanV2Frament) pages.getFragments().get(1);
        AppSession.waitFor(() -> areas.getMViewBinding() != null && areas.getMViewBinding().rvList.getAdapter() != null
                && areas.getMViewBinding().rvList.getAdapter().getItemCount() == 1);
        MapVisibleListTest.row(areas.getMViewBinding().rvList, 0).findViewById(R.id.content_ll).performClick();
        Intent area = shadowOf(follows).getNextStartedActivity();
        assertEquals(MapBusinessDetailActivity.class.getName(), area.getComponent().getClassName());
        assertEquals(601, area.getIntExtra("businessId", -1));
        // The state filter lists them anew: the region's area is approved, none is vetoed.
        areas.getMViewBinding().listSpinnerTwo.getChildAt(0).performClick();
        View areaFilter = MapTaps.field(areas.getMViewBinding().listSpinnerTwo, "spinner_body_view");
        ((android.widget.CheckBox) areaFilter.findViewById(R.id.cb_veto_business)).setChecked(true);
        areaFilter.findViewById(R.id.tv_save).performClick();
        AppSession.waitFor(() -> areas.getMViewBinding().rvList.getAdapter().getItemCount() == 0);
    }
}
