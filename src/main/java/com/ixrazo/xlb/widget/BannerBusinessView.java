/*
 * Shows a store's files in a ViewPager2 banner that advances itself every three seconds, with a
 * row of text tabs for the file groups and an "n/total" counter. setImages sorts the given
 * FileBeans into seven groups by ref_sub_type, joins them in a fixed order and hands the joined
 * list to BannerAdapter, and createIndicators builds one tab per non-empty group. The per-group
 * label fields that setImages fills are the shared state createIndicators reads, so the sort must
 * run first. On each page change updateIndicator highlights the tab of the shown file's group, a
 * tap opens ImageShowActivity for a picture or a video, and detaching the view stops the timed
 * scrolling.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.BannerAdapter;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.map.ImageShowActivity;
import com.ixrazo.xlb.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Both constructors keep the given context in mContext, which later starts ImageShowActivity.
 */
public class BannerBusinessView extends RelativeLayout {
    private TextView numberTv;
    private ViewPager2 viewPager;
    private LinearLayout indicator;
    private Handler handler;
    /**
     * Starts true and is cleared only by stopAutoScroll; nothing in this class sets it back, so
     * after a stop the posted runnable runs but no longer moves the pager.
     */
    private boolean isAutoScroll = true;
    private static final int SCROLL_TIME = 3000; // 自动滚动时间
    /**
     * Total number of files in the latest list, pictures and videos alike, used as the denominator
     * of the counter text.
     */
    private int count;
    /**
     * Tab views in the same order as imageDotNameList, rebuilt on every createIndicators call.
     */
    private List<TextView> indicatorDots;
    /**
     * Tab labels and their group keys are parallel lists: entry i of each describes tab i, which
     * is how updateIndicator finds the tab to highlight.
     */
    private List<String> imageDotNameList;
    private List<String> imageTypeList;
    private Context mContext;
    /**
     * Each of these seven label fields is non-null only when the latest setImages call found at
     * least one file of that group; createIndicators turns each non-null one into a tab.
     */
    private String storeHeadType;
    private String storeBrandFrontType;
    private String storeBrandLeftType;
    private String storeBrandRightType;
    private String inRoomType;
    private String businessDistircitEnviromentType;
    private String otherType;
    /**
     * URLs of picture files only, in banner order, so ImageShowActivity pages through the pictures
     * and skips the videos.
     */
    private List<String> imageUrlList;
    /**
     * The callback registered by the latest setImages call, kept so the next call can remove it.
     */
    private ViewPager2.OnPageChangeCallback pageChangeCallback;

    public BannerBusinessView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }

    public BannerBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * The inflated layout must contain views with the ids viewPager, indicator and number_tv,
     * which are looked up once here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.map_business_detail_banner, this, true);
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        numberTv = findViewById(R.id.number_tv);
        indicatorDots = new ArrayList<>();
        // Bound to the main looper so the auto-scroll runnable touches the pager on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }

    // 设置图片列表
    public void setImages(List<FileBean> imageNames) {

        // One bucket per group, in the order the banner shows them: header, front, left, right,
        // indoor, surroundings, everything else.
        List<FileBean> imageNames1 = new ArrayList<>();
        List<FileBean> imageNames2 = new ArrayList<>();
        List<FileBean> imageNames3 = new ArrayList<>();
        List<FileBean> imageNames4 = new ArrayList<>();
        List<FileBean> imageNames5 = new ArrayList<>();
        List<FileBean> imageNames6 = new ArrayList<>();
        List<FileBean> imageNames7 = new ArrayList<>();
        // Reset so labels from an earlier call do not produce tabs for groups absent from this
        // list.
        storeHeadType = storeBrandFrontType = storeBrandLeftType = storeBrandRightType = inRoomType = businessDistircitEnviromentType = otherType = null;
        Log.i("TAG", "--createIndicators-----imageUrls--------" + imageNames.size());
        for (FileBean s : imageNames) {
            String ref_sub_type = s.getRef_sub_type();
            // Files with a null or empty ref_sub_type fall into no bucket and are left out of the
            // pages, the tabs and the count.
            if(!TextUtils.isEmpty(ref_sub_type)){
                // Three sub-type values share the header group; any other non-empty value not
                // matched below goes to the last bucket.
                if ("pointStoreHead".equals(ref_sub_type) || "storeHeader".equals(ref_sub_type) || "COLLABORATIVE_WORK".equals(ref_sub_type)) {
                    imageNames1.add(s);
                    storeHeadType = "门头";
                } else if ("storeBrandFront".equals(ref_sub_type)) {
                    imageNames2.add(s);
                    storeBrandFrontType = "近景";
                } else if ("storeBrandLeft".equals(ref_sub_type)) {
                    imageNames3.add(s);
                    storeBrandLeftType = "中景";
                } else if ("storeBrandRight".equals(ref_sub_type)) {
                    imageNames4.add(s);
                    storeBrandRightType = "远景";
                } else if ("inRoom".equals(ref_sub_type)) {
                    imageNames5.add(s);
                    inRoomType = "室内";
                } else if ("businessDistircitEnviroment".equals(ref_sub_type)) {
                    imageNames6.add(s);
                    businessDistircitEnviromentType = "周边";
                } else {
                    imageNames7.add(s);
                    otherType = "更多";
                }
            }
        }

        // imageNewUrls holds every kept file and drives the pages, while imageUrlList keeps only
        // those whose suffix ViewUtils.fileFormat reports as picture; a picture, a video and a
        // picture give three pages but two URLs.
        List<FileBean> imageNewUrls = new ArrayList<>();

        imageUrlList = new ArrayList<>();
        //任务分类，先放门头，再放近景、中景、远景、室内、周边、其他
        if (!imageNames1.isEmpty()) {
            for (FileBean fileBean : imageNames1) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames2.isEmpty()) {
            for (FileBean fileBean : imageNames2) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames3.isEmpty()) {
            for (FileBean fileBean : imageNames3) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames4.isEmpty()) {
            for (FileBean fileBean : imageNames4) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames5.isEmpty()) {
            for (FileBean fileBean : imageNames5) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames6.isEmpty()) {
            for (FileBean fileBean : imageNames6) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }
        if (!imageNames7.isEmpty()) {
            for (FileBean fileBean : imageNames7) {
                imageNewUrls.add(fileBean);
                if ("picture".equals(ViewUtils.fileFormat(fileBean.getSuffix_type()))){
                    imageUrlList.add(fileBean.getUrl());
                }
            }
        }

        BannerAdapter adapter = new BannerAdapter(getContext(), imageNewUrls);
        // The previous call's callback reads its own list, so it goes before the pager changes.
        if (pageChangeCallback != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        viewPager.setAdapter(adapter);

        // 设置从中间开始的位置（实现无限循环）
        int startItem = Integer.MAX_VALUE / 2;
        // Integer.MAX_VALUE / 2 is 1073741823, set without animation; the callback below reduces
        // such large page numbers to file indexes.
        viewPager.setCurrentItem(startItem, false);

        // 创建指示器
        createIndicators(imageNewUrls);

        // 设置页面变化监听器
        viewPager.registerOnPageChangeCallback(pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            // Maps the page number to a file index, e.g. page 1073741827 with 5 files gives 2,
            // then lets updateIndicator pick the tab and counter.
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position % imageNewUrls.size(), imageNewUrls);
            }
        });
        // The listener captures this call's imageNewUrls but reads the imageUrlList field when a
        // tap happens.
        adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter position is used directly as an index into imageNewUrls; a format
                // other than picture or video does nothing.
                String format = ViewUtils.fileFormat(imageNewUrls.get(position).getSuffix_type());
                if ("picture".equals(format)) {
                    if (imageUrlList == null || imageUrlList.isEmpty()) {
                        return;
                    }
                    Intent intent1 = new Intent(mContext, ImageShowActivity.class);
                    // Sends the index of this file's URL within the picture-only list; for pages
                    // picture A, video, picture B, tapping B sends 1, and with duplicate URLs
                    // indexOf gives the first match.
                    intent1.putExtra("position", imageUrlList.indexOf(imageNewUrls.get(position).getUrl()));
                    // The cast holds because setImages assigns an ArrayList to this field.
                    intent1.putStringArrayListExtra("imgUrls", (ArrayList<String>) imageUrlList);
                    mContext.startActivity(intent1);
                } else if ("video".equals(format)) {
                    Intent intent1 = new Intent(mContext, ImageShowActivity.class);
                    // Videos go to the same activity, flagged and with a single URL instead of the
                    // picture list.
                    intent1.putExtra("videoFlag", true);
                    intent1.putExtra("videoUrl", imageNewUrls.get(position).getUrl());
                    mContext.startActivity(intent1);
                }

            }
        });
        // 开始自动滚动
        startAutoScroll();
    }

    // 创建指示器
    private void createIndicators(List<FileBean> imageUrls) {
        // Rebuilt from the label fields in the same order as the buckets in setImages, so tab
        // order matches page order; all header sub-types share the key pointStoreHead and the last
        // bucket uses other, the keys updateIndicator compares against.
        imageTypeList = new ArrayList<>();
        imageDotNameList = new ArrayList<>();
        if(!TextUtils.isEmpty(storeHeadType)){
            imageDotNameList.add(storeHeadType);
            imageTypeList.add("pointStoreHead");
        }
        if(!TextUtils.isEmpty(storeBrandFrontType)){
            imageDotNameList.add(storeBrandFrontType);
            imageTypeList.add("storeBrandFront");
        }
        if(!TextUtils.isEmpty(storeBrandLeftType)){
            imageDotNameList.add(storeBrandLeftType);
            imageTypeList.add("storeBrandLeft");
        }
        if(!TextUtils.isEmpty(storeBrandRightType)){
            imageDotNameList.add(storeBrandRightType);
            imageTypeList.add("storeBrandRight");
        }
        if(!TextUtils.isEmpty(inRoomType)){
            imageDotNameList.add(inRoomType);
            imageTypeList.add("inRoom");
        }
        if(!TextUtils.isEmpty(businessDistircitEnviromentType)){
            imageDotNameList.add(businessDistircitEnviromentType);
            imageTypeList.add("businessDistircitEnviroment");
        }
        if(!TextUtils.isEmpty(otherType)){
            imageDotNameList.add(otherType);
            imageTypeList.add("other");
        }

        // Removes the tabs of an earlier call before adding new ones.
        indicator.removeAllViews();
        indicatorDots.clear();
        // Counts files, not tabs: 3 header photos and 1 indoor photo give 2 tabs and a count of 4.
        count = imageUrls.size();
        for (int i = 0; i < imageDotNameList.size(); i++) {
            // 创建圆点
            TextView textView = new TextView(getContext());
            String dotName = imageDotNameList.get(i);
            // Each tab is a fixed 44 by 20 dp box, so long labels are not given more room.
            int dotWidth = dpToPx(44);
            int dotHeight = dpToPx(20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotWidth, dotHeight);
            params.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(params);

            // 其他圆点设置默认样式
            textView.setBackgroundResource(R.drawable.map_point_detail_banner_store_plan_tran);

            textView.setTextSize(12);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextColor(Color.WHITE);
            textView.setText(dotName);
            indicator.addView(textView);
            indicatorDots.add(textView);
        }

        // 设置第一个圆点为选中状态
        if (!indicatorDots.isEmpty()) {
            indicatorDots.get(0).setTextColor(getResources().getColor(R.color.color_map_template_title));
            indicatorDots.get(0).setBackgroundResource(R.drawable.map_point_detail_banner_store_plan_white_bg);
            numberTv.setText("1/" + count);
        }
    }

    // 更新指示器
    private void updateIndicator(int position, List<FileBean> imageUrls) {
        // The shown file's sub-type picks the group; each branch highlights only the tab whose key
        // equals that group's key and resets every other tab to white text on the transparent
        // background.
        String ref_sub_type = imageUrls.get(position).getRef_sub_type();
        for (int i = 0; i < indicatorDots.size(); i++) {
            if ("pointStoreHead".equals(ref_sub_type) || "storeHeader".equals(ref_sub_type) || "COLLABORATIVE_WORK".equals(ref_sub_type)) {
                // The three header sub-types all light the single pointStoreHead tab that
                // createIndicators made for them.
                indicatorDots.get(i).setTextColor(getResources().getColor("pointStoreHead".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("pointStoreHead".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandFront".equals(ref_sub_type)) {
                indicatorDots.get(i).setTextColor(getResources().getColor("storeBrandFront".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandFront".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandLeft".equals(ref_sub_type)) {
                indicatorDots.get(i).setTextColor(getResources().getColor("storeBrandLeft".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandLeft".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandRight".equals(ref_sub_type)) {
                indicatorDots.get(i).setTextColor(getResources().getColor("storeBrandRight".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandRight".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("inRoom".equals(ref_sub_type)) {
                indicatorDots.get(i).setTextColor(getResources().getColor("inRoom".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("inRoom".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("businessDistircitEnviroment".equals(ref_sub_type)) {
                indicatorDots.get(i).setTextColor(getResources().getColor("businessDistircitEnviroment".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("businessDistircitEnviroment".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else {
                // Any sub-type not matched above lights the tab keyed other.
                indicatorDots.get(i).setTextColor(getResources().getColor("other".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("other".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            }
            // Written on each pass with the same text; position is the file index, so index 3 of 4
            // files shows 4/4, and with no tabs the counter is left unchanged.
            numberTv.setText(position+1 + "/" + count);
        }

    }

    // 自动滚动
    private void startAutoScroll() {
        // Clears any runnable left by an earlier setImages call so only one timer chain runs on
        // this handler.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Each run advances one page with the default smooth scroll and reposts itself, so
                // pages change every SCROLL_TIME ms until isAutoScroll is false or the queue is
                // cleared.
                if (isAutoScroll && viewPager != null) {
                    int currentItem = viewPager.getCurrentItem();
                    // Moves forward by one page number, and the adapter decides which file that
                    // page shows.
                    viewPager.setCurrentItem(currentItem + 1);
                    handler.postDelayed(this, SCROLL_TIME);
                }
            }
        }, SCROLL_TIME);
    }

    // 停止自动滚动
    public void stopAutoScroll() {
        // Clearing the flag also stops a runnable already running from reposting itself.
        isAutoScroll = false;
        handler.removeCallbacksAndMessages(null);
    }

    // dp转px
    private int dpToPx(int dp) {
        // For example 44 dp at density 2.0 gives 88 px; the int cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer chain when the view leaves its window so the handler no longer posts
        // page changes to it.
        stopAutoScroll();
    }
}
