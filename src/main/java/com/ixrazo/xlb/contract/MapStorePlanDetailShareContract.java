/*
 * Contract for a screen that starts or stops sharing a store plan. The view interface pairs a
 * success and a failure callback for each request, and the presenter sends each request through
 * NetworkApi and forwards the outcome. Every presenter call creates its own ApiService and
 * observer. Results are dropped when getView() returns null, and the two requests share no state,
 * so they can be called in either order.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailShareRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailStopShareRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailShareReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailStopShareReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapStorePlanDetailShareContract {

    /**
     * Each request has one success and one failure callback, and both are invoked only from the
     * presenter's observers.
     */
    public interface IListView extends BaseView {

        void storePlanSharePOSTFailed(Throwable e);

        void storePlanStopSharePOSTFailed(Throwable e);

        void storePlanSharePOST(MapStorePlanDetailShareReponse Reponse);

        void storePlanStopSharePOST(MapStorePlanDetailStopShareReponse Reponse);


    }

    /**
     * Its storePlanSharePOST repeats the one in the home contract's presenter but reports to this
     * contract's view type, so the two do not share callbacks.
     */
    public static class MapListPresenter extends BasePresenter<MapStorePlanDetailShareContract.IListView> {

        /**
         * The view is called before the response is logged. When no view is attached, nothing is
         * delivered and nothing about the response is logged.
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
         * Mirrors storePlanSharePOST for the stop-share request, routing to storePlanStopSharePOST
         * or storePlanStopSharePOSTFailed and logging under its own message text.
         */
        public void storePlanStopSharePOST(MapStorePlanDetailStopShareRequest param) {
            NetworkApi.createService(ApiService.class)
                    .storePlanStopSharePOST(param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailStopShareReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailStopShareReponse response) {
                            Log.i("TAG","-----------storePlanStopSharePOST-------onSuccess----");
                            if (getView() != null) {
                                getView().storePlanStopSharePOST(response);
                                if(response!=null){
                                    Log.i("TAG","-----------storePlanStopSharePOST-------Reponse----" + response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The failure is logged whether or not a view exists, but with no view
                            // the error object itself is discarded.
                            Log.i("TAG","-----------storePlanStopSharePOST-------onFailure----");
                            if (getView() != null) {
                                getView().storePlanStopSharePOSTFailed(e);
                            }
                        }
                    }));
        }
    }

}
