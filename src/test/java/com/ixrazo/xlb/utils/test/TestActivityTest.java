/*
 * Opens TestActivity through the AppSession rule and reaches the sheet, the pager and the first
 * page's list through child indexes and view ids. It checks the sheet's peek height in pixels, the
 * page count, that swiping is off, and the first page's row count.
 */
package com.ixrazo.xlb.utils.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bottom-sheet trial screen (nothing starts it): a 300 dp sheet over four fixed pages of fifty rows. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * The AppSession rule provides the open call used to start the screen with an empty intent.
     */
    @Rule
    public AppSession session = new AppSession();

    @Test
    public void sheetAndPagesAreSetUp() {
        TestActivity screen = session.open(TestActivity.class, new android.content.Intent());
        // the pages' rows sit in views that reuse the id bottomSheet, so the sheet is taken from its CoordinatorLayout
        CoordinatorLayout coordinator = (CoordinatorLayout) screen.getMBinding().getRoot().getChildAt(1);
        BottomSheetBehavior<View> sheet = BottomSheetBehavior.from(coordinator.getChildAt(0));
        // The expected peek height is 300 × density truncated to int; at density 2.0 that is 600
        // px.
        assertEquals((int) (300 * screen.getResources().getDisplayMetrics().density), sheet.getPeekHeight());
        ViewPager2 pages = screen.findViewById(R.id.vp2);
        assertEquals(4, pages.getAdapter().getItemCount());
        // isUserInputEnabled false means pages change only from code, not by swiping.
        assertFalse(pages.isUserInputEnabled());
        // The first page's fragment must already have a view when open returns, or requireView
        // throws.
        RecyclerView rows = ((TestAdapter) pages.getAdapter()).getFragments().get(0).requireView().findViewById(R.id.recyclerView);
        assertEquals(50, rows.getAdapter().getItemCount());
    }
}
