/*
 * Sends a business-plan dynamics request through ApiService and hands the outcome to a view.
 * MapListPresenter.businessDynamicsPOST makes the call and builds a BaseObserver. That observer
 * sends a success to IListView.businessDynamicsPOST and an error to businessDynamicsPOSTFailed,
 * each only when getView() returns a view.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapBusinessDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.MapBusinessDetailDynamicsReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapBusinessDetailDynamicsContract {

    public interface IListView extends BaseView {
        void businessDynamicsPOST(MapBusinessDetailDynamicsReponse response);
        void businessDynamicsPOSTFailed(Throwable e);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Returns nothing; the caller gets the outcome only through the observer callbacks. The
         * request object is passed unchanged to ApiService.businessPlanDynamicsPOST.
         */
        public void businessDynamicsPOST(MapBusinessDetailDynamicsRequest request){
            NetworkApi.createService(ApiService.class).businessPlanDynamicsPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapBusinessDetailDynamicsReponse>() {
                        @Override
                        public void onSuccess(MapBusinessDetailDynamicsReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            // When getView() returns null the result is dropped and not even
                            // logged. A null response is still passed to the view, so
                            // businessDynamicsPOST implementations must accept null.
                            if (getView() != null){
                                getView().businessDynamicsPOST(response);
                                // The response is logged only after the view has handled it, and
                                // this check keeps toString() from being called on null.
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
    }
}
