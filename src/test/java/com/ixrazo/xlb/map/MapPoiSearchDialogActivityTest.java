/*
 * Opens the search dialog activity at a given centre, runs a keyword search through the editor's
 * search action and reads the place names from the result list. The expected order differs from
 * the order in the place data. The assertion therefore checks that results are sorted by distance
 * from the centre and that each matching place appears once, with no others.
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapPoiSearchDialogActivityTest {

    @Test
    public void keywordSearchListsMatchingPlacesNearestFirst() {
        // Around People's Square. The place data lists the three places on 福州路 in another order;
        // the keyword's list holds them alone, each once.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapPoiSearchDialogActivity.class)
                .putExtra("latitude", 31.2304).putExtra("longitude", 121.4737);
        // setup() takes the activity through create, start and resume, and the idle that follows
        // lets queued main-looper work finish before anything is typed.
        MapPoiSearchDialogActivity activity = Robolectric.buildActivity(MapPoiSearchDialogActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        EditText search = activity.findViewById(R.id.search_poi_et);
        search.setText("福州路");
        // Calling onEditorAction with IME_ACTION_SEARCH starts the search the way the keyboard's
        // search key would, without needing a keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.point_search_list);
        List<String> found = new ArrayList<>();
        // The loop stops one short of getItemCount so that the footer row is never read as a
        // place.
        for (int i = 0; i < list.getAdapter().getItemCount() - 1; i++) {   // the last row is the footer
            found.add(((TextView) MapVisibleListTest.row(list, i).findViewById(R.id.poi_point_name_tv)).getText().toString());
        }
        assertEquals(List.of("全家(福州路店)", "上海书城(福州路店)", "杏花楼(福州路总店)"), found);
    }
}
