/*
 * Updates a community household record and fetches its history, each through ApiService.
 * MapEditHouseHoldPresenter logs the outgoing map twice, once as Map.toString() and once as Gson
 * JSON, then posts it. It composes a BaseObserver that sends the BaseResponse or the error to the
 * matching IEditHouseHoldView pair when getView() returns a view. The two calls are independent
 * and share no state.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.ixrazo.xlb.api.ApiService;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapEditHouseHoldContract {

    public interface IEditHouseHoldView extends BaseView {
        void updateHouseHoldPOST(BaseResponse response);
        void updateHouseHoldPOSTFailed(Throwable e);
        void findHouseHoldHistoryPOST(BaseResponse response);
        void findHouseHoldHistoryPOSTFailed(Throwable e);
    }

    public static class MapEditHouseHoldPresenter extends BasePresenter<IEditHouseHoldView> {

        /**
         * allBody is posted unchanged as the whole request body. Its Object values let one map mix
         * numbers, strings and nested values.
         */
        public void updateHouseHold(Map<String, Object> allBody){
            ApiService apiService=NetworkApi.createService(ApiService.class);
            Log.i("UPDATE_HouseHold", "allBody: "+ allBody);
            // Gson serialises the map here only for the log, so a value Gson cannot serialise
            // would fail on this line before the request is sent.
            Log.i("UPDATE_HouseHold", "updateHouseHold: "+ new Gson().toJson(allBody));
            apiService.communityhouseholdsUpdatePOST(allBody)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (getView() != null){
                                getView().updateHouseHoldPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().updateHouseHoldPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Takes integer values only. These log lines reuse the update method's tag and text, so in
         * the log they read as updateHouseHold.
         */
        public void findHouseHoldsHistoryLog(Map<String, Integer> allBody){
            ApiService apiService=NetworkApi.createService(ApiService.class);
            Log.i("UPDATE_HouseHold", "allBody: "+ allBody);
            Log.i("UPDATE_HouseHold", "updateHouseHold: "+ new Gson().toJson(allBody));
            // Success goes to findHouseHoldHistoryPOST as a plain BaseResponse, so the view has to
            // read the history out of BaseResponse itself.
            apiService.findCommunityhouseholdsPOST(allBody)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (getView() != null){
                                getView().findHouseHoldHistoryPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().findHouseHoldHistoryPOSTFailed(e);
                            }
                        }
                    }));
        }
    }
}
