/*
 * Shows a horizontally paged image carousel with a row of dot indicators under it, and moves
 * forward one page every few seconds on the main thread. Callers pass the images and a marker type
 * to setImages, which builds the adapter, the dots and the page listener and then starts the timed
 * advance. A tap on any page opens a detail screen chosen by the marker type. The timer reposts
 * itself until stopAutoScroll clears the flag and empties the handler queue, which also happens
 * when the view is detached.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.BannerAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends RelativeLayout {

    private ViewPager2 viewPager;
    private LinearLayout indicator;
    /**
     * One dot view per image, in the same order as the image list, so the remainder of a page
     * position picks its dot directly.
     */
    private List<ImageView> indicatorDots;
    /**
     * The timer checks this before every step; once stopAutoScroll clears it, nothing in this
     * class sets it back to true.
     */
    private boolean isAutoScroll = true;
    /**
     * Bound to the main looper so the posted page changes run on the UI thread that owns the
     * pager.
     */
    private Handler handler;
    private static final int SCROLL_TIME = 3000; // 自动滚动时间（毫秒）
    /**
     * The context from the constructor, used to start the detail activities on a tap.
     */
    private Context mContext;

    public BannerView(Context context) {
        super(context);
        this.mContext = context;
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.map_point_detail_banner, this, true);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);

        // 初始化指示器点
        indicatorDots = new ArrayList<>();

        // 初始化自动滚动的Handler
        handler = new Handler(Looper.getMainLooper());
    }

    public void setImages(List<FileBean> imageUrls, String markerType, int storePlanId) {
        BannerAdapter adapter = new BannerAdapter(getContext(), imageUrls);
        viewPager.setAdapter(adapter);
        // Starting deep in the range leaves room to page in both directions; for the dots, with
        // three images, 1073741823 leaves remainder 0, matching the first dot that
        // createIndicators highlights.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2, false); // 设置一个大的起始位置，避免从0开始滚动

        // 创建指示器
        createIndicators(imageUrls.size());

        // 设置 ViewPager2 页面切换监听器，更新指示器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Maps the large pager position back to a dot: with three images, position
                // 1073741824 gives 1, the second dot. The list must not be empty here, because the
                // remainder divides by its size.
                updateIndicator(position % imageUrls.size()); // 处理无限循环
            }
        });

        adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is not used, so every page opens the same target;
                // "storePlan" and "businessPlan" both pass storePlanId under different extra keys,
                // and any other or empty type does nothing.
                if (!TextUtils.isEmpty(markerType)){
                    if (markerType.equals("storePlan")){
                        Intent intent = new Intent(mContext, MapStorePlanDetailActivity.class);
                        intent.putExtra("storePlanId", storePlanId);
                        mContext.startActivity(intent);
                    }else if (markerType.equals("businessPlan")){
                        Intent intent = new Intent(mContext, MapBusinessDetailActivity.class);
                        intent.putExtra("businessId", storePlanId);
                        mContext.startActivity(intent);
                    }
                }
            }
        });

        // Started only after the adapter and dots exist, so the first step has pages and dots to
        // update.
        startAutoScroll();
    }

    private void createIndicators(int size) {
        // Clearing first lets setImages run again without piling new dots onto the old ones.
        indicator.removeAllViews();
        indicatorDots.clear();

        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getContext());
            // An 8dp square with 4dp margins on each side, so each dot takes 16dp of width; at
            // density 2 that is a 16px dot in a 32px slot.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
            params.setMargins(dpToPx(4), 0, dpToPx(4), 0);
            dot.setLayoutParams(params);
            dot.setImageResource(R.drawable.dot_normal);
            indicator.addView(dot);
            indicatorDots.add(dot);
        }
        // Guards the empty list, where there is no first dot to highlight.
        if (!indicatorDots.isEmpty()) {
            indicatorDots.get(0).setImageResource(R.drawable.dot_focus); // 设置第一个点为选中
        }
    }

    private void updateIndicator(int selectedPosition) {
        // Repaints every dot so only the matching index shows the focus drawable; an index outside
        // the list leaves all dots normal.
        for (int i = 0; i < indicatorDots.size(); i++) {
            indicatorDots.get(i).setImageResource(i == selectedPosition ? R.drawable.dot_focus : R.drawable.dot_normal);
        }
    }

    // 自动滚动功能
    private void startAutoScroll() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each run moves one page with a smooth scroll and reposts itself, so pages
                // advance every SCROLL_TIME ms; once the flag is false the run ends without
                // reposting, which stops the chain.
                if (isAutoScroll && viewPager != null) {
                    // 滚动到下一个页面
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    handler.postDelayed(this, SCROLL_TIME); // 延时继续滚动
                }
            }
        }, SCROLL_TIME);
    }

    // 停止自动滚动
    public void stopAutoScroll() {
        isAutoScroll = false;
        // A null token removes every pending callback on this view's own handler, so the loop is
        // cut even between steps.
        handler.removeCallbacksAndMessages(null);
    }

    private int dpToPx(int dp) {
        // applyDimension multiplies by display density and the cast truncates: 8dp at density 2.75
        // is 22px.
        return (int) android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    // 当视图从窗口中分离时，停止自动滚动
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer once the view leaves the window, so queued steps no longer reach a
        // detached pager.
        stopAutoScroll();
    }
}
