package com.ixrazo.xlb.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ixrazo.xlb.AppSession;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.utils.MySPTool;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Set;

/** Layers and template chips: add, switch, long-press edit. */
@RunWith(RobolectricTestRunner.class)
public class MapLayerTemplateTest {
    @Rule
    public AppSession session = new AppSession();

    private static View sheetView(DialogFragment sheet, int id) {
        return sheet.requireDialog().findViewById(id);
    }

    /** Ticks the brand box of that name in a template sheet's brand section. */
    private static void tickBrand(DialogFragment sheet, int section, String brand) {
        ViewGroup boxes = (ViewGroup) sheetView(sheet, section);
        AppSession.waitFor(() -> boxes.getChildCount() > 0);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            CheckBox box = boxes.getChildAt(i).findViewById(R.id.brand_cb);
            if (brand.contentEquals(box.getText())) box.setChecked(true);
        }
    }

    @Test
    public void layerChoicesAreKeptAndApplied() {
        MapActivity map = MapActivityTest.openMap(session);
        MapView mapView = map.findViewById(R.id.map);
        Marker before = MapTaps.<Map<String, Marker>>field(map, "globalStoreSiteDetailsMarkerList").get("FS501");
        map.findViewById(R.id.layer_ll).performClick();
        AppSession.idle();
        DialogFragment layers = MapTaps.dialog(map, "dialog");
        ((RadioGroup) sheetView(layers, R.id.map_rg)).check(R.id.map_satellite_rb);
        sheetView(layers, R.id.cb_makeName).performClick();
        ((RadioGroup) sheetView(layers, R.id.rg_markSize)).check(R.id.small_rb);
        AppSession.idle();
        assertEquals(2, mapView.getMap().getMapType());
        assertEquals(2, MySPTool.getInt(map, "mapType"));
        assertFalse(MySPTool.getBoolean(map, "isMarkerNameShow"));
        assertEquals(3, MySPTool.getInt(map, "markerSize"));
        // The markers are drawn anew with the new labels and size.
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        AppSession.waitFor(() -> sites.get("FS501") != null && sites.get("FS501") != before);
        // The size holds when the camera stops and the map reloads.
        Object shown = MapTaps.field(map, "storeSiteDetailsList");
        mapView.getMap().moveCamera(com.amap.api.maps.CameraUpdateFactory.zoomTo(15f));
        AppSession.waitFor(() -> MapTaps.field(map, "storeSiteDetailsList") != shown);
        assertEquals(com.ixrazo.xlb.utils.ScreenUtils.dip2px(map, 27), (int) MapTaps.<Integer>field(map, "markerWidth"));
        // The sheet opens again on the choices made.
        layers.dismiss();
        AppSession.idle();
        map.findViewById(R.id.layer_ll).performClick();
        AppSession.idle();
        DialogFragment again = MapTaps.dialog(map, "dialog");
        assertTrue(((RadioButton) sheetView(again, R.id.map_satellite_rb)).isChecked());
        assertFalse(((CheckBox) sheetView(again, R.id.cb_makeName)).isChecked());
        assertTrue(((RadioButton) sheetView(again, R.id.small_rb)).isChecked());
    }

    @Test
    public void addedTemplateBecomesAChipThatFiltersTheMapAndLongPressEditsIt() {
        MapActivity map = MapActivityTest.openMap(session);
        map.findViewById(R.id.iv_templateAdd).performClick();
        AppSession.idle();
        DialogFragment add = MapTaps.dialog(map, "dialogtemplate");
        // The two states the sheet starts selected show ticked.
        assertTrue(((CheckBox) sheetView(add, R.id.cb_re_assess_pass_business)).isChecked());
        assertTrue(((CheckBox) sheetView(add, R.id.cb_in_business)).isChecked());
        // Without a name nothing is saved.
        sheetView(add, R.id.tv_save).performClick();
        assertEquals("请输入模版名称", ShadowToast.getTextOfLatestToast());
        ((EditText) sheetView(add, R.id.et_name)).setText("青禾与初评");
        tickBrand(add, R.id.competitor_fbl, "青禾便利");
        ((CheckBox) sheetView(add, R.id.cbFIRST_AUDIT)).setChecked(true);
        Object shown = MapTaps.field(map, "storeSiteDetailsList");
        sheetView(add, R.id.tv_save).performClick();
        RadioGroup chips = map.findViewById(R.id.rg_template);
        // The chips come back and the map reloads on the default one.
        AppSession.waitFor(() -> chips.getChildCount() == 2 && MapTaps.field(map, "storeSiteDetailsList") != shown);
        RadioButton chip = (RadioButton) chips.getChildAt(1);
        assertEquals("青禾与初评", chip.getText().toString());
        // Its chip shows that brand's competitors and the store sites in that state alone; 查看全部 tapped before
        // the chip's template has come back switches the sheet's lists.
        chip.performClick();
        map.findViewById(R.id.tv_showAll).performClick();
        assertEquals("可视范围", ((android.widget.TextView) map.findViewById(R.id.tv_showAll)).getText().toString());
        Map<String, Marker> sites = MapTaps.field(map, "globalStoreSiteDetailsMarkerList");
        Map<String, Marker> competitors = MapTaps.field(map, "globalCompetitorDetailMarkerList");
        AppSession.waitFor(() -> sites.keySet().equals(Set.of("FS502")) && !competitors.isEmpty());
        assertTrue(Set.of("7101", "7102").containsAll(competitors.keySet()));
        // A long press opens its edit sheet; the change comes back as the chip's name.
        chip.performLongClick();
        AppSession.waitFor(() -> MapTaps.dialog(map, "MapEditTemplateBottomSheetDialog") != null);
        DialogFragment edit = MapTaps.dialog(map, "MapEditTemplateBottomSheetDialog");
        EditText name = (EditText) sheetView(edit, R.id.et_name);
        assertEquals("青禾与初评", name.getText().toString());
        name.setText("青禾与晨光");
        tickBrand(edit, R.id.competitor_fbl, "晨光超市");
        sheetView(edit, R.id.tv_save).performClick();
        AppSession.waitFor(() -> chips.getChildCount() == 2 && "青禾与晨光".contentEquals(((RadioButton) chips.getChildAt(1)).getText()));
    }
}
