/*
 * Fetches short flag-plant info through ApiService.findFlagPlantShortInfoUsingPOST. A successful
 * response goes to IMapEditBusinessAreaView when getView() returns a view.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapEditBusinessAreaContract {

    /**
     * Declares only a success callback, so on failure the presenter just logs.
     */
    public interface IMapEditBusinessAreaView extends BaseView {
        void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortReponse response);
    }

    public static class MapEditBusinessAreaPresenter extends BasePresenter<IMapEditBusinessAreaView> {

        /**
         * The request object is passed unchanged. The view receives the response even when it is
         * null, while its toString() is logged only when it is non-null.
         */
        public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortRequest request){
            NetworkApi.createService(ApiService.class).findFlagPlantShortInfoUsingPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FlagPlantInfoShortReponse>() {
                        @Override
                        public void onSuccess(FlagPlantInfoShortReponse response) {
                            Log.i("TAG","-----------findFlagPlant-------"+"onSuccess----");
                            // When getView() returns null, the response is dropped and not logged.
                            if (getView() != null){
                                getView().findFlagPlantShortInfoUsingPOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------findFlagPlant-------"+"Reponse----"+response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------findFlagPlant-------"+"onFailure----");
                            if (getView() != null) {
                            }
                        }
                    }));
        }
    }
}
