/*
 * Connects a business-plan list view to a presenter that loads business-plan pages from either of
 * two endpoints and saves a record through a third. listBusinessPlanPOST and listBusinessPlanPOST2
 * send the same MapListBusinessPlanRequest to different ApiService methods but report to the same
 * businessPlanPOST and businessPlanPOSTFailed callbacks. The view therefore sees no difference
 * between the two sources. burypointrecordSavePOST sends a map and discards the outcome.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapListBusinessPlanContract {
    public interface IListView extends BaseView{
        void businessPlanPOST(MapListBusinessPlanPageReponse response);
        void businessPlanPOSTFailed(Throwable throwable);
    }

    public static class MapListPresenter extends BasePresenter<IListView>{
        /**
         * Loads through ApiService.businessPlanPOST and hands the typed page response to the view,
         * once it is attached.
         */
        public void listBusinessPlanPOST(MapListBusinessPlanRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanPOST(request)
                    .compose(NetworkApi.<MapListBusinessPlanPageReponse>applySchedulers(new BaseObserver<MapListBusinessPlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListBusinessPlanPageReponse response) {
                            if(getView()!=null){
                                getView().businessPlanPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().businessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }



        /**
         * Both callbacks are empty. Neither the result nor an error reaches the view, so a caller
         * learns nothing about whether the save worked.
         */
        public void burypointrecordSavePOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class)
                    .burypointrecordSavePOST(params)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {

                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    }));
        }

        /**
         * Uses the same request type and the same view callbacks as listBusinessPlanPOST; only the
         * endpoint differs (businessPlanPOST2). If both calls overlap, the view cannot tell which
         * result came from which endpoint.
         */
        public void listBusinessPlanPOST2(MapListBusinessPlanRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanPOST2(request)
                    .compose(NetworkApi.<MapListBusinessPlanPageReponse>applySchedulers(new BaseObserver<MapListBusinessPlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListBusinessPlanPageReponse response) {
                            if(getView()!=null){
                                getView().businessPlanPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().businessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }
    }
}
