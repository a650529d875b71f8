/*
 * Holds one page's highlights in the order they were added, plus the tap-anywhere flag. Both add
 * methods wrap the view in a HighlightView. GuideLayout reads getHighLights to cut holes and place
 * tips, and checks isEverywhereCancelable on every tap.
 */
package com.ixrazo.xlb.widget.guide.model;

import android.view.View;

import com.ixrazo.xlb.widget.guide.MapRelativeGuide;

import java.util.ArrayList;
import java.util.List;

/**
 * One step of a guide: a dimmed overlay with holes over its highlighted views and the tip layouts
 * placed beside them. By default a tap anywhere goes to the next page (or closes after the last).
 */
public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private boolean everywhereCancelable = true;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /**
     * @param round   corner radius in px for ROUND_RECTANGLE
     * @param padding px the hole extends past the view on each side
     */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding, MapRelativeGuide relativeGuide) {
        // No draw hook is set here. A null relativeGuide gives a hole with no tip.
        return addHighLightWithOptions(view, shape, round, padding,
                new HighlightOptions.Builder().setRelativeGuide(relativeGuide).build());
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        highLights.add(new HighlightView(view, shape, round, padding, options));
        return this;
    }

    /** false: taps on the overlay do nothing; the page's own buttons move the guide on. */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public List<HighLight> getHighLights() {
        // The live list is returned, so changes made through it change the page.
        return highLights;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }
}
