/*
 * Opens the place search screen with an empty intent and runs three searches in turn: a keyword
 * that matches, one that matches nothing, and the first keyword again. The middle search checks
 * that an empty result clears the earlier rows instead of leaving them in place, and the third
 * checks that the list fills again after being emptied. Tapping the first row must set RESULT_OK
 * with the chosen PoiItemV2 under "poiData".
 */
package com.ixrazo.xlb.map;

import static com.ixrazo.xlb.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItemV2;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The place search screen (nothing starts it): a keyword lists places, a tap hands one back. */
@RunWith(RobolectricTestRunner.class)
public class MapSearchLocationActivityTest {
    @Rule
    public AppSession session = new AppSession();

    /**
     * The search is sent through the editor action, and idle lets the posted work run before the
     * caller waits on the adapter.
     */
    private static void search(MapSearchLocationActivity screen, String keyword) {
        screen.getMViewBinding().searchPoiEt.setText(keyword);
        screen.getMViewBinding().searchPoiEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppSession.idle();
    }

    @Test
    public void keywordListsPlacesAndATapReturnsOne() {
        MapSearchLocationActivity screen = session.open(MapSearchLocationActivity.class, new Intent());
        RecyclerView rows = screen.getMViewBinding().rvSearchLocation;

        search(screen, "上海书城");
        // Results arrive after the idle, so the count is waited on instead of read once.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        search(screen, "不存在的地方");                          // nothing matches: the list empties
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        search(screen, "上海书城");
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        View first = BusinessDetailTabsTest.row(rows, 0);
        assertEquals("上海书城(福州路店)", ((TextView) first.findViewById(R.id.poi_point_name_tv)).getText().toString());
        // The click goes to content_ll inside the row, the view that makes the pick.
        first.findViewById(R.id.content_ll).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        PoiItemV2 picked = shadowOf(screen).getResultIntent().getParcelableExtra("poiData");
        // The returned item's title matches the row's text, so the row and the result refer to the
        // same place.
        assertEquals("上海书城(福州路店)", picked.getTitle());
    }
}
