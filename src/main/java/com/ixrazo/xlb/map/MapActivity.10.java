package com.ixrazo.xlb.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapFlagVisibleSpaceAdapter;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateAddRequestDetail;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.contract.MapContract;
import com.ixrazo.xlb.databinding.DialogMapFlagVisibleSpaceBottomSheetBinding;
import com.ixrazo.xlb.map.viewmodel.MapFlagVisibleSpaceViewModel;
import com.ixrazo.xlb.onepass.AppUtils;
import com.ixrazo.xlb.utils.ScreenUtils;
import com.ixrazo.xlb.widget.guide.MapRelativeGuide;
import com.ixrazo.xlb.widget.guide.NewbieGuide;
import com.ixrazo.xlb.widget.guide.core.Controller;
import com.ixrazo.xlb.widget.guide.listener.OnHighlightDrewListener;
import com.ixrazo.xlb.widget.guide.model.GuidePage;
import com.ixrazo.xlb.widget.guide.model.HighLight;
import com.ixrazo.xlb.widget.guide.model.HighlightOptions;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MapActivity extends MvpActivity<MapContract.MapPresenter> implements
        MapContract.IMainView, View.OnClickListener, LocationSource,
        AMapLocationListener, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener, AMap.OnPOIClickListener, GeocodeSearch.OnGeocodeSearchListener {

    private AMap aMap;
    private FrameLayout addBottomLl;
    private RelativeLayout backBtn;
    LinearLayout ll_bottomSheetDialogTop;
    TabLayout tb_nav2;
    Controller guideController;
    boolean isVisibleSpaceShowAll;

    private TemplateAddRequestDetail templateAddRequestDetail;     //地图页面终端点击项目的对象


    @Override
    public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean warpPoiLocationBeanBean) {
        showMsg("置顶成功");
        // After any pin change, the POI markers are cleared and then reloaded for the current
        // project object.
        clearPOIMarker();
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void flagpoiToprecordCancelPOST(BaseResponse<String> hashMapBaseResponse) {
        hideTopLoadingDialog();
        showMsg("已取消置顶");
        clearPOIMarker();
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void flagpoiToprecordUpdatePOST(BaseResponse warpPoiLocationBeanBeanBaseResponse) {
        hideTopLoadingDialog();
        showMsg("置顶成功");
        clearPOIMarker();
        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> poiLocationBeanBaseResponse, PoiLocationBean poiLocationBean) {
        hideTopLoadingDialog();
        if (poiLocationBeanBaseResponse.data != null) {
            poiLocationBean.setDistance(poiLocationBeanBaseResponse.data.getDistance());
            poiLocationBean.setLatitude(poiLocationBeanBaseResponse.data.getLatitude());
            poiLocationBean.setLongitude(poiLocationBeanBaseResponse.data.getLongitude());
            poiLocationBean.setPoi_address(poiLocationBeanBaseResponse.data.getPoi_address());
            poiLocationBean.setPoi_id(poiLocationBeanBaseResponse.data.getPoi_id());
            poiLocationBean.setPoi_name(poiLocationBeanBaseResponse.data.getPoi_name());
            poiLocationBean.setStatus(poiLocationBeanBaseResponse.data.getStatus());
            poiLocationBean.setArea_code(poiLocationBeanBaseResponse.data.getArea_code());
            poiLocationBean.setId(poiLocationBeanBaseResponse.data.getId());
            poiLocationBean.setExtend(poiLocationBeanBaseResponse.data.getExtend());
            poiLocationBean.setTop(poiLocationBeanBaseResponse.data.getTop());
            poiLocationBean.setBusiness_type(poiLocationBeanBaseResponse.data.getBusiness_type());
            poiLocationBean.setStore_annual_rent(poiLocationBeanBaseResponse.data.getStore_annual_rent());
            poiLocationBean.setStore_transfer_fee(poiLocationBeanBaseResponse.data.getStore_transfer_fee());
            poiLocationBean.setUnit_price(poiLocationBeanBaseResponse.data.getUnit_price());
            poiLocationBean.setMonthly_customer_volume(poiLocationBeanBaseResponse.data.getMonthly_customer_volume());
            poiLocationBean.setSurrounding_population(poiLocationBeanBaseResponse.data.getSurrounding_population());
            poiLocationBean.setRemark(poiLocationBeanBaseResponse.data.getRemark());
            poiLocationBean.setPoiLocationBeanResult(true);
        }
        Log.e("flagpoiToprecordPOIPOST","poi>"+poiLocationBean.getPoi_id());
        openPoiBottomSheetDialog(poiLocationBean);    //底部dialog 弹框

    }

    @Override
    public void POSTFailed(Throwable e) {
        // A failed request only dismisses the loading dialog and shows no message.
        hideTopLoadingDialog();
    }

    /**
     * Copies every field declared on the bean's runtime class into the request map, keyed by field
     * name, so renaming a bean field renames the request key. Inherited fields are not included.
     * If an IllegalAccessException stops the loop, the fields read so far are still sent.
     */
    private void poiToTop(PoiLocationBean curPoiLocationBean) {
        Map<String, Object> poiLocationBeanMap = new HashMap<>();
        try {
            // 获取JavaBean的所有字段
            Field[] fields = curPoiLocationBean.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                // 获取字段名和字段值并存入Map
                String fieldName = field.getName();
                Object fieldValue = field.get(curPoiLocationBean);
                poiLocationBeanMap.put(fieldName, fieldValue);
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // The "top" entry always replaces the bean's own value with the string "true". The extend
        // flag picks the endpoint: update when true, save otherwise.
        if(curPoiLocationBean.getExtend()){
            //extend 为 true 时走更新接口
            poiLocationBeanMap.put("top","true");
            ((MapContract.MapPresenter) mPresenter).flagpoiToprecordUpdatePOST(poiLocationBeanMap);
        }else{
            //否则走新增接口
            poiLocationBeanMap.put("top","true");
            ((MapContract.MapPresenter) mPresenter).flagpoiToprecordSavePOST(poiLocationBeanMap);
        }

    }

    /**
     * Cancelling needs only the record id.
     */
    private void poiUnTop(PoiLocationBean curPoiLocationBean) {
        showLoadingDialog();
        Map<String, Object> poiLocationBeanMap = new HashMap<>();

        poiLocationBeanMap.put("id",curPoiLocationBean.getId());
        ((MapContract.MapPresenter) mPresenter).flagpoiToprecordCancelPOST(poiLocationBeanMap);

        getFlagPlantShortInfoUsing(templateAddRequestDetail);
    }

    @Override
    public void onPOIClick(Poi poi) {
        // POI taps are ignored below zoom level 11.
        if (aMap.getCameraPosition().zoom < 11) return;
        globalPoi = poi;
        LatLonPoint point = new LatLonPoint(poi.getCoordinate().latitude, poi.getCoordinate().longitude);
        // Reverse geocodes within 500 around the tapped point, using AMap's own coordinate type.
        // The result arrives asynchronously through the GeocodeSearch listener, which is why the
        // POI is kept in globalPoi first.
        RegeocodeQuery query = new RegeocodeQuery(point, 500, "autonavi");
        geocoderSearch.getFromLocationAsyn(query);

    }

    /**
     * Draws a 10dp dot centred in a 50dp transparent bitmap. Example at density 3: a 150px bitmap,
     * radius 15, and a 4px white stroke at radius 17 covering 15 to 19. The fill is drawn after
     * the ring so it stays on top. Pinned and extended draws green, pinned only draws red, and
     * unpinned draws grey either way.
     */
    public Bitmap createColoredCircleBitmap(Context context, PoiLocationBean poiLocationBean) {
        int size = AppUtils.dp2px(context,50.0f);
        int diameter = AppUtils.dp2px(context,10.0f);

        // 创建空白 Bitmap
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // 定义画笔
        Paint paint = new Paint();
        if(poiLocationBean.getTop()){
            if(poiLocationBean.getExtend()){
                paint.setColor(Color.parseColor("#00B341"));  // 绿色
            }else{
                paint.setColor(Color.parseColor("#FF2121"));  // 红色
            }
        }else{
            if(poiLocationBean.getExtend()){
                paint.setColor(Color.parseColor("#86909C"));  // 灰色
            }else{
                paint.setColor(Color.parseColor("#86909C"));  // 灰色
            }
        }

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        Paint borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);  // 白色圆圈
        borderPaint.setStyle(Paint.Style.STROKE);  // 设置为描边模式
        borderPaint.setStrokeWidth(4.0f);  // 描边宽度
        borderPaint.setAntiAlias(true);

        // 在 Bitmap 中央绘制圆
        float centerX = size / 2f;
        float centerY = size / 2f;
        float radius = diameter / 2f;
        canvas.drawCircle(centerX, centerY, radius+2, borderPaint);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 确保透明背景
        Paint transparentPaint = new Paint();
        transparentPaint.setColor(Color.TRANSPARENT);
        transparentPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setAntiAlias(true);
        canvas.drawRect(0, 0, size, size, transparentPaint);  // 填充背景为透明

        return bitmap;
    }

    Poi globalPoi;


    private GeocodeSearch geocoderSearch;  //地理位置反向查询服务 高德地图自带

    /**
     * The first back press on an expanded sheet only collapses it. Any other state leaves the
     * screen.
     */
    @Override
    public void onBackPressed()
    {
        // 检查当前状态
        if (behavior != null) {
            // 如果 BottomSheet 是展开状态，则折叠
            if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
            }
            super.onBackPressed();
            finish();
        }else{
            super.onBackPressed();
            finish();
        }
    }

    MapFlagVisibleSpaceViewModel mViewModel;
    BottomSheetBehavior<View> behavior;
    DialogMapFlagVisibleSpaceBottomSheetBinding mViewBinding;


    private void initMapBottomSheetDialog(int navigationBarHeight) {
        //使用ViewModel使View控制与数据绑定  设置内容显示层与视图交互记录
        mViewModel = new ViewModelProvider(this).get(MapFlagVisibleSpaceViewModel.class);

        // 使用 ViewBinding 来绑定视图
        mViewBinding = DialogMapFlagVisibleSpaceBottomSheetBinding.bind(findViewById(R.id.dialog_mapFlagVisibleSpaceBottomSheet));
        int originalStatusHeight = ImmersionBar.getStatusBarHeight(this);// 获取原状态栏的高度


        // 获取 BottomSheetBehavior
        behavior = BottomSheetBehavior.from(mViewBinding.getRoot());
        // 设置折叠时的高度
        behavior.setPeekHeight(navigationBarHeight + ScreenUtils.dip2px(MapActivity.this,44));
        // 设置初始状态为折叠
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // 设置可拖拽
        behavior.setDraggable(true);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Belongs to this callback instance, so the once-per-opening rule holds only while
            // this single callback is registered.
            private boolean hasTriggeredExpand = false;

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    case BottomSheetBehavior.STATE_DRAGGING:
                        // 当BottomSheet被拖动时的状态
                        Log.d("BottomSheet", "开始拖动");
                        break;
                    case BottomSheetBehavior.STATE_SETTLING:
                        // 当BottomSheet正在定位到目标状态时的状态
                        Log.d("BottomSheet", "正在定位到目标状态");
                        break;
                    case BottomSheetBehavior.STATE_COLLAPSED:
                        Log.d("BottomSheet", "折叠状态");
                        addBottomLl.setAlpha(1);
                        addBottomLl.setTranslationY(0);
                        // Same position onSlide gives at offset 0: the top bar sits fully above by
                        // its own height.
                        ll_bottomSheetDialogTop.setTranslationY(-ll_bottomSheetDialogTop.getHeight());
                        mViewBinding.vTopIcon.setAlpha(1);
                        hasTriggeredExpand = false;
                        ViewGroup.LayoutParams params = mViewBinding.llStatusBar.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mViewBinding.llStatusBar.setLayoutParams(params);
                        break;
                    case BottomSheetBehavior.STATE_EXPANDED:
                        Log.d("BottomSheet", "完全展开");
                        addBottomLl.setTranslationY(addBottomLl.getHeight());
                        ll_bottomSheetDialogTop.setTranslationY(0);
                        mViewBinding.vTopIcon.setAlpha(0);
                        // 更新状态栏height
                        ViewGroup.LayoutParams params1 = mViewBinding.llStatusBar.getLayoutParams();
                        // The status-bar spacer takes the status bar height captured once at init
                        // only while expanded. Collapsing restores WRAP_CONTENT.
                        params1.height = originalStatusHeight; // 状态栏渐变以后，状态栏高度改变
                        mViewBinding.llStatusBar.setLayoutParams(params1);
                        break;
                    case BottomSheetBehavior.STATE_HIDDEN:
                        // 当BottomSheet完全隐藏时的状态
                        Log.d("BottomSheet", "完全隐藏");
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Negative offsets only occur between collapsed and hidden. They are ignored, so
                // the overlays keep their collapsed positions there.
                if (slideOffset >= 0) {
                    if (slideOffset <= 0.5) {
                        // Over the first half of the slide, the add bar fades out and drops by its
                        // own height. Example: slideOffset 0.25 gives ratio 0.5, alpha 0.5 and
                        // half its height in translation. Past 0.5 it stays fully faded and
                        // lowered.
                        float ratio = slideOffset / 0.5f;
                        // 计算input的透明度
                        float inputAlpha = 1 - ratio;
                        addBottomLl.setAlpha(inputAlpha);
                        float translationY = ratio * addBottomLl.getHeight();
                        addBottomLl.setTranslationY(translationY);
                    }else{
                        addBottomLl.setAlpha(0);
                        addBottomLl.setTranslationY(addBottomLl.getHeight());
                    }
                    // Reloads the sheet content once per opening. The flag is cleared only in
                    // STATE_COLLAPSED, so dragging up and down without collapsing does not repeat
                    // the request.
                    if (slideOffset > 0 && !hasTriggeredExpand) {
                        hasTriggeredExpand = true;  // 第一次开始展开时触发 重载模块内容
                        sendMsgRequest();
                    }
                    float maxTranslationY = ll_bottomSheetDialogTop.getHeight();  // 得到容器的最大高度
                    // The top bar slides in from above as the sheet rises. Example with a 120px
                    // bar: slideOffset 0 gives -120, 0.25 gives -90, and 1 gives 0. Its alpha
                    // follows slideOffset directly.
                    float currentTranslationY = -maxTranslationY * (1 - slideOffset);
                    ll_bottomSheetDialogTop.setAlpha(slideOffset);
                    ll_bottomSheetDialogTop.setTranslationY(currentTranslationY);
                }
            }
        });
        // The sheet root fills its parent, so the expanded state covers the whole screen.
        mViewBinding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

        MapFlagVisibleSpaceAdapter mapFlagVisibleSpaceAdapter = new MapFlagVisibleSpaceAdapter(MapActivity.this);
        mViewBinding.vpContent.setAdapter(mapFlagVisibleSpaceAdapter);
        // Keeps two pages on each side alive so switching tabs does not rebuild them.
        mViewBinding.vpContent.setOffscreenPageLimit(2);
        //未打开可视范围置顶内容tab
        new TabLayoutMediator(mViewBinding.tbNav, mViewBinding.vpContent, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("铺位(" + "0" + ")");
                    break;
                case 1:
                    tab.setText("商圈(" + "0" + ")");
                    break;
                case 2:
                    tab.setText("门店(" + "0" + ")");
                    break;
                case 3:
                    tab.setText("竞对(" + "0" + ")");
                    break;
                case 4:
                    tab.setText("协同(" + "0" + ")");
                    break;
                default:
                    tab.setText("点位(" + "0" + ")");
                    break;
            }
        }).attach();
        //打开可视范围置顶内容tab
        new TabLayoutMediator(tb_nav2, mViewBinding.vpContent, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText("铺位(" + "0" + ")");
                    break;
                case 1:
                    tab.setText("商圈(" + "0" + ")");
                    break;
                case 2:
                    tab.setText("门店(" + "0" + ")");
                    break;
                case 3:
                    tab.setText("竞对(" + "0" + ")");
                    break;
                case 4:
                    tab.setText("协同(" + "0" + ")");
                    break;
                default:
                    tab.setText("点位(" + "0" + ")");
                    break;
            }
        }).attach();

        // Only tb_nav2 reports a click event. It matches on label text because the labels also
        // carry counts.
        tb_nav2.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText() == null) return;
                String tabText = tab.getText().toString();
                if (tabText.contains("商圈")) {

                    Map<String, Object> burypointrecordSavePOSTMap = new HashMap<>();
                    burypointrecordSavePOSTMap.put("module","BUSINESS_PLAN");
                    burypointrecordSavePOSTMap.put("location","列表-商圈");
                    burypointrecordSavePOSTMap.put("terminal","APP_CQ");
                    burypointrecordSavePOSTMap.put("event_type","BUTTON_CLICK");
                    burypointrecordSavePOSTMap.put("front_route", "插旗系统");
                    burypointrecordSavePOSTMap.put("machine_type","ANDROID");
                    burypointrecordSavePOSTMap.put("machine_version","3.0.26");

                    ((MapContract.MapPresenter) mPresenter).burypointrecordSavePOST(burypointrecordSavePOSTMap);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //指南
        MapRelativeGuide mapRelativeGuide1 = new MapRelativeGuide(R.layout.layout_mapflag_guide1, Gravity.TOP, ScreenUtils.dip2px(this, 12 - ScreenUtils.px2dp(this,navInsetsBottom)), new MapRelativeGuide.IOnLayoutInflated() {
            @Override
            public void onLayoutInflated(View view) {
                TextView btnNext = view.findViewById(R.id.btn_next);
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // guideController is assigned only after these pages are built, hence the
                        // null checks. Each next button moves to the following page, and the last
                        // one removes the guide.
                        if (guideController != null) {
                            guideController.showPage(1);
                        }
                    }
                });
            }
        });
        MapRelativeGuide mapRelativeGuide2 = new MapRelativeGuide(R.layout.layout_mapflag_guide2, Gravity.BOTTOM, ScreenUtils.dip2px(this, -48), new MapRelativeGuide.IOnLayoutInflated() {
            @Override
            public void onLayoutInflated(View view) {
                TextView btnNext = view.findViewById(R.id.btn_next);
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guideController != null) {
                            guideController.showPage(2);
                        }
                    }
                });
            }
        });
        MapRelativeGuide mapRelativeGuide3 = new MapRelativeGuide(R.layout.layout_mapflag_guide3, Gravity.LEFT, ScreenUtils.dip2px(this, -38), new MapRelativeGuide.IOnLayoutInflated() {
            @Override
            public void onLayoutInflated(View view) {
                // Posted so that layer_ll has been measured before it is read. The arrow's top
                // margin is half that height, for example 96px gives 48.
                findViewById(R.id.layer_ll).post(new Runnable() {
                    @Override
                    public void run() {
                        ImageView iv = view.findViewById(R.id.iv);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) iv.getLayoutParams();
                        int height1 = findViewById(R.id.layer_ll).getHeight();
                        layoutParams.setMargins(0, height1 / 2, 0, 0);
                        iv.setLayoutParams(layoutParams);
                    }
                });
                TextView btnNext = view.findViewById(R.id.btn_next);
                btnNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (guideController != null) {
                            guideController.remove();
                        }
                    }
                });
            }
        });
        HighlightOptions option = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {

                    }
                })
                .setRelativeGuide(mapRelativeGuide3)
                .build();

        new NewbieGuide();
        guideController = NewbieGuide.with(this)
                .setLabel("guide1")
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(mViewBinding.getRoot(), HighLight.Shape.ROUND_RECTANGLE, (int) ScreenUtils.dip2px(this, 16), 0, mapRelativeGuide1)
                        .setEverywhereCancelable(false)
                ).addGuidePage(GuidePage.newInstance()
                        .addHighLight(backBtn, HighLight.Shape.ROUND_RECTANGLE, (int) ScreenUtils.dip2px(this, 8), 0, mapRelativeGuide2)
                        .setEverywhereCancelable(false)
                ).addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(findViewById(R.id.layer_ll), HighLight.Shape.ROUND_RECTANGLE, (int) ScreenUtils.dip2px(this, 8), 0, option)
                        .setEverywhereCancelable(false)
                ).show();

        TextView tvShowAll = findViewById(R.id.tv_showAll);
        TextView tv_visibleSpaceTitle = findViewById(R.id.tv_visibleSpaceTitle);
        tvShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text names the mode a tap will switch to. While showing all data it
                // offers "可视范围". The new mode goes to the ViewModel before the totals are
                // recounted.
                isVisibleSpaceShowAll = !isVisibleSpaceShowAll;

                if (isVisibleSpaceShowAll) {
                    tvShowAll.setText("可视范围");
                    tv_visibleSpaceTitle.setText("全部数据");
                    mViewBinding.tvVisibleSpaceTitleBottomSheet.setText("全部数据");
                } else {
                    tvShowAll.setText("查看全部");
                    tv_visibleSpaceTitle.setText("可视范围内数据");
                    mViewBinding.tvVisibleSpaceTitleBottomSheet.setText("可视范围内数据");
                }
                mViewModel.isShowAllLiveData().setValue(isVisibleSpaceShowAll);

                getTotalElementsCount();
            }
        });
    }
}
