package com.ixrazo.xlb.map;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.google.android.material.tabs.TabLayout;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.WarpVisibleRegionBean;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.databinding.DialogMapFlagVisibleSpaceBottomSheetBinding;
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.ixrazo.xlb.widget.guide.MapRelativeGuide;
import com.ixrazo.xlb.widget.guide.NewbieGuide;
import com.ixrazo.xlb.widget.guide.core.Controller;
import com.ixrazo.xlb.widget.guide.listener.OnHighlightDrewListener;
import com.ixrazo.xlb.widget.guide.listener.OnPageChangedListener;
import com.ixrazo.xlb.widget.guide.model.GuidePage;
import com.ixrazo.xlb.widget.guide.model.HighLight;
import com.ixrazo.xlb.widget.guide.model.HighlightOptions;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import java.util.List;

/**
 * Map screen that keeps five category tabs (铺位, 商圈, 门店, 竞对, 协同) in both the bottom sheet and
 * tb_nav2 labelled with counts for the current viewport.
 */
public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements
        MapContract.IMainView, View.OnClickListener, LocationSource, AMapLocationListener, AMap.OnMarkerClickListener ,AMap.OnCameraChangeListener,
        AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private AMap aMap;
    private TemplateAddRequestDetail templateAddRequestDetail;
    boolean isVisibleSpaceShowAll;
    private LatLng latLngLocation;
    private int pageNumber;
    private int companyId;

    Controller guide4Controller;

    DialogMapFlagVisibleSpaceBottomSheetBinding mViewBinding;
    MapFlagVisibleSpaceViewModel mViewModel;

    TabLayout tb_nav2;

    private HorizontalScrollView mHorizontalScrollView;
    private RadioGroup mRadioGroup;

    /**
     * Does nothing until a template filter exists, because getTotalElementsCount reads it without
     * a null check.
     */
    private void sendMsgRequest() {
        if (templateAddRequestDetail != null) {
            VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
            LatLng farLeft = visibleRegion.farLeft;
            LatLng farRight = visibleRegion.farRight;
            LatLng nearLeft = visibleRegion.nearLeft;
            LatLng nearRight = visibleRegion.nearRight;

            // The corners must be saved before getTotalElementsCount runs, because it reads them
            // back from these keys rather than from visibleRegion.
            MySPTool.setDouble(this, "farLeftLatitude", farLeft.latitude);
            MySPTool.setDouble(this, "farLeftLongitude", farLeft.longitude);
            MySPTool.setDouble(this, "farRightLatitude", farRight.latitude);
            MySPTool.setDouble(this, "farRightLongitude", farRight.longitude);
            MySPTool.setDouble(this, "nearLeftLatitude", nearLeft.latitude);
            MySPTool.setDouble(this, "nearLeftLongitude", nearLeft.longitude);
            MySPTool.setDouble(this, "nearRightLatitude", nearRight.latitude);
            MySPTool.setDouble(this, "nearRightLongitude", nearRight.longitude);

            WarpVisibleRegionBean warpVisibleRegionBean = new WarpVisibleRegionBean();
            warpVisibleRegionBean.setVisibleRegion(visibleRegion);
            warpVisibleRegionBean.setTemplateAddRequestDetail(templateAddRequestDetail);
            // postValue hands the region and filter to observers asynchronously on the main
            // thread, so the bottom sheet may update after the count requests below are sent.
            mViewModel.getWarpVisibleRegionLiveData().postValue(warpVisibleRegionBean);
            mViewModel.isShowFilterLiveData().postValue(false);
            //获取各个子项的个数
            getTotalElementsCount();
        }
    }


    /**
     * Sends five requests with page size 1, one per tab, to read each category's total from
     * total_elements. The caller must make sure templateAddRequestDetail is non-null.
     */
    private void getTotalElementsCount() {
        double farLeftLatitude = MySPTool.getDouble(this, "farLeftLatitude");
        double farLeftLongitude = MySPTool.getDouble(this, "farLeftLongitude");
        double farRightLatitude = MySPTool.getDouble(this, "farRightLatitude");
        double farRightLongitude = MySPTool.getDouble(this, "farRightLongitude");
        double nearLeftLatitude = MySPTool.getDouble(this, "nearLeftLatitude");
        double nearLeftLongitude = MySPTool.getDouble(this, "nearLeftLongitude");
        double nearRightLatitude = MySPTool.getDouble(this, "nearRightLatitude");
        double nearRightLongitude = MySPTool.getDouble(this, "nearRightLongitude");

        LatLng farLeft = new LatLng(farLeftLatitude, farLeftLongitude);
        LatLng farRight = new LatLng(farRightLatitude, farRightLongitude);
        LatLng nearLeft = new LatLng(nearLeftLatitude, nearLeftLongitude);
        LatLng nearRight = new LatLng(nearRightLatitude, nearRightLongitude);

        // Show-all mode replaces the saved viewport with a fixed box: latitudes 53.55 (north) to
        // 3.86 (south), longitudes 73.66 (west) to 135.05 (east).
        if (isVisibleSpaceShowAll) {
            farLeft = new LatLng(53.55, 73.66);
            farRight = new LatLng(53.55, 135.05);
            nearLeft = new LatLng(3.86, 73.66);
            nearRight = new LatLng(3.86, 135.05);
        }
        //需要获取到该四个经纬度，然后调用网络接口，获得需要的信息
        MapListStorePlanRequest storePlanRequest = new MapListStorePlanRequest();
        storePlanRequest.setCompany_id(companyId);
        // The far corners become the top and the near corners the bottom, matching how the map
        // reports its visible region.
        storePlanRequest.setTop_left(farLeft);
        storePlanRequest.setTop_right(farRight);
        storePlanRequest.setBottom_left(nearLeft);
        storePlanRequest.setBottom_right(nearRight);

        // A null filter list leaves the field unset so the request is not narrowed by it. The same
        // rule applies to every category below.
        if (templateAddRequestDetail.getStore_site_states() != null) {
            storePlanRequest.setStates((templateAddRequestDetail.getStore_site_states()));
        }
        if (templateAddRequestDetail.getUser_search_types() != null) {
            storePlanRequest.setUser_search_types((templateAddRequestDetail.getUser_search_types()));
        }
        storePlanRequest.setPage_number(pageNumber);

        //仅需要第一页的数据， 在getTotalElements里面包含总记录数
        storePlanRequest.setPage_size(1);
        // Store sites are the only category sent without lat_lng.
        mPresenter.listStoreSitePOST(storePlanRequest);

        //商圈
        MapListBusinessPlanRequest businessPlanRequest = new MapListBusinessPlanRequest();
        businessPlanRequest.setCompany_id(companyId);
        businessPlanRequest.setLat_lng(latLngLocation);
        businessPlanRequest.setTop_left(farLeft);
        businessPlanRequest.setTop_right(farRight);
        businessPlanRequest.setBottom_left(nearLeft);
        businessPlanRequest.setBottom_right(nearRight);
        if (templateAddRequestDetail.getBusiness_plan_states() != null) {
            businessPlanRequest.setStates((templateAddRequestDetail.getBusiness_plan_states()));
        }
        if (templateAddRequestDetail.getUser_search_types() != null) {
            businessPlanRequest.setUser_search_types((templateAddRequestDetail.getUser_search_types()));
        }
        businessPlanRequest.setPage_number(pageNumber);
        businessPlanRequest.setPage_size(1);

        mPresenter.listBusinessPlanPOST2(businessPlanRequest);

        //门店
        MapListErpStoreRequest erpStoreRequest = new MapListErpStoreRequest();
        erpStoreRequest.setCompany_id(companyId);
        erpStoreRequest.setLat_lng(latLngLocation);
        erpStoreRequest.setTop_left(farLeft);
        erpStoreRequest.setTop_right(farRight);
        erpStoreRequest.setBottom_left(nearLeft);
        erpStoreRequest.setBottom_right(nearRight);
        if (templateAddRequestDetail.getErp_store_states() != null) {
            erpStoreRequest.setStates((templateAddRequestDetail.getErp_store_states()));
        }
        if (templateAddRequestDetail.getUser_search_types() != null) {
            erpStoreRequest.setUser_search_types((templateAddRequestDetail.getUser_search_types()));
        }
        erpStoreRequest.setPage_number(pageNumber);
        erpStoreRequest.setPage_size(1);
        mPresenter.listErpStorePOST2(erpStoreRequest);

        //竞对
        MapListCompetitorRequest competitorRequest = new MapListCompetitorRequest();
        competitorRequest.setCompany_id(companyId);
        competitorRequest.setLat_lng(latLngLocation);
        competitorRequest.setTop_left(farLeft);
        competitorRequest.setTop_right(farRight);
        competitorRequest.setBottom_left(nearLeft);
        competitorRequest.setBottom_right(nearRight);
        // Competitor and collaborative counts use the same request class. Only this type string
        // and the brand id list tell them apart.
        competitorRequest.setType("COMPETITOR");
        if (templateAddRequestDetail.getCompetitor_ids() != null) {
            competitorRequest.setBrand_ids((templateAddRequestDetail.getCompetitor_ids()));
        }
        if (templateAddRequestDetail.getUser_search_types() != null) {
            competitorRequest.setUser_search_types((templateAddRequestDetail.getUser_search_types()));
        }
        competitorRequest.setPage_number(pageNumber);
        competitorRequest.setPage_size(1);
        mPresenter.listCompetitorPOST2(competitorRequest);

        //协同
        MapListCompetitorRequest collaborativeRequest = new MapListCompetitorRequest();
        collaborativeRequest.setCompany_id(companyId);
        collaborativeRequest.setLat_lng(latLngLocation);
        collaborativeRequest.setTop_left(farLeft);
        collaborativeRequest.setTop_right(farRight);
        collaborativeRequest.setBottom_left(nearLeft);
        collaborativeRequest.setBottom_right(nearRight);
        collaborativeRequest.setType("COLLABORATIVE");
        if (templateAddRequestDetail.getCollaborative_ids() != null) {
            collaborativeRequest.setBrand_ids((templateAddRequestDetail.getCollaborative_ids()));
        }
        if (templateAddRequestDetail.getUser_search_types() != null) {
            collaborativeRequest.setUser_search_types((templateAddRequestDetail.getUser_search_types()));
        }
        collaborativeRequest.setPage_number(pageNumber);
        collaborativeRequest.setPage_size(1);
        mPresenter.listCollaborativePOST2(collaborativeRequest);

    }

    /**
     * Failure callbacks do nothing, so the tab keeps whatever label it had before.
     */
    @Override
    public void storePlanPOSTFailed(Throwable t) {
    }

    @Override
    public void templateBrandPOST(TemplateBrandsReponse templateBrandsReponse) {

    }

    @Override
    public void templateBrandPOSTFailed(Throwable t) {

    }

    @Override
    public void templateAddPOST(TemplateAddReponse templateAddReponse) {

    }

    @Override
    public void templateAddPOSTFailed(Throwable t) {
    }

    @Override
    public void templateAreaPOST(TemplateAreaReponse templateAreaReponse) {

    }

    @Override
    public void templateAreaPOSTFailed(Throwable t) {

    }

    @Override
    public void erpStorePOST(MapListErpStorePageReponse mapListErpStorePageReponse) {
        if (mapListErpStorePageReponse != null) {
            // A null binding means the bottom sheet is not bound yet. The count is dropped and
            // tb_nav2 is skipped along with it.
            if (mViewBinding != null) {
                // Tab index 2 must stay the 门店 tab in both tab layouts. Each handler writes a
                // fixed index, so reordering tabs would put counts under the wrong labels.
                mViewBinding.tbNav.getTabAt(2).setText("门店(" + mapListErpStorePageReponse.data.getTotal_elements() + ")");
                tb_nav2.getTabAt(2).setText("门店(" + mapListErpStorePageReponse.data.getTotal_elements() + ")");
            }
        }

    }

    @Override
    public void erpStorePOSTFailed(Throwable t) {
    }

    @Override
    public void businessPlanPOST(MapListBusinessPlanPageReponse mapListBusinessPlanPageReponse) {
        if (mapListBusinessPlanPageReponse != null) {
            if (mViewBinding != null) {
                // Index 1 is the 商圈 tab.
                mViewBinding.tbNav.getTabAt(1).setText("商圈(" + mapListBusinessPlanPageReponse.data.getTotal_elements() + ")");
                tb_nav2.getTabAt(1).setText("商圈(" + mapListBusinessPlanPageReponse.data.getTotal_elements() + ")");
            }
        }

    }

    @Override
    public void businessPlanPOSTFailed(Throwable t) {
    }

    @Override
    public void listStoreSitePOST(MapListStorePlanPageReponse mapListStorePlanPageReponse) {

        if (mapListStorePlanPageReponse != null) {
            if (mViewBinding != null) {
                // Index 0 is the 铺位 tab.
                mViewBinding.tbNav.getTabAt(0).setText("铺位(" + mapListStorePlanPageReponse.data.getTotal_elements() + ")");
                tb_nav2.getTabAt(0).setText("铺位(" + mapListStorePlanPageReponse.data.getTotal_elements() + ")");
            }
        }
    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse mapListCompetitorPageReponse) {

    }

    @Override
    public void competitorPOSTFailed(Throwable t) {
    }

    @Override
    public void competitormarkLonlatFindPOST(BaseResponse<List<CompetitorMarkShortDetail>> listBaseResponse) {

    }

    @Override
    public void collaborativePOST(MapListCompetitorPageReponse mapListCompetitorPageReponse) {

    }


    @Override
    public void collaborativePOSTFailed(Throwable t) {
    }

    @Override
    public void listCompetitorPOST2(MapListCompetitorPageReponse mapListCompetitorPageReponse) {
        if (mapListCompetitorPageReponse != null) {
            if (mViewBinding != null) {
                // Index 3 is the 竞对 tab. Competitor counts arrive here, not in competitorPOST.
                mViewBinding.tbNav.getTabAt(3).setText("竞对(" + mapListCompetitorPageReponse.data.getTotal_elements() + ")");
                tb_nav2.getTabAt(3).setText("竞对(" + mapListCompetitorPageReponse.data.getTotal_elements() + ")");
            }
        }
    }

    @Override
    public void listCollaborativePOST2(MapListCompetitorPageReponse mapListCompetitorPageReponse) {
        if (mapListCompetitorPageReponse != null) {
            if (mViewBinding != null) {
                // Index 4 is the 协同 tab. Collaborative counts arrive here, not in
                // collaborativePOST.
                mViewBinding.tbNav.getTabAt(4).setText("协同(" + mapListCompetitorPageReponse.data.getTotal_elements() + ")");
                tb_nav2.getTabAt(4).setText("协同(" + mapListCompetitorPageReponse.data.getTotal_elements() + ")");
            }
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    @Override
    public void gaodecommunityrecommendReadPOSTFailed(Throwable t) {

    }

    @Override
    public void communityReadPOSTFailed(Throwable t) {

    }



    private void showEditTemplateTip() {
        RelativeLayout top_ll = findViewById(R.id.top_ll);
        // Posting to the radio group delays the guide until after layout, so top_ll has measured
        // bounds for the highlight.
        mRadioGroup.post(new Runnable() {
            @Override
            public void run() {

                //绘制引导页，包括提示布局和高亮位置
                MapRelativeGuide relativeGuide = new MapRelativeGuide(
                        R.layout.layout_mapflag_guide4_template,
                        Gravity.BOTTOM,
                        ScreenUtils.dip2px(MapActivity.this, 4f),
                        new MapRelativeGuide.IOnLayoutInflated() {
                            @Override
                            public void onLayoutInflated(View view) {
                                //当提示布局初始化完成，可以寻找里面的控件进一步操作了
                                TextView btn_next = view.findViewById(R.id.btn_next);
                                btn_next.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // btn_next is the only dismissal set up in this method.
                                        // The controller is removed only once it has been
                                        // assigned.
                                        if (guide4Controller != null) {
                                            guide4Controller.remove();
                                        }
                                    }
                                });
                            }
                        }
                );

                HighlightOptions highlightOptions = new HighlightOptions.Builder()
                        .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                            @Override
                            public void onHighlightDrew(Canvas canvas, RectF rectF) {
                                Paint paint = new Paint();
                                // ARGB colour with alpha 0xB2 (178 of 255, about 70%) over black.
                                // This dims the highlighted rect instead of leaving it clear.
                                paint.setColor(0xB2000000);
                                paint.setStyle(Paint.Style.FILL);
                                canvas.drawRect(rectF, paint);
                            }
                        })
                        .setRelativeGuide(relativeGuide)
                        .build();

                guide4Controller = NewbieGuide.with(MapActivity.this)
                        .setLabel("guide4")
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .addHighLightWithOptions(top_ll, HighLight.Shape.ROUND_RECTANGLE, 0, 0,
                                        highlightOptions)
                                .setEverywhereCancelable(false))
                        .setOnPageChangedListener(new OnPageChangedListener() {
                            @Override
                            public void onPageChanged(int page) {
                                // On the first guide page, the horizontal strip scrolls back to
                                // its start. For example, a scrollX of 240 gives
                                // smoothScrollBy(-240, 0), which lands at x = 0.
                                if (page == 0) {
                                    int scrollX = mHorizontalScrollView.getScrollX();
                                    mHorizontalScrollView.smoothScrollBy(-scrollX, 0);
                                }
                            }
                        })
                        .show();
            }
        });

    }

    /**
     * Shows a one-button dialog. The message is used as the dialog title, and onClickListener is
     * attached to 确定.
     */
    protected void showInfoDialog(View.OnClickListener onClickListener, String String_msg) {

        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(this);
        builder.setButtonConfirm("确定", onClickListener);
        builder.setTitle(String_msg);
        DialogTemplateView cameraDialog = builder.create();
        cameraDialog.show();
    }

}
