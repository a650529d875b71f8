/*
 * Keeps one business draft per module on the server in step with a screen, through save, read and
 * delete POST calls whose bodies always carry the module as "type". Each call runs asynchronously
 * through NetworkApi's schedulers. Only on a response with code 0 does it change the shared
 * record, lastRecord and isUpdated state and then report to the DraftListener given at
 * construction. read is the usual first call: it fills record, so later update calls send that
 * draft's id. delete clears all three pieces of state.
 */
package com.ixrazo.xlb.utils;

import com.ixrazo.xlb.bean.DraftBean;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class DraftUtils {

    /**
     * True once a save has succeeded, or once update is called while the loaded draft already
     * holds non-empty info; only a successful delete sets it back to false.
     */
    private boolean isUpdated = false;
    /**
     * Only stored and returned here; setUsedDraft is its sole writer.
     */
    private boolean isUsedDraft = false;
    private static DraftUtils draftUtils;
    private String module;
    private DraftListener draftListener;
    /**
     * record is the draft that update edits, and each successful save replaces it; lastRecord is
     * set only by read, so it keeps the draft as first loaded even after later saves.
     */
    private DraftBean record, lastRecord;

    public DraftUtils(String module, DraftListener draftListener) {
        this.module = module;
        this.draftListener = draftListener;
    }

    public void setUsedDraft(boolean usedDraft) {
        isUsedDraft = usedDraft;
    }

    /**
     * 修改草稿
     */
    public void update(Map<String,Object> content) {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("type", module);
                put("info", content);
            }
        };
        // Sending the id ties this save to the draft held in record; before any read or save has
        // filled record, no id is sent.
        if (record != null) {
            params.put("id", record.getId());
        }
        // Marks the draft as changed before the request finishes when the current record already
        // has content, so getIsUpdated reads true even if this save then fails.
        if (record != null && record.getInfo() != null && !record.getInfo().isEmpty()) {
            isUpdated = true;
        }
        NetworkApi.createService(DraftService.class).save(params)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<DraftBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<DraftBean> response) {
                        if (response != null && response.code == 0) {
                            isUpdated = true;
                            // The returned draft becomes the record, so the next update sends its
                            // id.
                            record = response.data;
                            draftListener.onUpdate(record.getInfo());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * 查询草稿
     */
    public void read() {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("type", module);
            }
        };
        NetworkApi.createService(DraftService.class).read(params)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<DraftBean>>() {

                    @Override
                    public void onSuccess(BaseResponse<DraftBean> response) {
                        if (response != null && response.code == 0) {
                            lastRecord = response.data;
                            record = response.data;
                            draftListener.onInit(response.data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    /**
     * 删除草稿
     */
    public void delete() {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                put("type", module);
            }
        };
        NetworkApi.createService(DraftService.class).delete(params)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {

                    @Override
                    public void onSuccess(BaseResponse response) {
                        if (response != null && response.code == 0) {
                            record = null;
                            lastRecord = null;
                            isUpdated = false;
                            draftListener.onDelete();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {

                    }
                }));
    }

    public boolean getIsUpdated() {
        return isUpdated;
    }

    public boolean getIsUsedDraft() {
        return isUsedDraft;
    }


    public DraftBean getLastRecord() {
        return lastRecord;
    }

    public DraftBean getRecord() {
        return record;
    }

    private static interface DraftService {
        @POST("/kms/hxl.kms.businessdraft.save")
        public Observable<BaseResponse<DraftBean>> save(@Body HashMap map);

        @POST("/kms/hxl.kms.businessdraft.read")
        public Observable<BaseResponse<DraftBean>> read(@Body HashMap map);

        @POST("/kms/hxl.kms.businessdraft.delete")
        public Observable<BaseResponse> delete(@Body HashMap map);
    }

    public interface DraftListener {
        void onInit(DraftBean draft);

        void onUpdate(Map<String, Object> draft);

        void onDelete();
    }

}
