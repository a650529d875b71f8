/*
 * Shows a store plan's files as an auto-advancing ViewPager2 carousel, with one tappable label per
 * file category and an "n/total" counter. setImages is the entry point. It sorts the given
 * FileBeans into seven category lists by ref_sub_type, joins them in a fixed category order into
 * imageNewUrlList (which feeds BannerAdapter), and collects picture URLs into imageUrlList; it
 * then builds the labels and starts scrolling. The label order in createIndicators matches that
 * join order, so setViewPagerPos can turn a label index into the first page of its category, and
 * updateIndicator can turn a page back into its label. A main-thread Handler drives the scrolling,
 * and stopAutoScroll, also run on detach, cancels it.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.content.Intent;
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
import android.view.View;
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
 * 门店方案banner轮播
 */
public class BannerStorePlanView extends RelativeLayout {
    /**
     * Kept from the constructor and used to launch ImageShowActivity when an item is tapped.
     */
    private Context mContext;
    private ViewPager2 viewPager;
    /**
     * The category labels, in the same index order as imageDotNameList and imageTypeList; each
     * label's tag holds its index.
     */
    private List<TextView> indicatorDots;
    private LinearLayout indicator;
    /**
     * Delay in milliseconds before the first automatic advance and between later advances.
     */
    private static final int SCROLL_TIME = 3000;
    /**
     * Checked by the scroll runnable before each advance; stopAutoScroll clears it, so a restart
     * must set it back to true first.
     */
    private boolean isAutoScroll = true;
    /**
     * Bound to the main looper so scroll steps run on the UI thread; it belongs to this view, so
     * clearing all its callbacks affects only this view's scrolling.
     */
    private Handler handler;
    /**
     * Total number of items in imageNewUrlList, used as the denominator of the counter text.
     */
    private int count;
    /**
     * URLs of the picture items only, in the same relative order they have in imageNewUrlList;
     * handed to the viewer when a picture is tapped.
     */
    private List<String> imageUrlList;
    /**
     * Every categorised item in display order; this is the adapter's data, and page positions
     * index into it.
     */
    private List<FileBean> imageNewUrlList;
    private TextView numberTv;

    private List<FileBean> storeHeadList;  //门头
    /**
     * Each ...Type field holds its category's label once at least one item falls into that
     * category, and stays null otherwise; createIndicators makes a label only for the non-null
     * ones.
     */
    private String storeHeadType;
    private List<FileBean> storeBrandFrontList;  //近景
    private String storeBrandFrontType;
    private List<FileBean> storeBrandLeftList;  //中景
    private String storeBrandLeftType;
    private List<FileBean> storeBrandRightList;  //远景
    private String storeBrandRightType;
    private List<FileBean> inRoomList;   //室内
    private String inRoomType;
    private List<FileBean> businessDistircitEnviromentList;  //周边
    private String businessDistircitEnviromentType;
    private List<FileBean> otherList;   //更多
    private String otherType;
    /**
     * Category keys parallel to imageDotNameList; storeHeader items share the pointStoreHead key,
     * and all unmatched sub-types share the other key.
     */
    private List<String> imageTypeList;
    private List<String> imageDotNameList;

    public BannerStorePlanView(Context context) {
        super(context);
        mContext = context;
        init(context);
    }


    public BannerStorePlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init(context);
    }

    /**
     * Inflates the banner layout into this view and looks up its pager, label row and counter; it
     * must run before setImages, which uses all three.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.map_store_plan_detail_banner, this, true);

        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);
        numberTv = findViewById(R.id.number_tv);
        indicatorDots = new ArrayList<>();
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Requires a non-null list, because the log call reads its size first. Items whose
     * ref_sub_type is null or empty are skipped and never appear in the carousel. Each call
     * rebuilds all lists, the adapter and the labels, and restarts auto-scrolling.
     */
    public void setImages(List<FileBean> imageUrls) {
        Log.i("TAG", "--createIndicators-----imageUrls--------" + imageUrls.size());
        //注意要确保所有门店方案类型都展示，并且不受位置影响
        storeHeadList = new ArrayList<>();   //门头
        storeBrandFrontList = new ArrayList<>(); //品牌近景
        storeBrandLeftList = new ArrayList<>(); //品牌中景
        storeBrandRightList = new ArrayList<>(); //品牌远景
        inRoomList = new ArrayList<>() ;  //室内
        businessDistircitEnviromentList = new ArrayList<>() ;  //周边
        otherList = new ArrayList<>(); //更多
        // Clearing the labels stops a category from a previous call from producing a label when
        // the new list has no items of it.
        storeHeadType = storeBrandFrontType = storeBrandLeftType = storeBrandRightType = inRoomType = businessDistircitEnviromentType = otherType = null;

        for (FileBean bean : imageUrls) {
            String refSubType = bean.getRef_sub_type();
            if (!TextUtils.isEmpty(refSubType)) {
                // Both sub-type spellings land in the door-head category; any non-empty sub-type
                // not matched below goes to 更多.
                if ("pointStoreHead".equals(refSubType) ||
                        "storeHeader".equals(refSubType)) {
                    storeHeadList.add(bean);
                    storeHeadType = "门头";
                } else if ("storeBrandFront".equals(refSubType)) {
                    storeBrandFrontList.add(bean);
                    storeBrandFrontType = "近景";
                } else if ("storeBrandLeft".equals(refSubType)) {
                    storeBrandLeftList.add(bean);
                    storeBrandLeftType = "中景";
                } else if ("storeBrandRight".equals(refSubType)) {
                    storeBrandRightList.add(bean);
                    storeBrandRightType = "远景";
                } else if ("inRoom".equals(refSubType)) {
                    inRoomList.add(bean);
                    inRoomType = "室内";
                } else if ("businessDistircitEnviroment".equals(refSubType)) {
                    businessDistircitEnviromentList.add(bean);
                    businessDistircitEnviromentType = "周边";
                } else {
                    otherList.add(bean);
                    otherType = "更多";
                }
            }
        }

        // The categories are joined in a fixed order, head first and other last, so the items of
        // one category sit in one contiguous run; setViewPagerPos relies on this order matching
        // the label order.
        imageNewUrlList = new ArrayList<>();
        imageUrlList = new ArrayList<>();   //加载图片列表
        if (storeHeadList != null && !storeHeadList.isEmpty()) {  //门头
            for (FileBean bean : storeHeadList) {
                imageNewUrlList.add(bean);
                // Only items whose suffix type ViewUtils.fileFormat classifies as picture get a
                // URL in imageUrlList; videos stay in imageNewUrlList only.
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }
        if (storeBrandFrontList != null && !storeBrandFrontList.isEmpty()) {  //近景
            for (FileBean bean : storeBrandFrontList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }
        if (storeBrandLeftList != null && !storeBrandLeftList.isEmpty()) {  //中景
            for (FileBean bean : storeBrandLeftList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }
        if (storeBrandRightList != null && !storeBrandRightList.isEmpty()) {  //远景
            for (FileBean bean : storeBrandRightList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }

        if (inRoomList != null && !inRoomList.isEmpty()) {  //室内
            for (FileBean bean : inRoomList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }
        if (businessDistircitEnviromentList != null && !businessDistircitEnviromentList.isEmpty()) {  //周边
            for (FileBean bean : businessDistircitEnviromentList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }
        if (otherList != null && !otherList.isEmpty()) {  //其他
            for (FileBean bean : otherList) {
                imageNewUrlList.add(bean);
                if ("picture".equals(ViewUtils.fileFormat(bean.getSuffix_type()))) {
                    imageUrlList.add(bean.getUrl());
                }
            }
        }

        //设置适配器
        BannerAdapter adapter = new BannerAdapter(getContext(), imageNewUrlList);
        viewPager.setAdapter(adapter);
        // Starts on the first item without animation, so the first label and the "1/" counter set
        // in createIndicators match the page shown.
        viewPager.setCurrentItem(0,false);

        // 创建指示器点
        createIndicators(imageNewUrlList);

        // 添加页面变化监听器
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!imageNewUrlList.isEmpty()) {
                    // The modulo maps any adapter position back into imageNewUrlList; with 5
                    // items, position 7 becomes 2, and a position already in range is unchanged.
                    updateIndicator(position % imageNewUrlList.size());
                }
            }
        });

        adapter.setOnItemClickListener(new BannerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 查看图片
                String format = ViewUtils.fileFormat(imageNewUrlList.get(position).getSuffix_type());
                // A picture opens the viewer with the picture URL list and the tapped picture's
                // index in that list. A video opens the same activity with videoFlag set and its
                // single URL.
                if ("picture".equals(format)) {
                    if (imageUrlList != null && !imageUrlList.isEmpty()) {
                        Intent intent = new Intent(mContext, ImageShowActivity.class);
                        // Converts the tapped position in the mixed list to an index in
                        // imageUrlList by counting the pictures before it; for items [picture,
                        // video, picture], tapping position 2 gives picPos 1.
                        int picPos = 0;
                        for (int k = 0; k < position; k++) {
                            if ("picture".equals(ViewUtils.fileFormat(imageNewUrlList.get(k).getSuffix_type()))) {
                                picPos++;
                            }
                        }
                        intent.putExtra("position", picPos);
                        // The cast holds because this method always creates imageUrlList as an
                        // ArrayList.
                        intent.putStringArrayListExtra("imgUrls",(ArrayList<String>) imageUrlList);
                        mContext.startActivity(intent);
                    }
                } else if ("video".equals(format)) { // 查看视频
                    // A video goes to the same activity with videoFlag true and its single URL;
                    // items that are neither picture nor video do nothing on tap.
                    Intent intent = new Intent(mContext, ImageShowActivity.class);
                    intent.putExtra("videoFlag", true);
                    intent.putExtra("videoUrl", imageNewUrlList.get(position).getUrl());
                    mContext.startActivity(intent);
                }
            }
        });


        // Stops first so any earlier scroll chain is removed, then sets the flag back to true
        // because stopAutoScroll clears it; without the stop, two chains could advance the pager.
        stopAutoScroll();
        isAutoScroll = true;
        startAutoScroll();
    }

    /**
     * Builds one label per non-empty category, in the same order setImages joins them, and records
     * the matching key in imageTypeList. The imageUrls argument is used only for the item count.
     */
    private void createIndicators(List<FileBean> imageUrls) {
        imageTypeList = new ArrayList<>() ;
        imageDotNameList = new ArrayList<>() ;
        if (!TextUtils.isEmpty(storeHeadType)) {
            imageDotNameList.add(storeHeadType) ;
            imageTypeList.add("pointStoreHead") ;
        }
        if (!TextUtils.isEmpty(storeBrandFrontType)) {
            imageDotNameList.add(storeBrandFrontType) ;
            imageTypeList.add("storeBrandFront") ;
        }
        if (!TextUtils.isEmpty(storeBrandLeftType)) {
            imageDotNameList.add(storeBrandLeftType) ;
            imageTypeList.add("storeBrandLeft") ;
        }
        if (!TextUtils.isEmpty(storeBrandRightType)) {
            imageDotNameList.add(storeBrandRightType) ;
            imageTypeList.add("storeBrandRight") ;
        }
        if (!TextUtils.isEmpty(inRoomType)) {
            imageDotNameList.add(inRoomType) ;
            imageTypeList.add("inRoom") ;
        }
        if (!TextUtils.isEmpty(businessDistircitEnviromentType)) {
            imageDotNameList.add(businessDistircitEnviromentType) ;
            imageTypeList.add("businessDistircitEnviroment") ;
        }
        if (!TextUtils.isEmpty(otherType)) {
            imageDotNameList.add(otherType) ;
            imageTypeList.add("other") ;
        }

        // Drops the labels from a previous call so the row and indicatorDots stay in step.
        indicator.removeAllViews();
        indicatorDots.clear();

        count = imageUrls.size();

        for (int i = 0; i < imageDotNameList.size(); i++) {
            TextView dot = new TextView(getContext());
            String docType = imageDotNameList.get(i);
            // Each label is 44 by 20 dp with no margins, and starts with the unselected background
            // and white bold 12 sp text.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    dpToPx(44), dpToPx(20));
            params.setMargins(0, 0, 0, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.map_point_detail_banner_store_plan_tran);
            dot.setTextSize(12);
            dot.setGravity(Gravity.CENTER);
            dot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            dot.setTextColor(Color.WHITE);
            dot.setText(docType);

            // The tag is the label index, which the click listener reads back to find the label
            // and its category.
            dot.setTag(i);
            // 为每个指示器设置点击监听器
            dot.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    indicatorDots.get(position).setTextColor(BannerStorePlanView.this.getResources().getColor(R.color.color_map_template_title));
                    indicatorDots.get(position).setBackgroundResource(R.drawable.map_point_detail_banner_store_plan_white_bg);
                    updateIndicator(position);
                    // Jumping the pager to the category's first page fires onPageSelected, which
                    // recolours the labels from that page's category.
                    setViewPagerPos(position);
                }
            });
            indicator.addView(dot);
            indicatorDots.add(dot);
        }

        //选中第一个
        if (!indicatorDots.isEmpty()) {
            indicatorDots.get(0).setTextColor(getResources().getColor(R.color.color_map_template_title));
            indicatorDots.get(0).setBackgroundResource(R.drawable.map_point_detail_banner_store_plan_white_bg);
            numberTv.setText("1/" + count);
        }
    }

    /**
     * Takes a position in imageNewUrlList, finds that item's category from its ref_sub_type, and
     * highlights only the label whose key matches, resetting all others to white text on the
     * unselected background. Example: with keys [pointStoreHead, inRoom] and an inRoom item, label
     * 1 gets the title colour and white background, and label 0 reverts.
     */
    private void updateIndicator(int position) {
        String refSubType = imageNewUrlList.get(position).getRef_sub_type();

        // 高亮当前图片所属类型的指示器
        for (int i = 0; i < indicatorDots.size(); i++) {
            // storeHeader items are matched to the pointStoreHead key, and any unlisted sub-type
            // falls to the other key, mirroring the grouping in setImages.
            if ("pointStoreHead".equals(refSubType) ||
                    "storeHeader".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("pointStoreHead".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("pointStoreHead".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandFront".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("storeBrandFront".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandFront".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandLeft".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("storeBrandLeft".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandLeft".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("storeBrandRight".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("storeBrandRight".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("storeBrandRight".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("inRoom".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("inRoom".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("inRoom".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else if ("businessDistircitEnviroment".equals(refSubType)) {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("businessDistircitEnviroment".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("businessDistircitEnviroment".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            } else {
                indicatorDots.get(i).setTextColor(BannerStorePlanView.this.getResources().getColor("other".equals(imageTypeList.get(i)) ? R.color.color_map_template_title : R.color.white));
                indicatorDots.get(i).setBackgroundResource("other".equals(imageTypeList.get(i)) ? R.drawable.map_point_detail_banner_store_plan_white_bg : R.drawable.map_point_detail_banner_store_plan_tran);
            }
            // Written inside the loop, so the counter updates only when at least one label exists;
            // position 4 of 9 shows "5/9".
            numberTv.setText((position + 1) + "/" + count);
        }
    }

    /**
     * Turns a label index into the page of its category's first item by adding up the sizes of the
     * categories whose labels come before it. Example: labels 门头, 近景 and 室内 with 2, 3 and 1 items;
     * tapping 室内 (index 2) gives 2 + 3 = 5, the first in-room item in imageNewUrlList.
     */
    private void setViewPagerPos(int position) {
        int imgPos = 0;
        // Index 0 is always the first page, so it jumps there directly and returns without
        // restarting auto-scroll.
        if (position == 0) {
            viewPager.setCurrentItem(0);
            return;
        }
        // 累加所选类型之前各类型的图片数，得到该类型第一张图片的位置
        for (int j = 0; j < position; j++) {
            String docType = imageTypeList.get(j);
            if ("pointStoreHead".equals(docType)) { //门头
                if (storeHeadList != null && !storeHeadList.isEmpty()) {
                    imgPos += storeHeadList.size();
                }
            } else if ("storeBrandFront".equals(docType)) {  //近景
                if (storeBrandFrontList != null && !storeBrandFrontList.isEmpty()) {
                    imgPos += storeBrandFrontList.size();
                }
            } else if ("storeBrandLeft".equals(docType)) {  //中景
                if (storeBrandLeftList != null && !storeBrandLeftList.isEmpty()) {
                    imgPos += storeBrandLeftList.size();
                }
            } else if ("storeBrandRight".equals(docType)) {  //远景
                if (storeBrandRightList != null && !storeBrandRightList.isEmpty()) {
                    imgPos += storeBrandRightList.size();
                }
            } else if ("inRoom".equals(docType)) {  //室内
                if (inRoomList != null && !inRoomList.isEmpty()) {
                    imgPos += inRoomList.size();
                }
            }else if ("businessDistircitEnviroment".equals(docType)) {  //周边
                if (businessDistircitEnviromentList != null && !businessDistircitEnviromentList.isEmpty()) {
                    imgPos += businessDistircitEnviromentList.size();
                }
            }else if ("other".equals(docType)) {  //其他
                if (otherList != null && !otherList.isEmpty()) {
                    imgPos += otherList.size();
                }
            }
            Log.i("TAG", "------------imgPos-----------------" + imgPos);
            // Runs inside the loop, so the pager moves and scrolling restarts after each category
            // is added, ending on the final sum.
            viewPager.setCurrentItem(imgPos);
            stopAutoScroll();
            isAutoScroll = true;
            startAutoScroll();
        }
    }

    /**
     * Posts one step after SCROLL_TIME; each step advances the pager by one and reposts itself
     * while isAutoScroll is true, so the chain ends once the flag is cleared or its callbacks are
     * removed.
     */
    private void startAutoScroll() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAutoScroll && viewPager != null) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    handler.postDelayed(this, SCROLL_TIME);
                }
            }
        }, SCROLL_TIME);
    }

    /**
     * Passing null removes every pending callback and message on this handler, which cancels the
     * scheduled step as well as clearing the flag.
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Converts density-independent pixels using the display density, then truncates; 44 dp at
     * density 2.0 gives 88 px.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    /**
     * Ends the scroll chain when the view leaves the window; the code shown restarts it only
     * through setImages or a label tap.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoScroll();
    }
}
