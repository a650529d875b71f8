/*
 * Checks that the warning screen, opened with a plan's warning as JSON in the "waring" extra,
 * shows only the rent card and formats its three values. The JSON carries only rent fields, so the
 * rent/sale ratio and payback period cards must stay hidden.
 */
package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixrazo.xlb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The store plan's warning cards: only those with an over-ratio show, with the plan and area values. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class MapStoreWarningActivityTest {

    @Test
    public void showsTheCardsThatAreOver() {
        // as MapStorePlanDetailActivity sends its plan's warning
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapStoreWarningActivity.class)
                .putExtra("waring", "{\"rent_over_ratio\":12.50,\"store_plan_rent\":1200.00,\"area_average_rent\":1000.00}");
        // setup() runs create, start and resume, so the views are inflated and filled from the
        // extra before the asserts read them.
        MapStoreWarningActivity activity = Robolectric.buildActivity(MapStoreWarningActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rent_money_card_rl).getVisibility());
        // Each value has its own format: 12.50 shows as 12.5% with the trailing zero dropped,
        // 1200.00 keeps both decimals, and 1000.00 loses them.
        assertEquals("12.5%", ((TextView) activity.findViewById(R.id.rent_money_over_value)).getText().toString());
        assertEquals("1200.00元", ((TextView) activity.findViewById(R.id.rent_money_value)).getText().toString());
        assertEquals("1000元", ((TextView) activity.findViewById(R.id.rent_money_average_value)).getText().toString());
        // The JSON has no key for the other two cards, so both must be GONE rather than shown
        // empty.
        assertEquals(View.GONE, activity.findViewById(R.id.rent_sale_ratio_card_rl).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.payback_period_card_rl).getVisibility());
    }
}
