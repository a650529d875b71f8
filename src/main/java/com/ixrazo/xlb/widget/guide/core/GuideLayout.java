/*
 * Builds and draws the overlay for one page. The constructor inflates each highlight's
 * MapRelativeGuide tip, adds it as a child and remembers which highlight it belongs to. onLayout
 * places every tip beside its highlight's current rect. onDraw paints the dim layer, cuts one hole
 * per highlight and then calls each highlight's draw hook. Rects are computed afresh from the
 * highlighted views on every layout and draw, and taps reach the Controller only when the page is
 * everywhere-cancelable.
 */
package com.ixrazo.xlb.widget.guide.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrazo.xlb.widget.guide.MapRelativeGuide;
import com.ixrazo.xlb.widget.guide.model.GuidePage;
import com.ixrazo.xlb.widget.guide.model.HighLight;
import com.ixrazo.xlb.widget.guide.model.HighlightOptions;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The overlay of one guide page: a dim layer with a clear hole per highlight, the highlights' tip
 * layouts beside them, and (when the page allows it) a tap anywhere moving the guide on. It takes
 * every touch, so the screen below cannot be used while the guide shows.
 */
@SuppressLint("ViewConstructor")
public class GuideLayout extends FrameLayout {

    /**
     * This is the dim colour drawn over the whole overlay, and the holes are cleared out of it.
     */
    private static final int BACKGROUND = 0xB2000000;

    private final GuidePage page;
    /**
     * LinkedHashMap keeps the tips in the page's highlight order. Only highlights with a
     * relativeGuide get an entry, which is why onLayout can read relativeGuide without a null
     * check.
     */
    private final Map<View, HighLight> tips = new LinkedHashMap<>();
    private final Paint dimPaint = new Paint();
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideLayout(Context context, GuidePage page, Controller controller) {
        super(context);
        this.page = page;
        // A FrameLayout skips onDraw by default. Without this call, neither the dim layer nor the
        // holes would ever be drawn.
        setWillNotDraw(false);
        dimPaint.setColor(BACKGROUND);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // Being clickable makes the overlay keep touches that miss a tip, even on a page where
        // isEverywhereCancelable is false and the click does nothing.
        setClickable(true);
        setOnClickListener(v -> {
            if (page.isEverywhereCancelable()) {
                controller.showNextOrRemove();
            }
        });
        for (HighLight highLight : page.getHighLights()) {
            MapRelativeGuide guide = highLight.getOptions().relativeGuide;
            if (guide != null) {
                View tip = guide.inflate(this);
                tips.put(tip, highLight);
                addView(tip);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super lays the tips out by FrameLayout's rules first. place then moves each tip, using
        // the size measured in the preceding measure pass.
        super.onLayout(changed, left, top, right, bottom);
        for (Map.Entry<View, HighLight> tip : tips.entrySet()) {
            tip.getValue().getOptions().relativeGuide.place(tip.getKey(), tip.getValue().getRectF(this), getWidth(), getHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The holes are cut in an offscreen layer so that CLEAR removes only the dim colour.
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
        for (HighLight highLight : page.getHighLights()) {
            RectF rect = highLight.getRectF(this);
            switch (highLight.getShape()) {
                case CIRCLE:
                    // The circle is centred on the rect and uses getRadius, so it can reach past
                    // the rect; the rect's size plays no other part here.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), highLight.getRadius(), clearPaint);
                    break;
                case OVAL:
                    canvas.drawOval(rect, clearPaint);
                    break;
                case ROUND_RECTANGLE:
                    // getRound serves as both the x and the y corner radius.
                    canvas.drawRoundRect(rect, highLight.getRound(), highLight.getRound(), clearPaint);
                    break;
                default:
                    canvas.drawRect(rect, clearPaint);
                    break;
            }
        }
        canvas.restoreToCount(save);
        // The hooks run after restoreToCount, so what they draw goes on the view's canvas above
        // the dim layer and is not erased by CLEAR.
        for (HighLight highLight : page.getHighLights()) {
            HighlightOptions options = highLight.getOptions();
            if (options.onHighlightDrewListener != null) {
                options.onHighlightDrewListener.onHighlightDrew(canvas, highLight.getRectF(this));
            }
        }
    }
}
