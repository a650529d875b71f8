/*
 * Exercises the place-search screen, built directly with a latitude and longitude extra and
 * without a session rule. The main looper is idled by hand after setup and after each action, so
 * that the searches are answered. One test types a keyword and runs the search through the editor
 * action, then reads every row but the footer. The other scrolls to the end twice with 600 ms
 * idles, and expects three pages of 15 with no place listed twice.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MapPoiSearchDialogActivityTest {

    @Test
    public void keywordSearchListsMatchingPlacesNearestFirst() {
        // Around People's Square. The place data lists the three places on 福州路 in another order;
        // the keyword's list holds them alone, each once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapPoiSearchDialogActivity.class)
                .putExtra("latitude", 31.2304).putExtra("longitude", 121.4737);
        MapPoiSearchDialogActivity activity = Robolectric.buildActivity(MapPoiSearchDialogActivity.class, intent).setup().get();
        // Lets the first nearby search from setup land before the keyword is typed.
        shadowOf(Looper.getMainLooper()).idle();

        EditText search = activity.findViewById(R.id.search_poi_et);
        search.setText("福州路");
        // The search runs through the editor action, as the keyboard's search key would trigger
        // it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.point_search_list);
        List<String> found = new ArrayList<>();
        // The adapter's count includes a footer row, so the loop stops one short of it.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {   // the last row is the footer
            found.add(((TextView) MapVisibleListTest.row(list, i).findViewById(R.id.poi_point_name_tv)).getText().toString());
        }
        // The expected order is the nearest-first order around the given centre, not the order of
        // the place data.
        assertEquals(List.of("全家(福州路店)", "上海书城(福州路店)", "杏花楼(福州路总店)"), found);
    }

    @Test
    public void scrollingToTheEndAddsTheNextPlacesOnce() {
        // The 45 places nearest first, 15 a page: the list's end asks for the next page twice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapPoiSearchDialogActivity.class)
                .putExtra("latitude", 31.2304).putExtra("longitude", 121.4737);
        MapPoiSearchDialogActivity activity = Robolectric.buildActivity(MapPoiSearchDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.point_search_list);
        // Two passes ask for pages 2 and 3. The 600 ms idle lets each request and its answer
        // complete before the next scroll.
        for (int page = 2; page <= 3; page++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        }
        Set<String> found = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {   // the last row is the footer
            found.add(((TextView) MapVisibleListTest.row(list, i).findViewById(R.id.poi_point_name_tv)).getText().toString());
        }
        // 15 + 15 + 15 = 45 rows, the footer left out; a page added twice would give 60.
        assertEquals(45, list.getAdapter().getItemCount() - 1);
        // The set drops repeats, so 45 distinct names shows that no place appears twice.
        assertEquals(45, found.size());
    }
}
