package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapFlagVisibleSpaceAdapter;
import com.ixrazo.xlb.fragment.CompetitorV2Frament;
import com.ixrazo.xlb.fragment.StorePlanV2Frament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C6: dragging up the map's sheet lists what is in view, five tabs with their counts; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MapVisibleListTest {
    @Rule
    public AppSession session = new AppSession();

    /** The row at a position as the list shows it, bound by its own adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    @Test
    public void sheetListsWhatIsInViewWithCountsAndOpensARow() {
        MapActivity map = MapActivityTest.openMap(session);
        BottomSheetBehavior<View> sheet = MapTaps.field(map, "behavior");
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        TabLayout tabs = map.findViewById(R.id.tb_nav2);
        AppSession.waitFor(() -> "铺位(3)".contentEquals(tabs.getTabAt(0).getText())
                && !"竞对(0)".contentEquals(tabs.getTabAt(3).getText()));
        String competitorsInView = tabs.getTabAt(3).getText().toString();
        MapFlagVisibleSpaceAdapter pages = (MapFlagVisibleSpaceAdapter) MapTaps.<com.ixrazo.xlb.databinding.DialogMapFlagVisibleSpaceBottomSheetBinding>field(map, "mViewBinding").vpContent.getAdapter();
        StorePlanV2Frament sites = (StorePlanV2Frament) pages.getFragments().get(0);
        RecyclerView siteList = sites.getMViewBinding().rvList;
        AppSession.waitFor(() -> siteList.getAdapter() != null && siteList.getAdapter().getItemCount() == 3);
        View first = row(siteList, 0);
        first.findViewById(R.id.content_ll).performClick();
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapStorePlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        String fid = detail.getStringExtra("storeSiteId");
        assertEquals(((TextView) first.findViewById(R.id.name_tv)).getText().toString(),
                java.util.Map.of("FS501", "南京东路铺位", "FS502", "天津路铺位", "FS503", "福州路铺位").get(fid));
        // The 竞对 tab lists the competitors in view and opens the competitor's detail.
        tabs.getTabAt(3).select();
        CompetitorV2Frament competitors = (CompetitorV2Frament) pages.getFragments().get(3);
        AppSession.waitFor(() -> competitors.getMViewBinding() != null && competitors.getMViewBinding().rvList.getAdapter() != null
                && competitorsInView.equals("竞对(" + competitors.getMViewBinding().rvList.getAdapter().getItemCount() + ")"));
        row(competitors.getMViewBinding().rvList, 0).findViewById(R.id.content_ll).performClick();
        assertEquals(MapCompetitorDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
