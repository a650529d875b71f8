/*
 * Shows five tabbed lists (store plan, business plan, ERP store, competitor, collaborative) in a
 * ViewPager2 and keeps each tab's title showing a count. When the screen starts, init reads the
 * company id, a location and four corner points from MySPTool. It sends five requests through the
 * presenter, all with that same area. Each success callback writes the response's total_elements
 * into the matching tab title. A ListMessageEvent posted on EventBus can also overwrite a tab
 * title, with its type string choosing the tab. Tab positions 0 to 4 mean the same list in the
 * mediator, the adapter, the callbacks and onEvent.
 */
package com.ixrazo.xlb.map;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixrazo.xlb.R;
import com.ixrazo.xlb.bean.eventbus.ListMessageEvent;
import com.ixrazo.xlb.contract.MapListContract;
import com.ixrazo.xlb.fragment.BusinessPlanV2Frament;
import com.ixrazo.xlb.fragment.CollaborativeFrament;
import com.ixrazo.xlb.fragment.CompetitorFrament;
import com.ixrazo.xlb.fragment.ErpStoreFrament;
import com.ixrazo.xlb.fragment.StorePlanFrament;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.mvp.MvpActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the view for MapListPresenter, which reports back through the paired *POST and
 * *POSTFailed methods, and as the click listener for the back button.
 */
public class MapListDataActivity extends MvpActivity<MapListContract.MapListPresenter> implements MapListContract.IListView, View.OnClickListener {

    /**
     * Built once in init from stored doubles, and the same instances go into all five requests:
     * farLeft as top_left, farRight as top_right, nearLeft as bottom_left and nearRight as
     * bottom_right.
     */
    private LatLng latLngLocation, farLeft, farRight, nearLeft, nearRight;

    private int companyId;

    /**
     * Every request asks for page 0 with Integer.MAX_VALUE as the page size, and nothing here
     * changes either value afterwards.
     */
    private int pageNumber = 0;
    private int pageSize = Integer.MAX_VALUE;

    //点位总数
    private int storePlanTotalElements;
    //商圈总数
    private int businessPlanTotalElements;
    //门店总数
    private int erpStoreTotalElements;
    //竞对总数
    private int competitorTotalElements;
    //协同总数
    private int collaborativeTotalElements;

    /**
     * Points at this activity; set in initData before init passes it to MySPTool.
     */
    private Context mContext;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Has to come before init(), because init reads every stored value through mContext.
        mContext=this;
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_map_point_list;
    }

    private void init() {
        // Stays registered until onDestroy, so any ListMessageEvent posted while this screen
        // exists rewrites a tab title.
        EventBus.getDefault().register(this);
        companyId = MySPTool.getInt(mContext, "app_companyId");

        double latitude = MySPTool.getDouble(mContext, "latitude");
        double longitude = MySPTool.getDouble(mContext, "longitude");
        latLngLocation = new LatLng(latitude, longitude);

        double farLeftLatitude = MySPTool.getDouble(mContext, "farLeftLatitude");
        double farLeftLongitude = MySPTool.getDouble(mContext, "farLeftLongitude");
        double farRightLatitude = MySPTool.getDouble(mContext, "farRightLatitude");
        double farRightLongitude = MySPTool.getDouble(mContext, "farRightLongitude");
        double nearLeftLatitude = MySPTool.getDouble(mContext, "nearLeftLatitude");
        double nearLeftLongitude = MySPTool.getDouble(mContext, "nearLeftLongitude");
        double nearRightLatitude = MySPTool.getDouble(mContext, "nearRightLatitude");
        double nearRightLongitude = MySPTool.getDouble(mContext, "nearRightLongitude");

        // The far/near and left/right pairs become the four corners of the area that all five list
        // requests share.
        farLeft = new LatLng(farLeftLatitude, farLeftLongitude);
        farRight = new LatLng(farRightLatitude, farRightLongitude);
        nearLeft = new LatLng(nearLeftLatitude, nearLeftLongitude);
        nearRight = new LatLng(nearRightLatitude, nearRightLongitude);

        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tb_nav);
        // back_ll is the only view given this listener, which is what onClick relies on.
        findViewById(R.id.back_ll).setOnClickListener(this);

        // These five calls run before the mediator below attaches. The callbacks find tabs with
        // getTabAt, which returns a tab only for an index the TabLayout already holds.
        getStorePlan();
        getBusinessPlan();
        getErpStore();
        getCompetitor();
        getCollaborative();

        MyFragmentStateAdapter myFragmentStateAdapter = new MyFragmentStateAdapter(this);
        viewPager.setAdapter(myFragmentStateAdapter);
        // ViewPager2 keeps up to two pages on each side of the current one created, so nearby list
        // fragments are not rebuilt on every swipe.
        viewPager.setOffscreenPageLimit(2);

        // Sets each tab's first title with a count of 0 until a response or event replaces it.
        // Positions only run from 0 to 4 because getItemCount returns 5, so the default branch is
        // not reached; the label order must match createFragment.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText( "点位(0)" );
                    break;
                case 1:
                    tab.setText( "商圈(0)" );
                    break;
                case 2:
                    tab.setText( "门店(0)" );
                    break;
                case 3:
                    tab.setText( "竞对(0)" );
                    break;
                case 4:
                    tab.setText( "协同(0)" );
                    break;
                default:
                    tab.setText( "点位(0)" );
                    break;
            }
        }).attach();
    }

    /**
     * Creates a new fragment for each position on request; FragmentStateAdapter decides when
     * fragments are created again, so fragments take no arguments from this activity.
     */
    public static class MyFragmentStateAdapter extends FragmentStateAdapter {

        public MyFragmentStateAdapter(@NonNull AppCompatActivity fragmentActivity) {
            super( fragmentActivity );
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position) {
                case 0:
                    return new StorePlanFrament();
                case 1:
                    return new BusinessPlanV2Frament();
                case 2:
                    return new ErpStoreFrament();
                case 3:
                    return new CompetitorFrament();
                case 4:
                    return new CollaborativeFrament();
                default:
                    return new StorePlanFrament();
            }
        }

        @Override
        public int getItemCount() {
            // Must stay equal to the number of tabs the mediator labels and the callbacks address
            // by index.
            return 5;
        }
    }

    @Override
    public void onClick(View v) {
        // Leaving by finish() triggers onDestroy, which unregisters from EventBus.
        if (v.getId() == R.id.back_ll) {
                finish();
        }
    }

    /**
     *  点位图层
     */
    private void getStorePlan() {
        // All five request builders fill the same fields from the values init loaded; only the
        // request class, the presenter method and, for the last two, the type string differ.
        MapListStorePlanRequest request=new MapListStorePlanRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listStorePlanPOST(request);
    }

    /**
     *  商圈图层
     */
    private void getBusinessPlan() {
        MapListBusinessPlanRequest request=new MapListBusinessPlanRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listBusinessPlanPOST(request);
    }

    /**
     *  门店图层
     */
    private void getErpStore() {
        MapListErpStoreRequest request=new MapListErpStoreRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listErpStorePOST(request);
    }

    /**
     *   竞争对手图层
     */
    private void getCompetitor() {
        MapListCompetitorRequest request=new MapListCompetitorRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        // Uses the same request class as getCollaborative; the type string "COMPETITOR" tells the
        // two apart.
        request.setType("COMPETITOR");
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listCompetitorPOST(request);
    }

    /**
     *   协同图层
     */
    private void getCollaborative() {
        MapListCompetitorRequest request=new MapListCompetitorRequest();
        request.setCompany_id(companyId);
        request.setLat_lng(latLngLocation);
        request.setTop_left(farLeft);
        request.setTop_right(farRight);
        request.setBottom_left(nearLeft);
        request.setBottom_right(nearRight);
        // Same request class and fields as getCompetitor, sent through a separate presenter method
        // with type "COLLABORATIVE".
        request.setType("COLLABORATIVE");
        request.setPage_number(pageNumber);
        request.setPage_size(pageSize);
        mPresenter.listCollaborativePOST(request);
    }

    @Override
    public void storePlanPOST(MapListStorePlanPageReponse data) {
        // A null response leaves the tab's title as it was. Otherwise the nested total sets tab
        // 0's title, for example a total of 12 gives "  点位(12)" with the two leading spaces only
        // this tab's title carries.
        if(data!=null){
            storePlanTotalElements=data.data.getTotal_elements();
            tabLayout.getTabAt(0).setText("  点位("+storePlanTotalElements+")" );
            Log.i("TAG","storePlanPOST---storePlanTotalElements-----size---"+storePlanTotalElements);
        }
    }

    @Override
    public void storePlanPOSTFailed(Throwable throwable) {
        // Failures are only logged, so the tab keeps its earlier text, "点位(0)" if nothing has
        // arrived yet.
        Log.i("TAG","storePlanPOSTFailed-----------");
    }

    @Override
    public void businessPlanPOST(MapListBusinessPlanPageReponse data) {
        if(data!=null){
            // Updates tab 1; the stored total is kept in a field but is not read elsewhere in this
            // class except for the log line.
            businessPlanTotalElements=data.data.getTotal_elements();
            tabLayout.getTabAt(1).setText( "商圈("+businessPlanTotalElements+")" );
            Log.i("TAG","businessPlanPOST---businessPlanTotalElements-----size---"+businessPlanTotalElements);
        }
    }

    @Override
    public void businessPlanPOSTFailed(Throwable throwable) {
        // Only logs; tab 1 keeps its current count.
        Log.i("TAG","businessPlanPOSTFailed-----------");
    }

    @Override
    public void erpStorePOST(MapListErpStorePageReponse data) {
        if(data!=null){
            // Updates tab 2 with the ERP store total from the response.
            erpStoreTotalElements=data.data.getTotal_elements();
            tabLayout.getTabAt(2).setText( "门店("+erpStoreTotalElements+")" );
            Log.i("TAG","erpStorePOST---erpStoreTotalElements-----size---"+erpStoreTotalElements);
        }
    }

    @Override
    public void erpStorePOSTFailed(Throwable throwable) {
        Log.i("TAG","erpStorePOSTFailed-----------");
    }

    @Override
    public void competitorPOST(MapListCompetitorPageReponse data) {
        if(data!=null){
            // Competitor and collaborative callbacks take the same response type but write to
            // different tabs, 3 and 4.
            competitorTotalElements=data.data.getTotal_elements();
            tabLayout.getTabAt(3).setText( "竞对("+competitorTotalElements+")" );
            Log.i("TAG","competitorPOST---competitorTotalElements-----size---"+competitorTotalElements);
        }
    }

    @Override
    public void competitorPOSTFailed(Throwable throwable) {
        Log.i("TAG","competitorPOSTFailed-----------");
    }

    @Override
    public void collaborativePOST(MapListCompetitorPageReponse data) {
        if(data!=null){
            // Tab 4 receives the total from the request whose type was "COLLABORATIVE".
            collaborativeTotalElements=data.data.getTotal_elements();
            tabLayout.getTabAt(4).setText( "协同("+collaborativeTotalElements+")" );
            Log.i("TAG","collaborativePOST---collaborativeTotalElements-----size---"+collaborativeTotalElements);
        }
    }

    @Override
    public void collaborativePOSTFailed(Throwable throwable) {
        // Only logs; tab 4 keeps its current count.
        Log.i("TAG","collaborativePOSTFailed-----------");
    }

    @Override
    protected MapListContract.MapListPresenter createPresenter() {
        // Supplies mPresenter, which every getX method above calls.
        return new MapListContract.MapListPresenter();
    }

    /**
     * Runs with EventBus's default thread mode, on the thread that posts the event. The type
     * string picks the tab; an empty or unknown type changes nothing. For example, type "erpStore"
     * with totalElements 7 sets tab 2 to "门店(7)". The stored total fields are not updated here.
     */
    @Subscribe
    public void onEvent(ListMessageEvent tag) {
        if(tag!=null){
            String type=tag.getType();//点位："storePlan" 商圈："businessPlan" 门店："erpStore" 竞对："competitor" 协同："collaborative"
            int totalElements=tag.getTotalElements();//总数
            if(!TextUtils.isEmpty(type)){
                if("storePlan".equals(type)){
                    tabLayout.getTabAt(0).setText("  点位("+totalElements+")" );
                }else if("businessPlan".equals(type)){
                    tabLayout.getTabAt(1).setText( "商圈("+totalElements+")" );
                }else if("erpStore".equals(type)){
                    tabLayout.getTabAt(2).setText( "门店("+totalElements+")" );
                }else if("competitor".equals(type)){
                    tabLayout.getTabAt(3).setText( "竞对("+totalElements+")" );
                }else if("collaborative".equals(type)){
                    tabLayout.getTabAt(4).setText( "协同("+totalElements+")" );
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in init so EventBus no longer holds this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
