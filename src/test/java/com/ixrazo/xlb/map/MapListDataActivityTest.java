/*
 * Tests the list screen. First it writes into preferences the viewport corners and user position
 * that the screen reads, then opens it and waits for the competitor and collaboration tab counts.
 * On the competitor page (item 3, found under the tag f3, as ViewPager2's FragmentStateAdapter
 * names pages) it records the first row, picks the other sort from the spinner's popup, and
 * expects that row to move to index 3. Finally it checks that tapping a row starts the competitor
 * detail with that row's id. Rows are bound through BusinessDetailTabsTest.row, so the pages need
 * not be laid out.
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The old list screen (nothing starts it): layer counts in the tabs, the competitor list, its sort, a row to the detail. */
@RunWith(RobolectricTestRunner.class)
public class MapListDataActivityTest {
    @Rule
    public AppSession session = new AppSession();

    private static String tab(MapListDataActivity list, int i) {
        // The tab text is trimmed before it is compared with strings such as 竞对(4).
        return String.valueOf(((TabLayout) list.findViewById(R.id.tb_nav)).getTabAt(i).getText()).trim();
    }

    private static String row(RecyclerView rv, int i) {
        return ((TextView) BusinessDetailTabsTest.row(rv, i).findViewById(R.id.name_tv)).getText().toString();
    }

    @Test
    public void tabsCountTheViewportAndTheCompetitorListSortsAndOpensADetail() {
        // the map keeps its viewport in the preferences the lists read
        android.content.Context app = RuntimeEnvironment.getApplication();
        String[] corners = {"farLeft", "farRight", "nearLeft", "nearRight"};
        // The corners span latitude 31.22 to 31.24 and longitude 121.46 to 121.49, and the user
        // position written below lies inside that box.
        double[][] at = {{31.24, 121.46}, {31.24, 121.49}, {31.22, 121.46}, {31.22, 121.49}};
        for (int i = 0; i < 4; i++) {
            MySPTool.setDouble(app, corners[i] + "Latitude", at[i][0]);
            MySPTool.setDouble(app, corners[i] + "Longitude", at[i][1]);
        }
        MySPTool.setDouble(app, "latitude", 31.2304);
        MySPTool.setDouble(app, "longitude", 121.4737);

        MapListDataActivity list = session.open(MapListDataActivity.class, new Intent());
        // Tabs 3 and 4 carry the competitor and collaboration counts for that box.
        waitFor(() -> tab(list, 3).equals("竞对(4)") && tab(list, 4).equals("协同(2)"));

        ((ViewPager2) list.findViewById(R.id.vp_content)).setCurrentItem(3, false);
        AppSession.idle();
        // The fragment at pager item 3 is looked up by its tag f3, since it is not held anywhere
        // else.
        RecyclerView rv = list.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.content_rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);   // four marks and the footer
        // The first row's name under the starting sort.
        String newest = row(rv, 0);

        ViewGroup spinner = list.getSupportFragmentManager().findFragmentByTag("f3").requireView().findViewById(R.id.list_spinner_one);
        spinner.getChildAt(0).performClick();                                             // "开业时间从近到远" ▾
        RecyclerView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.spinner_list);
        BusinessDetailTabsTest.row(options, 1).performClick();             // 开业时间从远到近
        // After reversing, the first row of the four marks ends up at index 3, with the footer
        // after it at index 4.
        waitFor(() -> rv.getAdapter().getItemCount() == 5 && row(rv, 3).equals(newest));

        BusinessDetailTabsTest.row(rv, 0).findViewById(R.id.content_ll).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(MapCompetitorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // After the reverse sort, the top row is competitor 7101, and its id travels in the extra
        // id.
        assertEquals(7101, detail.getIntExtra("id", -1));
    }
}
