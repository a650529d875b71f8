/*
 * Defines the callbacks a store-plan detail screen receives and a presenter that sends that
 * screen's network requests. Each presenter method builds an ApiService through
 * NetworkApi.createService and sends one request. It passes a BaseObserver through
 * NetworkApi.applySchedulers, so the outcome arrives in that observer's onSuccess or onFailure.
 * Those handlers look up the view with getView() at the moment the result arrives, forward the
 * response or error to it, and drop the result when no view is returned. The presenter keeps no
 * state between calls, and the requests do not need to be made in any order.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailApproveRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailDynamicsRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailShareRequest;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

/**
 * Nests the view interface and its presenter in one class, so the screen and presenter bind to the
 * same contract.
 */
public class MapStorePlanDetailHomeContract {

    /**
     * Implemented by the screen, and every method here is called from a presenter observer.
     * Responses are forwarded before any null check, so an implementation may be handed whatever
     * the observer received.
     */
    public interface IListView extends BaseView {

        void storePlanDynamicsPOSTFailed(Throwable e);

        void storePlanSharePOSTFailed(Throwable e);

        void storePlanDynamicsPOST(MapStorePlanDetailDynamicsReponse Reponse);

        void storePlanApprovePOSTFailed(Throwable e);

        void storePlanApprovePOST(MapStorePlanDetailApproveReponse Reponse);

        /**
         * Receives results from storePlanApprovePOST2, which hits the same approve endpoint as
         * storePlanApprovePOST. The separate callback lets the screen tell the two callers apart,
         * and there is no matching failure callback.
         */
        void storePlanApprovePOST2(MapStorePlanDetailApproveReponse Reponse);

        void storePlanSharePOST(MapStorePlanDetailShareReponse Reponse);

        void itemChangePOSTFailed(Throwable e);

        void itemChangePOST(ItemChangeReponse response);

        /**
         * Called by the presenter's getStoresiteGaodeDataFindPOST, even though the names differ.
         * No failure callback exists for that request.
         */
        void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response);

        /**
         * The score request has no failure counterpart, so implementations only ever see
         * successful results.
         */
        void storePlanScoreResultReadPOST(WrapStorePlanScoreBean response);

    }

    /**
     * Declares no fields; the view comes from BasePresenter via getView(). Every call creates a
     * fresh service instance, so overlapping calls are independent and their results can arrive in
     * any order.
     */
    public static class MapListPresenter extends BasePresenter<MapStorePlanDetailHomeContract.IListView> {

        /**
         * On success the view receives the response first, and only afterwards is it logged. The
         * log line is written only when a view was present and the response is non-null.
         */
        public void storePlanDynamicsPOST(MapStorePlanDetailDynamicsRequest param) {
            NetworkApi.createService(ApiService.class)
                    .storePlanDynamicsPOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailDynamicsReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailDynamicsReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------onSuccess----");
                            // With no view attached the response is simply dropped. It is not kept
                            // for a later view.
                            if (getView() != null) {
                                getView().storePlanDynamicsPOST(response);
                                if(response!=null){
                                    Log.i("TAG","-----------templateModifyPOST-------Reponse----" + response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().storePlanDynamicsPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Follows the same flow as storePlanDynamicsPOST for the share request, reporting to
         * storePlanSharePOST or storePlanSharePOSTFailed.
         */
        public void storePlanSharePOST(MapStorePlanDetailShareRequest param) {
            NetworkApi.createService(ApiService.class)
                    .storePlanSharePOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailShareReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailShareReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().storePlanSharePOST(response);
                                if(response!=null){
                                    Log.i("TAG","-----------templateModifyPOST-------Reponse----" + response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().storePlanSharePOSTFailed(e);
                            }
                        }
                    }));
        }


        /**
         * Sends the approve request and routes its outcome to storePlanApprovePOST or
         * storePlanApprovePOSTFailed, with no logging.
         */
        public void storePlanApprovePOST(MapStorePlanDetailApproveRequest param) {
            NetworkApi.createService(ApiService.class)
                    .storePlanApprovePOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailApproveReponse>() {

                        @Override
                        public void onSuccess(MapStorePlanDetailApproveReponse response) {
                            if (getView() != null) {
                                getView().storePlanApprovePOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanApprovePOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Sends the same request as storePlanApprovePOST but delivers success to
         * storePlanApprovePOST2. Callers should use this variant only when the screen must handle
         * the response differently and can do without failure reports.
         */
        public void storePlanApprovePOST2(MapStorePlanDetailApproveRequest param) {
            NetworkApi.createService(ApiService.class)
                    .storePlanApprovePOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailApproveReponse>() {

                        @Override
                        public void onSuccess(MapStorePlanDetailApproveReponse response) {
                            if (getView() != null) {
                                getView().storePlanApprovePOST2(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // failures of this request are not reported to the view
                            getView();
                        }
                    }));
        }


        /**
         * Sends the item-change request. Success reaches itemChangePOST and is logged if non-null;
         * errors reach itemChangePOSTFailed.
         */
        public void itemChangePOST(ItemChangeRequest param) {
            NetworkApi.createService(ApiService.class)
                    .itemChangePOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<ItemChangeReponse>() {
                        @Override
                        public void onSuccess(ItemChangeReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().itemChangePOST(response);
                                if(response!=null){
                                    Log.i("TAG","-----------templateModifyPOST-------Reponse----" + response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().itemChangePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Passes the caller's map unchanged to the service method, without any checks. A
         * successful result is delivered to the view's getBusinessGaodeDataFindPOST.
         */
        public void getStoresiteGaodeDataFindPOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class)
                    .getStoresiteGaodeDataFindPOST(params)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapBusinessGaoDeDataResponse>() {

                        @Override
                        public void onSuccess(WrapBusinessGaoDeDataResponse response) {
                            if (getView() != null) {
                                getView().getBusinessGaodeDataFindPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // failures of this request are not reported to the view
                            getView();
                        }
                    }));
        }

        /**
         * Passes the caller's map unchanged and forwards a successful score result to
         * storePlanScoreResultReadPOST on the view.
         */
        public void storePlanScoreResultReadPOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class)
                    .storePlanScoreResultReadPOST(params)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapStorePlanScoreBean>() {

                        @Override
                        public void onSuccess(WrapStorePlanScoreBean response) {
                            if (getView() != null) {
                                getView().storePlanScoreResultReadPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // failures of this request are not reported to the view
                            getView();
                        }
                    }));
        }
    }

}
