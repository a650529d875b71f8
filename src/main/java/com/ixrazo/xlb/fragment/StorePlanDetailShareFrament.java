/*
 * Shows the share records of a store plan and handles the buttons on each row. initData registers
 * with EventBus, copies the site id, coordinates, system parameters and user info from the host
 * MapStorePlanDetailActivity, configures the adapter with them and then loads the list. The list
 * is reloaded at start, when an UPDATE_SHARE_LIST event arrives and after a stop-share request
 * returns code 0. Row buttons are told apart by a string tag. Stop sharing asks for confirmation
 * first, exploration opens MapExplorationClockActivity with the row id and coordinates, and copy
 * link puts the row URL on the clipboard.
 */
package com.ixrazo.xlb.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrazo.xlb.R;
import com.ixrazo.xlb.adapter.MapStorePlanDetailShareAdapter;
import com.ixrazo.xlb.bean.KmsUserInfo;
import com.ixrazo.xlb.bean.MapStorePlanDetailShareBean;
import com.ixrazo.xlb.bean.SystemParamBean;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapStorePlanDetailShareContract;
import com.ixrazo.xlb.map.MapExplorationClockActivity;
import com.ixrazo.xlb.map.MapStorePlanDetailActivity;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailShareRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailStopShareRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailStopShareReponse;
import com.ixrazo.xlb.utils.MySPTool;
import com.ixrazo.xlb.widget.DialogTemplateView;
import com.quaderel.mvplibrary.mvp.MvpFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StorePlanDetailShareFrament extends MvpFragment<MapStorePlanDetailShareContract.MapListPresenter> implements MapStorePlanDetailShareContract.IListView {
    private Context mContext;
    private int companyId;
    private String storePlanId;
    private SystemParamBean systemParamBean;
    /**
     * Adapter's backing list, refilled in place on each non-empty response.
     */
    private final List<MapStorePlanDetailShareBean> mList = new ArrayList<>();
    private NestedScrollView contentNullSv;
    private RecyclerView rv;
    private MapStorePlanDetailShareAdapter mAdapter;
    /**
     * Taken from the activity once in initData and passed on to the exploration screen.
     */
    private double latitude,longitude;
    private KmsUserInfo kmsUserInfo;

    @Override
    protected MapStorePlanDetailShareContract.MapListPresenter createPresent() {
        return new MapStorePlanDetailShareContract.MapListPresenter();
    }

    /**
     * Short toast centred on screen, used for the copy-link results.
     */
    protected void showCenterToast(CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //注册事件
        EventBus.getDefault().register(this);

        mContext = getActivity();
        companyId = MySPTool.getInt(mContext, "app_companyId");
        if (getActivity() != null){
            // The cast assumes the host is MapStorePlanDetailActivity. If getActivity is null,
            // these fields keep their defaults (null or 0.0) and the adapter gets no user id or
            // system parameters.
            MapStorePlanDetailActivity activity = (MapStorePlanDetailActivity) getActivity();
            storePlanId = activity.getStoreSiteId();
            latitude = activity.getLatitude();
            longitude = activity.getLongitude();
            systemParamBean = activity.getSystemParamBean();
            kmsUserInfo = activity.getKmsUserInfo();
        }
        contentNullSv = rootView.findViewById(R.id.content_null_sv);
        rv = rootView.findViewById(R.id.content_rv);
        mAdapter = new MapStorePlanDetailShareAdapter(mList);
        if (kmsUserInfo != null) {
            mAdapter.setKmsUserId(kmsUserInfo.getId() + "");
        }
        if (systemParamBean != null){
            mAdapter.setSystemParamBean(systemParamBean);
        }
        rv.setLayoutManager(new GridLayoutManager(context, 1));
        rv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MapStorePlanDetailShareAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, MapStorePlanDetailShareBean item, String position) {
                if("stopShareBtn".equals(position)){
                    showStopShareDialog(item.getId());
                }else if("explorationBtn".equals(position)){
                    Intent intent = new Intent(mContext, MapExplorationClockActivity.class);
                    intent.putExtra("shareId",item.getId());
                    intent.putExtra("latitude",latitude);
                    intent.putExtra("longitude",longitude);
                    startActivity(intent);
                }else if("copyLinkBtn".equals(position)){
                    // Without a URL the success toast still shows, but nothing is copied.
                    if(item.getUrl() == null){
                        showCenterToast("分享成功");
                        return;
                    }
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("label", item.getUrl());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    showCenterToast("分享成功，复制链接成功");
                }
            }
        });

        // Loaded last, after the adapter is attached, because the response handler updates it.
        initList();
    }

    /**
     * No thread mode is given, so this runs on the posting thread, and the request starts from
     * there.
     */
    @Subscribe
    public void onEvent(MessageEvent messageEvent) {
        // Any other message text, or a null event, is ignored.
        if(messageEvent != null && "UPDATE_SHARE_LIST".equals(messageEvent.getMessage())){
            Log.i("SHARE","UPDATE_SHARE_LIST");
            initList();
        }
    }

    private void initList() {
        MapStorePlanDetailShareRequest request = new MapStorePlanDetailShareRequest();
        // storePlanId holds the activity's site id, not its plan id.
        request.setFid(storePlanId);
        mPresenter.storePlanSharePOST(request);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_plan_detail_share;
    }

    @Override
    public void storePlanSharePOST(MapStorePlanDetailShareReponse response) {
        if(response != null){
            List<MapStorePlanDetailShareBean> data = response.data;
            if (data != null && data.size() > 0) {
                mList.clear();
                mList.addAll(data);
                mAdapter.notifyDataSetChanged();
                contentNullSv.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
                return;
            }
            // An empty or null data list hides the list and shows the empty view. For example,
            // stopping the only share returns code 0, initList runs, and the empty reply lands
            // here.
            rv.setVisibility(View.GONE);
            contentNullSv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void storePlanSharePOSTFailed(Throwable e) {

    }

    @Override
    public void storePlanStopSharePOST(MapStorePlanDetailStopShareReponse response) {
        // Only code 0 reloads; intValue is called on code, so the response must carry one.
        if(response != null && response.code.intValue() == 0){
            initList();
        }
    }

    @Override
    public void storePlanStopSharePOSTFailed(Throwable e) {

    }

    /**
     * id is final so the anonymous listener can capture it; the request is sent only when the user
     * confirms.
     */
    private void showStopShareDialog(final int id) {
        showInfoDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapStorePlanDetailStopShareRequest request = new MapStorePlanDetailStopShareRequest();
                request.setId(id);
                mPresenter.storePlanStopSharePOST(request);
            }
        }, "确定要停止分享?");
    }

    /**
     * Only a confirm button with its listener and a title are set on the dialog.
     */
    protected void showInfoDialog(final View.OnClickListener onClickListener, String title) {
        DialogTemplateView.Builder builder = new DialogTemplateView.Builder(mContext);
        builder.setButtonConfirm("确定", onClickListener);
        builder.setTitle(title);
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData so UPDATE_SHARE_LIST stops reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
