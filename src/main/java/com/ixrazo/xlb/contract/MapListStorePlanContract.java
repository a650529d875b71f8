/*
 * Fetches store plan and store site pages for the map list and forwards them to the view, and also
 * offers a tracking call that reports nothing. Three requests share MapListStorePlanRequest and
 * MapListStorePlanPageReponse. The two plan calls report pages to storePlanPOST and the site call
 * reports to listStoreSitePOST. All three report errors to storePlanPOSTFailed. Every callback
 * checks that a view is attached before calling it.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapListStorePlanContract {

    public interface IListView extends BaseView {

        void storePlanPOST(MapListStorePlanPageReponse reponse);

        void storePlanPOSTFailed(Throwable e);

        /**
         * Receives store site pages; it has no matching failure method, since site request errors
         * arrive at storePlanPOSTFailed.
         */
        void listStoreSitePOST(MapListStorePlanPageReponse reponse);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts to the storePlanPOST endpoint and reports the page or the Throwable to the view.
         */
        public void listStorePlanPOST(MapListStorePlanRequest request) {
            NetworkApi.createService(ApiService.class)
                    .storePlanPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {

                        @Override
                        public void onSuccess(MapListStorePlanPageReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Posts the store plan request type to the storeSitePOST endpoint. The page type matches
         * the plan calls, but the page goes to listStoreSitePOST so the view can handle site
         * results apart.
         */
        public void listStoreSitePOST(MapListStorePlanRequest request){
            NetworkApi.createService(ApiService.class)
                    .storeSitePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {

                        @Override
                        public void onSuccess(MapListStorePlanPageReponse reponse) {
                            if (getView() != null){
                                getView().listStoreSitePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Shares the plan calls' failure callback, so the view handles errors
                            // from plan and site requests in one place.
                            if (getView() != null){
                                getView().storePlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends a tracking record from a free-form map; both callbacks are empty, so the response
         * and any error are dropped and nothing reaches the view.
         */
        public void burypointrecordSavePOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class)
                    .burypointrecordSavePOST(params)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>(){

                        @Override
                        public void onSuccess(BaseResponse reponse) {

                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    }));
        }

        /**
         * Works like listStorePlanPOST but posts to the storePlanPOST2 endpoint. Results arrive at
         * the same view methods, so a caller mixing the two cannot tell from the callback which
         * one answered.
         */
        public void listStorePlanPOST2(MapListStorePlanRequest request) {
            NetworkApi.createService(ApiService.class)
                    .storePlanPOST2(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {

                        @Override
                        public void onSuccess(MapListStorePlanPageReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanPOSTFailed(e);
                            }
                        }
                    }));
        }

    }
}
