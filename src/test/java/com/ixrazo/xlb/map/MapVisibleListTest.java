/*
 * Checks the map's pull-up sheet: a ViewPager of list fragments under a tab bar whose titles carry
 * counts. The helpers row, settled, pickSort, keys and sortsBackwards are also used by the other
 * map tests. The test waits for each list's first load to finish, expands the sheet and checks
 * that the tab bar slides in. Then it sorts or filters each list and checks that rows open the
 * right detail screen, read from the next started activity.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.ixrazo.xlb.fragment.BusinessPlanV2Frament;
import com.ixrazo.xlb.fragment.CompetitorV2Frament;
import com.ixrazo.xlb.fragment.ErpStoreV2Frament;
import com.ixrazo.xlb.fragment.StorePlanV2Frament;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Dragging up the map's sheet lists what is in view, five tabs with their counts; a row opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MapVisibleListTest {
    /**
     * Each test gets its own session, used to open the map.
     */
    @Rule
    public AppSession session = new AppSession();

    /** The row at a position as the list shows it, bound by its own adapter. */
    static View row(RecyclerView list, int position) {
        // The list returns null for a position it has not laid out, whether scrolled away or not
        // yet measured.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
            // A fallback holder is created and bound by the adapter but never attached to the
            // list. Its click listeners still run, though it is never on the screen.
            holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** Waits until the page has finished its last load: a new one starts only then. */
    static void settled(com.drake.brv.PageRefreshLayout page) {
        // RefreshState.None means the page is neither refreshing nor loading more.
        AppSession.waitFor(() -> page.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    /** Once the page has settled, picks the sort spinner's row at that position. */
    static void pickSort(com.drake.brv.PageRefreshLayout page, android.view.ViewGroup spinner, int position) {
        settled(page);
        // The spinner's first child opens its dropdown.
        spinner.getChildAt(0).performClick();
        // The dropdown lives in the spinner's private spinner_body_view field, and its rows are
        // clicked through row.
        row(MapTaps.<View>field(spinner, "spinner_body_view").findViewById(R.id.spinner_list), position).performClick();
    }

    /** The list's rows, each by its key. */
    static java.util.List<String> keys(RecyclerView list, java.util.function.Function<Object, Object> key) {
        // Each row's model is mapped by key and then String.valueOf, so a null key becomes "null".
        return ((com.drake.brv.BindingAdapter) list.getAdapter()).getModels().stream()
                .map(key).map(String::valueOf).collect(java.util.stream.Collectors.toList());
    }

    /** Picks a list's second sort (从远到近), oldest first, and waits for the rows listed anew in that order (the first load lists them newest first). */
    static void sortsBackwards(com.drake.brv.PageRefreshLayout page, android.view.ViewGroup spinner, RecyclerView list, java.util.function.Function<Object, Object> key) {
        // Passes only when there are at least two keys, all distinct and in ascending string
        // order; ["2020", "2021"] passes, while a duplicate or a single row fails. String order
        // follows time only when the keys share one fixed-width form.
        java.util.function.Predicate<java.util.List<String>> oldestFirst = k -> k.size() > 1 && k.stream().distinct().count() == k.size()
                && k.equals(k.stream().sorted().collect(java.util.stream.Collectors.toList()));
        // The first load must not already be in that order; otherwise the wait below could pass
        // before the new sort lands.
        assertTrue(keys(list, key).size() > 1 && !oldestFirst.test(keys(list, key)));
        // Position 1 is the dropdown's second entry.
        pickSort(page, spinner, 1);
        AppSession.waitFor(() -> oldestFirst.test(keys(list, key)));
    }

    @Test
    public void sheetListsWhatIsInViewWithCountsAndOpensARow() {
        MapActivity map = MapActivityTest.openMap(session);
        // The sheet's ViewPager is reached through the map's private mViewBinding field. Its
        // fragments are taken by index 0 to 3.
        MapFlagVisibleSpaceAdapter pages = (MapFlagVisibleSpaceAdapter) MapTaps.<com.ixrazo.xlb.databinding.DialogMapFlagVisibleSpaceBottomSheetBinding>field(map, "mViewBinding").vpContent.getAdapter();
        StorePlanV2Frament sites = (StorePlanV2Frament) pages.getFragments().get(0);
        BusinessPlanV2Frament plans = (BusinessPlanV2Frament) pages.getFragments().get(1);
        ErpStoreV2Frament stores = (ErpStoreV2Frament) pages.getFragments().get(2);
        // The lists' own first loads, started as the map opens, have landed before the sheet is pulled up.
        AppSession.waitFor(() -> sites.getMViewBinding().rvList.getAdapter().getItemCount() > 0
                && plans.getMViewBinding().rvList.getAdapter().getItemCount() > 0 && stores.getMViewBinding().rvList.getAdapter().getItemCount() > 0);
        // A load still running would keep a sort picked later from starting, so every page must be
        // idle.
        settled(sites.getMViewBinding().page);
        settled(plans.getMViewBinding().page);
        settled(stores.getMViewBinding().page);
        BottomSheetBehavior<View> sheet = MapTaps.field(map, "behavior");
        // Collapsed, the pinned tab bar waits above the screen; pulled up, it slides in over the list's top.
        View pinned = map.findViewById(R.id.ll_bottomSheetDialogTop);
        // While collapsed, the bar is shifted up by exactly its own height, which puts it just out
        // of view.
        assertTrue(pinned.getHeight() > 0 && pinned.getTranslationY() == -pinned.getHeight());
        // Expanding the sheet is what slides the bar in and starts the visible counts.
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        TabLayout tabs = map.findViewById(R.id.tb_nav2);
        // The wait ends once sites show 3 and the competitor count is no longer 0.
        AppSession.waitFor(() -> "铺位(3)".contentEquals(tabs.getTabAt(0).getText())
                && !"竞对(0)".contentEquals(tabs.getTabAt(3).getText()));
        assertTrue(pinned.getTranslationY() == 0 && pinned.getAlpha() == 1f && tabs.getGlobalVisibleRect(new android.graphics.Rect()));
        // The competitor count shown on the tab is kept, to compare later with that list's row
        // count.
        String competitorsInView = tabs.getTabAt(3).getText().toString();
        RecyclerView siteList = sites.getMViewBinding().rvList;
        AppSession.waitFor(() -> siteList.getAdapter() != null && siteList.getAdapter().getItemCount() == 3);
        // 距离从近到远 lists them anew, nearest to the user first.
        pickSort(sites.getMViewBinding().page, sites.getMViewBinding().listSpinnerOne, 1);
        // The nearest-first order expected for the seeded sites, given by fid.
        AppSession.waitFor(() -> java.util.List.of("FS503", "FS502", "FS501").equals(keys(siteList, m -> ((com.ixrazo.xlb.bean.MapListStorePlanDetail) m).getFid())));
        View first = row(siteList, 0);
        first.findViewById(R.id.content_ll).performClick();
        // A row click starts the detail screen, read from the shadow's next started activity.
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(MapStorePlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        String fid = detail.getStringExtra("storeSiteId");
        // The fid the detail receives must belong to the site whose name the row shows.
        assertEquals(((TextView) first.findViewById(R.id.name_tv)).getText().toString(),
                java.util.Map.of("FS501", "南京东路铺位", "FS502", "天津路铺位", "FS503", "福州路铺位").get(fid));
        // The 商机 tab's filter lists them anew: none of those in view waits to be developed.
        tabs.getTabAt(1).select();
        // The fragment's binding and adapter exist only once its view is made, after the tab is
        // first selected.
        AppSession.waitFor(() -> plans.getMViewBinding() != null && plans.getMViewBinding().rvList.getAdapter() != null
                && plans.getMViewBinding().rvList.getAdapter().getItemCount() > 0);
        settled(plans.getMViewBinding().page);
        // The second spinner's first child opens the plans filter.
        plans.getMViewBinding().listSpinnerTwo.getChildAt(0).performClick();
        View planFilter = MapTaps.field(plans.getMViewBinding().listSpinnerTwo, "spinner_body_view");
        ((android.widget.CheckBox) planFilter.findViewById(R.id.cb_wait_develop_business)).setChecked(true);
        planFilter.findViewById(R.id.tv_save).performClick();
        // Zero rows: no plan in view is waiting to be developed.
        AppSession.waitFor(() -> plans.getMViewBinding().rvList.getAdapter().getItemCount() == 0);
        // The 门店 tab's sort lists them anew.
        tabs.getTabAt(2).select();
        AppSession.waitFor(() -> stores.getMViewBinding() != null && stores.getMViewBinding().rvList.getAdapter() != null
                && stores.getMViewBinding().rvList.getAdapter().getItemCount() > 0);
        // Stores are keyed by opening time.
        sortsBackwards(stores.getMViewBinding().page, stores.getMViewBinding().listSpinnerOne, stores.getMViewBinding().rvList, m -> ((com.ixrazo.xlb.bean.MapListErpStoreDetail) m).getOpening_time());
        // The 竞对 tab lists the competitors in view and opens the competitor's detail.
        tabs.getTabAt(3).select();
        CompetitorV2Frament competitors = (CompetitorV2Frament) pages.getFragments().get(3);
        AppSession.waitFor(() -> competitors.getMViewBinding() != null && competitors.getMViewBinding().rvList.getAdapter() != null
                && competitorsInView.equals("竞对(" + competitors.getMViewBinding().rvList.getAdapter().getItemCount() + ")"));
        row(competitors.getMViewBinding().rvList, 0).findViewById(R.id.content_ll).performClick();
        // A competitor row opens the competitor detail screen.
        assertEquals(MapCompetitorDetailActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // Competitors are keyed by open date.
        sortsBackwards(competitors.getMViewBinding().page, competitors.getMViewBinding().listSpinnerOne, competitors.getMViewBinding().rvList, m -> ((com.ixrazo.xlb.bean.MapListCompetitorDetail) m).getOpen_date());
    }
}
