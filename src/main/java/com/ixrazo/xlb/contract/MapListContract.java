/*
 * Sends the map list screen's page requests and a tracking record through ApiService, and hands
 * each result to the attached view. The requests cover store plans, business plans, ERP stores,
 * competitor marks and collaborative marks. Each presenter method builds the service and composes
 * its request with NetworkApi.applySchedulers around a BaseObserver. That observer's onSuccess or
 * onFailure then calls the matching pair of view methods. The presenter keeps no state of its own
 * between calls; it only reaches the view through getView().
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapListContract {

    /**
     * Callbacks the presenter drives. Each request has a success method that takes its page
     * response and a failure method that takes the Throwable. The presenter calls one of the pair
     * from that request's observer, and only when a view is attached.
     */
    public interface IListView extends BaseView {

        void storePlanPOST(MapListStorePlanPageReponse reponse);

        void storePlanPOSTFailed(Throwable e);

        void erpStorePOST(MapListErpStorePageReponse reponse);

        void erpStorePOSTFailed(Throwable e);

        void businessPlanPOST(MapListBusinessPlanPageReponse reponse);

        void businessPlanPOSTFailed(Throwable e);

        void competitorPOST(MapListCompetitorPageReponse reponse);

        void competitorPOSTFailed(Throwable e);

        /**
         * Takes the same response type as competitorPOST because both replies come from the same
         * endpoint; see listCollaborativePOST.
         */
        void collaborativePOST(MapListCompetitorPageReponse reponse);

        void collaborativePOSTFailed(Throwable e);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts the store plan page request; the page goes to storePlanPOST on success and the
         * error goes to storePlanPOSTFailed on failure.
         */
        public void listStorePlanPOST(MapListStorePlanRequest request) {
            NetworkApi.createService(ApiService.class)
                    .storePlanPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {

                        @Override
                        public void onSuccess(MapListStorePlanPageReponse reponse) {
                            // getView() can return null when no view is attached at callback time;
                            // in that case the result is dropped rather than delivered.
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
         * Same flow for business plan pages, reported through businessPlanPOST or
         * businessPlanPOSTFailed.
         */
        public void listBusinessPlanPOST(MapListBusinessPlanRequest request) {
            NetworkApi.createService(ApiService.class)
                    .businessPlanPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListBusinessPlanPageReponse>() {

                        @Override
                        public void onSuccess(MapListBusinessPlanPageReponse reponse) {
                            if (getView() != null) {
                                getView().businessPlanPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().businessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Same flow for ERP store pages; MapListErpStoreContract offers the same call behind its
         * own view interface.
         */
        public void listErpStorePOST(MapListErpStoreRequest request) {
            NetworkApi.createService(ApiService.class)
                    .erpStorePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListErpStorePageReponse>() {

                        @Override
                        public void onSuccess(MapListErpStorePageReponse reponse) {
                            if (getView() != null) {
                                getView().erpStorePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().erpStorePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Posts to the competitorMarkPOST endpoint and reports the page to competitorPOST.
         */
        public void listCompetitorPOST(MapListCompetitorRequest request) {
            NetworkApi.createService(ApiService.class)
                    .competitorMarkPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {

                        @Override
                        public void onSuccess(MapListCompetitorPageReponse reponse) {
                            if (getView() != null) {
                                getView().competitorPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().competitorPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Posts to the same competitorMarkPOST endpoint with the same request type as
         * listCompetitorPOST. Only the view callbacks differ, so which method the caller picks
         * decides whether the page arrives as competitor or collaborative data.
         */
        public void listCollaborativePOST(MapListCompetitorRequest request) {
            NetworkApi.createService(ApiService.class)
                    .competitorMarkPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {

                        @Override
                        public void onSuccess(MapListCompetitorPageReponse reponse) {
                            if (getView() != null) {
                                getView().collaborativePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().collaborativePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends a tracking record built from a free-form parameter map. Both observer callbacks
         * are empty, so the response and any error are discarded and nothing reaches the view.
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
    }
}
