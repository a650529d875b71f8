package com.ixrazo.xlb.map;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrazo.xlb.bean.eventbus.MessageEvent;
import com.ixrazo.xlb.contract.MapAddLandlordContract;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.quaderel.mvplibrary.mvp.MvpActivity;
import com.quaderel.mvplibrary.network.BaseResponse;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity that adds, edits and deletes a landlord for a map point.
 */
public class MapAddLandlordActivity extends MvpActivity<MapAddLandlordContract.MapAddLandlordPresenter> implements MapAddLandlordContract.IAddLandlordView, View.OnClickListener {

    private ScrollView activityRootView;

    private HashMap<String,Object> dataDic = new HashMap<>();
    private HashMap<String,Boolean> requiredMap = new HashMap<>();

    private boolean isEdit;

    private String point_id;
    private int companyId ;
    private Map<String,String> createItem(String id,String name) {
        Map<String,String> dict = new HashMap<>();
        dict.put("id", id);
        dict.put("name", name);
        return dict;
    }


    private void previewImage(ArrayList<String>list){
        // A null or empty list opens nothing.
        if (list == null || list.isEmpty()) return;
        Intent i = new Intent(this, ImageShowActivity.class);
        i.putExtra("position", 0);
        i.putStringArrayListExtra("imgUrls", list);
        startActivity(i);
    }

    /**
     * 获取点位的变动项
     */
    private void initChangeItem(){
        HashMap<String,Object> paramsMap_bg = new HashMap<>();
        paramsMap_bg.put("companyId", companyId);
        paramsMap_bg.put("type","STORE");
        paramsMap_bg.put("store_apply",0);
        String org_id = getIntent().getStringExtra("org_id");
        // org_id and store_plan_id are sent only when present.
        if (org_id != null){
            paramsMap_bg.put("org_id", org_id);
        }
        if (point_id != null) {
            paramsMap_bg.put("store_plan_id", point_id);
        }
        Log.d("TAG", "变动项传参"+paramsMap_bg);
        mPresenter.addPointChangeItemPOST(paramsMap_bg);

    }

    @Override
    public void addPointChangeItemPOST(ItemChangeReponse baseResponse) {
        // The loading dialog is hidden before the checks, so it closes on error codes too.
        hideLoadingDialog();
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }
        Gson gson = new Gson();

        // Round-tripping through Gson turns the typed data into plain maps. Numbers become Double
        // and booleans become Boolean, so the later casts must match those types.
        List<Map<String,Object>> array = gson.fromJson(gson.toJson(baseResponse.data), new TypeToken<List<Map<String,Object>>>(){}.getType());
        List<Map<String,Object>> details = new ArrayList<>();
        for (int i = 0;i<array.size();i++) {
            Map<String,Object> map = array.get(i);
            String name  = String.valueOf(map.get("name"));
            if (name.equals("房东信息")) {
                // Only the first group named "房东信息" is used. If no group has that name, details
                // stays empty and the method returns before any required marks are set.
                details = (List<Map<String,Object>>)map.get("details");
                break;
            }
        }
        Log.d("TAG", "点位详情====="+ details);
        if (!(details.size() > 0)) return;

        for (Map<String, Object> obj : details) {
            // Entries without init_required are left out of requiredMap. The cast below expects a
            // JSON boolean.
            if (obj.get("init_required") == null) continue;
            String api_name = (String) obj.get("api_name");
            boolean init_required = (boolean) obj.get("init_required");
            requiredMap.put(api_name,init_required);
        }
        //初始化必填标记字段
        initReqiredView();
        // Edit data is filled only after requiredMap and its marks are built, so the filled view
        // sees the final required state.
        if (!(isEdit) || dataDic == null) return;
        //进行编辑状态下数据的填充
        initEditView();
    }

    @Override
    public void addPointChangeItemPOSTFailed(Throwable throwable) {
        hideLoadingDialog();
        showCenterToast("获取变动项失败");
    }

    /**
     * 添加房东
     */
    private void initAddLandlord(HashMap<String,Object> commitDict){
        commitDict.put("companyId", companyId);
        mPresenter.addLandlordPOST(commitDict);
    }
    @Override
    public void addLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }

        showMsg("添加房东成功");
        // The one-second delay lets the success message show before the refresh event is posted
        // and the screen closes.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void addLandlordFailed(Throwable throwable) {
        showMsg("添加房东失败");
    }

    /**
     * 编辑房东
     */
    private void updateAddLandlord(HashMap<String,Object> commitDict){

        // The id comes from the record loaded for editing. Without it the update has no target.
        commitDict.put("id", dataDic.get("id"));
        commitDict.put("companyId", companyId);
        mPresenter.updateLandlordPOST(commitDict);

    }
    @Override
    public void updateLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        if (baseResponse == null || baseResponse.code != 0 || baseResponse.data == null) {
            return;
        }
        showMsg("编辑房东成功");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void updateLandlordFailed(Throwable throwable) {
        showMsg("编辑房东失败");
    }

    /**
     * 删除房东
     */
    private void deleteAddLandlord(){

        HashMap<String,Object> commitDict = new HashMap<>();

        // Delete sends only the id, with no companyId.
        commitDict.put("id", dataDic.get("id"));
        Log.d("TAG", "更新传参===="+commitDict);
        mPresenter.deleteLandlordPOST(commitDict);
    }
    @Override
    public void deleteLandlord(BaseResponse baseResponse) {
        hideLoadingDialog();
        // Unlike add and update, delete treats a zero code as success even when data is null.
        if (baseResponse == null) {
            showMsg("删除房东失败");
            return;
        }
        if (baseResponse.code != 0) {
            showMsg("删除房东失败");
            return;
        }
        showMsg("删除房东成功");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new MessageEvent("StorePlanDetailActivity"));
                finish();
            }
        },1000);
    }

    @Override
    public void deleteLandlordFailed(Throwable throwable) {
        showMsg("删除房东失败");
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == com.ixrazo.xlb.R.id.back_ll) {
            finish();
        }else if (v.getId() == 10001){
            showDeleteDialog();
        } else if (v.getId() == 10002) {
            submitCheck();
        }
    }

    /**
     * 滚动到目标控件，顶部留出94dp的间距
     */
    private void scrollToTargerView(View targetView){
        int[] location1 = new int[2];
        targetView.getLocationOnScreen(location1);
        int target_Y = location1[1];
        int[] location2 = new int[2];
        activityRootView.getLocationOnScreen(location2);
        int activity_Y = location2[1];
        int activity_Scroll_Y = activityRootView.getScrollY();
        int margin = dpToPx(94);
        // Worked example: target at screen y 800, root at y 200, already scrolled 300, margin 94dp
        // at density 2 is 188. The result is 800 - 200 + 300 - 188 = 712.
        int scrollHeight = target_Y - activity_Y + activity_Scroll_Y - margin;
        activityRootView.smoothScrollTo(0,scrollHeight);
    }
}
