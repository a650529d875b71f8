/*
 * Shows a full-width summary card for one tapped map marker, anchored to the bottom of the screen,
 * and fills it entirely from Intent extras. initData sets up the window, registers with EventBus,
 * copies the extras into fields and then calls init(). init() binds the views and picks the header
 * image, status badge, grade, tags and business lines from markerType and from which values are
 * present. Tapping the card opens the matching full detail screen and closes this one; the close
 * icon, touches no view consumes and certain EventBus messages also finish it, and onDestroy
 * unregisters and stops the banner.
 */
package com.ixrazo.xlb.map;

import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.widget.BannerView;
import com.ixrazo.xlb.widget.RadiusImageView;
import com.quaderel.mvplibrary.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * All state is read once from the launching Intent, so the card never changes after init() runs.
 */
public class MapPointDetailTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Compared by exact string in init() and onClick(); a null or empty value falls into the
     * default branches of init() and opens nothing on click.
     */
    private String markerType;//地图大头针类型 storePlan:营建计划  erpStore:erp门店 businessPlan:开拓计划  competitor:竞品 collaborative:合作方
    /**
     * Defaults to -1 when the extra is absent, and is forwarded under a different extra key
     * depending on markerType.
     */
    private int storePlanId;//营建计划storePlanId/erp门店id/开拓计划id/竞品id/合作方id
    private String name;//名称(营建计划名称/erp门店名称/开拓计划门店名称/竞品名称/合作方名称)
    private String distance;//距离
    private String state;//状态
    private String schedule;//开发进度(INIT：待开发  DEVELOPING：开发中  其他：开发完成)
    private boolean allowLook;//是否可查看
    private String storeValuation;//店铺评级 可为null
    private String businessPlanName;//开拓计划门店名称
    private String mainLabelName;//开拓计划主营业务
    private String subLabelName;//开拓计划辅营业务
    /**
     * Filled only when the "label_names" extra exists; it stays null otherwise, and init() treats
     * null like an empty list.
     */
    private List<String> labelNames;//标签名称
    /**
     * Read through an unchecked cast of the serializable "files" extra, and left null when that
     * extra is absent.
     */
    private List<FileBean> imgUrls;//缩略图(全部显示) 可为null

    //控件
    private TextView nameTv, stateTv, gradeTv, developStatusTv, businessNameTv, lookTv, distanceTv, mainLabelNameTv, subLabelNameTv;//无信息隐藏
    private HorizontalScrollView labelHorizontalSV;
    private LinearLayout labelNamesLl;

    private BannerView bannerView;//广告控件
    private RadiusImageView erpStoreDefaultIv;
    private ImageView distanceIv;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Together with the bottom gravity and the MATCH_PARENT width / WRAP_CONTENT height below,
        // this makes the activity slide in as a sheet attached to the bottom edge.
        getWindow().setWindowAnimations(R.style.AnimBottom);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        // The unregister call in onDestroy balances this registration, so the two must stay
        // paired.
        EventBus.getDefault().register(this);

        markerType = getIntent().getStringExtra("markerType");
        // -1 is the fallback id when the caller sent none; it is passed on unchanged to the detail
        // screens.
        storePlanId = getIntent().getIntExtra("storePlanId", -1);
        name = getIntent().getStringExtra("name");
        distance = getIntent().getStringExtra("distance");
        state = getIntent().getStringExtra("state");
        schedule = getIntent().getStringExtra("schedule");
        storeValuation = getIntent().getStringExtra("store_valuation");
        businessPlanName = getIntent().getStringExtra("business_plan_name");
        mainLabelName = getIntent().getStringExtra("main_label_name");
        subLabelName = getIntent().getStringExtra("sub_label_name");
        // Defaults to false, so the "look" view stays hidden unless the caller explicitly allows
        // it.
        allowLook = getIntent().getBooleanExtra("allow_look", false);
        if (getIntent().hasExtra("files")) {
            imgUrls = (List<FileBean>) getIntent().getSerializableExtra("files");
        }
        if (getIntent().hasExtra("label_names")) {
            labelNames = getIntent().getStringArrayListExtra("label_names");
        }
        // Must run after every extra has been copied, because init() reads only the fields, never
        // the Intent.
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_point_detail_two;
    }

    private void init() {
        bannerView = findViewById(R.id.banner_view);
        erpStoreDefaultIv = findViewById(R.id.erp_store_default_iv);
        distanceIv = findViewById(R.id.distance_iv);
        distanceTv = findViewById(R.id.distance_tv);
        nameTv = findViewById(R.id.name_tv);
        stateTv = findViewById(R.id.state_tv);
        gradeTv = findViewById(R.id.grade_tv);
        lookTv = findViewById(R.id.look_tv);
        developStatusTv = findViewById(R.id.develop_status_tv);
        businessNameTv = findViewById(R.id.business_name_tv);
        labelHorizontalSV = findViewById(R.id.label_horizontal_sv);
        labelNamesLl = findViewById(R.id.label_ll);
        mainLabelNameTv = findViewById(R.id.main_label_name_tv);
        subLabelNameTv = findViewById(R.id.sub_label_name_tv);

        findViewById(R.id.close_iv).setOnClickListener(this);
        findViewById(R.id.parent_rl).setOnClickListener(this);

        // An erpStore always shows the static image and hides the banner, even when images were
        // supplied.
        if (!TextUtils.isEmpty(markerType) && markerType.equals("erpStore")) {
            bannerView.setVisibility(View.GONE);
            erpStoreDefaultIv.setRoundedLocation(true, true, false, false);
            erpStoreDefaultIv.setCornerRadius(16);
            erpStoreDefaultIv.setVisibility(View.VISIBLE);
        } else {
            // With no images the static image replaces the banner; only competitor swaps in its
            // own drawable, and other types keep the image set in the layout.
            if (imgUrls == null || imgUrls.size() <= 0) {
                bannerView.setVisibility(View.GONE);
                erpStoreDefaultIv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(markerType) && markerType.equals("competitor")) {
                    erpStoreDefaultIv.setImageDrawable(getResources().getDrawable(R.drawable.map_comption));
                }
            } else {
                bannerView.setImages(imgUrls, markerType, storePlanId);
                bannerView.setVisibility(View.VISIBLE);
                // The outline rectangle extends 16 px below the view, so the bottom rounded
                // corners fall outside it and only the top ones show. Example: a 300x200 view
                // gives rect (0,0,300,216); the bottom arcs sit in rows 200 to 216 and are cut
                // off.
                bannerView.setOutlineProvider(new ViewOutlineProvider() {
                    @Override
                    public void getOutline(View view, Outline outline) {
                        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight() + 16);
                        outline.setRoundRect(rect, 16);
                    }
                });
                // Without clipping, the outline only shapes the shadow and the banner content
                // keeps square corners.
                bannerView.setClipToOutline(true);
                erpStoreDefaultIv.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(name)) {
            nameTv.setText(name);
        }
        //距离
        if (!TextUtils.isEmpty(markerType) && markerType.equals("competitor") || !TextUtils.isEmpty(markerType) && markerType.equals("collaborative")) {
            distanceIv.setVisibility(View.VISIBLE);
            distanceTv.setVisibility(View.VISIBLE);
            stateTv.setVisibility(View.GONE);
            gradeTv.setVisibility(View.GONE);
            lookTv.setVisibility(View.GONE);
            developStatusTv.setVisibility(View.GONE);
            developStatusTv.setVisibility(View.GONE);
            labelHorizontalSV.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(distance)) {
                distanceTv.setText(distance);
            }
        } else if (!TextUtils.isEmpty(markerType) && markerType.equals("erpStore")) {
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("TO_BE_DELIVERED")) {
                    stateTv.setText("待交付");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("BUILDING")) {
                    stateTv.setText("营建中");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("TO_BE_OPENED")) {
                    stateTv.setText("待营业");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("OPENED")) {
                    stateTv.setText("营业中");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                } else if (state.equals("CLOSED")) {
                    stateTv.setText("已闭店");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_red_bg);
                } else if (state.equals("CANCELLED")) {
                    stateTv.setText("已取消");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_drak_grey_bg);
                } else if (state.equals("TO_BE_CLOSED")) {
                    stateTv.setText("待停业");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                }
            }
        } else if (!TextUtils.isEmpty(markerType) && markerType.equals("businessPlan")) {
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE")) {
                    stateTv.setText("制单");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                } else if (state.equals("INIT")) {
                    stateTv.setText("待审批");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("SECOND_AUDIT")) {
                    stateTv.setText("审批通过");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                } else if (state.equals("REJECT")) {
                    stateTv.setText("否决");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
                } else if (state.equals("INVALID")) {
                    stateTv.setText("无效");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
                }
            }
        } else {
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE")) {
                    stateTv.setText("制单");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                } else if (state.equals("INIT")) {
                    stateTv.setText("待审批");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("FIRST_AUDIT")) {
                    stateTv.setText("待审批");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                } else if (state.equals("SECOND_AUDIT")) {
                    stateTv.setText("审批通过");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                } else if (state.equals("REJECT")) {
                    stateTv.setText("否决");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
                } else if (state.equals("STORE_BUILD")) {
                    stateTv.setText("已单签");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                } else if (state.equals("STORE_SIGN")) {
                    stateTv.setText("已双签");
                    stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_red_bg);
                }
            }
        }
        // The grade depends only on whether a valuation string exists, whatever the marker type.
        if (!TextUtils.isEmpty(storeValuation)) {
            gradeTv.setVisibility(View.VISIBLE);
            gradeTv.setText(storeValuation);
        } else {
            gradeTv.setVisibility(View.GONE);
        }
        // Only businessPlan cards set the main and sub business lines, and they never show "look".
        // For other types the look view follows allowLook, and the two label views keep whatever
        // visibility the layout gives them.
        if (!TextUtils.isEmpty(markerType) && markerType.equals("businessPlan")) {
            lookTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mainLabelName)) {
                mainLabelNameTv.setVisibility(View.VISIBLE);
                mainLabelNameTv.setText(mainLabelName);
            } else {
                mainLabelNameTv.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(subLabelName)) {
                subLabelNameTv.setVisibility(View.VISIBLE);
                subLabelNameTv.setText(subLabelName);
            } else {
                subLabelNameTv.setVisibility(View.GONE);
            }
        } else {
            if (allowLook) {
                lookTv.setVisibility(View.VISIBLE);
            } else {
                lookTv.setVisibility(View.GONE);
            }
        }
        // Only the text is set here; this view's visibility is left as the layout defines it.
        if (!TextUtils.isEmpty(businessPlanName)) {
            businessNameTv.setText(businessPlanName);
        }
        // An empty schedule hides the badge. Any non-empty value other than INIT or DEVELOPING
        // counts as finished, including unexpected strings.
        if (!TextUtils.isEmpty(schedule)) {
            if (schedule.equals("INIT")) {
                developStatusTv.setText("待开发");
                developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
            } else if (schedule.equals("DEVELOPING")) {
                developStatusTv.setText("开发中");
                developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
            } else {
                developStatusTv.setText("开发完成");
                developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
            }
            developStatusTv.setVisibility(View.VISIBLE);
        } else {
            developStatusTv.setVisibility(View.GONE);
        }

        if (labelNames != null && !labelNames.isEmpty()) {
            // Existing children are cleared first, so running this block again does not duplicate
            // the tags.
            if (this.labelNamesLl != null) {
                this.labelNamesLl.removeAllViews();
            }
            for (int i = 0; i < labelNames.size(); i++) {
                TextView labelNameTv = new TextView(this);
                labelNameTv.setText(labelNames.get(i));
                // setTextSize(float) is in sp, while the padding and right margin below are raw
                // pixels, so tag spacing changes with screen density.
                labelNameTv.setTextSize(11);
                labelNameTv.setBackgroundResource(R.drawable.map_detail_dialog_label_grey_bg);
                labelNameTv.setTextColor(getResources().getColor(R.color.color_map_template_default));
                labelNameTv.setPadding(12, 5, 12, 5);
                labelNameTv.setGravity(Gravity.CENTER);
                // Each tag wraps its own text and is appended left to right inside the horizontal
                // scroll view, so long tag lists scroll rather than wrap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = 14;
                labelNameTv.setLayoutParams(layoutParams);
                labelNamesLl.addView(labelNameTv);
            }
            labelHorizontalSV.setVisibility(View.VISIBLE);
        } else {
            labelHorizontalSV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The close icon only dismisses the card and opens nothing.
        if (view.getId() == R.id.close_iv) {
            finish();
        } else if (view.getId() == R.id.parent_rl) {
            // A tap on the card forwards the id under the key each target expects. For example,
            // businessPlan with id 42 starts MapBusinessDetailActivity with businessId=42 and then
            // finishes. erpStore and unknown types match no branch, so the card stays open.
            if (!TextUtils.isEmpty(markerType)) {
                if (markerType.equals("storePlan")) {
                    Intent intent = new Intent(this, MapStorePlanDetailActivity.class);
                    intent.putExtra("storePlanId", storePlanId);
                    startActivity(intent);
                    finish();
                } else if (markerType.equals("businessPlan")) {
                    Intent intent = new Intent(this, MapBusinessDetailActivity.class);
                    intent.putExtra("businessId", storePlanId);
                    startActivity(intent);
                    finish();
                } else if (markerType.equals("competitor")) {
                    Intent intent = new Intent(this, MapCompetitorDetailActivity.class);
                    intent.putExtra("id", storePlanId);
                    startActivity(intent);
                    finish();
                } else if (markerType.equals("collaborative")) {
                    Intent intent = new Intent(this, MapCollaborativeDetailActivity.class);
                    intent.putExtra("id", storePlanId);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Only touches that no child view consumes reach this method, such as taps outside the card.
     * The card closes on the first such event and the event is reported as handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    /**
     * Each of the listed messages closes the card; any other message, or a null or empty one, is
     * ignored.
     */
    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            if ("addTemplate".equals(event.getMessage())) {
                finish();
            } else if ("deleteTemplate".equals(event.getMessage()) || "modifyTemplate".equals(event.getMessage())) {
                finish();
            } else if ("MapStorePlanDetailActivity".equals(event.getMessage()) || "MapBusinessDetailActivity".equals(event.getMessage())) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity is unregistered after the superclass teardown so it gets no more events
        // once destroyed.
        EventBus.getDefault().unregister(this);
        // The banner field is null only if init() never ran. Its auto-scroll is stopped even when
        // the banner was hidden.
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }
}
