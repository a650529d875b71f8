/*
 * Holds two optional, public, mutable settings for one highlight, both null by default.
 * GuideLayout reads them directly, the tip when building the page and the hook after cutting the
 * holes.
 */
package com.ixrazo.xlb.widget.guide.model;

import com.ixrazo.xlb.widget.guide.MapRelativeGuide;
import com.ixrazo.xlb.widget.guide.listener.OnHighlightDrewListener;

/** What goes with one highlight: the tip layout placed beside it and a draw hook. */
public class HighlightOptions {

    public OnHighlightDrewListener onHighlightDrewListener;
    public MapRelativeGuide relativeGuide;

    public static class Builder {
        private final HighlightOptions options = new HighlightOptions();

        /** Called after the highlight's hole is cut, with the canvas and the highlight's rect. */
        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public Builder setRelativeGuide(MapRelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        /**
         * build returns the Builder's own instance rather than a copy, so setters called on this
         * Builder later still change the options already handed out.
         */
        public HighlightOptions build() {
            return options;
        }
    }
}
