/*
 * Loads store plan or store site pages for a business-plan detail view. MapListPresenter's two
 * methods differ only in the ApiService endpoint they post the map to. Each composes a
 * BaseObserver that hands the response to the view's one success method and any error to its one
 * failure method. Both are skipped when getView() returns null.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

/**
 * Store plan and store site share one response type, MapListStorePlanPageReponse, and both
 * arrive through the businessPlanDetailStoreSitePOST success callback.
 */
public class MapBusinessDetailStorePlanContract {

    public interface IListView extends BaseView {
        void businessPlanDetailStoreSitePOST(MapListStorePlanPageReponse response);
        /**
         * Is the failure callback for both presenter methods, so an implementation cannot tell
         * from the callback alone which request failed.
         */
        void businessPlanDetailStorePlanPOSTFailed(Throwable e);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts the map unchanged to the store-plan endpoint. The view receives the response even
         * if it is null. The response is logged afterwards only when it is non-null and a view
         * exists.
         */
        public void businessPlanDetailStorePlanPOST(Map<String, Object> map){
            /*businessPlanDetailStorePlanPOST*/
            NetworkApi.createService(ApiService.class).businessPlanDetailStorePlanPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListStorePlanPageReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            // A null view drops the result, including its log line.
                            if (getView() != null){
                                getView().businessPlanDetailStoreSitePOST(response);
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
         * Identical to businessPlanDetailStorePlanPOST apart from the endpoint. If both requests
         * are open at once, the view cannot tell the two responses apart by callback; it has to
         * inspect the payload or issue the calls one at a time.
         */
        public void businessPlanDetailStoreSitePOST(Map<String, Object> map){
            /*businessPlanDetailStoreSitePOST*/
            NetworkApi.createService(ApiService.class).businessPlanDetailStoreSitePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListStorePlanPageReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            if (getView() != null){
                                getView().businessPlanDetailStoreSitePOST(response);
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
    }
}
