/*
 * Renders the home tab of a store-site detail screen hosted by MapStorePlanDetailActivity. The tab
 * holds a map marker, basic info rows, landlord, follow-up dynamics, share and approval lists,
 * configurable info items, area population figures with a gender ring chart, one sample each of
 * nearby services, competitors, collaborative brands and own stores, and an embedded rating
 * fragment. During view setup it reads the site id from the host and asks the presenter for area
 * data, dynamics, shares and the rating; each IListView callback fills one section and shows or
 * hides it. Anything that needs the host's loaded detail waits for the EventBus message
 * "StorePlanDetailActivity". That handler copies the host values into fields, draws the marker,
 * and only then requests approvals and item changes. The area-data callback stores brandPOI for
 * the category tab listener, and the map view's lifecycle is forwarded from the fragment's own
 * callbacks.
 */
package com.ixrazo.xlb.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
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
import com.ixrazo.xlb.adapter.BasicInfoFilesAdapter;
import com.ixrazo.xlb.adapter.ItemMapflagCompetitorMarkShortDetailAdapter;
import com.ixrazo.xlb.adapter.ItemMapflagNearByServiceAdapter;
import com.ixrazo.xlb.adapter.ItemMapflagOurDistributionAdapter;
import com.ixrazo.xlb.adapter.MapStorePlanDetailApproveAdapter;
import com.ixrazo.xlb.adapter.MapStorePlanDetailDynamicsAdapter;
import com.ixrazo.xlb.adapter.MapStorePlanDetailHomeLanlordAdapter;
import com.ixrazo.xlb.adapter.MapStorePlanDetailItemChangeAdapter;
import com.ixrazo.xlb.adapter.MapStorePlanDetailShareAdapter;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.ContentBean;
import com.ixrazo.xlb.bean.FileBean;
import com.ixrazo.xlb.bean.ItemChangeBean;
import com.ixrazo.xlb.bean.ItemChangeContentDetailBean;
import com.ixrazo.xlb.bean.LandlordBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailApproveBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailDynamicsBean;
import com.ixrazo.xlb.bean.MapStorePlanDetailShareBean;
import com.ixrazo.xlb.bean.OurDistributionDetail;
import com.ixrazo.xlb.bean.TabEntity;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapStorePlanDetailHomeContract;
import com.ixrazo.xlb.map.MapAddLandlordActivity;
import com.ixrazo.xlb.map.MapBusinessDetailActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailMapActivity;
import com.ixrazo.xlb.onepass.AppUtils;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailApproveRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailDynamicsRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailShareRequest;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ViewUtils;
import com.ixrazo.xlb.utils.ktext.ScreenExtKt;
import com.ixrazo.xlb.widget.ColorDividerItemDecoration;
import com.ixrazo.xlb.widget.DialogMapPromptView;
import com.ixrazo.xlb.widget.DividerItemDecoration;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Map首页
 */
public class StorePlanDetailHomeFrament extends MvpFragment<MapStorePlanDetailHomeContract.MapListPresenter> implements MapStorePlanDetailHomeContract.IListView {

    /**
     * Set to the host activity in initData. Used as the Context for adapters, intents, resources
     * and the map-click launch.
     */
    private Context mContext;
    private RecyclerView itemChangeRv, dynamicsRv, shareRv, approveRv, rv_finalReview, landlordContentRv;
    private TextureMapView tmvMap;
    private MapStorePlanDetailItemChangeAdapter mItemChangeAdapter;
    /**
     * Read from shared preferences under "app_companyId" in initData. Sent only with the
     * item-change request.
     */
    private int companyId;
    private List<FileBean> filesList = new ArrayList<>();
    private List<ItemChangeBean> itemChangeList = new ArrayList<>();
    private List<ItemChangeContentDetailBean> basicInfoList = new ArrayList<>();
    private List<MapStorePlanDetailDynamicsBean> dynamicsList = new ArrayList<>();
    private List<MapStorePlanDetailShareBean> shareList = new ArrayList<>();

    /**
     * Read from the host in initData before any request is made, then refreshed from the host on
     * every detail event. It is the fid for the area-data, dynamics, share and item-change
     * requests.
     */
    private String storeSiteId;  //点位id
    private MapStorePlanDetailApproveAdapter mApproveAdapter, mfinalReviewApproveAdapter;
    private List<MapStorePlanDetailApproveBean> approveList = new ArrayList<>();
    private List<MapStorePlanDetailApproveBean> finalReviewList = new ArrayList<>();

    private TextView landlordCountTv, dynamicsCountTv, shareCountTv, basicInfoNameTv, organizationTv, basicInfoFullAddressTv,
            basicInfoAssociationBunkTv, basicInfoMainLabelNameTv, basicInfoSubLabelNameTv, basicInfoStoreAreaTypeTv, businessTv,
            storeGradeTv, storeAttributeTv, flippedStoreTv;
    TextView tv_huoyueCount, tvAreaCount, tvHouseCount,
            tvTotalPopulation, tv_changzhuCount, tv_juzhuCount, total_population, tv_mealP, tv_mealCount,
            tv_femealP, tv_femealCount;
    private int businessId;
    /**
     * Copies of the host's detail values, overwritten on every "StorePlanDetailActivity" event and
     * null until the first one. storePlanName and state also feed the marker and the map-click
     * intent.
     */
    private String businessName, storePlanName, fullAddress, addLandlordContentJson, mainLabelName,
            subLabelName, storeGrade, storeAttribute, storeAreaType,
            associationBunk, organizationName, state;
    private boolean flippedStoreFlag;

    private LinearLayout llCommunityNearDetail, addLandlordLl, landlordAllLl, shareAllLl, dynamicsAllLl, landlordAllBtnLl, shareAllBtnLl, dynamicsAllBtnLl, ll_rating,
            ll_ratingLayout, ll_storePlanDetailData, ll_gaoeData;
    private CommonTabLayout mTabLayout_6;
    /**
     * The array index is the tab index handled in onTabSelect: 0 education, 1 transport, 2
     * medical, 3 life, 4 leisure. Reordering these titles requires the switch cases to be
     * reordered the same way.
     */
    private String[] mTitles = {"教育", "交通", "医疗", "生活", "休闲",};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private List<LandlordBean> landlordList = new ArrayList<>();
    private RelativeLayout basicInfoNameRl, basicInfoFullAddressRl, basicInfoAssociationBunkRl, basicInfoMainLabelNameRl, basicInfoSubLabelNameRl,
            basicInfoStoreGradeRl, basicInfoStoreAttributeRl, basicInfoFlippedStoreRl, basicInfoStoreAreaTypeRl;

    private RecyclerView rv_nearByCompetitor, rv_nearByCompany, rv_nearByCollaborative, rv_nearByService;
    private PageRefreshLayout rv_nearByCompetitorPage,rv_nearByCompanyPage,rv_nearByCollaborativePage,rv_nearByServicePage;
    private AMap aMap;
    /**
     * Remain 0.0 until the detail event copies the host's coordinates. Both initMapPoint and the
     * map-click intent read them at call time.
     */
    private double latitude, longitude;
    private List<String> imageUrlList = new ArrayList<>();
    private ItemMapflagCompetitorMarkShortDetailAdapter nearByCompetitorPageAdapter,nearByCollaborativePageAdapter;
    private ItemMapflagOurDistributionAdapter nearByCompanyPageAdapter;
    private ItemMapflagNearByServiceAdapter itemMapflagNearByServiceAdapter;
    private MapStorePlanDetailHomeLanlordAdapter mLanlordAdapter;
    private BasicInfoFilesAdapter adapter;
    private MapStorePlanDetailDynamicsAdapter mDynamicsAdapter;
    private MapStorePlanDetailShareAdapter mShareAdapter;
    private long orgId;
    /**
     * Rebuilt as fresh lists on each setFiles call, one list per file sub-type.
     */
    private List<FileBean> storeHeadList, storeBrandFrontList, storeBrandLeftList, storeBrandRightList, inRoomList, businessDistircitEnviromentList;
    private List<ContentBean> contentList;
    /**
     * Set only by getBusinessGaodeDataFindPOST and null before that response. The tab listener
     * returns early while it is null, so taps before the data arrives do nothing.
     */
    private WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI brandPOI;

    @Override
    protected MapStorePlanDetailHomeContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailHomeContract.MapListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters here. storeSiteId has to be read from the host before init runs, because
        // init fires requests keyed by it. The cast assumes the host is
        // MapStorePlanDetailActivity; any other host throws ClassCastException.
        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        EventBus.getDefault().register(this);
        if (getActivity() != null) {
            storeSiteId = ((MapStorePlanDetailActivity) getActivity()).getStoreSiteId();
        }
        init(savedInstanceState);
    }

    /**
     * Runs once per initData and needs rootView to be inflated already. It binds views, builds the
     * category tab strip and the four nearby lists, wires the click handlers, starts the map view
     * and fires the four requests that need only the site id.
     */
    private void init(Bundle savedInstanceState) {
        basicInfoNameTv = (TextView) rootView.findViewById(R.id.basic_info_name_tv);
        businessTv = (TextView) rootView.findViewById(R.id.basic_info_business_tv);
        basicInfoFullAddressTv = (TextView) rootView.findViewById(R.id.basic_info_full_address_tv);
        basicInfoAssociationBunkTv = (TextView) rootView.findViewById(R.id.basic_info_association_bunk_tv);
        basicInfoMainLabelNameTv = (TextView) rootView.findViewById(R.id.basic_info_store_type_main_tv);
        basicInfoSubLabelNameTv = (TextView) rootView.findViewById(R.id.basic_info_store_type_assistant_tv);
        organizationTv = (TextView) rootView.findViewById(R.id.basic_info_organization_tv);
        storeGradeTv = (TextView) rootView.findViewById(R.id.basic_info_store_grade_tv);
        storeAttributeTv = (TextView) rootView.findViewById(R.id.basic_info_store_attribute_tv);
        flippedStoreTv = (TextView) rootView.findViewById(R.id.basic_info_flipped_store_tv);
        basicInfoStoreAreaTypeTv = (TextView) rootView.findViewById(R.id.basic_info_store_area_type_tv);
        itemChangeRv = (RecyclerView) rootView.findViewById(R.id.item_change_rv);
        dynamicsRv = (RecyclerView) rootView.findViewById(R.id.dynamics_rv);
        shareRv = (RecyclerView) rootView.findViewById(R.id.share_rv);
        approveRv = (RecyclerView) rootView.findViewById(R.id.approve_rv);
        rv_finalReview = (RecyclerView) rootView.findViewById(R.id.rv_finalReview);
        llCommunityNearDetail = rootView.findViewById(R.id.ll_community_near_detail);
        landlordCountTv = (TextView) rootView.findViewById(R.id.landlord_count_tv);
        dynamicsCountTv = (TextView) rootView.findViewById(R.id.dynamics_count_tv);
        shareCountTv = (TextView) rootView.findViewById(R.id.share_count_tv);
        landlordContentRv = (RecyclerView) rootView.findViewById(R.id.landlord_content_rv);

        ll_ratingLayout = (LinearLayout) rootView.findViewById(R.id.ll_ratingLayout);
        ll_storePlanDetailData = (LinearLayout) rootView.findViewById(R.id.ll_storePlanDetailData);

        mTabLayout_6 = (CommonTabLayout) rootView.findViewById(R.id.tl_6);
        ll_gaoeData = rootView.findViewById(R.id.ll_gao_de_data);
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

        ivHelp = rootView.findViewById(R.id.iv_help);
        ivHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog();
            }
        });
        rv_nearByService = rootView.findViewById(R.id.rv_nearByService);
        // The tab entries are rebuilt from mTitles each time. Clearing first keeps entries from
        // doubling up if init runs again on the same fragment instance.
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabLayout_6.setTabData(mTabEntities);
        pieChart = rootView.findViewById(R.id.pieChart);
        mTabLayout_6.setTabData(mTabEntities);

        // Puts a transparent 10 dp gap between nearby-service rows rather than a visible line.
        rv_nearByService.addItemDecoration(new ColorDividerItemDecoration(
                mContext.getResources().getColor(R.color.transparent), AppUtils.dp2px(requireContext(), 10.0F)
        ));
        itemMapflagNearByServiceAdapter = new ItemMapflagNearByServiceAdapter();
        rv_nearByService.setAdapter(itemMapflagNearByServiceAdapter);
        rv_nearByServicePage = rootView.findViewById(R.id.rv_nearByServicePage);
        // Pull-to-refresh is turned off, so the page layout is used only to switch between its
        // content and empty states.
        rv_nearByServicePage.setEnableRefresh(false);
        mTabLayout_6.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Before the area data arrives there are no categories to show, so the tap is
                // ignored and the list keeps its current state.
                if (brandPOI == null) {
                    return;
                }
                // The content state is restored first so a category that has data replaces an
                // earlier empty state. A category with no entries switches back to empty and
                // returns without touching the adapter, so the previous rows stay behind the empty
                // view.
                rv_nearByServicePage.showContent(false, null);
                List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> filterList = new ArrayList<>();
                // Every case shows only the first POI of its category, under that category's icon.
                // For example, tab 1 with three transport entries passes just transport[0] to the
                // adapter.
                switch (i) {
                    case 0:
                        if (brandPOI.getEDUCATION() == null || brandPOI.getEDUCATION().isEmpty()) {
                            rv_nearByServicePage.showEmpty(null);
                            return;
                        }
                        if (!brandPOI.getEDUCATION().isEmpty()) {
                            filterList.add(brandPOI.getEDUCATION().get(0));
                        }

                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_edu, filterList);
                        break;
                    case 1:
                        if (brandPOI.getTRANSPORT() == null || brandPOI.getTRANSPORT().isEmpty()) {
                            rv_nearByServicePage.showEmpty(null);
                            return;
                        }
                        if (!brandPOI.getTRANSPORT().isEmpty()) {
                            filterList.add(brandPOI.getTRANSPORT().get(0));
                        }

                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_transport, filterList);
                        break;
                    case 2:
                        if (brandPOI.getMEDICAL() == null || brandPOI.getMEDICAL().isEmpty()) {
                            rv_nearByServicePage.showEmpty(null);
                            return;
                        }
                        if (!brandPOI.getMEDICAL().isEmpty()) {
                            filterList.add(brandPOI.getMEDICAL().get(0));
                        }

                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_medical, filterList);
                        break;
                    case 3:
                        if (brandPOI.getLIFE() == null || brandPOI.getLIFE().isEmpty()) {
                            rv_nearByServicePage.showEmpty(null);
                            return;
                        }
                        if (!brandPOI.getLIFE().isEmpty()) {
                            filterList.add(brandPOI.getLIFE().get(0));
                        }

                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_life, filterList);
                        break;
                    case 4:
                        if (brandPOI.getLEISURE() == null || brandPOI.getLEISURE().isEmpty()) {
                            rv_nearByServicePage.showEmpty(null);
                            return;
                        }
                        if (!brandPOI.getLEISURE().isEmpty()) {
                            filterList.add(brandPOI.getLEISURE().get(0));
                        }

                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_leisure, filterList);
                        break;
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        // 竞品
        rv_nearByCompetitorPage = rootView.findViewById(R.id.rv_nearByCompetitorPage);
        // The competitor, collaborative-brand and own-store sections work the same way: refresh is
        // disabled, and getBusinessGaodeDataFindPOST later gives each adapter either a one-element
        // list or the empty state.
        rv_nearByCompetitorPage.setEnableRefresh(false);
        rv_nearByCompetitor = rootView.findViewById(R.id.rv_nearByCompetitor);
        nearByCompetitorPageAdapter = new ItemMapflagCompetitorMarkShortDetailAdapter();
        rv_nearByCompetitor.setAdapter(nearByCompetitorPageAdapter);
        // 协同品牌
        rv_nearByCollaborativePage = rootView.findViewById(R.id.rv_nearByCollaborativePage);
        rv_nearByCollaborativePage.setEnableRefresh(false);
        rv_nearByCollaborative = rootView.findViewById(R.id.rv_nearByCollaborative);
        nearByCollaborativePageAdapter = new ItemMapflagCompetitorMarkShortDetailAdapter();
        rv_nearByCollaborative.setAdapter(nearByCollaborativePageAdapter);
        // 我方门店分布
        rv_nearByCompanyPage = rootView.findViewById(R.id.rv_nearByCompanyPage);
        rv_nearByCompanyPage.setEnableRefresh(false);
        rv_nearByCompany = rootView.findViewById(R.id.rv_nearByCompany);
        nearByCompanyPageAdapter = new ItemMapflagOurDistributionAdapter();
        rv_nearByCompany.setAdapter(nearByCompanyPageAdapter);

        // Opens the business detail for businessId. The value is 0, the int default, until the
        // detail event copies it from the host.
        businessTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MapBusinessDetailActivity.class);
                intent.putExtra("businessId", businessId);
                mContext.startActivity(intent);
            }
        });

        landlordAllLl = (LinearLayout) rootView.findViewById(R.id.landlord_all_ll);
        landlordAllBtnLl = (LinearLayout) rootView.findViewById(R.id.landlord_all_btn_ll);
        dynamicsAllLl = (LinearLayout) rootView.findViewById(R.id.dynamics_all_ll);
        dynamicsAllBtnLl = (LinearLayout) rootView.findViewById(R.id.dynamics_all_btn_ll);
        shareAllLl = (LinearLayout) rootView.findViewById(R.id.share_all_ll);
        shareAllBtnLl = (LinearLayout) rootView.findViewById(R.id.share_all_btn_ll);
        addLandlordLl = (LinearLayout) rootView.findViewById(R.id.add_landlord_ll);
        ll_rating = (LinearLayout) rootView.findViewById(R.id.ll_rating);

        basicInfoNameRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_name_rl);
        basicInfoFullAddressRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_full_address_rl);
        basicInfoAssociationBunkRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_association_bunk_rl);
        basicInfoMainLabelNameRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_store_type_main_rl);
        basicInfoSubLabelNameRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_store_type_assistant_rl);
        basicInfoStoreGradeRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_store_grade_rl);
        basicInfoStoreAttributeRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_store_attribute_rl);
        basicInfoFlippedStoreRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_flipped_store_rl);
        basicInfoStoreAreaTypeRl = (RelativeLayout) rootView.findViewById(R.id.basic_info_store_area_type_rl);

        tmvMap = (TextureMapView) rootView.findViewById(R.id.tmv_map);
        // The map view needs the saved state before initMap calls getMap. The fragment's onResume,
        // onPause, onSaveInstanceState and onDestroy forward to this view so the map follows the
        // fragment's lifecycle.
        tmvMap.onCreate(savedInstanceState);
        initMap();

        // The three population counters start at "0". A traffic type missing from the area
        // response therefore still shows a number.
        tv_juzhuCount.setText(0 + "");
        tv_changzhuCount.setText(0 + "");
        tv_huoyueCount.setText(0 + "");

        // Area-data request keyed by the site id with type STORE_PLAN. The answer arrives in
        // getBusinessGaodeDataFindPOST.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("fid", storeSiteId);
        map.put("type", "STORE_PLAN");
        mPresenter.getStoresiteGaodeDataFindPOST(map);

        // These three requests need only storeSiteId, so they can start now. Approvals and item
        // changes wait for the detail event because they need the plan id, the apply id, orgId and
        // contentList from the host.
        getStorePlanDynamics();
        getStorePlanShare();
        getStorePlanRating();

        // The "view all" buttons for landlords, dynamics, shares, rating and area detail only ask
        // the host to switch to its full view. Each checks getActivity first because a click can
        // arrive after the fragment is detached.
        landlordAllBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapStorePlanDetailActivity) getActivity()).getLandlordFrament();
                }
            }
        });
        dynamicsAllBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapStorePlanDetailActivity) getActivity()).getDynamicsFrament();
                }
            }
        });
        shareAllBtnLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapStorePlanDetailActivity) getActivity()).getShareFrament();
                }
            }
        });
        ll_rating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapStorePlanDetailActivity) getActivity()).getRatingFrament();
                }
            }
        });
        ll_storePlanDetailData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    ((MapStorePlanDetailActivity) getActivity()).getStorePlanDetailData();
                }
            }
        });
        addLandlordLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
                    Intent intent = new Intent(mContext, MapAddLandlordActivity.class);
                    intent.putExtra("org_id", String.valueOf(activity.getOrgId()));
                    // getStorePlanId must hold a decimal integer string, otherwise
                    // Integer.parseInt throws NumberFormatException. The org id is sent as a
                    // String and the point id as an int.
                    intent.putExtra("point_id", Integer.parseInt(activity.getStorePlanId()));
                    intent.putExtra("isFromDetail", true);
                    startActivity(intent);
                }
            }
        });
        // An empty click listener still makes the view clickable, so taps on the community block
        // do nothing and do not reach views behind it.
        llCommunityNearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    ImageView ivHelp;

    /**
     * Configures the small preview map: zoom buttons and tilt gestures are turned off. Any tap
     * opens MapStorePlanDetailMapActivity with the coordinates, plan name, state and business id,
     * under request code 10000. The values are read when the tap happens, so a tap before the
     * detail event sends 0,0 and null name and state.
     */
    private void initMap() {
        // getMap is called again only when the view has a new map; otherwise the existing AMap is
        // reused.
        if (aMap != tmvMap.getMap()) {
            aMap = tmvMap.getMap();
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Intent intent = new Intent(requireActivity(), MapStorePlanDetailMapActivity.class);
                intent.putExtra("LatLng", new LatLng(latitude, longitude));
                intent.putExtra("storePlanName", storePlanName);
                intent.putExtra("state", state);
                intent.putExtra("businessId", businessId);
                startActivityForResult(intent, 10000);
            }
        });
    }

    /**
     * TextureMapView does not follow the fragment lifecycle by itself. onResume, onPause,
     * onSaveInstanceState and onDestroy each forward to it after calling super.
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
     * Also called again when the message "STORE_PLAN_FOLLOW_RECORD" arrives, so a new follow-up
     * record refreshes the dynamics section.
     */
    private void getStorePlanDynamics() {
        MapStorePlanDetailDynamicsRequest request = new MapStorePlanDetailDynamicsRequest();
        request.setFid(storeSiteId);
        mPresenter.storePlanDynamicsPOST(request);
    }

    private void getStorePlanShare() {
        MapStorePlanDetailShareRequest request = new MapStorePlanDetailShareRequest();
        request.setFid(storeSiteId);
        mPresenter.storePlanSharePOST(request);
    }

    // 获取点位审批和开店申请审批记录
    private void getStorePlanApprove(String storePlanApproveId, String storeApplyId) {
        Log.e("homeFragment", ">>" + storePlanApproveId);
        // Sends two independent requests with the same id in both fid and business_key. The
        // STORE_PLAN flow uses the plan id and lands in storePlanApprovePOST and approveRv. The
        // STORE_APPLY flow uses the store-apply id and lands in storePlanApprovePOST2 and
        // rv_finalReview.
        MapStorePlanDetailApproveRequest request = new MapStorePlanDetailApproveRequest();
        request.setFid(storePlanApproveId);
        request.setProcess_definition_key("STORE_PLAN");
        request.setBusiness_key(storePlanApproveId);
        mPresenter.storePlanApprovePOST(request);

        MapStorePlanDetailApproveRequest request1 = new MapStorePlanDetailApproveRequest();
        request1.setFid(storeApplyId);
        request1.setProcess_definition_key("STORE_APPLY");
        request1.setBusiness_key(storeApplyId);
        mPresenter.storePlanApprovePOST2(request1);
    }

    private void getStorePlanRating() {
        // Reads the site id from the host again instead of the field. requireActivity throws
        // IllegalStateException if the fragment is not attached when this runs.
        String areaGaodeFid = ((MapStorePlanDetailActivity) requireActivity()).getStoreSiteId();
        Map<String, Object> queryParams = new HashMap<>();
        queryParams.put("fid", areaGaodeFid);
        mPresenter.storePlanScoreResultReadPOST(queryParams);
    }

    //获取信息列表数据
    private void getItemChanges() {
        // orgId comes from the detail event and companyId from preferences. This is called only
        // after the event has set orgId and contentList, which itemChangePOST later reads.
        ItemChangeRequest request = new ItemChangeRequest();
        request.setOrg_id(orgId);
        request.setCompany_id(companyId);
        request.setType("STORE");
        request.setStore_site_fid(storeSiteId);
        mPresenter.itemChangePOST(request);
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getMessage())) {
            if ("StorePlanDetailActivity".equals(event.getMessage())) {
                if (getActivity() != null) {
                    MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
                    landlordList = activity.getLandlordList();
                    addLandlordContentJson = activity.getAddLandlordContentJson();

                    if (null != landlordList && !landlordList.isEmpty()) {
                        // The header shows the full count, but at most three rows are listed. For
                        // example, five landlords give "房东信息(5)" with the first three rows.
                        landlordCountTv.setText("房东信息(" + landlordList.size() + ")");

                        if (landlordList.size() >= 3) {
                            landlordList = landlordList.subList(0, 3);
                        }
                        mLanlordAdapter = new MapStorePlanDetailHomeLanlordAdapter(mContext, landlordList);
                        landlordContentRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                        landlordContentRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                        landlordContentRv.setAdapter(mLanlordAdapter);

                        landlordAllLl.setVisibility(View.VISIBLE);
                        landlordContentRv.setVisibility(View.VISIBLE);
                        //列表点击事件
                        mLanlordAdapter.setOnItemClickListener(new MapStorePlanDetailHomeLanlordAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(LandlordBean beanInfo) {
                                if (getActivity() != null) {
                                    // The bean is copied into a HashMap because putExtra accepts a
                                    // Serializable HashMap and not a plain Map. The extra carries
                                    // the existing landlord's fields into the add screen opened in
                                    // edit mode.
                                    Map<String, Object> dataMap = ViewUtils.convertToMap(beanInfo);
                                    HashMap<String, Object> map = new HashMap<>(dataMap);
                                    MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
                                    Intent intent = new Intent(mContext, MapAddLandlordActivity.class);
                                    intent.putExtra("org_id", String.valueOf(activity.getOrgId()));
                                    intent.putExtra("point_id", Integer.parseInt(activity.getStorePlanId()));
                                    intent.putExtra("isFromDetail", true);
                                    intent.putExtra("isEdit", true);
                                    intent.putExtra("dataDic", map);
                                    startActivity(intent);
                                }
                            }
                        });
                    } else {
                        landlordAllLl.setVisibility(View.GONE);
                        landlordContentRv.setVisibility(View.GONE);
                    }

                    // Each text row below is written only when its value is non-empty. A null or
                    // empty value leaves whatever the layout or an earlier event put there.
                    storePlanName = activity.getStorePlanName();
                    businessName= activity.getBusinessName();
                    businessId = activity.getBusinessId();
                    storeSiteId = activity.getStoreSiteId();
                    fullAddress = activity.getFullAddress();
                    mainLabelName = activity.getMainLabelName();
                    subLabelName = activity.getSubLabelName();
                    associationBunk = activity.getAssociationBunk();
                    organizationName = activity.getOrganizationName();
                    storeAreaType = activity.getStoreAreaType();

                    orgId = activity.getOrgId();
                    contentList = activity.getContentList();
                    Log.i("contentList", "contentList: "+new Gson().toJson(contentList));
                    storeGrade = activity.getStoreGrade();
                    storeAttribute = activity.getStoreAttribute();
                    flippedStoreFlag = activity.flippedStoreFlag();

                    filesList = activity.getFilesList();
                    state = activity.getState();
                    latitude = activity.getLatitude();
                    longitude = activity.getLongitude();

                    if (!TextUtils.isEmpty(storePlanName)) {
                        basicInfoNameTv.setText(storePlanName);
                    }
                    if (!TextUtils.isEmpty(businessName)) {
                        businessTv.setText(businessName);
                    }
                    if (!TextUtils.isEmpty(organizationName)) {
                        organizationTv.setText(organizationName);
                    }
                    if (!TextUtils.isEmpty(fullAddress)) {
                        basicInfoFullAddressTv.setText(fullAddress);
                    }
                    if (!TextUtils.isEmpty(mainLabelName)) {
                        basicInfoMainLabelNameTv.setText(mainLabelName);
                    }
                    if (!TextUtils.isEmpty(subLabelName)) {
                        basicInfoSubLabelNameTv.setText(subLabelName);
                    }
                    if (!TextUtils.isEmpty(associationBunk)) {
                        basicInfoAssociationBunkTv.setText(associationBunk);
                    }
                    if (!TextUtils.isEmpty(storeGrade)) {
                        // Grades "1" to "4" map to first through fourth order. Any other non-empty
                        // grade leaves the text unchanged.
                        if ("1".equals(storeGrade)) {
                            storeGradeTv.setText("第一顺位");
                        } else if ("2".equals(storeGrade)) {
                            storeGradeTv.setText("第二顺位");
                        } else if ("3".equals(storeGrade)) {
                            storeGradeTv.setText("第三顺位");
                        } else if ("4".equals(storeGrade)) {
                            storeGradeTv.setText("第四顺位");
                        }
                    }
                    if (!TextUtils.isEmpty(businessName)) {
                        businessTv.setText(businessName);
                    }
                    if (!TextUtils.isEmpty(storeAttribute)) {
                        // Only MARKET, STANDARD and COMPREHENSIVE have their own labels. Any other
                        // non-empty value, including an unexpected code, is shown as the flagship
                        // label.
                        if ("MARKET".equals(storeAttribute)) {
                            storeAttributeTv.setText("省钱超市");
                        } else if ("STANDARD".equals(storeAttribute)) {
                            storeAttributeTv.setText("标准店");
                        } else if ("COMPREHENSIVE".equals(storeAttribute)) {
                            storeAttributeTv.setText("综合店");
                        } else {
                            storeAttributeTv.setText("旗舰店");
                        }
                    }
                    // The flipped-store text is always written, since the flag is a boolean with
                    // no empty case.
                    if (flippedStoreFlag) {
                        flippedStoreTv.setText("翻牌");
                    } else {
                        flippedStoreTv.setText("非翻牌");
                    }
                    Log.i("TAG", "----------StorePlanDetailHomeFrament---storeAreaType------" + storeAreaType);
                    if (!TextUtils.isEmpty(storeAreaType)) {
                        // Only RURAL and URBAN have labels. Other values leave the text as it was.
                        if ("RURAL".equals(storeAreaType)) {
                            basicInfoStoreAreaTypeTv.setText("乡镇店");
                        } else if ("URBAN".equals(storeAreaType)) {
                            basicInfoStoreAreaTypeTv.setText("区县店");
                        }
                    }
                    // Files are regrouped only when the host has some. With a null or empty list,
                    // the lists from the previous call remain.
                    if (filesList != null && !filesList.isEmpty()) {
                        Log.i("TAG", "----------filesList-------size---" + filesList.size());
                        setFiles(filesList);
                    }
                    Log.i("getStorePlanApprove", activity.getStorePlanId() + "---" + activity.getStore_apply_fid());
                    // Approvals need the plan id and store-apply id from the host, so they are
                    // requested only here, after the detail has loaded.
                    getStorePlanApprove(activity.getStorePlanId(), activity.getStore_apply_fid());
                }

                // Runs after the coordinates, name and state have been copied, because the marker
                // is built from them. These two calls sit outside the getActivity check and use
                // the last copied values if the fragment is detached.
                initMapPoint();
                getItemChanges();
            } else if ("STORE_PLAN_FOLLOW_RECORD".equals(event.getMessage())) {
                getStorePlanDynamics();
            }

        }
    }

    /**
     * Builds the marker position from the current latitude and longitude and always marks it as a
     * "storePlan" marker.
     */
    public void initMapPoint() {
        LatLng latLng = new LatLng(latitude, longitude);
        setSearchMakerDrawable(latLng, storePlanName, "storePlan", state);

    }

    /**
     * For "storePlan", state must not be null, because state.equals is called on it. The state
     * picks one of five marker images drawn at 112×126; "erpStore" uses a 32×36 marker, and any
     * other type adds nothing. For example, "FIRST_AUDIT" selects map_marker_four_iv and an
     * unknown state selects map_marker_five_iv.
     */
    private void setSearchMakerDrawable(LatLng latLng, String customName, String type, String state) {

        if ("storePlan".equals(type)) {
            int marker = R.drawable.map_marker_two_iv;
            if (state.equals("INIT_PRE")) {
                marker = R.drawable.map_marker_two_iv;//初定
            } else if (state.equals("INIT") || state.equals("FIRST_AUDIT")) {
                marker = R.drawable.map_marker_four_iv;//一审
            } else if (state.equals("SECOND_AUDIT") || state.equals("STORE_BUILD")) {
                marker = R.drawable.map_marker_three_iv;//二审
            } else if (state.equals("STORE_SIGN")) {
                marker = R.drawable.map_marker_one_iv;//已签约
            } else {
                marker = R.drawable.map_marker_five_iv;//预备点
            }
            setMakerDrawable(marker, 112, 126, latLng, customName, "", type);
        } else if ("erpStore".equals(type)) {
            setMakerDrawable(R.drawable.map_marker_one_iv, 32, 36, latLng, customName, "", type);
        }
    }

    /**
     * Renders the marker icon from a view built by ViewUtils with the name text. The anchor (0.5,
     * 1.0) puts the icon's bottom centre on the coordinate, and the title records the marker type.
     */
    private void setMakerDrawable(int imageResourcesId, int width, int hight, LatLng latLng, String custom, String district, String type) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromView(ViewUtils.getMakerBitmapView(requireActivity(), imageResourcesId, width, hight, custom, district, false, false)))
                .position(latLng)
                .anchor(0.5f, 1.0f)
                .title(type) //明确标记marker Type
                .draggable(false);
        aMap.addMarker(markerOptions);

        // The bounds contain a single point, so the camera centres on the new marker with 20 px
        // padding.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(latLng);
        LatLngBounds latLngBounds = builder.build();
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 20));
    }

    /**
     * The map view is destroyed and the EventBus subscription made in initData is removed, so no
     * event reaches this fragment after its views are gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        tmvMap.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Request failures are ignored in every section. Each section keeps what it last showed, or
     * its layout default.
     */
    @Override
    public void itemChangePOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanApprovePOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanDynamicsPOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanSharePOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanDynamicsPOST(MapStorePlanDetailDynamicsReponse reponse) {
        // A null response changes nothing. A non-empty list shows at most three entries under a
        // header with the full count, for example 7 records give "点位动态(7)" with three rows. An
        // empty or null list hides the whole section.
        if (reponse != null) {
            List<MapStorePlanDetailDynamicsBean> list = reponse.data;
            if (null != list && !list.isEmpty()) {
                dynamicsList.clear();
                if (list.size() >= 3) {
                    List<MapStorePlanDetailDynamicsBean> nlist = list.subList(0, 3);
                    dynamicsList.addAll(nlist);
                } else {
                    dynamicsList.addAll(list);
                }
                dynamicsCountTv.setText("点位动态(" + list.size() + ")");

                mDynamicsAdapter = new MapStorePlanDetailDynamicsAdapter(mContext, dynamicsList);
                dynamicsRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                dynamicsRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                dynamicsRv.setAdapter(mDynamicsAdapter);
                dynamicsRv.setVisibility(View.VISIBLE);
                dynamicsAllLl.setVisibility(View.VISIBLE);
            } else {
                dynamicsAllLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void storePlanSharePOST(MapStorePlanDetailShareReponse reponse) {
        // Same rules as the dynamics section. Up to three share rows are listed under "分享记录(n)",
        // where n is the full size, and an empty list hides the section.
        if (reponse != null) {
            List<MapStorePlanDetailShareBean> list = reponse.data;
            if (null != list && !list.isEmpty()) {
                shareList.clear();
                if (list.size() >= 3) {
                    List<MapStorePlanDetailShareBean> nlist = list.subList(0, 3);
                    shareList.addAll(nlist);
                } else {
                    shareList.addAll(list);
                }
                shareCountTv.setText("分享记录(" + list.size() + ")");

                mShareAdapter = new MapStorePlanDetailShareAdapter(shareList);
                shareRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                shareRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bottom_line), 1));
                shareRv.setAdapter(mShareAdapter);
                shareRv.setVisibility(View.VISIBLE);
                shareAllLl.setVisibility(View.VISIBLE);
            } else {
                shareAllLl.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void storePlanApprovePOST(MapStorePlanDetailApproveReponse reponse) {
        // Shows the full STORE_PLAN approval history without truncation. An empty or null list
        // leaves approveRv's visibility unchanged instead of hiding it.
        if (reponse != null) {
            List<MapStorePlanDetailApproveBean> list = reponse.data;
            if (null != list && !list.isEmpty()) {
                approveList.clear();
                approveList.addAll(list);
                mApproveAdapter = new MapStorePlanDetailApproveAdapter(mContext, approveList);
                approveRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                approveRv.setAdapter(mApproveAdapter);

                approveRv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void storePlanApprovePOST2(MapStorePlanDetailApproveReponse reponse) {
        // Same as storePlanApprovePOST, but for the STORE_APPLY history shown in rv_finalReview.
        if (reponse != null) {
            List<MapStorePlanDetailApproveBean> list = reponse.data;
            if (null != list && !list.isEmpty()) {
                finalReviewList.clear();
                finalReviewList.addAll(list);
                mfinalReviewApproveAdapter = new MapStorePlanDetailApproveAdapter(mContext, finalReviewList);
                rv_finalReview.setLayoutManager(new GridLayoutManager(mContext, 1));
                rv_finalReview.setAdapter(mfinalReviewApproveAdapter);

                rv_finalReview.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void itemChangePOST(ItemChangeReponse reponse) {
        if (reponse != null) {
            if (!itemChangeList.isEmpty()) {
                itemChangeList.clear();
            }
            List<ItemChangeBean> list = reponse.data;
            if (null != list && !list.isEmpty()) {
                for (int j = 0; j < list.size(); j++) {
                    String itemName = list.get(j).getName();
                    boolean isEnable = list.get(j).isEnable();
                    ItemChangeBean bean = list.get(j);
                    // Disabled items, items without a name, and the collaborative-brand and
                    // competitor items are skipped. Those two are shown by the nearby sections
                    // instead.
                    if (!isEnable || TextUtils.isEmpty(itemName) || itemName.equals("协同品牌") || itemName.equals("竞品信息")) {
                        continue;
                    }
                    Log.e("itemChangeList", bean.getName() + "<<<");
                    // Basic info and landlord have their own sections above, so they are not
                    // listed here. The basic-info item's details are kept only to drive row
                    // visibility.
                    if (!itemName.equals("基本信息") && !itemName.equals("房东信息")) {
                        itemChangeList.add(bean);
                    }
                    Log.e("getTitle", "itemName");
                    if ("基本信息".equals(itemName)) {  //基本信息
                        if (basicInfoList != null && !basicInfoList.isEmpty()) {
                            basicInfoList.clear();
                        }
                        // If no item in this response is named 基本信息, basicInfoList keeps what an
                        // earlier response set, starting as an empty list.
                        basicInfoList = list.get(j).getDetails() != null ? list.get(j).getDetails() : new ArrayList<>();
                        Log.i("TAG", "----------basicInfoList-------lable---" + new Gson().toJson(basicInfoList));

                    }
                }

                //如果config都为false 则集团合行业后台未勾选基本信息则都不显示
                basicInfoStoreAttributeRl.setVisibility(View.GONE);
                // Store attribute, store grade and flipped-store rows start hidden and become
                // visible only when a matching title has store_plan_display set. A config that
                // never mentions a title therefore keeps that row hidden.
                basicInfoFlippedStoreRl.setVisibility(View.GONE);
                basicInfoStoreGradeRl.setVisibility(View.GONE);
                for (ItemChangeContentDetailBean detailsBean : basicInfoList) {
                    String title = detailsBean.getTitle();
                    boolean isEnable = detailsBean.isStore_plan_display();
                    Log.e("getTitle", title + "<<<>>>" + "是否翻牌门店".equals(title) + ">>>" + isEnable);
                    if (TextUtils.isEmpty(title)) {
                        continue;
                    }
                    if ("店铺属性".equals(title)) {
                        if (isEnable) {
                            basicInfoStoreAttributeRl.setVisibility(View.VISIBLE);
                        } else {
                            basicInfoStoreAttributeRl.setVisibility(View.GONE);
                        }
                    } else if ("店铺等级".equals(title)) {
                        if (isEnable) {
                            basicInfoStoreGradeRl.setVisibility(View.VISIBLE);
                        } else {
                            basicInfoStoreGradeRl.setVisibility(View.GONE);
                        }
                    } else if ("是否翻牌门店".equals(title)) {
                        if (isEnable) {
                            basicInfoFlippedStoreRl.setVisibility(View.VISIBLE);
                        } else {
                            basicInfoFlippedStoreRl.setVisibility(View.GONE);
                        }
                    } else if ("关联铺位".equals(title) ||
                            "点位详细地址".equals(title) ||
                            "店铺区县类型".equals(title) ||
                            "门头正面照".equals(title) ||
                            "店铺近景照".equals(title) ||
                            "店铺中景照".equals(title) ||
                            "店铺远景照".equals(title) ||
                            "室内图片视频".equals(title) ||
                            "周边环境视频".equals(title)
                    ) {

                    }
                }

                // contentList 转为Map
                Map<String, Object> dataMap = new HashMap<>();
                // Merges every content group's details into one flat map keyed by field id. Groups
                // without details are skipped. Because putAll is used, a later group's value
                // overwrites an earlier one with the same id.
                if (contentList != null && !contentList.isEmpty()) {
                    for (ContentBean contentBean : contentList) {
                        if(contentBean.getDetails()==null){
                            continue;
                        }
                        Map<String, Object> mapResult = ViewUtils.objectToMap(contentBean.getDetails());
                        Log.i("tableMap", contentBean.getName() + "mapResult: " + mapResult);
                        dataMap.putAll(mapResult);
                    }
                }
                Map<String, Object> tableMap = new HashMap<>();
                // 处理表格数据
                for (ItemChangeBean itemChangeBean : itemChangeList) {
                    List<ItemChangeContentDetailBean> details = itemChangeBean.getDetails();
                    Log.i("tableMap", "initInfo: details" + details);
                    if (details == null || details.isEmpty()) {
                        continue;
                    }
                    // 遍历所有字段
                    for (ItemChangeContentDetailBean detail : details) {
                        Log.i("tableMap", "initInfo: dataMap.get(detail.getId())" + dataMap.get(detail.getId()));
                        // A TABLE field whose value is a List of row maps is flattened into keys
                        // of the form tableId.rowIndex.columnId. For example, table "t1" whose row
                        // 0 holds column "c2" yields the key "t1.0.c2". Only columns that the row
                        // actually contains produce a key.
                        if ("TABLE".equals(detail.getComponent_type()) && dataMap.containsKey(detail.getId()) && dataMap.get(detail.getId()) != null && dataMap.get(detail.getId()) instanceof List) {
                            List<Map<String, Object>> tableData = (List<Map<String, Object>>) dataMap.get(detail.getId());
                            Log.i("tableMap", "initInfo: tableData" + tableData);
                            if (tableData == null || tableData.size() <= 0) {
                                continue;
                            }

                            // 处理每一行数据
                            for (int i = 0; i < tableData.size(); i++) {
                                Map<String, Object> rowData = tableData.get(i);
                                List<ItemChangeContentDetailBean> curDetails = detail.getDetails();
                                Log.i("tableMap", "initInfo: curDetails" + curDetails);
                                for (ItemChangeContentDetailBean curDetail : curDetails) {
                                    Log.i("tableMap", "initInfo: curDetail.getId()" + curDetail.getId());
                                    if(rowData.containsKey(curDetail.getId())){
                                        String key = detail.getId() + "." + i + "." + curDetail.getId();
                                        tableMap.put(key, rowData.get(curDetail.getId()));
                                    }
                                }
                            }

                        }
                    }
                }
                Log.i("tableMap", "initInfo: tableMap" + tableMap);
                // 添加表格数据到 dataMap
                dataMap.putAll(tableMap);
                mItemChangeAdapter = new MapStorePlanDetailItemChangeAdapter(mContext, itemChangeList, dataMap);
                itemChangeRv.setLayoutManager(new GridLayoutManager(mContext, 1));
                itemChangeRv.addItemDecoration(new DividerItemDecoration(getResources().getColor(R.color.color_map_template_bg), 32));
                itemChangeRv.setAdapter(mItemChangeAdapter);
                itemChangeRv.setVisibility(View.VISIBLE);
            } else {
                itemChangeRv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Groups files by ref_sub_type into fresh lists. Both "pointStoreHead" and "storeHeader" go to
     * the store-head list. Files with an empty sub-type or an unknown one are dropped.
     */
    private void setFiles(List<FileBean> fileBeans) {
        Log.i("TAG", "--createIndicators-----imageUrls--------" + fileBeans.size());
        storeHeadList = new ArrayList<>();
        storeBrandFrontList = new ArrayList<>();
        storeBrandLeftList = new ArrayList<>();
        storeBrandRightList = new ArrayList<>();
        inRoomList = new ArrayList<>();
        businessDistircitEnviromentList = new ArrayList<>();

        for (FileBean bean : fileBeans) {
            String refSubType = bean.getRef_sub_type();
            if(TextUtils.isEmpty(refSubType)) {
                continue;
            }
            if ("pointStoreHead".equals(refSubType)) { //门头
                storeHeadList.add(bean);
            } else if ("storeBrandFront".equals(refSubType)) {
                storeBrandFrontList.add(bean);
            } else if ("storeBrandLeft".equals(refSubType)) {
                storeBrandLeftList.add(bean);
            } else if ("storeBrandRight".equals(refSubType)) {
                storeBrandRightList.add(bean);
            } else if ("inRoom".equals(refSubType)) {  //室内图片
                inRoomList.add(bean);
            } else if ("businessDistircitEnviroment".equals(refSubType)) {  //周边环境
                businessDistircitEnviromentList.add(bean);
            } else if ("storeHeader".equals(refSubType)) { //门头
                storeHeadList.add(bean);
            }
        }
    }

    @Override
    public void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse wrapGaoDeDataResponse) {
        // Fills the area section. A null response or null data changes nothing. A null or empty
        // traffic list hides the detail and area blocks. Otherwise it fills community, household
        // and population counts, per-type visitor figures, the gender chart and the nearby
        // samples, then shows both blocks.
        if (wrapGaoDeDataResponse != null && wrapGaoDeDataResponse.data != null) {
            List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.Traffic> traffics = wrapGaoDeDataResponse.data.getTraffics();
            if (traffics != null) {
                if (wrapGaoDeDataResponse.data.getTraffics() == null || wrapGaoDeDataResponse.data.getTraffics().size() <= 0) {
                    ll_storePlanDetailData.setVisibility(View.GONE);
                    ll_gaoeData.setVisibility(View.GONE);
                    return;
                }
                ll_storePlanDetailData.setVisibility(View.VISIBLE);
                tvAreaCount.setText(getPeopleFormat(wrapGaoDeDataResponse.data.getCommunitys()));
                tvHouseCount.setText(getPeopleFormat(wrapGaoDeDataResponse.data.getHouseholds()));
                tvTotalPopulation.setText(getPeopleFormat(wrapGaoDeDataResponse.data.getTotal_population()));

                float femaleCount = 0;
                float maleCount = 0;
                float female_ratio = 0;
                float male_ratio = 0;
                int totalCount = 0;
                // Only HOME, PERMANENT and ACTIVE set a counter text, but every traffic entry,
                // WORK included, adds to the gender sums. For example, entries with uv 1000 and
                // 500 and female ratios 0.6 and 0.4 give femaleCount 800, female_ratio 1.0 and
                // totalCount 1500.
                for (int i = 0; i < wrapGaoDeDataResponse.data.getTraffics().size(); i++) {
                    WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.Traffic traffic = wrapGaoDeDataResponse.data.getTraffics().get(i);
                    if ("HOME".equals(traffic.getStats_type())) {
                        tv_juzhuCount.setText("" + traffic.getUvFormat());
                    } else if ("WORK".equals(traffic.getStats_type())) {
                    } else if ("PERMANENT".equals(traffic.getStats_type())) {
                        tv_changzhuCount.setText("" + traffic.getUvFormat());
                    } else if ("ACTIVE".equals(traffic.getStats_type())) {
                        tv_huoyueCount.setText("" + traffic.getUvFormat());
                    }
                    femaleCount += traffic.getFemale_ratio() * traffic.getUv();
                    maleCount += traffic.getMale_ratio() * traffic.getUv();
                    female_ratio += traffic.getFemale_ratio();
                    male_ratio += traffic.getMale_ratio();
                    totalCount += traffic.getUv();
                }
                // The counts are truncated to int here. The chart slices use the summed ratios,
                // while the percentage texts use the counts.
                initChat(male_ratio, female_ratio, (int) maleCount, (int) femaleCount, totalCount);

                // Stored for the tab listener. The education list is filled here because the first
                // tab, 教育, is the one shown before any tap.
                brandPOI = wrapGaoDeDataResponse.data.getBrand_poi();
                if (brandPOI != null) {
                    rv_nearByServicePage.showContent(false, null);
                    if (brandPOI.getEDUCATION() == null || brandPOI.getEDUCATION().isEmpty()) {
                        rv_nearByServicePage.showEmpty(null);
                    } else {
                        List<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse.BrandPOI.BrandPOIBean> filterList = new ArrayList<>();
                        if (!brandPOI.getEDUCATION().isEmpty()) {
                            filterList.add(brandPOI.getEDUCATION().get(0));
                        }
                        itemMapflagNearByServiceAdapter.updateData(R.drawable.icon_mapflag_nearbyservice_edu, filterList);
                    }

                    // 竞品
                    if (wrapGaoDeDataResponse.data.getCompetitor_details() == null || wrapGaoDeDataResponse.data.getCompetitor_details().isEmpty()) {
                        rv_nearByCompetitorPage.showEmpty(null);
                    } else {
                        rv_nearByCompetitorPage.showContent(false, null);
                        List<CompetitorMarkShortDetail> filterList = new ArrayList<>();
                        filterList.add(wrapGaoDeDataResponse.data.getCompetitor_details().get(0));
                        nearByCompetitorPageAdapter.updateData(R.drawable.icno_mapflag_nearby_p_k, filterList);
                    }

                    // 协同品牌
                    if (wrapGaoDeDataResponse.data.getCollaborative_details() == null || wrapGaoDeDataResponse.data.getCollaborative_details().isEmpty()) {
                        rv_nearByCollaborativePage.showEmpty(null);
                    } else {
                        rv_nearByCollaborativePage.showContent(false, null);
                        List<CompetitorMarkShortDetail> filterList = new ArrayList<>();
                        filterList.add(wrapGaoDeDataResponse.data.getCollaborative_details().get(0));
                        nearByCollaborativePageAdapter.updateData(R.drawable.icon_mapflag_nearby_xietong, filterList);
                    }

                    // 我方门店分布
                    if (wrapGaoDeDataResponse.data.getOur_distribution() == null || wrapGaoDeDataResponse.data.getOur_distribution().isEmpty()) {
                        rv_nearByCompanyPage.showEmpty(null);
                    } else {
                        rv_nearByCompanyPage.showContent(false, null);
                        List<OurDistributionDetail> filterList = new ArrayList<>();
                        filterList.add(wrapGaoDeDataResponse.data.getOur_distribution().get(0));
                        nearByCompanyPageAdapter.updateData(filterList);
                    }
                }

                ll_storePlanDetailData.setVisibility(View.VISIBLE);
                ll_gaoeData.setVisibility(View.VISIBLE);
                return;
            }
            ll_storePlanDetailData.setVisibility(View.GONE);
            ll_gaoeData.setVisibility(View.GONE);
        }
    }

    @Override
    public void storePlanScoreResultReadPOST(WrapStorePlanScoreBean wrapStorePlanScoreBean) {
        // A missing score, or a total score of exactly 0, hides the rating block. Otherwise a new
        // StorePlanRatingFragment replaces whatever is in fragment_container, so repeated results
        // do not stack views in the container.
        if (wrapStorePlanScoreBean.data == null || wrapStorePlanScoreBean.data.getTotal_score() == null || wrapStorePlanScoreBean.data.getTotal_score().doubleValue() == 0) {
            ll_ratingLayout.setVisibility(View.GONE);
            return;
        }
        ll_ratingLayout.setVisibility(View.VISIBLE);
        // 创建FragmentManager对象
        FragmentManager fragmentManager = getChildFragmentManager();
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 创建要添加的Fragment
        StorePlanRatingFragment fragment = new StorePlanRatingFragment();
        // 设置showHalf参数
        Bundle args = new Bundle();
        // showHalf is passed as 1 to the rating fragment. Its effect is decided inside
        // StorePlanRatingFragment.
        args.putInt("showHalf", 1);
        fragment.setArguments(args);
        // 将Fragment添加到R.id.fragment_container容器中
        transaction.replace(R.id.fragment_container, fragment);

        // 添加事务到回退栈
        transaction.addToBackStack(null);
        // 提交事务
        transaction.commit();
    }

    PieChart pieChart;

    /**
     * Writes the male and female percentage and count texts, then draws a two-slice ring with the
     * total in the centre. The percentages are truncated, not rounded: 800 of 1500 gives 53.33,
     * shown as 53%. When count and the gender count are both 0, the NaN result casts to 0%.
     */
    public void initChat(float male_ratio, float female_ratio, int maleCount, int femaleCount, int count) {
        tv_mealP.setText("男性(" + (int) ((maleCount / (double) count) * 100) + "%)");
        tv_mealCount.setText(getPeopleFormat(maleCount) + "人");

        tv_femealP.setText("女性(" + (int) ((femaleCount / (double) count) * 100) + "%)");
        tv_femealCount.setText(getPeopleFormat(femaleCount) + "人");

        // 创建饼图数据
        List<PieEntry> entries = new ArrayList<>();
        // 添加每个扇区的数值
        entries.add(new PieEntry(male_ratio));
        // Slices take colours in entry order. The slice built from the first ratio argument is
        // drawn in R.color.male_ratio, and this one in R.color.female_ratio.
        entries.add(new PieEntry(female_ratio));
        PieDataSet dataSet = new PieDataSet(entries, "颜色分布");
        // 设置每个扇区的颜色
        dataSet.setColors(new int[]{ContextCompat.getColor(requireContext(), R.color.male_ratio), ContextCompat.getColor(requireContext(), R.color.female_ratio)});
        //禁用文字
        dataSet.setDrawValues(false); // 禁用文字
        //禁用图标
        dataSet.setDrawIcons(false); // 禁用图标
        PieData pieData = new PieData(dataSet);
        // 设置饼图数据
        pieChart.setData(pieData);
        // 禁用旋转
        pieChart.setRotationEnabled(false);
        // 禁用触摸操作（双击缩放、单击高亮等）
        pieChart.setTouchEnabled(false);
        // 绘制中心圆形区域并设置直径
        pieChart.setDrawHoleEnabled(true); // 启用中心圆
        // Hole radius is a percentage of the chart radius, so 70 leaves an outer ring 30% thick.
        pieChart.setHoleRadius(70f); // 调整占位圆大小
        // 设置中心圆透明（仅保留环形）
        pieChart.setTransparentCircleRadius(0f); // 透明圆半径设为0
        pieChart.setHoleColor(Color.TRANSPARENT); // 中心孔透明
        pieChart.getDescription().setEnabled(false); // 禁用描述
        pieChart.getLegend().setEnabled(false); // 禁用图例
        pieChart.setUsePercentValues(false); // 不显示百分比
        pieChart.setDrawEntryLabels(false); // 禁用扇区文字
        pieChart.getLegend().setTextColor(Color.TRANSPARENT); // 颜色改为透明
        // 设置中心文本
        String totalText = formatCount(count);
        // The number and the label are split by a newline. Spans from 0 to totalText.length()
        // style the number large, bold and dark. Spans from totalText.length()+1 skip the newline
        // and make the label smaller and grey.
        SpannableString ss = new SpannableString(totalText + "\n总人口");
        ss.setSpan(new AbsoluteSizeSpan(ScreenExtKt.spToPx(16), true), 0, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new StyleSpan(Typeface.BOLD), 0, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_1F2126)), 0, totalText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(ScreenExtKt.spToPx(14), true), totalText.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.color_86909C)), totalText.length() + 1, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        pieChart.setCenterText(ss);
        // 刷新图表
        pieChart.invalidate();
    }

    /**
     * Explains how the residential figures are derived. The confirm button's own listener does
     * nothing.
     */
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
     * Values below 10000 are returned as plain digits. Larger values are divided by 10000 and cut,
     * not rounded, to two decimals with the 万 suffix. For example, 12345 gives "1.23万" and 10000
     * gives "1.00万".
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        // 使用DecimalFormat自动处理小数点逻辑
        DecimalFormat df = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.DOWN); // 向下截断
        return df.format(count / 10000.0) + "万";
    }

    /**
     * Inserts a comma before every group of three digits counted from the right, skipping position
     * 0. For example, 1234567 gives "1,234,567" and 123 gives "123". Zero returns "0" directly.
     */
    public String getPeopleFormat(int money) {
        if (money == 0) {
            return "0";
        }
        String str = Integer.toString(money);
        StringBuilder sb = new StringBuilder();
        int length = str.length();
        for (int i = 0; i < length; i++) {
            if ((length - i) % 3 == 0 && i != 0) {
                sb.append(",");
            }
            sb.append(str.charAt(i));
        }
        return sb.toString();
    }
}
