/*
 * Shows one business-area plan, chosen by the "businessId" intent extra, as a collapsing header
 * with a photo banner, a tabbed ViewPager2 of detail fragments and a bottom action bar whose
 * buttons change meaning with the plan's state. init reads permission flags from shared
 * preferences and builds four tabs. Every onResume asks the presenter again for the plan detail
 * and its surveyed POIs; the IListView callbacks store the results in fields that the fragments
 * read through the public getters, relabel the bottom bar, and reload after each successful
 * action. onClick dispatches by view id, then by state string, then, in approve-center mode, by
 * the label text the audit-check callback wrote. EventBus brings in planned-POI counts and refresh
 * requests, and a sticky MessageEvent goes out after each detail load.
 */
package com.ixrazo.xlb.map;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapFollowByAdapter;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.FindFollowByBean;
import com.ixrazo.xlb.bean.MapBusinessDetailReponseBean;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.bean.eventbus.BusinessDetailMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.bean.eventbus.StorePlanMessageEvent;
import com.ixrazo.xlb.contract.MapBusinessDetailContract;
import com.ixrazo.xlb.fragment.BusinessDetailDataFragment;
import com.ixrazo.xlb.fragment.BusinessDetailDynamicsFrament;
import com.ixrazo.xlb.fragment.BusinessDetailHomeFrament;
import com.ixrazo.xlb.fragment.BusinessDetailPOIFragment;
import com.ixrazo.xlb.fragment.BusinessDetailStorePlanFrament;
import com.ixrazo.xlb.map.viewmodel.MapFlagBusinessDetailViewModel;
import com.ixrazo.xlb.requestbody.BusinessPassRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanRejectRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanReopenRequest;
import com.ixrazo.xlb.requestbody.ChangeFollowByRequest;
import com.ixrazo.xlb.requestbody.FindFollowByRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailAttentionRequest;
import com.ixrazo.xlb.requestbody.StorePlanDeteleRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.utils.BaseBottomSheetDialog;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenManager;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.widget.BannerBusinessView;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 商圈详情
 */
public class MapBusinessDetailActivity extends MvpActivity<MapBusinessDetailContract.MapListPresenter> implements MapBusinessDetailContract.IListView, View.OnClickListener {
    private AppBarLayout appBarLayout;
    private Toolbar headTb;
    private ImageView storePlanDefaultIv;
    private BannerBusinessView bannerView;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TextView nameTv, stateTv, developStatusTv, gradeTv, mainLabelNameTv, subLabelNameTv, followNameTv;
    private ImageView likeIv;
    /**
     * Measured by the banner's layout listener once it has a non-zero height; stays 0 until then.
     */
    private int imvBannerHeight;//vp在全屏时候的高度
    /**
     * Scroll distance over which the toolbar fades from transparent to white: banner height minus
     * 73dp and 1dp. It is 0 until the banner is measured, and then any upward scroll paints the
     * toolbar solid white.
     */
    private int slideMaxHeight;//toolbar改变最大值
    /**
     * Mirrors the server's follow state and changes only on successful flag, follow or unfollow
     * responses; the like button reads it to choose between following and unfollowing.
     */
    private boolean attentionFlag = false;
    /**
     * Filled from the last successful detail response. state drives both the bottom-bar labels and
     * what each bottom button does, and several of these back the getters the tab fragments call.
     */
    private String state, followName, mainLabelName, subLabelName, levelName, organizationName, areaName, competitorName, scheduleName;
    /**
     * companyId comes from preferences, businessId from the intent (-1 when the extra is absent),
     * and openStoreNumber from the detail response.
     */
    private int companyId, openStoreNumber, businessId;
    private Context mContext;
    /**
     * Bottom action bar; its five slots are reused with different labels and actions for each plan
     * state.
     */
    private LinearLayout bottomLl, bottomOneLl, bottomTwoLl, bottomThreeLl, bottomFourLl, bottomFiveLl;
    private ImageView bottomOneIv, bottomTwoIv, bottomThreeIv, bottomFourIv, bottomFiveIv;
    private TextView bottomOneTv, bottomTwoTv, bottomThreeTv, bottomFourTv, bottomFiveTv;

    /**
     * ll_moreBtn and rl_bottomBG form the "more" menu and its dimmed backdrop, opened and closed
     * by changePopWindowStatus; slots six and seven sit inside that menu.
     */
    private LinearLayout ll_moreBtn;
    private RelativeLayout rl_bottomBG;
    /**
     * True while the more menu is open; every toggle flips it, including a tap on the backdrop.
     */
    boolean openPopWindowStatus = false;
    private LinearLayout bottom_six_ll;
    private LinearLayout bottom_seven_ll;
    private ImageView bottom_six_iv;
    private ImageView bottom_seven_iv;
    private TextView bottom_six_tv;
    private TextView bottom_seven_tv;

    /**
     * Candidate followers from the last successful lookup; the picker sheet's item click reads its
     * entries from this field by position.
     */
    private List<FindFollowByBean> followByList = new ArrayList<>();
    /**
     * Each sheet is built on first use and only shown again afterwards, so the views and listeners
     * set while it is being built persist across openings.
     */
    private BaseBottomSheetDialog findFollowByDialog;
    private BaseBottomSheetDialog changeFollowByDialog;
    private BaseBottomSheetDialog opinionDialog;
    /**
     * Text field and counter of the change-follower sheet; they are set when that sheet is first
     * built and stay null before it opens.
     */
    private EditText contentEt;
    private TextView numberTv;
    private MapFollowByAdapter mMapFollowByAdapter;
    /**
     * Permission flags read once from shared preferences in init; each one gates a bottom-bar
     * action in onClick.
     */
    private boolean editBuniessFlag, rejectBuniessFlag, deleteBuniessFlag, secondAuditBuniessFlag, fristAuditBuniessFlag;
    private String businessName;
    /**
     * contentJson is the detail bean serialized by Gson and handed to the edit screen and to the
     * follow-record event; editContentJson holds the same data as a map with schedule_name added.
     */
    private String userName, contentJson, editContentJson;
    private List<ContentBean> contentList = new ArrayList<>();
    /**
     * Replaced wholesale by each detail response; fragments reach it through getArea_range and can
     * replace it through setArea_range.
     */
    private List<LatLng> area_range = new ArrayList<>();
    /**
     * Organisation of the plan from the detail response. It is 0 until that response arrives and
     * is used for the follower lookup, the follower change and the add-point screen.
     */
    private long orgId;
    private String orgName;

    /**
     * Last planned-POI count event from the home fragment, kept so that a rebuilt tab strip can
     * show the same count.
     */
    BusinessDetailMessageEvent event;
    /**
     * Who last updated the plan; revoking approval is offered only when this equals the stored
     * user name.
     */
    private String update_by;
    /**
     * Read from preferences at start and reset to false in onDestroy. Only when it is true does an
     * INIT plan ask the server which approval actions this user may take.
     */
    private boolean isFromApproveCenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_business_detail;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity for BusinessDetailMessageEvent delivery; onDestroy unregisters
        // it, and EventBus throws if the same object is registered twice.
        mContext = this;
        EventBus.getDefault().register(this);
        needSafetyArea();
        init();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private void init() {
        companyId = MySPTool.getInt(mContext, "app_companyId");
        userName = MySPTool.getString(mContext, "userName");
        editBuniessFlag = MySPTool.getBoolean(mContext, "editBuniess");
        rejectBuniessFlag = MySPTool.getBoolean(mContext, "rejectBuniess");
        deleteBuniessFlag = MySPTool.getBoolean(mContext, "deleteBuniess");
        secondAuditBuniessFlag = MySPTool.getBoolean(mContext, "secondAuditBuniess");
        fristAuditBuniessFlag = MySPTool.getBoolean(mContext, "firstAuditBuniess");
        isFromApproveCenter = MySPTool.getBoolean(mContext, "isFromApproveCenter");
        // -1 when the extra is missing; this value is still sent unchanged in every request.
        businessId = getIntent().getIntExtra("businessId", -1);

        appBarLayout = findViewById(R.id.app_bar_layout);
        headTb = findViewById(R.id.head_tb);
        storePlanDefaultIv = findViewById(R.id.store_plan_default_iv);
        bannerView = findViewById(R.id.banner_view);
        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tb_nav);
        nameTv = findViewById(R.id.name_tv);
        stateTv = findViewById(R.id.state_tv);
        developStatusTv = findViewById(R.id.develop_status_tv);
        gradeTv = findViewById(R.id.grade_tv);
        mainLabelNameTv = findViewById(R.id.main_label_name_tv);
        subLabelNameTv = findViewById(R.id.sub_label_name_tv);
        followNameTv = findViewById(R.id.follow_name_tv);
        likeIv = findViewById(R.id.like_iv);

        // These views, the bottom slots and the sheets' close icons all share onClick, which tells
        // them apart by view id.
        findViewById(R.id.back_ll).setOnClickListener(this);
        findViewById(R.id.like_ll).setOnClickListener(this);
        findViewById(R.id.copy_iv).setOnClickListener(this);

        bottomLl = findViewById(R.id.bottom_ll);
        bottomOneLl = findViewById(R.id.bottom_one_ll);
        bottomTwoLl = findViewById(R.id.bottom_two_ll);
        bottomThreeLl = findViewById(R.id.bottom_three_ll);
        bottomFourLl = findViewById(R.id.bottom_four_ll);
        bottomFiveLl = findViewById(R.id.bottom_five_ll);
        bottomOneLl.setOnClickListener(this);
        bottomTwoLl.setOnClickListener(this);
        bottomThreeLl.setOnClickListener(this);
        bottomFourLl.setOnClickListener(this);
        bottomFiveLl.setOnClickListener(this);
        bottomOneIv = findViewById(R.id.bottom_one_iv);
        bottomTwoIv = findViewById(R.id.bottom_two_iv);
        bottomThreeIv = findViewById(R.id.bottom_three_iv);
        bottomFourIv = findViewById(R.id.bottom_four_iv);
        bottomFiveIv = findViewById(R.id.bottom_five_iv);
        bottomOneTv = findViewById(R.id.bottom_one_tv);
        bottomTwoTv = findViewById(R.id.bottom_two_tv);
        bottomThreeTv = findViewById(R.id.bottom_three_tv);
        bottomFourTv = findViewById(R.id.bottom_four_tv);
        bottomFiveTv = findViewById(R.id.bottom_five_tv);

        bottom_six_ll = findViewById(R.id.bottom_six_ll);
        bottom_seven_ll = findViewById(R.id.bottom_seven_ll);
        ll_moreBtn = findViewById(R.id.ll_moreBtn);
        rl_bottomBG = findViewById(R.id.rl_bottomBG);

        bottom_six_iv = findViewById(R.id.bottom_six_iv);
        bottom_seven_iv = findViewById(R.id.bottom_seven_iv);
        bottom_six_tv = findViewById(R.id.bottom_six_tv);
        bottom_seven_tv = findViewById(R.id.bottom_seven_tv);

        bottom_six_ll.setOnClickListener(this);
        bottom_seven_ll.setOnClickListener(this);

        setSupportActionBar(headTb);

        // Page order fixes the tab positions: home 0, surveyed POIs 1, planned POIs 2, dynamics 3.
        // The adapter keeps this same list object, so a later insertion through the adapter is
        // also seen by the index lookups that scan adapterFragments.
        adapterFragments = new ArrayList<Fragment>();
        adapterFragments.add(new BusinessDetailHomeFrament());
        adapterFragments.add(BusinessDetailPOIFragment.Companion.newInstance(false));

        adapterFragments.add(new BusinessDetailStorePlanFrament());
        adapterFragments.add(new BusinessDetailDynamicsFrament());
        adapter = new MyFragmentStateAdapter(this, adapterFragments);
        viewPager.setOffscreenPageLimit(2);//预加载前后2个fragment
        viewPager.setAdapter(adapter);

        // Each tab gets a custom view from getTabView. The surveyed-POI tab is also tagged
        // "businessPOI" so the POI callback can find it by tag rather than by position, because
        // positions shift when the data page is inserted.
        tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    switch (position) {
                        case 0:
                            tab.setCustomView(getTabView("首页", 0, R.drawable.map_store_plan_detail_selector_home, false, false));
                            break;
                        case 1:
                            tab.setTag("businessPOI");
                            tab.setCustomView(getTabView("调研铺位", 0, R.drawable.map_store_plan_detail_selector_landlord, true, false));
                            break;
                        case 2:
                            tab.setCustomView(getTabView("规划铺位", 0, R.drawable.map_store_plan_detail_selector_landlord, true, false));
                            break;
                        case 3:
                            tab.setCustomView(getTabView("商圈动态", 0, R.drawable.map_store_plan_detail_selector_store_plan, false, false));
                            break;
                    }
                }
        );
        tabLayoutMediator.attach();
        // With these four tabs the strip is laid out in fixed mode.
        afterTabLayoutMediatorAttach();

        // Recolours the title and count of the custom tab view; every tab the mediator creates has
        // one, so getCustomView is non-null here.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                viewPager.setCurrentItem(tab.getPosition());
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
                TextView tabSumTv = tab.getCustomView().findViewById(R.id.tab_sum_tv);
                tabSumTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_selected));
                tabTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_selected));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab == null) {
                    return;
                }
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
                TextView tabSumTv = tab.getCustomView().findViewById(R.id.tab_sum_tv);
                tabSumTv.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
                tabTv.setTextColor(getResources().getColor(R.color.color_map_search_delete_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Tab 0 is already selected before this listener exists, and its view was made with
        // isSelect false. Moving to page 1 and back fires onTabSelected for tab 0, which gives it
        // the selected colours.
        viewPager.setCurrentItem(1);
        viewPager.setCurrentItem(0);

        // The follow flag is requested only once, here, while the detail and the POIs are fetched
        // again on every resume.
        getStorePlanDetailAttentionFlag();
        // Page-exposure tracking record sent through the presenter; every key and value is a fixed
        // string, and none depends on the plan.
        Map<String, Object> map = new HashMap<>();
        map.put("module", "BUSINESS_PLAN");// 例：外勤、选点、商圈
        map.put("location", "详情页");// 例：登录页、选点列表、选点详情
        map.put("terminal", "APP_CQ");// TERMINAL.APP_CQ
        map.put("event_type", "PAGE_EXPOSURE");
        map.put("front_route", "商圈详情");
        map.put("machine_type", "ANDROID");
        map.put("machine_version", "3.0.26");
        mPresenter.burypointrecordSavePOST(map);
        //ViewModel
        mViewModel = new ViewModelProvider(this).get(MapFlagBusinessDetailViewModel.class);
    }

    /**
     * adapter, adapterFragments and tabLayoutMediator are created in init;
     * getBusinessGaodeDataFindPOST replaces the mediator when it inserts the data page.
     */
    MyFragmentStateAdapter adapter;
    List<Fragment> adapterFragments;
    TabLayoutMediator tabLayoutMediator;

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("TAG", "MapStorePlanDetailActivity: --------onResume----------");
        getBusinessPlanDetail();
        initBusinessPOI();
        // setMounting adds one more layout listener and one more offset listener on each call.
        setMounting();
    }

    @SuppressLint({"RestrictedApi", "SetTextI18n"})
    private void setMounting() {
        //监听图片加载完成
        bannerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            //图片加载成功后 才能获取getHeight(),宽高显示为0
            if (bannerView.getHeight() > 0) {
                imvBannerHeight = bannerView.getHeight();
                slideMaxHeight = imvBannerHeight - ScreenManager.dpToPx(mContext, 73.0F) - ScreenManager.dpToPx(mContext, 1.0F);
            }
        });

        bannerView.stopAutoScroll();//停止轮播
        // The offset is 0 when the app bar is fully expanded and negative as it collapses.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset < 0) {
                setToolbar2(true, R.color.transparent);
                //滑动时处理toolbar的渐变色
                double abs = Math.abs(verticalOffset);
                if (abs < slideMaxHeight) {
                    double d = abs / slideMaxHeight;
                    int alpha = (int) (255 * d);
                    int color = Color.argb(alpha, 255, 255, 255);
                    headTb.setBackgroundColor(color);
                } else {
                    headTb.setBackgroundColor(getResources().getColor(R.color.white));
                }
            } else {
                //初始化状态，即toolbar恢复原态
                setToolbar2(false, R.color.transparent);
                headTb.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
    }

    /**
     * Asks for the POIs surveyed for this plan, sending the id as a string.
     * businessplanFlagPoiPOST stores them in the ViewModel and updates the tab count, and every
     * pin change calls this method again.
     */
    public void initBusinessPOI() {
        Map<String, Object> map = new HashMap<>();
        map.put("business_plan_id", String.valueOf(businessId));
        mPresenter.businessplanFlagPoiPOST(map);
    }

    // BusinessDetailPOIFragment's pin button: unpins a pinned POI, pins any other
    public void flagPoiTop(PoiLocationBean poiItem) {
        if (poiItem.getTop()) onUnTop(poiItem); else onToTop(poiItem);
    }

    /**
     * Unpinning needs only the pin record's id.
     */
    public void onUnTop(PoiLocationBean poiItem) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", poiItem.getId());
        mPresenter.flagpoiToprecordCancelPOST(map);
    }

    /**
     * Pinning sends the whole POI. Reflection copies every field declared by the runtime class,
     * nulls included but not inherited fields, under its field name. If reading a field throws
     * IllegalAccessException, the loop stops and the request goes out with the fields copied so
     * far.
     */
    public void onToTop(PoiLocationBean poiItem) {
        Map<String, Object> map = new HashMap<>();
        //把铺位的全部字段作为请求参数
        try {
            for (Field field : poiItem.getClass().getDeclaredFields()) {
                field.setAccessible(true);
                map.put(field.getName(), field.get(poiItem));
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // top is then forced to the string "true" whatever the copied field held. extend decides
        // between updating an existing record and saving a new one, and both callbacks reload the
        // POI list.
        if (poiItem.getExtend()) {
            map.put("top", "true");
            mPresenter.flagpoiToprecordUpdatePOST(map);
        } else {
            map.put("top", "true");
            mPresenter.flagpoiToprecordSavePOST(map);
        }
    }

    /**
     * Looks the POI up by poi_id; flagpoiToprecordPOIPOST merges the server copy into this same
     * object and opens the POI edit screen with it.
     */
    public void checkFlagpoiToprecordPOIPOST(PoiLocationBean poiItem) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("poi_id", poiItem.getPoi_id());
        mPresenter.flagpoiToprecordPOIPOST(map, poiItem);
    }

    /**
     * Asks whether the user follows this plan; storePlanAttentionFlagPOST then sets attentionFlag
     * and the heart icon.
     */
    private void getStorePlanDetailAttentionFlag() {
        MapStorePlanDetailAttentionRequest mapStorePlanDetailAttentionRequest = new MapStorePlanDetailAttentionRequest();
        mapStorePlanDetailAttentionRequest.setCompany_id(companyId);
        mapStorePlanDetailAttentionRequest.setBusiness_id(String.valueOf(businessId));
        mapStorePlanDetailAttentionRequest.setModule("BUSINESS_PLAN");
        mPresenter.storePlanAttentionFlagPOST(mapStorePlanDetailAttentionRequest);
    }

    /**
     * The loading dialog shown here is hidden by businessPlanDetailPOST or by its failure
     * callback. Every successful action callback below calls this method to reload the page.
     */
    private void getBusinessPlanDetail() {
        showLoadingDialog();
        MapBusinessDetailRequest mapBusinessDetailRequest = new MapBusinessDetailRequest();
        mapBusinessDetailRequest.setCompany_id(companyId);
        mapBusinessDetailRequest.setId(businessId);
        mPresenter.businessPlanDetailPOST(mapBusinessDetailRequest);
    }

    private void businessApproval() {
        showLoadingDialog();
    }

    /**
     * Reached from the first bottom slot in INIT and FIRST_AUDIT when either audit permission is
     * held; businessPlanPassPOST reloads the detail on success.
     */
    private void businessPlanPass() {
        showLoadingDialog();
        BusinessPassRequest businessPassRequest = new BusinessPassRequest();
        businessPassRequest.setCompany_id(companyId);
        businessPassRequest.setId(businessId);
        mPresenter.businessPlanPassPOST(businessPassRequest);
    }

    /**
     * Follower candidates are scoped to the plan's organisation, so orgId must already have come
     * from the detail response; findFollowByPOST opens the picker sheet.
     */
    private void getFollowBy() {
        showLoadingDialog();
        FindFollowByRequest findFollowByRequest = new FindFollowByRequest();
        findFollowByRequest.setOrg_id(orgId);
        mPresenter.findFollowByPOST(findFollowByRequest);
    }

    /**
     * userId is the candidate's id, phone goes into after_change_link, and content is the reason
     * typed in the sheet. The request carries this plan as a one-element id list of type
     * BUSINESS_PLAN.
     */
    private void changeFollowBy(int userId, String phone, String content, long follow_erp_user_id) {
        showLoadingDialog();
        ChangeFollowByRequest changeFollowByRequest = new ChangeFollowByRequest();
        List<Integer> ids = new ArrayList<>();
        ids.add(businessId);
        changeFollowByRequest.setOrg_id(orgId);
        changeFollowByRequest.setIds(ids);
        changeFollowByRequest.setType("BUSINESS_PLAN");
        changeFollowByRequest.setChange_reason(content);
        changeFollowByRequest.setUser_id(userId);
        changeFollowByRequest.setAfter_change_link(phone);
        changeFollowByRequest.setFollow_erp_user_id(follow_erp_user_id);
        mPresenter.changeFollowByPOST(changeFollowByRequest);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_ll) {
            finish();
        } else if (v.getId() == R.id.like_ll) {
            MapStorePlanDetailAttentionRequest mapStorePlanDetailAttentionRequest = new MapStorePlanDetailAttentionRequest();
            mapStorePlanDetailAttentionRequest.setCompany_id(companyId);
            mapStorePlanDetailAttentionRequest.setBusiness_id(String.valueOf(businessId));
            mapStorePlanDetailAttentionRequest.setModule("BUSINESS_PLAN");
            // The choice rests on the cached flag, which changes only when the server confirms, so
            // a failed request leaves the next tap doing the same thing.
            if (attentionFlag) {
                mPresenter.storePlanAttentionCancelPOST(mapStorePlanDetailAttentionRequest);
            } else {
                mPresenter.storePlanAttentionPOST(mapStorePlanDetailAttentionRequest);
            }
        } else if (v.getId() == R.id.copy_iv) {
            // Nothing happens until the detail has supplied a non-empty name.
            if (!TextUtils.isEmpty(businessName)) {
                //复制到剪切板
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", businessName);
                clipboard.setPrimaryClip(clip);
                showMsg("复制成功");
            }
        } else if (v.getId() == R.id.cancel_iv) {
            if (findFollowByDialog != null) {
                findFollowByDialog.dismiss();
            }
        } else if (v.getId() == R.id.change_cancel_iv) {
            if (changeFollowByDialog != null) {
                contentEt.setText("");
                changeFollowByDialog.dismiss();
            }
        } else if (v.getId() == R.id.bottom_one_ll) {
            // An empty state, as before the first detail arrives, makes every bottom slot do
            // nothing.
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE")) {
                    //待提交-编辑
                    if (editBuniessFlag) {
                        Intent intent = new Intent(mContext, MapEditBusinessActivity.class);
                        intent.putExtra("businessPlanData", contentJson);
                        intent.putExtra("isStartApply", true);
                        intent.putExtra("isInitiateApproval", false);
                        startActivity(intent);
                    } else {
                        showMsg("您没有商圈编辑权限");
                    }
                } else if (state.equals("INIT")) {
                    //待审批-审批通过
                    if (secondAuditBuniessFlag || fristAuditBuniessFlag) {
                        businessPlanPass();
                    } else {
                        showMsg("您没有商圈审批通过权限");
                    }
                } else if (state.equals("FIRST_AUDIT")) {
                    //初审中-审批通过
                    if (secondAuditBuniessFlag || fristAuditBuniessFlag) {
                        businessPlanPass();
                    } else {
                        showMsg("您没有商圈审批通过权限");
                    }
                } else if (state.equals("REJECT")) {
                    //否决-重新打开
                    if (rejectBuniessFlag) {
                        showReopenDialog();
                    } else {
                        showMsg("您没有商圈编辑权限");
                    }
                } else if (state.equals("SECOND_AUDIT")) {
                    //终审中-编辑
                    if (secondAuditBuniessFlag) {
                        Intent intent = new Intent(mContext, MapEditBusinessActivity.class);
                        intent.putExtra("businessPlanData", contentJson);
                        intent.putExtra("isStartApply", true);
                        startActivity(intent);
                    } else {
                        showMsg("您没有商圈编辑权限");
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_two_ll) {
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE")) {
                    //待提交-发起审批
                    if (editBuniessFlag) {
                        Intent intent = new Intent(mContext, MapEditBusinessActivity.class);
                        intent.putExtra("businessPlanData", contentJson);
                        intent.putExtra("isStartApply", true);
                        intent.putExtra("isInitiateApproval", true);
                        startActivity(intent);
                    } else {
                        showMsg("您没有商圈编辑权限");
                    }
                } else if (state.equals("INIT")) {
                    //待审批-添加跟进
                    EventBus.getDefault().post(new StorePlanMessageEvent("businessPlanFollowRecord", false, false, contentJson));
                    Intent intent = new Intent(mContext, MapBusinessDetailFollowRecordActivity.class);
                    intent.putExtra("id", businessId);
                    startActivity(intent);
                } else if (state.equals("FIRST_AUDIT")) {
                    //初审中-添加跟进
                    EventBus.getDefault().post(new StorePlanMessageEvent("businessPlanFollowRecord", false, false, contentJson));
                    Intent intent = new Intent(mContext, MapBusinessDetailFollowRecordActivity.class);
                    intent.putExtra("id", businessId);
                    startActivity(intent);
                } else if (state.equals("REJECT")) {
                    //否决-添加跟进
                    EventBus.getDefault().post(new StorePlanMessageEvent("businessPlanFollowRecord", false, false, contentJson));
                    Intent intent = new Intent(mContext, MapBusinessDetailFollowRecordActivity.class);
                    intent.putExtra("id", businessId);
                    startActivity(intent);
                } else if (state.equals("SECOND_AUDIT")) {
                    //终审中-否决
                    if (rejectBuniessFlag) {
                        showRejectDialog();
                    } else {
                        showMsg("您没有商圈否决权限");
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_three_ll) {
            // Third slot. For draft and approved plans it opens the follow record. For INIT,
            // FIRST_AUDIT and REJECT it changes the follower unless an audit bean exists; then the
            // label decides. For example, with both reject and pass enabled the label is "驳回",
            // which leads to popWindowRejectClick.
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE") || state.equals("SECOND_AUDIT")) {
                    //待提交、终审中-添加跟进
                    Intent intent = new Intent(mContext, MapBusinessDetailFollowRecordActivity.class);
                    intent.putExtra("id", businessId);
                    startActivity(intent);
                } else if (state.equals("INIT") || state.equals("FIRST_AUDIT") || state.equals("REJECT")) {
                    // 无审批操作权限时为变更跟进人，否则按按钮文字处理"通过"或"驳回"
                    if (approvataskAuditCheckBean == null) {
                        //变更 跟进人
                        getFollowBy();
                    } else {
                        String tvBottomThreeText = bottomThreeTv.getText().toString();
                        if (tvBottomThreeText.equals("通过")) {
                            opinionPassDialog();
                        }
                        if (tvBottomThreeText.equals("驳回")) {
                            popWindowRejectClick();
                        }
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_four_ll) {
            // Fourth slot. In INIT with an audit bean, the label is pass when both rights are held
            // and change follower when only one is; FIRST_AUDIT has no change-follower branch
            // here. Without a bean it revokes.
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE") || state.equals("SECOND_AUDIT")) {
                    //待提交、终审中-变更跟进人
                    getFollowBy();
                } else if (state.equals("INIT")) {
                    if (approvataskAuditCheckBean == null) {
                        //撤销审批
                        showRevokeDialog();
                    } else {
                        String tvBottomFourText = bottomFourTv.getText().toString();
                        if (tvBottomFourText.equals("通过")) {
                            opinionPassDialog();
                        }
                        if (tvBottomFourText.equals("驳回")) {
                            popWindowRejectClick();
                        }
                        if (tvBottomFourText.equals("变更跟进人")) {
                            getFollowBy();
                        }
                    }

                } else if (state.equals("FIRST_AUDIT")) {
                    //初审中-撤销审批
                    if (approvataskAuditCheckBean == null) {
                        //撤销审批
                        showRevokeDialog();
                    } else {
                        String tvBottomFourText = bottomFourTv.getText().toString();
                        if (tvBottomFourText.equals("通过")) {
                            opinionPassDialog();
                        }
                        if (tvBottomFourText.equals("驳回")) {
                            popWindowRejectClick();
                        }
                    }
                } else if (state.equals("REJECT")) {
                    //否决-删除
                    if (deleteBuniessFlag) {
                        showDeleteDialog();
                    } else {
                        showMsg("您没有商圈删除权限");
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_five_ll) {
            if (!TextUtils.isEmpty(state)) {
                if (state.equals("INIT_PRE")) {
                    //待提交-删除
                    if (deleteBuniessFlag) {
                        showDeleteDialog();
                    } else {
                        showMsg("您没有商圈删除权限");
                    }
                } else if (state.equals("INIT")) {
                    //待审批-撤销审批
                    if (approvataskAuditCheckBean != null && approvataskAuditCheckBean.reject_enable && approvataskAuditCheckBean.pass_enable) {
                        //待审批状态下且有操作权限-"驳回"和"通过"
                        changePopWindowStatus();
                    } else {
                        showRevokeDialog();
                    }
                }
            }
        } else if (v.getId() == R.id.bottom_six_ll) {
            // 更多-变更跟进人
            changePopWindowStatus();
            getFollowBy();
        } else if (v.getId() == R.id.bottom_seven_ll) {
            // 更多-撤销审批
            changePopWindowStatus();
            showRevokeDialog();
        }
    }

    /**
     * Acts only when the audit-check bean is set; the pass itself happens on the React Native side
     * through jumpRN.
     */
    public void popWindowPassClick() {
        if (approvataskAuditCheckBean != null) {
            jumpRN();
        }
    }

    /**
     * Hands the approval over to React Native by converting the map stored under "appproveParams"
     * entry by entry into a WritableMap. Strings, Integers, Doubles, Booleans and nulls keep their
     * type; nested maps and lists keep only their string values; Intents are skipped; anything
     * else becomes its toString, so a Long 5 is sent as "5". A failing entry, for example one with
     * a non-string key, is logged and skipped, and the rest are still sent.
     */
    public void jumpRN() {
        Map retrieve = MySPTool.getMap(mContext, "appproveParams");
        WritableMap params = Arguments.createMap();
        retrieve.forEach((key1, value1) -> {
            try {
                if (value1 == null) {
                    params.putNull((String) key1);
                } else if (value1 instanceof String) {
                    params.putString((String) key1, (String) value1);
                } else if (value1 instanceof Integer) {
                    params.putInt((String) key1, (Integer) value1);
                } else if (value1 instanceof Double) {
                    params.putDouble((String) key1, (Double) value1);
                } else if (value1 instanceof Boolean) {
                    params.putBoolean((String) key1, (Boolean) value1);
                } else if (value1 instanceof Map) {
                    // 嵌套 Map 只保留字符串值
                    Map<String, Object> nestedMap = (Map<String, Object>) value1;
                    WritableMap childMap = Arguments.createMap();
                    nestedMap.forEach((k, v) -> {
                        if (v instanceof String) {
                            childMap.putString(k, (String) v);
                        }
                    });
                    params.putMap((String) key1, childMap);
                } else if (value1 instanceof List) {
                    // List 只保留字符串元素
                    List<?> list = (List<?>) value1;
                    WritableArray writableArray = Arguments.createArray();
                    for (Object item : list) {
                        if (item instanceof String) {
                            writableArray.pushString((String) item);
                        }
                    }
                    params.putArray((String) key1, writableArray);
                } else if (value1 instanceof Intent) {
                    // 过滤不支持的类型
                    Log.w("TAG", "Intent 类型不支持序列化，已跳过: " + key1);
                } else {
                    // 其他未处理类型，尝试转 String
                    params.putString((String) key1, value1.toString());
                }
            } catch (Exception e) {
                Log.e("TAG", "转换失败 Key: " + key1 + ", Error: " + e.getMessage());
            }
        });

        // After sending the event the page closes; nothing here waits for the outcome.
        NativeMessageToReactNative.sendEventToRn("NATIVETORNONNOFIFICATION", params);
        finish();
    }

    /**
     * The audit check decides whether rejecting needs a written opinion. If it does, the opinion
     * sheet opens; otherwise a plain confirm submits an empty comment.
     */
    public void popWindowRejectClick() {
        if (approvataskAuditCheckBean != null) {
            if (approvataskAuditCheckBean.need_reject_opinion) {
                opinionRejectDialog();
            } else {
                showReject2Dialog();
            }
        }
    }

    private void showReject2Dialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOpinion("REJECT", "");
            }
        }, "确认要驳回?");
    }

    /**
     * Posts the audit decision for this plan with an empty files array. The id comes from the
     * detail bean, so the detail must have loaded first; the result arrives in
     * getApprovataskAuditPOST.
     */
    public void submitOpinion(String status, String comment) {
        Map<String, Object> map = new HashMap<>();
        map.put("business_key", mapBusinessDetailReponseBean.getId());
        map.put("process_definition_key", "BUSINESS_PLAN");
        map.put("state", status);
        map.put("comment", comment);
        map.put("files", new String[]{});
        mPresenter.getApprovataskAuditPOST(map);
    }

    /**
     * Builds one tab's custom view. With isShow, the int argument is shown as a count and the icon
     * is hidden; otherwise the drawable is shown and the count is hidden. isSelect only
     * pre-colours the text, and later colour changes come from the tab listener.
     */
    public View getTabView(String name, int numberTv, int drawable, boolean isShow, boolean isSelect) {
        View view = LayoutInflater.from(this).inflate(R.layout.map_business_detail_tab_item, null);
        TextView tabTv = view.findViewById(R.id.tab_tv);
        TextView tabSumTv = view.findViewById(R.id.tab_sum_tv);
        ImageView tabIv = view.findViewById(R.id.tab_iv);
        tabTv.setText(name);
        if (isShow) {
            tabSumTv.setVisibility(View.VISIBLE);
            tabIv.setVisibility(View.GONE);
            tabSumTv.setText(String.valueOf(numberTv));
        } else {
            tabIv.setImageResource(drawable);
            tabIv.setVisibility(View.VISIBLE);
            tabSumTv.setVisibility(View.GONE);
        }

        if (isSelect) {
            tabTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_selected));
            tabSumTv.setTextColor(getResources().getColor(R.color.color_map_template_cb_text_selected));
        }
        return view;
    }

    @Override
    protected MapBusinessDetailContract.MapListPresenter createPresenter() {
        return new MapBusinessDetailContract.MapListPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
        MySPTool.setBoolean(this, "isFromApproveCenter", false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The whole detail bean from the last code-0 response; submitOpinion reads its id.
     */
    private MapBusinessDetailReponseBean mapBusinessDetailReponseBean;

    @Override
    public void businessPlanDetailPOST(MapBusinessDetailReponse response) {
        hideLoadingDialog();
        Log.e("logloglog", String.valueOf(response != null && response.data != null ? response.data.getState() : null));
        if (response != null) {
            if (response.code == 0) {
                mapBusinessDetailReponseBean = response.data;
                if (response.data != null) {
                    Gson gson = new Gson();
                    contentJson = gson.toJson(response.data);
                    Log.i("TAG", "---------businessPlanDetailPOST--contentJson--" + contentJson);
                    String schedule = response.data.getSchedule();
                    // The schedule maps INIT to pending, DEVELOPING to in development and anything
                    // else to done; a missing schedule counts as pending here.
                    if (!TextUtils.isEmpty(schedule)) {
                        //schedule：INIT-待开发  DEVELOPING-开发中  其他-开发完成
                        if (schedule.equals("INIT")) {
                            scheduleName = "待开发";
                        } else if (schedule.equals("DEVELOPING")) {
                            scheduleName = "开发中";
                        } else {
                            scheduleName = "开发完成";
                        }
                    } else {
                        scheduleName = "待开发";
                    }
                    // editContentJson is the same bean turned into a map with schedule_name added,
                    // so it carries the display text next to the raw code.
                    Map map = ViewUtils.objectToMap(response.data);
                    map.put("schedule_name", scheduleName);
                    editContentJson = gson.toJson(map);
                    Log.i("TAG", "---------businessPlanDetailPOST-editContentJson----" + editContentJson);
                }
                // The bottom bar shows only when is_share is null; any value hides it.
                if (response.data != null && response.data.getIs_share() == null) {
                    bottomLl.setVisibility(View.VISIBLE);
                } else {
                    bottomLl.setVisibility(View.GONE);
                }
                Log.i("TAG", "---------bottom_one_ll- ----11111");
                // These fields back the public getters; they are written before the sticky event
                // below.
                businessName = response.data.getName();
                levelName = response.data.getLevel_name();
                state = response.data.getState();
                String schedule = response.data.getSchedule();//schedule：INIT-待开发  DEVELOPING-开发中  其他-开发完成
                followName = response.data.getHead_by();

                mainLabelName = response.data.getMain_label_name();
                subLabelName = response.data.getSub_label_name();
                organizationName = response.data.getOrg_name();
                orgId = response.data.getOrg_id();
                orgName = response.data.getOrg_name();
                areaName = response.data.getArea_name();
                openStoreNumber = response.data.getOpen_store();
                competitorName = response.data.getCompetitor();
                update_by = response.data.getUpdate_by();
                contentList = response.data.getContent();
                area_range = response.data.getArea_range();
                // Sticky, so subscribers that register after this post still receive the latest
                // event. It is posted after the fields above are set, so a subscriber that calls
                // the getters sees this response.
                EventBus.getDefault().postSticky(new MessageEvent("MapBusinessDetailActivity"));

                List flag_all_files = response.data.getFlag_all_files();

                if (!TextUtils.isEmpty(businessName)) {
                    nameTv.setText(businessName);
                }
                if (!TextUtils.isEmpty(levelName)) {
                    gradeTv.setVisibility(View.VISIBLE);
                    gradeTv.setText(levelName);
                } else {
                    gradeTv.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(followName)) {
                    followNameTv.setText(String.format("跟进人：%s", followName));
                }
                // Each state rewrites the labels and icons of the slots, and onClick's state
                // branches give them their actions. Slot five is hidden for SECOND_AUDIT and
                // REJECT, and for INIT unless the page was opened from the approve center.
                if (!TextUtils.isEmpty(state)) {
                    //状态：INIT_PRE-待提交 INIT-待审批 SECOND_AUDIT-终审中 REJECT-否决
                    if (state.equals("INIT_PRE")) {
                        stateTv.setText("制单");
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                        bottomOneTv.setText("编辑");
                        bottomOneIv.setImageResource(R.drawable.map_store_plan_detail_edit_iv);
                        bottomTwoTv.setText("发起审批");
                        bottomTwoIv.setImageResource(R.drawable.map_store_plan_detail_approve_iv);
                        bottomThreeTv.setText("添加跟进");
                        bottomThreeIv.setImageResource(R.drawable.map_store_plan_detail_follow_iv);
                        bottomFourTv.setText("变更跟进人");
                        bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
                        bottomFiveTv.setText("删除");
                        bottomFiveIv.setImageResource(R.drawable.map_store_plan_detail_delete_iv);
                    } else if (state.equals("INIT")) {
                        stateTv.setText("待审批");
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                        bottomOneTv.setText("审批通过");
                        bottomOneIv.setImageResource(R.drawable.map_store_plan_detail_pass_iv);
                        bottomTwoTv.setText("添加跟进");
                        bottomTwoIv.setImageResource(R.drawable.map_store_plan_detail_follow_iv);
                        bottomThreeTv.setText("变更跟进人");
                        bottomThreeIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
                        bottomFourTv.setText("撤销审批");
                        bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_revoke_approve_iv);

                        // From the approve center, the fifth slot keeps its layout visibility
                        // until getApprovataskAuditCheckPOST relabels slots three to five.
                        if (isFromApproveCenter) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("business_key", response.data.getId());
                            map.put("process_definition_key", "BUSINESS_PLAN");
                            mPresenter.getApprovataskAuditCheckPOST(map);
                        } else {
                            bottomFiveLl.setVisibility(View.GONE);
                        }
                    } else if (state.equals("SECOND_AUDIT")) {
                        stateTv.setText("审批通过");
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                        bottomOneTv.setText("编辑");
                        bottomOneIv.setImageResource(R.drawable.map_store_plan_detail_edit_iv);
                        bottomTwoTv.setText("否决");
                        bottomTwoIv.setImageResource(R.drawable.map_store_plan_detail_reject_iv);
                        bottomThreeTv.setText("添加跟进");
                        bottomThreeIv.setImageResource(R.drawable.map_store_plan_detail_follow_iv);
                        bottomFourTv.setText("变更跟进人");
                        bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
                        bottomFiveLl.setVisibility(View.GONE);
                    } else if (state.equals("REJECT")) {
                        stateTv.setText("否决");
                        stateTv.setBackgroundResource(R.drawable.map_detail_dialog_text_grey_bg);
                        bottomOneTv.setText("重新打开");
                        bottomOneIv.setImageResource(R.drawable.map_store_plan_detail_reopen_iv);
                        bottomTwoTv.setText("添加跟进");
                        bottomTwoIv.setImageResource(R.drawable.map_store_plan_detail_follow_iv);
                        bottomThreeTv.setText("变更跟进人");
                        bottomThreeIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
                        bottomFourTv.setText("删除");
                        bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_delete_iv);
                        bottomFiveLl.setVisibility(View.GONE);
                    }
                }
                // Same mapping as above, now also driving the development chip; an empty schedule
                // hides the chip and leaves scheduleName as it was set earlier.
                if (!TextUtils.isEmpty(schedule)) {
                    //schedule：INIT-待开发  DEVELOPING-开发中  其他-开发完成
                    if (schedule.equals("INIT")) {
                        scheduleName = "待开发";
                        developStatusTv.setText("待开发");
                        developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_blue_bg);
                    } else if (schedule.equals("DEVELOPING")) {
                        scheduleName = "开发中";
                        developStatusTv.setText("开发中");
                        developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_yellow_bg);
                    } else {
                        scheduleName = "开发完成";
                        developStatusTv.setText("开发完成");
                        developStatusTv.setBackgroundResource(R.drawable.map_detail_dialog_text_green_bg);
                    }
                    developStatusTv.setVisibility(View.VISIBLE);
                } else {
                    developStatusTv.setVisibility(View.GONE);
                }
                // With no photos the placeholder image shows instead; auto-scroll is stopped again
                // after new images are set.
                if (flag_all_files != null && !flag_all_files.isEmpty()) {
                    bannerView.setImages(flag_all_files);
                    bannerView.stopAutoScroll();
                    bannerView.setVisibility(View.VISIBLE);
                    storePlanDefaultIv.setVisibility(View.GONE);
                } else {
                    bannerView.setVisibility(View.GONE);
                    storePlanDefaultIv.setVisibility(View.VISIBLE);
                }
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
                // On a non-zero code the server message is shown if there is one, and no field
                // changes.
                if (!TextUtils.isEmpty(response.msg)) {
                    showMsg(response.msg);
                }
            }
        }
    }

    @Override
    public void businessPlanDetailPOSTFailed(Throwable e) {
        Log.e("logloglog", String.valueOf(e.getMessage()));
        hideLoadingDialog();
    }

    @Override
    public void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionFlagReponse response) {
        if (response != null) {
            if (response.code == 0) {
                attentionFlag = response.data.isFlag();
                if (attentionFlag) {
                    likeIv.setImageResource(R.drawable.btn_map_like_selected_iv);
                } else {
                    likeIv.setImageResource(R.drawable.btn_map_like_iv);
                }
            }
        }
    }

    @Override
    public void storePlanAttentionFlagPOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanAttentionPOST(MapStorePlanDetailAttentionReponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            attentionFlag = true;
            likeIv.setImageResource(R.drawable.btn_map_like_selected_iv);
            showMsg("关注成功");
        } else {
            showMsg("关注失败");
        }
    }

    @Override
    public void storePlanAttentionPOSTFailed(Throwable e) {
        showMsg("关注失败");
    }

    @Override
    public void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionReponse response) {
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            attentionFlag = false;
            likeIv.setImageResource(R.drawable.btn_map_like_iv);
            showMsg("取消关注成功");
        } else {
            showMsg("取消关注失败");
        }
    }

    @Override
    public void storePlanAttentionCancelPOSTFailed(Throwable e) {
        showMsg("取消关注失败");
    }

    @Override
    public void businessPlanDeletePOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            //更新我的商圈列表
            EventBus.getDefault().post(new MessageEvent("MapBusinessDetailActivity"));
            showMsg("商圈删除成功");
            finish();
        } else {
            showMsg("商圈删除失败");
        }
    }

    @Override
    public void businessPlanDeletePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("商圈删除失败");
    }

    @Override
    public void businessPlanReopenPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("重新打开成功");
            getBusinessPlanDetail();
        } else {
            showMsg("重新打开失败");
        }
    }

    @Override
    public void businessPlanReopenPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("重新打开失败");
    }

    @Override
    public void businessPlanRejectPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("否决成功");
            getBusinessPlanDetail();
        } else {
            showMsg("否决失败");
        }
    }

    @Override
    public void businessPlanRejectPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("否决失败");
    }

    @Override
    public void businessApprovalPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("发起审批成功");
            getBusinessPlanDetail();
        } else {
            showMsg("发起审批失败");
        }
    }

    @Override
    public void businessApprovalPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("发起审批失败");
    }

    @Override
    public void businessPlanFirstPassPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("审核通过成功");
            getBusinessPlanDetail();
        } else {
            showMsg("审核通过失败");
        }
    }

    @Override
    public void businessPlanFirstPassPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("审核通过失败");
    }

    @Override
    public void businessPlanPassPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("审核通过成功");
            getBusinessPlanDetail();
        } else {
            showMsg("审核通过失败");
        }
    }

    @Override
    public void businessPlanPassPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("审核通过失败");
    }

    @Override
    public void storePlanRevokePOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            showMsg("撤销审批成功");
            getBusinessPlanDetail();
        } else {
            showMsg(response.msg);
        }
    }

    @Override
    public void storePlanRevokePOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg(e.getMessage());
    }

    @Override
    public void findFollowByPOST(FindFollowByReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            followByList = response.data;
            if (followByList != null && !followByList.isEmpty()) {
                showFollowByDialog();
            } else {
                showMsg("暂无跟进人可选择");
            }
        } else {
            showMsg("获取跟进人员失败");
        }
    }

    @Override
    public void findFollowByPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("获取跟进人员失败");
    }

    @Override
    public void changeFollowByPOST(StorePlanDeleteReponse response) {
        hideLoadingDialog();
        if (response == null) {
            return;
        }
        if (response.code == 0) {
            if (changeFollowByDialog != null) {
                contentEt.setText("");
                changeFollowByDialog.dismiss();
            }
            if (findFollowByDialog != null) {
                findFollowByDialog.dismiss();
            }
            getBusinessPlanDetail();
            showMsg("变更跟进人成功");
        } else {
            showMsg("变更跟进人失败");
        }
    }

    @Override
    public void changeFollowByPOSTFailed(Throwable e) {
        hideLoadingDialog();
        showMsg("变更跟进人失败");
    }

    /**
     * Approval rights from the audit check. Null means no check was made or it returned no data,
     * and then slots three to five keep their state-based actions.
     */
    ApprovataskAuditCheckResponse.ApprovataskAuditCheck approvataskAuditCheckBean;

    @Override
    public void getApprovataskAuditCheckPOST(ApprovataskAuditCheckResponse response) {
        // Once this bean is set, bottom buttons three, four and five stop doing their default
        // actions and act by the labels set below (pass, reject, change follower, revoke or the
        // "more" menu). The bean is only requested for state INIT when the page was opened from the
        // approve center.
        approvataskAuditCheckBean = response.data;
        if (response.data == null) {
            return;
        }
        // Both rights: slot three rejects, slot four passes, and slot five becomes the more toggle
        // with change follower and revoke in slots six and seven. Reject only: three rejects, four
        // changes the follower, five revokes. Pass only: three passes, four changes the follower,
        // five revokes.
        if (response.data.reject_enable && response.data.pass_enable) {
            // 待审批状态下且有操作权限-"驳回" 和 通过"
            bottomFiveLl.setVisibility(View.VISIBLE);
            bottomThreeIv.setImageResource(R.drawable.icon_map_bussness_detail_reject_status);
            bottomThreeTv.setText("驳回");
            bottomFourIv.setImageResource(R.drawable.icon_map_bussness_detail_pass_status);
            bottomFourTv.setText("通过");
            bottom_six_iv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
            bottom_six_tv.setText("变更跟进人");
            bottom_seven_iv.setImageResource(R.drawable.map_store_plan_detail_revoke_approve_iv);
            bottom_seven_tv.setText("撤销审批");
        } else if (response.data.reject_enable) {
            // 待审批状态下且有操作权限-"驳回"
            bottomFiveLl.setVisibility(View.VISIBLE);

            bottomThreeIv.setImageResource(R.drawable.icon_map_bussness_detail_reject_status);
            bottomThreeTv.setText("驳回");
            bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
            bottomFourTv.setText("变更跟进人");
            bottomFiveIv.setImageResource(R.drawable.map_store_plan_detail_revoke_approve_iv);
            bottomFiveTv.setText("撤销审批");

        } else if (response.data.pass_enable) {
            // 待审批状态下且有操作权限-"通过"
            bottomFiveLl.setVisibility(View.VISIBLE);
            bottomThreeIv.setImageResource(R.drawable.icon_map_bussness_detail_pass_status);
            bottomThreeTv.setText("通过");
            bottomFourIv.setImageResource(R.drawable.map_store_plan_detail_change_follow_iv);
            bottomFourTv.setText("变更跟进人");
            bottomFiveIv.setImageResource(R.drawable.map_store_plan_detail_revoke_approve_iv);
            bottomFiveTv.setText("撤销审批");
        }
    }

    /**
     * Result of submitOpinion. A non-zero code shows the failure toast; any other response, null
     * included, shows success and reloads the page through onResume one second later.
     */
    @Override
    public void getApprovataskAuditPOST(ApprovataskAuditCheckResponse response) {
        if (response != null && response.code != 0) {
            showMsg("驳回失败");
            return;
        }
        showMsg("驳回成功");
        // Handler() binds to the calling thread's looper, so this callback must run on a thread
        // that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onResume();
            }
        }, 1000);
    }

    @Override
    public void getApprovataskAuditPOSTFailed(Throwable e) {
        showMsg(e.getMessage());
    }

    /**
     * When the area data has traffic entries, inserts a BusinessDetailDataFragment at position 1,
     * giving home, data, surveyed POIs, planned POIs and dynamics, and rebuilds the tab strip for
     * five pages. The instanceof scan skips all of this once the data page exists, so repeated
     * responses leave the pages alone.
     */
    @Override
    public void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response) {
        if (response != null && response.data != null) {
            if (response.data.getTraffics() != null && response.data.getTraffics().size() > 0) {
                boolean isHasBusinessDataNode = false;
                for (int index = 0; index < adapter.fragments.size(); index++) {
                    Fragment fragment = adapter.fragments.get(index);
                    if (fragment instanceof BusinessDetailDataFragment) {
                        isHasBusinessDataNode = true;
                    }
                }
                if (!isHasBusinessDataNode) {
                    // This inserts rather than replaces, so the POI page moves from 1 to 2. Since
                    // the adapter shares adapterFragments, the index lookups elsewhere see the new
                    // order too.
                    adapter.updataFragment(1, new BusinessDetailDataFragment());
                    // The old mediator is detached before a new one with the five-page layout is
                    // attached; attaching rebuilds every tab through the configure callback.
                    tabLayoutMediator.detach();
                    tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                            (tab, position) -> {
                                switch (position) {
                                    case 0:
                                        tab.setCustomView(getTabView("首页", 0, R.drawable.map_store_plan_detail_selector_home, false, false));
                                        break;
                                    case 1:
                                        tab.setCustomView(getTabView("商圈数据", 0, R.drawable.map_business_plan_detail_selector_businessdata, false, false));
                                        break;
                                    case 2:
                                        // Counts come from the ViewModel's current POI list and
                                        // the last planned-POI event, so the rebuilt tabs keep
                                        // numbers already fetched.
                                        if (mViewModel.getBusinessPOIList().getValue() != null) {
                                            tab.setCustomView(getTabView("调研铺位", mViewModel.getBusinessPOIList().getValue().size(), R.drawable.map_store_plan_detail_selector_landlord, true, false));
                                        } else {
                                            tab.setCustomView(getTabView("调研铺位", 0, R.drawable.map_store_plan_detail_selector_landlord, true, false));
                                        }
                                        tab.setTag("businessPOI");
                                        break;
                                    case 3:
                                        if (event != null) {
                                            tab.setCustomView(getTabView("规划铺位", event.getTotal(), R.drawable.map_store_plan_detail_selector_landlord, true, false));
                                        } else {
                                            tab.setCustomView(getTabView("规划铺位", 0, R.drawable.map_store_plan_detail_selector_landlord, true, false));
                                        }
                                        break;
                                    case 4:
                                        tab.setCustomView(getTabView("商圈动态", 0, R.drawable.map_store_plan_detail_selector_store_plan, false, false));
                                        break;
                                }
                            }
                    );
                    tabLayoutMediator.attach();
                    // Five tabs switch the strip to scrollable mode.
                    afterTabLayoutMediatorAttach();
                }
            }
        }
    }

    //ViewModel
    private MapFlagBusinessDetailViewModel mViewModel;

    @Override
    public void businessplanFlagPoiPOST(BaseResponse<List<PoiLocationBean>> response) {
        // Stores the POI list in the ViewModel and rewrites the tagged tab with its count. The tab
        // is drawn selected when the current page equals the POI fragment's index, found by
        // scanning the page list: 1 with four pages, 2 after the data page is inserted. A null
        // response or null data changes nothing.
        if (response != null && response.data != null) {
            Log.e("businessplanFlagPoiPOST", ">>" + response.data.size());
            //通知fragment刷新数据 (set at once: a tab rebuild for the data page reads this value for its count)
            mViewModel.getBusinessPOIList().setValue(response.data);
            //设置TAB标签
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && "businessPOI".equals(tab.getTag())) {
                    String title = "调研铺位";
                    int count = response.data.size();
                    int drawableId = R.drawable.map_store_plan_detail_selector_landlord;

                    int businessIndex = -1;
                    for (int index = 0; index < adapterFragments.size(); index++) {
                        Fragment fragment = adapterFragments.get(index);
                        if (fragment instanceof BusinessDetailPOIFragment) {
                            businessIndex = index;
                        }
                    }

                    int currentItem = viewPager.getCurrentItem();
                    if (currentItem == businessIndex) {
                        tab.setCustomView(getTabView(title, count, drawableId, true, true));
                    } else {
                        tab.setCustomView(getTabView(title, count, drawableId, true, false));
                    }
                    // Only one tab carries the tag, so the search stops there.
                    break;
                }
            }
        }
    }

    @Override
    public void businessplanFlagPoiPOSTFailed(Throwable e) {
        // postValue delivers the empty list on the main thread later, so observers clear their
        // rows.
        mViewModel.getBusinessPOIList().postValue(new ArrayList<>()); //置空
    }

    @Override
    public void flagpoiToprecordCancelPOST(BaseResponse<String> response) {
        showMsg("已取消置顶");
        initBusinessPOI();
    }

    @Override
    public void flagpoiToprecordUpdatePOST(BaseResponse response) {
        showMsg("置顶成功");
        initBusinessPOI();
    }

    @Override
    public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean response) {
        showMsg("置顶成功");
        initBusinessPOI();
    }

    @Override
    public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> response, PoiLocationBean poiItem) {
        if (response.data != null) {
            poiItem.setDistance(response.data.getDistance());
            poiItem.setLatitude(response.data.getLatitude());
            poiItem.setLongitude(response.data.getLongitude());
            poiItem.setPoi_address(response.data.getPoi_address());
            poiItem.setPoi_id(response.data.getPoi_id());
            poiItem.setPoi_name(response.data.getPoi_name());
            poiItem.setStatus(response.data.getStatus());
            poiItem.setArea_code(response.data.getArea_code());
            poiItem.setId(response.data.getId());
            poiItem.setExtend(response.data.getExtend());
            poiItem.setTop(response.data.getTop());
            poiItem.setBusiness_type(response.data.getBusiness_type());
            poiItem.setStore_annual_rent(response.data.getStore_annual_rent());
            poiItem.setStore_transfer_fee(response.data.getStore_transfer_fee());
            poiItem.setUnit_price(response.data.getUnit_price());
            poiItem.setMonthly_customer_volume(response.data.getMonthly_customer_volume());
            poiItem.setSurrounding_population(response.data.getSurrounding_population());
            poiItem.setRemark(response.data.getRemark());
            poiItem.setPoiLocationBeanResult(true);
        }
        Intent intent = new Intent(MapBusinessDetailActivity.this, MapPOIEditInfoActivity.class);
        // Extras are parceled, so the edit screen receives a copy of the bean rather than this
        // object.
        intent.putExtra("poiLocationBean", poiItem);
        startActivity(intent);

    }

    /**
     * Default EventBus subscriber, called on the posting thread. "BusinessDetailHomeFrament"
     * carries the planned-POI total: it is stored for tab rebuilds and written into the tab whose
     * title reads planned POIs. "MapBusinessPlanDetailActivity" reloads the detail.
     */
    @Subscribe
    public void onEvent(BusinessDetailMessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getMsg())) {
            return;
        }
        if ("BusinessDetailHomeFrament".equals(event.getMsg())) {
            //规划铺位数量更新
            this.event = event;
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                // Tabs are found by their title text, not by position, because positions change
                // once the data page is inserted.
                TextView tabTv = tab.getCustomView().findViewById(R.id.tab_tv);
                String title = tabTv.getText().toString();
                if (title.equals("规划铺位")) {
                    tab.setCustomView(null);
                    tab.setCustomView(getTabView("规划铺位", event.getTotal(), R.drawable.map_store_plan_detail_selector_landlord, true, false));
                }
            }
        } else if ("MapBusinessPlanDetailActivity".equals(event.getMsg())) {
            //刷新页面
            getBusinessPlanDetail();
        }
    }

    /**
     * Four tabs fit in fixed mode; from five tabs on, as after the data page is inserted, the
     * strip scrolls.
     */
    private void afterTabLayoutMediatorAttach() {
        if (tabLayout.getTabCount() < 5) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    private void showApprovalDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                businessApproval();
            }
        }, "确定要发起审批?");
    }

    /**
     * Delete sends a one-element id list; businessPlanDeletePOST closes the page on success.
     */
    private void showDeleteDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                StorePlanDeteleRequest storePlanDeteleRequest = new StorePlanDeteleRequest();
                List<Integer> ids = new ArrayList<>();
                ids.add(businessId);
                storePlanDeteleRequest.setIds(ids);
                mPresenter.businessPlanDeletePOST(storePlanDeteleRequest);
            }
        }, "确定要删除?");
    }

    /**
     * Each confirm shows the loading dialog before its request, and the matching callback hides
     * it.
     */
    private void showReopenDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                BusinessPlanReopenRequest businessPlanReopenRequest = new BusinessPlanReopenRequest();
                businessPlanReopenRequest.setId(businessId);
                mPresenter.businessPlanReopenPOST(businessPlanReopenRequest);
            }
        }, "确定要重新打开?");
    }

    private void showRejectDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog();
                BusinessPlanRejectRequest businessPlanRejectRequest = new BusinessPlanRejectRequest();
                businessPlanRejectRequest.setId(businessId);
                mPresenter.businessPlanRejectPOST(businessPlanRejectRequest);
            }
        }, "确定要否决?");
    }

    /**
     * Revoke is offered only to the user who last updated the plan: the stored user name must
     * equal update_by. update_by is null until the detail loads, so an early tap gets the refusal
     * toast. The business key is the plan id as a string.
     */
    private void showRevokeDialog() {
        String userName1 = MySPTool.getString(MapBusinessDetailActivity.this, "userName");
        if (userName1.equals(update_by)) {
            showInfoDialog(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingDialog();
                    StorePlanRevokeRequest storePlanRevokeRequest = new StorePlanRevokeRequest();
                    storePlanRevokeRequest.setBusiness_key(String.valueOf(businessId)); // 业务元素id
                    storePlanRevokeRequest.setProcess_definition_key("BUSINESS_PLAN");
                    mPresenter.storePlanRevokePOST(storePlanRevokeRequest);
                }
            }, "确定要撤销审批?");
        } else {
            showMsg("您不是当前操作人，无法撤销审批");
        }

    }

    //通用消息提醒
    protected void showInfoDialog(View.OnClickListener onClickListener, String text) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        builder.setTitle(text);
        builder.create().show();
    }

    //变更跟进人
    private void showFollowByDialog() {
        if (findFollowByDialog == null) {
            int layout = R.layout.dialog_map_detail_find_follow_by;
            findFollowByDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(layout, null);
            findFollowByDialog.setContentView(view);

            view.findViewById(R.id.cancel_iv).setOnClickListener(this);
            RecyclerView recyclerView = view.findViewById(R.id.content_rv);
            mMapFollowByAdapter = new MapFollowByAdapter(context, followByList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
            recyclerView.setAdapter(mMapFollowByAdapter);
            mMapFollowByAdapter.setOnItemClickListener(new MapFollowByAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The candidate's id is passed on as userId to changeFollowBy.
                    int organizationId = followByList.get(position).getId();
                    String phone = followByList.get(position).getPhone();
                    long follow_erp_user_id = followByList.get(position).getErp_user_id();
                    changeFollowByDialog(organizationId, phone, follow_erp_user_id);
                }
            });
        }
        findFollowByDialog.show();
    }

    /**
     * Reason sheet for a follower change. Its views are built once, but the OK listener is set
     * again on every call so that it captures this candidate's id, phone and ERP user id,
     * replacing the one set during creation. An empty or blank reason shows a toast instead of
     * sending.
     */
    private void changeFollowByDialog(int organizationId, String phone, long follow_erp_user_id) {
        if (changeFollowByDialog == null) {
            int layout = R.layout.dialog_map_detail_change_follow_by;
            changeFollowByDialog = new BaseBottomSheetDialog(this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(layout, null);
            changeFollowByDialog.setContentView(view);

            view.findViewById(R.id.change_cancel_iv).setOnClickListener(this);
            contentEt = view.findViewById(R.id.content_et);
            numberTv = view.findViewById(R.id.number_tv);
            TextView okTv = view.findViewById(R.id.ok_tv);
            okTv.setOnClickListener(this);

            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.length();
                    // Live counter; for example, "abc" shows 3/100.
                    numberTv.setText(length + "/100");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        }
        TextView okTv = (TextView) changeFollowByDialog.findViewById(R.id.ok_tv);
            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = contentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        changeFollowBy(organizationId, phone, content, follow_erp_user_id);
                    } else {
                        showMsg("请填写转交原因");
                    }
                }
            });
        changeFollowByDialog.show();
    }


    /**
     * Opens or closes the more menu above the bottom bar. Opening shows the menu and a
     * half-transparent black backdrop whose tap closes it. Every toggle, the backdrop tap
     * included, rotates the fifth slot's icon by 180 degrees and flips openPopWindowStatus, so the
     * icon points one way when the menu is open and the other way when it is closed.
     */
    public void changePopWindowStatus() {
        if (!openPopWindowStatus) {
            ll_moreBtn.setVisibility(View.VISIBLE);
            rl_bottomBG.setVisibility(View.VISIBLE);
            int popDialogColor = Color.parseColor("#80000000");
            rl_bottomBG.setBackgroundColor(popDialogColor);
            rl_bottomBG.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rotateImageView180(bottomFiveIv);
                    rl_bottomBG.setBackgroundColor(0);
                    ll_moreBtn.setVisibility(View.GONE);
                    rl_bottomBG.setVisibility(View.GONE);
                    openPopWindowStatus = !openPopWindowStatus;
                }
            });
        } else {
            rl_bottomBG.setVisibility(View.GONE);
            ll_moreBtn.setVisibility(View.GONE);
        }
        rotateImageView180(bottomFiveIv);
        openPopWindowStatus = !openPopWindowStatus;
    }

    /**
     * Passing goes through jumpRN, which hands over to React Native and closes this page.
     */
    private void opinionPassDialog() {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpRN();
            }
        }, "确定要通过?");
    }

    private void opinionRejectDialog() {
        // Its own sheet and fields, apart from the change-follower sheet: its OK rejects.
        if (opinionDialog == null) {
            int layout = R.layout.dialog_map_business_detail_opinion;
            opinionDialog = new BaseBottomSheetDialog(MapBusinessDetailActivity.this, R.style.TemplateBottomSheetDialog);
            View view = getLayoutInflater().inflate(layout, null);
            opinionDialog.setContentView(view);

            view.findViewById(R.id.change_cancel_iv).setOnClickListener(v -> opinionDialog.dismiss());
            // These locals shadow the change-follower fields, so typing here does not touch that
            // sheet's text or counter.
            EditText contentEt = view.findViewById(R.id.content_et);
            TextView numberTv = view.findViewById(R.id.number_tv);
            TextView okTv = view.findViewById(R.id.ok_tv);
            // Replaced by the listener set below, which is installed only once because nothing it
            // captures changes between openings.
            okTv.setOnClickListener(this);

            contentEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int length = s.length();
                    numberTv.setText(length + "/100");
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            okTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = contentEt.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        submitOpinion("REJECT", content);
                        // The sheet closes right after the request is sent; the result toast comes
                        // from getApprovataskAuditPOST.
                        opinionDialog.dismiss();
                    } else {
                        showMsg("请填写审核意见");
                    }
                }
            });
        }
        opinionDialog.show();
    }

    /**
     * Fetches the company's store-site template; storeSiteInitialPOST then opens the add-point
     * screen for this POI.
     */
    public void getStoreSiteInitial(PoiLocationBean poiItem) {
        showLoadingDialog();
        StorePlanInitailRequest mapAddPointTemplateRequest = new StorePlanInitailRequest();
        mapAddPointTemplateRequest.setCompany_id(companyId);
        mPresenter.storeSiteInitialPOST(mapAddPointTemplateRequest, poiItem);
    }

    /**
     * Builds the add-point screen's input map: the organisation, the POI as a Gson-serialized AMap
     * PoiItemV2 under "chooseMap", fid from the template, store_open_area false, and the original
     * bean. A null response, a non-zero code or null data opens nothing.
     */
    @Override
    public void storeSiteInitialPOST(StorePlanInitailReponse storeSiteInitialReponse, PoiLocationBean poiItem) {
        hideLoadingDialog();
        if (storeSiteInitialReponse != null) {
            if (storeSiteInitialReponse.code == 0) {
                if (storeSiteInitialReponse.data != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    Map<String, Object> map1 = ViewUtils.objectToMap(storeSiteInitialReponse.data);
                    map.put("org_id", orgId);
                    map.put("org_name", orgName);
                    LatLonPoint latLonPoint = new LatLonPoint(poiItem.getLatitude(), poiItem.getLongitude());
                    PoiItemV2 poiItemV2 = new PoiItemV2(poiItem.getPoi_id(), latLonPoint, "", "");
                    // The POI address goes into the province-name field, the other place names
                    // stay empty, and the area code is kept.
                    poiItemV2.setProvinceName(poiItem.getPoi_address());
                    poiItemV2.setAdName("");
                    poiItemV2.setAdCode(poiItem.getArea_code());
                    poiItemV2.setCityName("");
                    //选点
                    Gson gson = new Gson();
                    String chooseMap = gson.toJson(poiItemV2);
                    map.put("chooseMap", chooseMap);
                    //主面板
                    map.put("fid", map1.get("fid"));
                    map.put("store_open_area", false);
                    map.put("poiLocationBean", poiItem);
                    Intent intent = new Intent(MapBusinessDetailActivity.this, MapAddPointActivity.class);
                    intent.putExtra("data", map);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Rotation is relative, so two calls bring the icon back to where it started; each call
     * animates over 300 ms.
     */
    public void rotateImageView180(ImageView imageView) {
        imageView.animate().rotationBy(180f).setDuration(300).start();
    }

    /**
     * The plan id from the intent, -1 if the extra was missing.
     */
    public int getData() {
        return businessId;
    }

    /**
     * These getters return values from the last successful detail response, and null or 0 before
     * it arrives.
     */
    public String getAreaName() {
        return areaName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public List<ContentBean> getContentList() {
        return contentList;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public List<LatLng> getArea_range() {
        return area_range;
    }

    public void setArea_range(List<LatLng> area_range) {
        this.area_range = area_range;
    }

    public int getOpenStoreNumber() {
        return openStoreNumber;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMainLabelName() {
        return mainLabelName;
    }

    public String getSubLabelName() {
        return subLabelName;
    }

    /**
     * Switches to the planned-POI page, found by type because its index is 2 or 3 depending on
     * whether the data page was inserted; with no match the index stays -1. The three methods
     * below do the same for the dynamics, data and surveyed-POI pages.
     */
    public void getStorePlanFrament() {
        int targetIndex = -1;
        for (int index = 0; index < adapterFragments.size(); index++) {
            if (adapterFragments.get(index) instanceof BusinessDetailStorePlanFrament) {
                targetIndex = index;
            }
        }
        viewPager.setCurrentItem(targetIndex);
    }

    public void getDynamicsFrament() {
        int targetIndex = -1;
        for (int index = 0; index < adapterFragments.size(); index++) {
            if (adapterFragments.get(index) instanceof BusinessDetailDynamicsFrament) {
                targetIndex = index;
            }
        }
        viewPager.setCurrentItem(targetIndex);
    }

    public void getBusinessDataFragment() {
        int targetIndex = -1;
        for (int index = 0; index < adapterFragments.size(); index++) {
            if (adapterFragments.get(index) instanceof BusinessDetailDataFragment) {
                targetIndex = index;
            }
        }
        viewPager.setCurrentItem(targetIndex);
    }

    public void getBusinessPOIFrament() {
        int targetIndex = -1;
        for (int index = 0; index < adapterFragments.size(); index++) {
            if (adapterFragments.get(index) instanceof BusinessDetailPOIFragment) {
                targetIndex = index;
            }
        }
        viewPager.setCurrentItem(targetIndex);
    }

    /**
     * Nearby-community results are not used on this page.
     */
    @Override
    public void gaodecommunityFindPOST(CommunityNearDetailResponse response) {

    }

    @Override
    public void gaodecommunityFindPOSTFailed(Throwable e) {

    }

    /**
     * Page adapter over a mutable fragment list shared with the activity; the fragments are
     * created up front, and createFragment returns the stored instances as they are.
     */
    public static class MyFragmentStateAdapter extends FragmentStateAdapter {
        List<Fragment> fragments = new ArrayList<>();

        public MyFragmentStateAdapter(@NonNull AppCompatActivity fragmentActivity, List<Fragment> fragments) {
            super(fragmentActivity);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        public void updataFragment(int position, Fragment fragment) {
            // Inserts at the position and shifts later pages right: [home, POI, plan, dynamics]
            // with a data page added at 1 becomes [home, data, POI, plan, dynamics].
            fragments.add(position, fragment);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public long getItemId(int position) {
            // 以 fragment 的 hashCode 作为 id，便于动态插入页面
            return fragments.get(position).hashCode();
        }

        @Override
        public boolean containsItem(long itemId) {
            for (Fragment fragment : fragments) {
                if (fragment.hashCode() == itemId) {
                    return true;
                }
            }
            return false;
        }
    }
}
