/*
 * Shows one business district's detail page: summary fields, store-plan and dynamics previews,
 * configurable info sections, a map outline, population figures with a gender pie chart, and
 * nearby services, competitors, partner brands and own stores. initData reads businessId from the
 * host activity, registers for EventBus and calls init, which binds views and sends the
 * store-plan, dynamics and area-data requests through mPresenter. The response overrides fill
 * lists and texts, and the empty *Failed overrides leave a section unchanged on error. The
 * remaining summary fields, orgId, contentList and area_range arrive only when a
 * "MapBusinessDetailActivity" MessageEvent is handled. That handler then sets up the map, draws
 * the outline and requests the item-change sections, and itemChangePOST depends on contentList
 * having been copied by then.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.drake.brv.PageRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.ItemMapflagCompetitorMarkShortDetailAdapter;
import com.ixrazo.xlb.adapter.ItemMapflagNearByServiceAdapter;
import com.ixrazo.xlb.adapter.ItemMapflagOurDistributionAdapter;
import com.ixrazo.xlb.adapter.MapBusinessDetailDynamicsAdapter;
import com.ixrazo.xlb.adapter.MapBusinessDetailItemChangeAdapter;
import com.ixrazo.xlb.adapter.MapBusinessDetailStorePlanAdapter;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.bean.MapBusinessDetailDynamicsBean;
import com.ixrazo.xlb.bean.MapListStorePlanDetail;
import com.ixrazo.xlb.bean.OurDistributionDetail;
import com.ixrazo.xlb.bean.TabEntity;
import com.ixrazo.xlb.bean.eventbus.BusinessDetailMessageEvent;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapBusinessDetailHomeContract;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.map.MapBusinessDetailMapActivity;
import com.ixrazo.xlb.map.viewmodel.MapFlagBusinessDetailViewModel;
import com.ixrazo.xlb.onepass.AppUtils;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.utils.ktext.ScreenExtKt;
import com.ixrazo.xlb.widget.ColorDividerItemDecoration;
import com.ixrazo.xlb.widget.DialogMapPromptView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.io.Serializable;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Requests go out through mPresenter, which comes from MvpFragment and is built by createPresent.
 * The IListView overrides below take the matching response objects and update the views directly.
 */
public class BusinessDetailHomeFrament extends MvpFragment<MapBusinessDetailHomeContract.MapListPresenter> implements MapBusinessDetailHomeContract.IListView {

    private TextureMapView tmvMap;
    private TextView organizationTv,businessTv,competitorTv,openStoreTv,gradeTv,businessMainTv,businessSubTv,storePlanCountTv,dynamicsCountTv;
    private RecyclerView itemChangeRv,storePlanRv,dynamicsRv;
    /**
     * Holds only the enabled sections that pass the name filter in itemChangePOST, excluding the
     * basic-info section, and is handed to the item-change adapter.
     */
    private List<ItemChangeBean> itemChangeList = new ArrayList<>();
    /**
     * Preview lists: dynamicsList and storePlanList keep at most the first three entries of a
     * response, while the headers show the full counts.
     */
    private List<MapBusinessDetailDynamicsBean> dynamicsList = new ArrayList<>();
    private List<MapListStorePlanDetail> storePlanList = new ArrayList<>();
    /**
     * Replaced by reference with the details of the basic-info section; its entries only switch
     * two summary rows on or off.
     */
    private List<ItemChangeContentDetailBean> basicInfoList = new ArrayList<>();
    private Context mContext;


    /**
     * These summary values are copied from the host activity in onEvent and stay at their defaults
     * until that event arrives.
     */
    private String organizationName,competitorName;
    private int openStoreNumber;
    private LinearLayout dynamicsAllLl,storePlanAllLl,dynamicsAllBtnLl,storePlanAllBtnLl,llCommunityNearDetail;
    /**
     * businessId is read from the host activity in initData before init runs, because every
     * request sent from init uses it.
     */
    private int businessId,companyId;
    private AMap aMap;
    /**
     * Outline points copied from the activity; drawn as a polygon and passed to the full-map
     * screen as a Serializable extra.
     */
    private List<LatLng> area_range;
    /**
     * Polygon currently on the map; it is removed before any redraw, so at most one outline is
     * shown.
     */
    private Polygon drawPolygon;
    private MapFlagBusinessDetailViewModel mViewModel;
    private MapBusinessDetailStorePlanAdapter mStorePlanAdapter;
    private MapBusinessDetailDynamicsAdapter mDynamicsAdapter;
    private MapBusinessDetailItemChangeAdapter mItemChangeAdapter;
    /**
     * Organisation id sent with the item-change request; it is only set once onEvent has run.
     */
    private long orgId;
    private String areaName,levelName,mainLabelName,subLabelName;
    /**
     * Content entries whose details are flattened into the value map that feeds the item-change
     * adapter.
     */
    private List<ContentBean> contentList;
    private LinearLayout  llGaoeData,ll_businessDataAll;
    TextView tvAreaCount,tvHouseCount,tvTotalPopulation,tv_juzhuCount,tv_changzhuCount,tv_huoyueCount,tv_mealP,tv_mealCount,tv_femealP,tv_femealCount;

    private RecyclerView rv_nearByService;
    private CommonTabLayout mTabLayout_6;
    private PageRefreshLayout rv_nearByServicePage;
    ImageView ivHelp;
    private RelativeLayout organizationRl,openStoreRl,competitorRl,gradeRl,businessMainRl,businessSubRl;

    /**
     * Cached nearby-POI groups from the area-data response; the tab listener does nothing until
     * this is non-null.
     */
    private WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI brandPOI;

    private ItemMapflagNearByServiceAdapter itemMapflagNearByServiceAdapter;
    private ItemMapflagCompetitorMarkShortDetailAdapter nearByCompetitorPageAdapter;
    private ItemMapflagCompetitorMarkShortDetailAdapter nearByCollaborativePageAdapter;
    private ItemMapflagOurDistributionAdapter nearByCompanyPageAdapter;

    private PageRefreshLayout rv_nearByCompetitorPage,rv_nearByCollaborativePage,rv_nearByCompanyPage;
    private RecyclerView rv_nearByCompetitor,rv_nearByCollaborative,rv_nearByCompany;

    PieChart pieChart;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab order must match the switch in the tab listener: positions 0 to 4 map to the EDUCATION,
     * TRANSPORT, MEDICAL, LIFE and LEISURE groups.
     */
    private String[] mTitles = {"教育", "交通", "医疗", "生活", "休闲"};

    @Override
    protected MapBusinessDetailHomeContract.MapListPresenter createPresent() {
        return new MapBusinessDetailHomeContract.MapListPresenter();
    }

    /**
     * Order matters: mContext must be set before init uses it, and the host must be
     * MapBusinessDetailActivity, or the cast throws ClassCastException. The subscriber is
     * registered here and unregistered in onDestroy.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        EventBus.getDefault().register(this);
        if(getActivity()!=null){
            businessId = ((MapBusinessDetailActivity) getActivity()).getData();
        }
        mViewModel = new ViewModelProvider(this).get(MapFlagBusinessDetailViewModel.class);
        init(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_business_detail_home;
    }

    /**
     * Binds every view, starts the map view, sends the three requests that need only businessId,
     * wires the buttons, the tabs and the nearby lists, and attaches the child POI fragment.
     */
    private void init(Bundle savedInstanceState){
        organizationTv = rootView.findViewById(R.id.organization_tv);
        businessTv = rootView.findViewById(R.id.business_tv);
        competitorTv = rootView.findViewById(R.id.competitor_tv);
        openStoreTv = rootView.findViewById(R.id.open_store_tv);
        gradeTv = rootView.findViewById(R.id.grade_tv);
        businessMainTv = rootView.findViewById(R.id.business_main_tv);
        businessSubTv = rootView.findViewById(R.id.business_sub_tv);
        itemChangeRv = rootView.findViewById(R.id.item_change_rv);
        storePlanCountTv = rootView.findViewById(R.id.store_plan_count_tv);
        dynamicsCountTv = rootView.findViewById(R.id.dynamics_count_tv);
        storePlanRv = rootView.findViewById(R.id.store_plan_rv);
        storePlanAllLl = rootView.findViewById(R.id.store_plan_all_ll);
        storePlanAllBtnLl = rootView.findViewById(R.id.store_plan_all_btn_ll);
        dynamicsRv = rootView.findViewById(R.id.dynamics_rv);
        dynamicsAllLl = rootView.findViewById(R.id.dynamics_all_ll);
        dynamicsAllBtnLl = rootView.findViewById(R.id.dynamics_all_btn_ll);
        llCommunityNearDetail = rootView.findViewById(R.id.ll_community_near_detail);
        organizationRl = rootView.findViewById(R.id.organization_rl);
        openStoreRl = rootView.findViewById(R.id.open_store_rl);
        competitorRl = rootView.findViewById(R.id.competitor_rl);
        gradeRl = rootView.findViewById(R.id.grade_rl);
        businessMainRl = rootView.findViewById(R.id.business_main_rl);
        businessSubRl = rootView.findViewById(R.id.business_sub_rl);
        llGaoeData = rootView.findViewById(R.id.ll_gao_de_data);

        tvAreaCount = rootView.findViewById(R.id.tv_areaCount);
        tvHouseCount = rootView.findViewById(R.id.tv_houseCount);
        tvTotalPopulation = rootView.findViewById(R.id.tv_totalPopulation);
        tv_changzhuCount = rootView.findViewById(R.id.tv_changzhuCount);
        tv_juzhuCount = rootView.findViewById(R.id.tv_juzhuCount);
        tv_huoyueCount = rootView.findViewById(R.id.tv_huoyueCount);
        tv_mealP = rootView.findViewById(R.id.tv_mealP);
        tv_mealCount = rootView.findViewById(R.id.tv_mealCount);
        tv_femealP = rootView.findViewById(R.id.tv_femealP);
        tv_femealCount = rootView.findViewById(R.id.tv_femealCount);
        tmvMap = rootView.findViewById(R.id.tmv_map);
        // The map view must get onCreate with the saved state before its map is used; the
        // lifecycle overrides below forward resume, pause, save and destroy to it.
        tmvMap.onCreate(savedInstanceState);
        // These two requests need only businessId; the item-change request is held back until
        // onEvent supplies orgId.
        getBusinessStorePlan();
        getBusinessDynamics();
        // Residence, permanent and active counts default to "0" and keep it when the area-data
        // response has no traffic entry of that type.
        tv_juzhuCount.setText("0");
        tv_changzhuCount.setText("0");
        tv_huoyueCount.setText("0");

        // Area-data request keyed by business_id with type BUSINESS_PLAN; the response lands in
        // getBusinessGaodeDataFindPOST.
        Map<String, Object> business_id = new HashMap<>();
        business_id.put("business_id",businessId);
        business_id.put("type","BUSINESS_PLAN");
        mPresenter.getBusinessGaodeDataFindPOST(business_id);

        // The "view all" buttons ask the host activity to switch pages; the getActivity null check
        // skips taps made after the fragment is detached.
        storePlanAllBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapBusinessDetailActivity) getActivity()).getStorePlanFrament();
                }
            }
        });
        dynamicsAllBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapBusinessDetailActivity) getActivity()).getDynamicsFrament();
                }
            }
        });

        llCommunityNearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivHelp = rootView.findViewById(R.id.iv_help);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help icon only opens the explanatory dialog defined below.
                showInfoDialog();
            }
        });

        mTabLayout_6 = rootView.findViewById(R.id.tl_6);
        rv_nearByService = rootView.findViewById(R.id.rv_nearByService);
        // Clearing first keeps the tab entries at five if init runs again for a recreated view.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout_6.setTabData(mTabEntities);
        Log.e("mTabLayout_6","mTabLayout_6:");


        ll_businessDataAll = rootView.findViewById(R.id.ll_businessDataAll);
        ll_businessDataAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapBusinessDetailActivity) getActivity()).getBusinessDataFragment();
                }
            }
        });


        // Gives each nearby-service item a 10 dp transparent gap.
        rv_nearByService.addItemDecoration(new ColorDividerItemDecoration(mContext.getResources().getColor(R.color.transparent), AppUtils.dp2px(requireContext(), 10)));
        itemMapflagNearByServiceAdapter = new ItemMapflagNearByServiceAdapter();
        rv_nearByService.setAdapter(itemMapflagNearByServiceAdapter);
        rv_nearByServicePage = rootView.findViewById(R.id.rv_nearByServicePage);
        // Refresh is turned off; the PageRefreshLayout wrappers are only used to switch between
        // the content and empty states.
        rv_nearByServicePage.setEnableRefresh(false);
        // Each tap rebuilds the service list from the cached brandPOI: the chosen group's first
        // POI with that group's icon, or the empty state when the group is null or empty. Taps
        // before the area-data response arrives have no effect.
        mTabLayout_6.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if(brandPOI!=null){
                    rv_nearByServicePage.showContent(false,null);
                    // A new list is built on each tap and holds at most one entry, so the adapter
                    // never shows more than one POI per category.
                    List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> arrayList = new ArrayList<>();
                    switch (position){
                        case 0:
                            if(brandPOI.getEDUCATION()!=null&&!brandPOI.getEDUCATION().isEmpty()){
                                if(!brandPOI.getEDUCATION().isEmpty()){
                                    arrayList.add(brandPOI.getEDUCATION().get(0));
                                }
                                itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_edu,arrayList);
                            }else{
                                rv_nearByServicePage.showEmpty(null);
                            }
                            break;
                        case 1:
                            if(brandPOI.getTRANSPORT()!=null&&!brandPOI.getTRANSPORT().isEmpty()){
                                if(!brandPOI.getTRANSPORT().isEmpty()){
                                    arrayList.add(brandPOI.getTRANSPORT().get(0));
                                }
                                itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_transport,arrayList);
                            }else{
                                rv_nearByServicePage.showEmpty(null);
                            }
                            break;
                        case 2:
                            if(brandPOI.getMEDICAL()!=null&&!brandPOI.getMEDICAL().isEmpty()){
                                if(!brandPOI.getMEDICAL().isEmpty()){
                                    arrayList.add(brandPOI.getMEDICAL().get(0));
                                }
                                itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_medical,arrayList);
                            }else{
                                rv_nearByServicePage.showEmpty(null);
                            }
                            break;
                        case 3:
                            if(brandPOI.getLIFE()!=null&&!brandPOI.getLIFE().isEmpty()){
                                if(!brandPOI.getLIFE().isEmpty()){
                                    arrayList.add(brandPOI.getLIFE().get(0));
                                }
                                itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_life,arrayList);
                            }else{
                                rv_nearByServicePage.showEmpty(null);
                            }
                            break;
                        case 4:
                            if(brandPOI.getLEISURE()!=null&&!brandPOI.getLEISURE().isEmpty()){
                                if(!brandPOI.getLEISURE().isEmpty()){
                                    arrayList.add(brandPOI.getLEISURE().get(0));
                                }
                                itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_leisure,arrayList);
                            }else{
                                rv_nearByServicePage.showEmpty(null);
                            }
                            break;
                    }

                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });


        // The competitor, partner-brand and own-store lists follow the same pattern: refresh off,
        // an adapter set once, data filled from the area-data response.
        rv_nearByCompetitorPage = rootView.findViewById(R.id.rv_nearByCompetitorPage);
        rv_nearByCompetitorPage.setEnableRefresh(false);
        rv_nearByCompetitor = rootView.findViewById(R.id.rv_nearByCompetitor);
        nearByCompetitorPageAdapter = new ItemMapflagCompetitorMarkShortDetailAdapter();
        rv_nearByCompetitor.setAdapter(nearByCompetitorPageAdapter);


        rv_nearByCollaborativePage = rootView.findViewById(R.id.rv_nearByCollaborativePage);
        rv_nearByCollaborativePage.setEnableRefresh(false);
        rv_nearByCollaborative = rootView.findViewById(R.id.rv_nearByCollaborative);
        // Competitors and partner brands use the same adapter class; they differ only by the icon
        // passed to updateData.
        nearByCollaborativePageAdapter = new ItemMapflagCompetitorMarkShortDetailAdapter();
        rv_nearByCollaborative.setAdapter(nearByCollaborativePageAdapter);

        rv_nearByCompanyPage = rootView.findViewById(R.id.rv_nearByCompanyPage);
        rv_nearByCompanyPage.setEnableRefresh(false);
        rv_nearByCompany = rootView.findViewById(R.id.rv_nearByCompany);
        nearByCompanyPageAdapter = new ItemMapflagOurDistributionAdapter();
        rv_nearByCompany.setAdapter(nearByCompanyPageAdapter);

        pieChart = rootView.findViewById(R.id.pieChart);


        // Puts the child POI fragment into fragment_container on the child fragment manager and
        // adds it to that manager's back stack.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        BusinessDetailPOIFragment fragment = BusinessDetailPOIFragment.Companion.newInstance(true);
        transaction.replace(R.id.fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();


    }

    /**
     * Called from onEvent before initMapArea, because setDrawPolygonDrawable uses aMap, which is
     * null until this has run.
     */
    private void initMap(){
        // The AMap instance is fetched again when the view has a new map. The click listener is set
        // again on every call and replaces the previous one.
        if (aMap != tmvMap.getMap()) {
            aMap = tmvMap.getMap();

        }

        // Zoom buttons and tilt gestures are off; any tap on the map opens the full-map screen
        // instead.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {


                // Sends businessId, the outline points and draw_type "POINT" to the full-map
                // screen with request code 10000.
                Intent intent = new Intent(requireActivity(), MapBusinessDetailMapActivity.class);
                intent.putExtra("businessId", businessId);
                // The cast succeeds only if the list object is Serializable; otherwise it throws
                // ClassCastException when the map is tapped. A null area_range passes a null
                // extra.
                intent.putExtra("drawPoints", (Serializable)area_range);
                intent.putExtra("draw_type", "POINT");
                startActivityForResult(intent,10000);

            }
        });

    }
    /**
     * The map view needs its host's lifecycle calls; without these forwards it would not resume,
     * pause, save or release rendering.
     */
    @Override
    public void onResume() {
        super.onResume();
        tmvMap.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        tmvMap.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        tmvMap.onSaveInstanceState(outState);
    }

    /**
     * Requests plans for this single business across all thirteen listed states; the response is
     * handled by businessPlanDetailStorePlanPOST.
     */
    private void getBusinessStorePlan(){
        List<Integer> business_ids = new ArrayList<>();
        business_ids.add(businessId);
        Map<String,Object> maps = new HashMap<>();
        maps.put("business_plan_ids",business_ids);
        String[] planStates = {"INIT","PENDING_FIRST_AUDIT","FIRST_AUDIT","PENDING_SECOND_AUDIT","SECOND_AUDIT","STORE_SIGNED",
                "STORE_DOUBLE_SIGNED","PENDING_CONSTRUCTION","CONSTRUCTING","COMPLETE_CONSTRUCT","OPENED","CLOSED","TERMINATED"};
        List<String> stringList = Stream.of(planStates).collect(Collectors.toList());
        maps.put("states",stringList);
        mPresenter.businessPlanDetailStoreSitePOST(maps);
    }

    /**
     * Also called again when a BUSINESS_DISTRICT_FOLLOW_RECORD message arrives, so the dynamics
     * preview reloads after a new follow record.
     */
    private void getBusinessDynamics(){
        MapBusinessDetailDynamicsRequest request  = new MapBusinessDetailDynamicsRequest();
        request.setId(businessId);
        mPresenter.businessDynamicsPOST(request);
    }

    /**
     * Sends type BUSINESS with the orgId taken from the host, so it must run after onEvent has
     * copied orgId; the reply goes to itemChangePOST.
     */
    private void getItemChanges(){
        ItemChangeRequest request = new ItemChangeRequest();
        request.setType("BUSINESS");
        request.setOrg_id(orgId);
        mPresenter.itemChangePOST2(request);
    }

    private void initMapArea(){
        setDrawPolygonDrawable(area_range);
    }


    /**
     * Replaces any outline with a new one and fits the camera to it with 20 px padding. With fewer
     * than three points the old polygon is still removed and nothing is drawn. For example, two
     * points leave an empty map and an unchanged camera.
     */
    private void setDrawPolygonDrawable(List<LatLng> points) {
        // 先清除地图上已存在的多边形
        if (drawPolygon != null) {
            drawPolygon.remove();
            drawPolygon = null;
        }

        // 判断区域值
        if (points != null && !points.isEmpty() && points.size() > 2) {
            PolygonOptions polygonOptions = new PolygonOptions();
            polygonOptions.addAll(points)
                    .strokeWidth(4)
                    .strokeColor(getResources().getColor(R.color.color_map_draw_red))
                    .fillColor(getResources().getColor(R.color.color_map_draw_fill_red));

            drawPolygon = aMap.addPolygon(polygonOptions);

            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (LatLng p : points) {
                boundsBuilder.include(p);
            }
            LatLngBounds bounds = boundsBuilder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        }
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the poster's thread and touches views
     * there. An empty name from the host leaves the text view as it was, while the store count is
     * always written, so 0 shows "0". initMap, initMapArea and getItemChanges must run in that
     * order.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent){
        if(messageEvent!=null){
            if(!TextUtils.isEmpty(messageEvent.getMessage())){
                if("MapBusinessDetailActivity".equals(messageEvent.getMessage())){
                    if(getActivity()!=null){
                        areaName = ((MapBusinessDetailActivity) getActivity()).getAreaName();
                        organizationName = ((MapBusinessDetailActivity) getActivity()).getOrganizationName();
                        competitorName = ((MapBusinessDetailActivity) getActivity()).getCompetitorName();
                        openStoreNumber = ((MapBusinessDetailActivity) getActivity()).getOpenStoreNumber();
                        levelName = ((MapBusinessDetailActivity) getActivity()).getLevelName();
                        mainLabelName = ((MapBusinessDetailActivity) getActivity()).getMainLabelName();
                        subLabelName = ((MapBusinessDetailActivity) getActivity()).getSubLabelName();
                        orgId = ((MapBusinessDetailActivity) getActivity()).getOrgId();
                        contentList = ((MapBusinessDetailActivity) getActivity()).getContentList();
                        // The outline is copied here and drawn straight away by initMapArea below.
                        area_range = ((MapBusinessDetailActivity) getActivity()).getArea_range();
                        if(!TextUtils.isEmpty(areaName)){
                            businessTv.setText(areaName);
                        }

                        if(!TextUtils.isEmpty(organizationName)){
                            organizationTv.setText(organizationName);
                        }

                        if(!TextUtils.isEmpty(competitorName)){
                            competitorTv.setText(competitorName);
                        }

                        if(!TextUtils.isEmpty(levelName)){
                            gradeTv.setText(levelName);
                        }

                        if(!TextUtils.isEmpty(mainLabelName)){
                            businessMainTv.setText(mainLabelName);
                        }

                        if(!TextUtils.isEmpty(subLabelName)){
                            businessSubTv.setText(subLabelName);
                        }

                        openStoreTv.setText(String.valueOf(openStoreNumber));
                        initMap();
                        initMapArea();
                        getItemChanges();
                    }

                }else if("BUSINESS_DISTRICT_FOLLOW_RECORD".equals(messageEvent.getMessage())){
                    getBusinessDynamics();
                }
            }
        }
    }

    /**
     * Unregisters the subscriber registered in initData and releases the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tmvMap.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps at most the first three dynamics and shows the full count in the header. For example,
     * five entries show three rows and "商圈动态(5)". A null or empty list hides the whole section,
     * and a null response changes nothing.
     */
    @Override
    public void businessDynamicsPOST(MapBusinessDetailDynamicsReponse response) {
       if(response!=null){
           List<MapBusinessDetailDynamicsBean> list = response.data;
           if(list!=null&&!list.isEmpty()){
               dynamicsList.clear();
               // 最多显示前3条
               if(list.size()>= 3){
                   // subList is a view of the response list; addAll copies its first three
                   // elements into dynamicsList.
                   List<MapBusinessDetailDynamicsBean> resultList = list.subList(0,3);
                   dynamicsList.addAll(resultList);
               }else{
                   dynamicsList.addAll(list);
               }
               dynamicsCountTv.setText("商圈动态("+list.size()+")");
               // A new adapter is built on every response, wrapping dynamicsList.
               mDynamicsAdapter = new MapBusinessDetailDynamicsAdapter(mContext,dynamicsList);
               dynamicsRv.setLayoutManager(new GridLayoutManager(mContext,1));
               dynamicsRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line),1));
               dynamicsRv.setAdapter(mDynamicsAdapter);
               dynamicsRv.setVisibility(View.VISIBLE);
               dynamicsAllLl.setVisibility(View.VISIBLE);
           }else{
               dynamicsAllLl.setVisibility(View.GONE);
           }
       }
    }

    @Override
    public void businessDynamicsPOSTFailed(Throwable throwable) {

    }

    /**
     * Same three-item preview rule as the dynamics list. The full plan count is also posted as a
     * BusinessDetailMessageEvent tagged with this class name, for any subscriber that needs it.
     */
    @Override
    public void businessPlanDetailStorePlanPOST(MapListStorePlanPageReponse response) {
      if(response!=null){
          List<MapListStorePlanDetail> list = response.data.getContent();
          if(list!=null&&!list.isEmpty()){
              storePlanList.clear();
              // 最多显示前3条
              if(list.size()>= 3){
                  List<MapListStorePlanDetail> resultList =  list.subList(0,3);
                  storePlanList.addAll(resultList);
              }else{
                  storePlanList.addAll(list);
              }
              storePlanCountTv.setText("规划铺位("+list.size()+")");
              EventBus.getDefault().post(new BusinessDetailMessageEvent("BusinessDetailHomeFrament",list.size()));
              mStorePlanAdapter = new MapBusinessDetailStorePlanAdapter(mContext,storePlanList);
              storePlanRv.setLayoutManager(new GridLayoutManager(mContext,1));
              storePlanRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line),1));
              storePlanRv.setAdapter(mStorePlanAdapter);
              storePlanRv.setVisibility(View.VISIBLE);
              storePlanAllLl.setVisibility(View.VISIBLE);
          }else{
              storePlanAllLl.setVisibility(View.GONE);
          }

      }
    }

    @Override
    public void businessPlanDetailStorePlanPOSTFailed(Throwable throwable) {

    }

    /**
     * Filters the sections, lets the basic-info section toggle two summary rows, merges the
     * content values and flattened table cells into one map, then builds the adapter. Runs only
     * for code 0 with non-null data. An empty data list hides the section list.
     */
    @Override
    public void itemChangePOST(ItemChangeReponse response) {
       if(response!=null&&response.code==0&&response.data!=null){
           if(itemChangeList!=null&&!itemChangeList.isEmpty()){
               itemChangeList.clear();
           }
           List<ItemChangeBean> tempList = response.data;
           if(tempList!=null&&!tempList.isEmpty()){
               for(int i=0;i<tempList.size();i++){
                   ItemChangeBean itemChangeBean = response.data.get(i);
                   // Only enabled sections are considered. Four named sections are dropped:
                   // partner brands, competitor info, district data and district site.
                   if(itemChangeBean.isEnable()){
                       String lable = tempList.get(i).getName();
                       if(!TextUtils.isEmpty(lable)){
                           if(!lable.equals("协同品牌")&&!lable.equals("竞品信息")&&!lable.equals("商圈数据")&&!lable.equals("商圈现场")){
                               if("基本信息".equals(lable)){
                                   if(basicInfoList!=null&&!basicInfoList.isEmpty()){
                                       basicInfoList.clear();
                                   }
                                   // basicInfoList now points at this section's own detail list;
                                   // it is used only to set row visibility below.
                                   basicInfoList = tempList.get(i).getContent().getDetails();
                                   Log.i("TAG","----------basicInfoList-------lable---" + new Gson().toJson(basicInfoList));
                               }

                               // Basic info is kept out of itemChangeList, so the adapter never
                               // shows it as a section.
                               if(!lable.equals("基本信息")){
                                   itemChangeList.add(itemChangeBean);
                               }


                           }
                       }
                   }
               }
               // Only the "可开门店数" (open-store count) and "同行品牌" (peer brand) titles switch their
               // rows, following business_plan_display. Any other title is ignored, and a row with
               // no matching entry keeps its current visibility.
               for(ItemChangeContentDetailBean item: basicInfoList){

                   String label = item.getTitle();
                   boolean isShow = item.isBusiness_plan_display();
                   if(!TextUtils.isEmpty(label)){
                       if("可开门店数".equals(label)){
                           if(isShow){
                               openStoreRl.setVisibility(View.VISIBLE);
                           }else{
                               openStoreRl.setVisibility(View.GONE);
                           }
                       }else if("同行品牌".equals(label)){
                           if(isShow){
                               competitorRl.setVisibility(View.VISIBLE);
                           }else{
                               competitorRl.setVisibility(View.GONE);
                           }
                       }
                   }
               }

               Map<String, Object> dataMap = new HashMap<>();
               // 将 ContentBean 的 details 数据放入 dataMap
               if (contentList != null&&!contentList.isEmpty()) {
                   // Each content entry's details are turned into a map by ViewUtils.objectToMap
                   // and merged in order, so a later entry overwrites an earlier one with the same
                   // key.
                   for (ContentBean content : contentList) {
                       if (content.getDetails() != null) {
                           Map<String, Object> detailsMap = ViewUtils.objectToMap(content.getDetails());
                           dataMap.putAll(detailsMap);
                       }
                   }
               }
               // 处理表格数据
               Map<String, Object> tableMap = new HashMap<>();
               // 遍历 itemChangeList
               for (ItemChangeBean item : itemChangeList) {
                   List<ItemChangeContentDetailBean> details = item.getContent().getDetails();
                   Log.i("tableMap","initInfo: details" + details);
                   if(details!=null&&!details.isEmpty()){
                       // 遍历 details
                       for (ItemChangeContentDetailBean detail : details) {
                           Log.i("tableMap","initInfo: dataMap.get(detail.getId())" + dataMap.get(detail.getId()));
                           // 检查是否是表格类型并且在 dataMap 中有对应的数据
                           if ("TABLE".equals(detail.getComponent_type()) && dataMap.containsKey(detail.getId()) && dataMap.get(detail.getId()) != null) {
                               Object value = dataMap.get(detail.getId());
                               // 确保值是一个列表 (多行数据)
                               if (value instanceof List) {
                                   // Unchecked cast: every element is assumed to be a map, so a
                                   // row of any other type throws ClassCastException when read.
                                   List<Map<String, Object>> tableData = (List<Map<String, Object>>) value;
                                   Log.i("tableMap","initInfo: tableData" + tableData);
                                   if(tableData!=null&&tableData.size()>0){
                                       // 遍历表格的每一行
                                       for (int row = 0; row < tableData.size(); row++) {
                                           Map<String, Object> rowData = tableData.get(row);

                                           // 遍历 detail 的子元素，将每个子元素的数据放入 tableMap
                                           List<ItemChangeContentDetailBean> curDetails = detail.getDetails();
                                           Log.i("tableMap","initInfo: curDetails" + curDetails);
                                           for (ItemChangeContentDetailBean curDetail : curDetails) {
                                               Log.i("tableMap","initInfo: curDetail.getId()" + curDetail.getId());
                                               // A column missing from a row adds no key at all,
                                               // rather than a null value.
                                               if (rowData.containsKey(curDetail.getId())) {
                                                   tableMap.put(detail.getId() + "." + row + "." + curDetail.getId(), rowData.get(curDetail.getId()));
                                               }
                                           }
                                       }
                                   }
                               }
                           }
                       }
                   }

               }


               // 打印结果
               Log.i("tableMap","initInfo: tableMap" + tableMap);
               // Flattened cells are added next to the original table lists; keys that were
               // already in the map stay unless a flattened key matches them.
               dataMap.putAll(tableMap);

               mItemChangeAdapter = new MapBusinessDetailItemChangeAdapter(mContext,itemChangeList,dataMap);
               itemChangeRv.setLayoutManager(new GridLayoutManager(mContext,1));
               itemChangeRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bg),32));
               itemChangeRv.setAdapter(mItemChangeAdapter);
               itemChangeRv.setVisibility(View.VISIBLE);
           }else{
               itemChangeRv.setVisibility(View.GONE);
           }
       }
    }

    @Override
    public void itemChangePOSTFailed(Throwable throwable) {

    }

    @Override
    public void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response) {
        // Everything depends on a non-empty traffics list: otherwise the area-data block is hidden
        // and the population texts, chart and nearby lists stay untouched.
        if(response!=null&&response.data!=null){
            if(response.data.getTraffics()!=null&&response.data.getTraffics().size()>0){
                ll_businessDataAll.setVisibility(View.VISIBLE);
                // Community, household and population counts go through getPeopleFormat, so
                // 1234567 shows as "1,234,567".
                tvAreaCount.setText(getPeopleFormat(response.data.getCommunitys()));
                tvHouseCount.setText(getPeopleFormat(response.data.getHouseholds()));
                tvTotalPopulation.setText(getPeopleFormat(response.data.getTotal_population()));

                float femaleRatioTotal = 0;
                float maleRatioTotal = 0;
                float femaleRatio = 0;
                float maleRatio = 0;
                int uvPeople = 0;
                // Each traffic entry sets at most one count text (WORK sets none) and adds to four
                // sums: uv times each ratio for weighted counts, the raw ratios for the chart
                // slices, and uv for the total.
                for (int i = 0; i < response.data.getTraffics().size(); i++) {
                    WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.Traffic traffic = response.data.getTraffics().get(i);

                    if("HOME".equals(traffic.getStats_type())){
                        tv_juzhuCount.setText(""+traffic.getUvFormat());
                    }else if("WORK".equals(traffic.getStats_type())){

                    }else if("PERMANENT".equals(traffic.getStats_type())){
                        tv_changzhuCount.setText(""+traffic.getUvFormat());
                    }else if("ACTIVE".equals(traffic.getStats_type())){
                        tv_huoyueCount.setText(""+traffic.getUvFormat());
                    }

                    // For example, uv 1000 at female ratio 0.6 and uv 500 at 0.4 give a female
                    // total of 600 + 200 = 800, a raw female ratio sum of 1.0 and uvPeople 1500.
                    femaleRatioTotal += traffic.getFemale_ratio()*traffic.getUv();
                    maleRatioTotal += traffic.getMale_ratio()*traffic.getUv();

                    femaleRatio += traffic.getFemale_ratio();
                    maleRatio += traffic.getMale_ratio();


                    uvPeople +=traffic.getUv();
                }

                // The weighted totals are truncated toward zero by the int casts before the
                // percentages are computed.
                initChat(femaleRatio,maleRatio,(int)femaleRatioTotal,(int)maleRatioTotal,uvPeople);

                // The assignment caches brandPOI for the tab listener. The first fill shows
                // education, the group that tab 0 shows. A null brand_poi leaves the service list
                // as it was.
                if((brandPOI = response.data.getBrand_poi())!=null){
                    rv_nearByServicePage.showContent(false,null);
                    List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> arrayList = new ArrayList<>();
                    if(brandPOI.getEDUCATION()!=null&&!brandPOI.getEDUCATION().isEmpty()){
                        arrayList.add(brandPOI.getEDUCATION().get(0));
                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_edu,arrayList);
                    }else{
                        rv_nearByServicePage.showEmpty(null);
                    }
                }
                // Each nearby list shows only the first entry of its group, or the empty state
                // when the group is null or empty.
                if(response.data.getCompetitor_details()!=null&&!response.data.getCompetitor_details().isEmpty()){
                    rv_nearByCompetitorPage.showContent(false,null);
                    List<CompetitorMarkShortDetail> arrayList = new ArrayList<>();
                    arrayList.add(response.data.getCompetitor_details().get(0));
                    nearByCompetitorPageAdapter.updateData(R.drawable.icno_mapflag_nearby_p_k,arrayList);

                }else{
                    rv_nearByCompetitorPage.showEmpty(null);
                }

                if(response.data.getCollaborative_details()!=null&&!response.data.getCollaborative_details().isEmpty()){
                    rv_nearByCollaborativePage.showContent(false,null);
                    List<CompetitorMarkShortDetail> arrayList = new ArrayList<>();
                    arrayList.add(response.data.getCollaborative_details().get(0));
                    nearByCollaborativePageAdapter.updateData(R.drawable.icon_mapflag_nearby_xietong,arrayList);

                }else {
                    rv_nearByCollaborativePage.showEmpty(null);
                }

                if(response.data.getOur_distribution()!=null&&!response.data.getOur_distribution().isEmpty()){
                    rv_nearByCompanyPage.showContent(false,null);
                    List<OurDistributionDetail> arrayList = new ArrayList<>();
                    arrayList.add(response.data.getOur_distribution().get(0));
                    nearByCompanyPageAdapter.updateData(arrayList);
                }else {
                    rv_nearByCompanyPage.showEmpty(null);
                }

                llGaoeData.setVisibility(View.VISIBLE);
            }else{
                llGaoeData.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Percentages are weighted count over total uv, truncated by the int cast: 800 / 1500 × 100 =
     * 53.3 gives "女性(53%)". With a zero total, 0 / 0.0 is NaN, which the cast turns into 0. The
     * pie slices use the raw ratio sums instead.
     */
    public void initChat(float femaleRatio,float maleRatio,int femaleRatioTotal,int maleRatioTotal, int uvPeople){

        int manPercent = (int) (maleRatioTotal / (double) uvPeople * 100.0);
        tv_mealP.setText("男性(" + manPercent + "%)");
        tv_mealCount.setText(getPeopleFormat(maleRatioTotal) + "人");

        int waomanPercent = (int) (femaleRatioTotal / (double) uvPeople * 100.0);
        tv_femealP.setText("女性(" + waomanPercent + "%)");
        tv_femealCount.setText(getPeopleFormat(femaleRatioTotal) + "人");


        List<PieEntry> pieEntries = new ArrayList<>();
        // Slice order (female, then male) must match the color order set just below.
        pieEntries.add(new PieEntry(femaleRatio));
        pieEntries.add(new PieEntry(maleRatio));

        PieDataSet pieDataSet = new PieDataSet(pieEntries, "颜色分布");
        pieDataSet.setColors(new int[]{
                ContextCompat.getColor(requireContext(), R.color.female_ratio),
                ContextCompat.getColor(requireContext(), R.color.male_ratio)
        });
        pieDataSet.setDrawValues(false); // 隐藏数值
        pieDataSet.setDrawIcons(false);  // 隐藏图标

        PieData pieData = new PieData(pieDataSet);
        pieChart.setData(pieData);

        // 禁用旋转和触摸交互
        pieChart.setRotationEnabled(false);
        pieChart.setTouchEnabled(false);

        // 空心圆样式
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(0f);
        pieChart.setHoleColor(Color.TRANSPARENT); // 内圈空余部分透明

        // 禁用描述和图例
        pieChart.getDescription().setEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setUsePercentValues(false);
        pieChart.setDrawEntryLabels(false);
        pieChart.getLegend().setTextColor(Color.TRANSPARENT);

        // 设置中心文字
        String f_m_Formated = formatCount(uvPeople);
        String xx = f_m_Formated+"\n"+"总人口";
        SpannableString span = new SpannableString(xx);
        // 设置第一行文字大小为16sp，加粗
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ScreenExtKt.spToPx(16), true);
        // The first three spans cover only the number. For example, 123456 becomes "12.34万", six
        // characters, so they span 0 to 6.
        span.setSpan(sizeSpan1, 0, f_m_Formated.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new StyleSpan(Typeface.BOLD), 0, f_m_Formated.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_1F2126)), 0, f_m_Formated.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 设置第二行文字大小为14sp，颜色为灰色
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(ScreenExtKt.spToPx(14), true);
        // The second-line spans start one past the number to skip the newline and run to the end
        // of the text.
        span.setSpan(sizeSpan2, f_m_Formated.length() + "\n".length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_86909C)), f_m_Formated.length() + "\n".length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 将SpannableString设置为中心文字
        pieChart.setCenterText(span);

        pieChart.invalidate(); // 刷新图表
    }


    // 信息说明弹窗
    protected void showInfoDialog() {
        DialogMapPromptView.Builder builder = new DialogMapPromptView.Builder(requireActivity());
        builder.setTitle("周边住宅区");
        builder.setButtonConfirm("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.setInfo("通过高德获取小区人口数，户数=人口数/2.5，可选中小区修正数据。");
        builder.create().show();
    }


    /**
     * Below 10000 the plain digits are returned. Otherwise the count is divided by 10000 and cut
     * (not rounded) to two decimals with the 万 unit. For example, 123456 gives 12.3456 and so
     * "12.34万", and 10000 gives "1.00万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("#.00"); // 保留两位小数
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            double result = count / 10000.0;
            return decimalFormat.format(result) + "万";
        }
    }


    /**
     * Zero returns "0" at once. Otherwise a comma goes before each digit whose remaining digit
     * count, including itself, is a multiple of three and that is not the first digit. For
     * example, 1234567 has seven digits, so commas go before positions 1 and 4, giving
     * "1,234,567".
     */
    public String getPeopleFormat(int people){
        if(people == 0)return "0";
        String str = Integer.toString(people);

        // 每三位插入千分位逗号
        StringBuilder strBuilder = new StringBuilder();
        int numLength = str.length();

        for (int i = 0; i < numLength; i++) {
            if ((numLength-i)%3 == 0 && i != 0){
                strBuilder.append(",");
            }
            strBuilder.append(str.charAt(i));
        }
        return strBuilder.toString();

    }


}
