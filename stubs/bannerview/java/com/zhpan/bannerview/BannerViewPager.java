// Stand-in for BannerViewPager (com.zhpan.bannerview): pages its items in a ViewPager2, with a dot indicator at the bottom, optional auto play and page clicks.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long AUTO_PLAY_INTERVAL = 3000L;

    private final ViewPager2 pager;
    private final Indicator indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private boolean autoPlay = true;
    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            // After the last page, the stub scrolls back to page 0 across all the pages. The
            // library's default loop mode instead pages on endlessly past the last page.
            if (autoPlay && count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            scheduleAutoPlay();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new Indicator(context);
        float density = getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, Math.round(12 * density), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(8 * density);
        addView(indicator, lp);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.checked = position;
                indicator.invalidate();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    /** Puts the adapter into the pager; call after setAdapter and before refreshData. */
    public void create() {
        if (adapter == null) throw new IllegalStateException("BannerViewPager needs an adapter before create()");
        adapter.setPageClickListener(pageClickListener);
        pager.setAdapter(adapter);
        indicator.update();
        scheduleAutoPlay();
    }

    /** Turns paging on its own every few seconds on or off. */
    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        scheduleAutoPlay();
        return this;
    }

    /** Shows [list] as the pages, from the first one. */
    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        adapter.setData(list);
        pager.setCurrentItem(0, false);
        indicator.checked = 0;
        indicator.update();
    }

    /** Colours of the indicator's dots: [normalColor] for the others, [checkedColor] for the page shown. */
    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        indicator.invalidate();
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) adapter.setPageClickListener(listener);
        return this;
    }

    private void scheduleAutoPlay() {
        removeCallbacks(autoPlayStep);
        if (autoPlay && isAttachedToWindow() && adapter != null && adapter.getItemCount() > 1) {
            postDelayed(autoPlayStep, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayStep);
        super.onDetachedFromWindow();
    }

    /** A row of dots, one per page, the shown page's dot in the checked colour (hidden for a single page). */
    private final class Indicator extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float dot = 6 * getResources().getDisplayMetrics().density;
        int normalColor = Color.parseColor("#8C6C6D72");
        int checkedColor = Color.WHITE;
        int checked;

        Indicator(Context context) {
            super(context);
        }

        void update() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            int width = Math.round(count * dot + Math.max(0, count - 1) * dot);
            setMeasuredDimension(width, resolveSize(Math.round(dot), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int count = adapter == null ? 0 : adapter.getItemCount();
            float radius = dot / 2f;
            for (int i = 0; i < count; i++) {
                paint.setColor(i == checked ? checkedColor : normalColor);
                canvas.drawCircle(radius + i * 2 * dot, getHeight() / 2f, radius, paint);
            }
        }
    }
}
