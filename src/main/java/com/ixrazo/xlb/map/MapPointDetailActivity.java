/*
 * Shows one map point's details in a bottom window, together with an auto-scrolling carousel of
 * four marker images. initData reads the name, state, valuation, plan name and a look flag from
 * the intent. init fills the text views, maps the state code to a label and background, and builds
 * one image view and one dot per drawable. The pager reports a near-infinite page count and maps
 * each position to an image by position modulo four, while handler message 1 moves it one page
 * every 3000 ms. Touches on the pager pause and resume that timer, and onDestroy removes the
 * pending message.
 */
package com.ixrazo.xlb.map;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ixrazo.xlb.R;
import com.quaderel.mvplibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MapPointDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Four drawables; their count sets the modulus for pager positions and the number of dots
     * added.
     */
    private int[] imgUrls = {R.drawable.map_marker_one_big, R.drawable.map_marker_two_big, R.drawable.map_marker_three_big, R.drawable.map_marker_four_big};
    /**
     * One reusable view per drawable, shown again at every position with the same remainder.
     */
    List<ImageView> imageViews = new ArrayList<ImageView>();
    private LinearLayout ll_dots;
    private ViewPager viewpager_vp;
    private String name, state, storeValuation, businessPlanName;
    private TextView nameTv, stateTv, gradeTv, lookTv, businessNameTv;
    private boolean allowLook;

    @Override
    public void initData(Bundle savedInstanceState) {
        Window window = this.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        window.setGravity(Gravity.BOTTOM);
        name = getIntent().getStringExtra("name");
        state = getIntent().getStringExtra("state");
        storeValuation = getIntent().getStringExtra("store_valuation");
        businessPlanName = getIntent().getStringExtra("business_plan_name");
        allowLook = getIntent().getBooleanExtra("allow_look", false);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_point_detail;
    }

    private void init() {
        ll_dots = (LinearLayout) findViewById(R.id.ll_dots);
        viewpager_vp = (ViewPager) findViewById(R.id.viewpager_vp);
        nameTv = findViewById(R.id.name_tv);
        stateTv = findViewById(R.id.state_tv);
        gradeTv = findViewById(R.id.grade_tv);
        lookTv = findViewById(R.id.look_tv);
        businessNameTv = findViewById(R.id.business_name_tv);
        findViewById(R.id.close_iv).setOnClickListener(this);
        // An empty extra leaves the layout's own text in place.
        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        if (!TextUtils.isEmpty(state)) {
            // A code other than these six leaves stateTv as laid out.
            if (state.equals("INIT_PRE")) {
                stateTv.setText("制单");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
            } else if (state.equals("INIT")) {
                stateTv.setText("待审批");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
            } else if (state.equals("FIRST_AUDIT")) {
                stateTv.setText("初审通过");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
            } else if (state.equals("SECOND_AUDIT")) {
                stateTv.setText("复审通过");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
            } else if (state.equals("REJECT")) {
                stateTv.setText("否决");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
            } else if (state.equals("INVALID")) {
                stateTv.setText("无效");
                stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
            }

        }

        // Without a valuation the grade view is hidden instead of showing empty text.
        if (!TextUtils.isEmpty(storeValuation)) {
            gradeTv.setVisibility(View.VISIBLE);
            gradeTv.setText(storeValuation);
        } else {
            gradeTv.setVisibility(View.GONE);
        }
        if (allowLook) {
            lookTv.setVisibility(View.VISIBLE);
        } else {
            lookTv.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(businessPlanName)) {
            businessNameTv.setText(businessPlanName);
        }
        if (null != imgUrls && imgUrls.length > 0) {
            for (int i = 0; i < imgUrls.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setBackgroundResource(imgUrls[i]);
                imageViews.add(imageView);
                // Adds one dot per image, in image order, which changeTextAndDot then indexes by
                // image number.
                dot();
            }

        }

        viewpager_vp.setAdapter(new Myadapter());

        viewpager_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The dot follows getCurrentItem rather than the scrolled position. The start item
                // 1073741820 is 4 × 268435455, so its remainder is 0 and the first dot lights; one
                // page on, 1073741821 % 4 = 1 lights the second.
                int page = viewpager_vp.getCurrentItem();
                changeTextAndDot(page % imgUrls.length);
                Log.d("aaa", "onPageScrolled: Position-" + position + " positionOffset-" + positionOffset + " positionOffsetPixels-" + positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("aaa", "onPageSelected: position" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("aaa", "onPageScrollStateChanged: state" + state);
            }
        });
        // 从中间开始，便于左右无限滑动
        viewpager_vp.setCurrentItem(1073741820);
        // The first automatic advance is queued 3000 ms after the views are built.
        handler.sendEmptyMessageDelayed(1, 3000);
        ViewPagerTouchEvent();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_iv) {
            finish();
        }
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so any such touch
     * finishes the activity, including one inside the window.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果在 activity 区域之外的范围进行了点击，关闭弹窗
        finish();
        return true;
    }

    private class Myadapter extends PagerAdapter {

        /**
         * Integer.MAX_VALUE pages let the pager scroll either way from the middle practically
         * without end, while only four views exist.
         */
        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Position modulo the image count picks the shared view; for example, position
            // 1073741822 gives 2, the third image.
            View child = imageViews.get(position % imgUrls.length);

            // A shared view may still be attached at another position, and a view can have only
            // one parent, so it is detached before being added.
            ViewPager parent = (ViewPager) child.getParent();
            if (null != parent) {
                parent.removeView(child);
            }

            container.addView(child);

            return child;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there. Message 1
     * advances one page and requeues itself, forming the 3000 ms autoplay loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:

                    int page = viewpager_vp.getCurrentItem();

                    viewpager_vp.setCurrentItem(page + 1);

                    handler.sendEmptyMessageDelayed(1, 3000);

                    break;
            }
        }
    };

    public void dot() {

        View view = new View(this);
        view.setBackgroundResource(R.drawable.dot_normal);

        // Sizes are in pixels: a 12 × 12 dot with a 10 px left gap.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(12, 12);

        layoutParams.leftMargin = 10;
        view.setLayoutParams(layoutParams);

        ll_dots.addView(view);
    }

    /**
     * Highlights the dot at position and resets the others; ll_dots must have at least
     * imgUrls.length children.
     */
    public void changeTextAndDot(int position) {


        if (null != imgUrls && imgUrls.length > 0) {

            for (int i = 0; i < imgUrls.length; i++) {
                ll_dots.getChildAt(i).setBackgroundResource(i == position ? R.drawable.dot_focus : R.drawable.dot_normal);
            }

        }
    }

    /**
     * Down and move cancel the queued advance, so the carousel stops while the user drags, and up
     * queues a fresh one 3000 ms later. Returning false lets the ViewPager still handle the swipe.
     */
    public void ViewPagerTouchEvent() {
        viewpager_vp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        handler.sendEmptyMessageDelayed(1, 3000);
                        break;
                    case MotionEvent.ACTION_DOWN:
                        handler.removeMessages(1);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        handler.removeMessages(1);
                        break;
                }
                return false;
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 移除自动轮播的消息
        handler.removeMessages(1);
    }
}
