/*
 * Fetches heat-map index data. The presenter sends a parameter map to
 * ApiService.gaodeHeatMapIndexFindPOST and hands the WarpHeatListResponse, or the error, to the
 * view. Each outcome is logged under the tag TAG before the view null check, so the log line
 * appears even when no view is attached.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.WarpHeatListResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapHeatContract {
    public interface IMapHeatView extends BaseView{
        void gaodeHeatMapIndexFindPOST(WarpHeatListResponse response);
        void gaodeHeatMapIndexFindPOSTFailed(Throwable throwable);
    }

    public static class MapHeatPresenter extends BasePresenter<IMapHeatView>{

        /**
         * params goes to the service unchanged by this method. The success and failure paths each
         * log a fixed message and then forward to the matching view callback.
         */
        public void gaodeHeatMapIndexFindPOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class).gaodeHeatMapIndexFindPOST(params)
                    .compose(NetworkApi.<WarpHeatListResponse>applySchedulers(new BaseObserver<WarpHeatListResponse>() {
                        @Override
                        public void onSuccess(WarpHeatListResponse response) {
                            Log.i("TAG", "-----------findFlagPlant-------onSuccess----");
                            if (getView()!=null){
                                getView().gaodeHeatMapIndexFindPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG", "-----------findFlagPlant-------onFailure----");
                            if(getView()!=null){
                                getView().gaodeHeatMapIndexFindPOSTFailed(e);
                            }
                        }
                    }));
        }

    }
}
