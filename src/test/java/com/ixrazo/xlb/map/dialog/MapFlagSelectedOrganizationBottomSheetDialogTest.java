/*
 * Shows the organization bottom sheet over a bare AppCompatActivity and checks both its rows and
 * its selection callback. The RecyclerView is measured and laid out by hand so its rows exist as
 * child views. A tapped row passes its bean to the listener, and the sheet then closes itself. No
 * network is involved; the sheet gets its list through newInstance.
 */
package com.ixrazo.xlb.map.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FindOrganizationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The organization sheet (BRV list) binds one row per organization and hands the tapped one to its listener. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MapFlagSelectedOrganizationBottomSheetDialogTest {

    /**
     * Builds a bean with only the id and the name set, which is all the row and the assertions
     * read.
     */
    private static FindOrganizationBean org(long id, String name) {
        FindOrganizationBean bean = new FindOrganizationBean();
        bean.setId(id);
        bean.setName(name);
        return bean;
    }

    @Test
    public void rowsShowOrganizationsAndTapSelectsOne() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme must be set before setup, because sheet and material views inflate only under
        // an AppCompat-based theme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        // A mutable ArrayList is passed, so the sheet may keep or change the list it receives.
        List<FindOrganizationBean> orgs = new ArrayList<>(Arrays.asList(org(7, "华东区"), org(9, "华南区")));
        MapFlagSelectedOrganizationBottomSheetDialog sheet = MapFlagSelectedOrganizationBottomSheetDialog.Companion.newInstance(orgs);
        List<FindOrganizationBean> picked = new ArrayList<>();
        // Each picked bean is appended here, which lets the test count calls as well as read the
        // one chosen.
        sheet.setOnListener(picked::add);
        sheet.show(activity.getSupportFragmentManager(), "org");
        // show commits the fragment asynchronously, so the binding is read only after the main
        // looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = sheet.getBinding().contentRv;
        // Width is exactly 1080 and height at most 1920; two short rows fit, so both children are
        // created.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        assertEquals(2, list.getChildCount());
        assertEquals("华东区", ((TextView) list.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        assertEquals("华南区", ((TextView) list.getChildAt(1).findViewById(R.id.name_tv)).getText().toString());

        // The click goes to content_ll, the row's clickable container; a click on name_tv might
        // not reach the listener.
        list.getChildAt(1).findViewById(R.id.content_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        // Row 1 was built from org(9, …), so id 9 proves the tapped position maps to the right
        // bean.
        assertEquals(9, picked.get(0).getId());
        assertFalse("the sheet closes after a pick", sheet.isAdded());
    }
}
