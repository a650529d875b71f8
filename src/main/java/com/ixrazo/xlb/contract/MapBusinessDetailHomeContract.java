/*
 * Runs four independent network calls for a business-plan detail screen through one presenter and
 * one view interface. Each MapListPresenter method asks NetworkApi.createService for ApiService
 * and posts its argument. It then composes a BaseObserver that forwards the result to the matching
 * IListView method, but only when getView() returns a view. The calls share no state and need no
 * order. Item change and dynamics send typed request objects, while the store-site and map-data
 * calls send a Map as the body.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailDynamicsReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapBusinessDetailHomeContract {

    public interface IListView extends BaseView {
        void itemChangePOST(ItemChangeReponse response);
        void itemChangePOSTFailed(Throwable e);
        void businessDynamicsPOST(MapBusinessDetailDynamicsReponse response);
        void businessDynamicsPOSTFailed(Throwable e);
        void businessPlanDetailStorePlanPOST(MapListStorePlanPageReponse response);
        void businessPlanDetailStorePlanPOSTFailed(Throwable e);
        /**
         * Has no matching Failed method, unlike the other three results declared here.
         */
        void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response);
    }

    /**
     * Holds no fields; every callback goes through getView(), so any result that comes back while
     * it returns null is discarded.
     */
    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts the request unchanged to ApiService.itemChangePOST2. The view receives the
         * response even when it is null, and the response is logged after the view call only when
         * it is non-null.
         */
        public void itemChangePOST2(ItemChangeRequest request){
            NetworkApi.createService(ApiService.class).itemChangePOST2(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<ItemChangeReponse>() {
                        @Override
                        public void onSuccess(ItemChangeReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            if (getView() != null){
                                getView().itemChangePOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------templateModifyPOST-------"+"Reponse----"+response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onFailure----");
                            if (getView() != null) {
                                getView().itemChangePOSTFailed(e);
                            }
                        }
                    }));

        }

        /**
         * Same endpoint and same view callbacks as the businessDynamicsPOST presenter method in
         * MapBusinessDetailDynamicsContract, so a view gets dynamics the same way from either
         * presenter.
         */
        public void businessDynamicsPOST(MapBusinessDetailDynamicsRequest request){
            NetworkApi.createService(ApiService.class).businessPlanDynamicsPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapBusinessDetailDynamicsReponse>() {
                        @Override
                        public void onSuccess(MapBusinessDetailDynamicsReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            if (getView() != null){
                                getView().businessDynamicsPOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------templateModifyPOST-------"+"Reponse----"+response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onFailure----");
                            if (getView() != null) {
                                getView().businessDynamicsPOSTFailed(e);
                            }
                        }
                    }));

        }

        /**
         * Despite the method's name, the results go to the StorePlan pair on the view: success to
         * businessPlanDetailStorePlanPOST and failure to businessPlanDetailStorePlanPOSTFailed.
         * The request itself goes to the store-site endpoint. The map's entries are sent unchanged
         * as the body.
         */
        public void businessPlanDetailStoreSitePOST(Map<String, Object> map){
            /*businessPlanDetailStoreSitePOST*/
            NetworkApi.createService(ApiService.class).businessPlanDetailStoreSitePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListStorePlanPageReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            if (getView() != null){
                                getView().businessPlanDetailStorePlanPOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------templateModifyPOST-------"+"Reponse----"+response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onFailure----");
                            if (getView() != null) {
                                getView().businessPlanDetailStorePlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Unlike the other methods here, this one logs nothing. The response reaches the view only
         * when getView() returns a view.
         */
        public void getBusinessGaodeDataFindPOST(Map<String, Object> map) {
            NetworkApi.createService(ApiService.class).getBusinessGaodeDataFindPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<WrapBusinessGaoDeDataResponse>() {

                @Override
                public void onSuccess(WrapBusinessGaoDeDataResponse response) {
                    if (getView() != null) {
                        getView().getBusinessGaodeDataFindPOST(response);
                    }
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null) {
                    }
                }
            }));
        }
    }
}
