/*
 * Groups the requests behind adding a business area on the map: changing an item, reading
 * follow-up records from two endpoints, querying a template area, listing labels and saving a
 * business plan. Each presenter method builds the API service per call, sends the request object
 * or map, and forwards the typed response or the throwable to the view. Nothing happens when
 * getView() returns null. Two methods also write the response to Log.i under the tag TAG, and one
 * logs the request map before sending. getFollowByPOST2 differs from the rest in that its failures
 * are swallowed.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.responsebody.FindDictionaryPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapAddBusinessContract {
    public static class MapAddBusinessPresenter extends BasePresenter<IAddBusinessView> {
        /**
         * Sends through the itemChangePOST2 endpoint. The log lines use the label
         * templateModifyPOST, so a log search for itemChange will not find them.
         */
        public void itemChangePOST(ItemChangeRequest request) {
          NetworkApi.createService(ApiService.class)
                    .itemChangePOST2(request).compose(NetworkApi.applySchedulers(new BaseObserver<ItemChangeReponse>() {
                @Override
                public void onSuccess(ItemChangeReponse reponse) {
                    Log.i("TAG", "-----------templateModifyPOST-------onSuccess----");
                    if (getView() != null) {
                        getView().itemChangePOST(reponse);
                        // The response is logged only after the view has received it and only when
                        // a view is attached, so with no view nothing is logged.
                        if(reponse!=null){
                            Log.i("TAG", "-----------templateModifyPOST-------Reponse----"+reponse.toString());
                        }
                    }
                }
                @Override
                public void onFailure(Throwable e) {
                    // The stack trace and the failure log are written before the view check, so
                    // both happen even when no view is attached.
                    e.printStackTrace();
                    Log.i("TAG", "-----------templateModifyPOST-------onFailure----");
                    if (getView() != null) {
                        getView().itemChangePOSTFailed(e);
                    }
                }
            }));
        }
        /**
         * Posts to getBusinessFollowByPOST. Its failures reach getFollowByPOSTFailed, the only
         * failure route for either follow-up method.
         */
        public void getFollowByPOST(HashMap map ) {
            NetworkApi.createService(ApiService.class)
                    .getBusinessFollowByPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FindFollowByReponse>() {
                        @Override
                        public void onSuccess(FindFollowByReponse reponse) {
                            if (getView() != null) {
                                getView().getFollowByPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().getFollowByPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Queries the templateAreaPOST endpoint with a TemplateAreaRequest, while the view method
         * keeps the businessAreaPOST name.
         */
        public void businessAreaPOST(TemplateAreaRequest request) {
            NetworkApi.createService(ApiService.class)
                    .templateAreaPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateAreaReponse>() {
                        @Override
                        public void onSuccess(TemplateAreaReponse reponse) {
                            if (getView() != null) {
                                getView().businessAreaPOST(reponse);
                                if(reponse!=null){
                                    Log.i("TAG", "-----------businessAreaPOST-------Reponse----"+reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().businessAreaPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * 获取标签的列表接口
         */
        public void getLabelsPOST(HashMap map) {
            // Logging the request map calls map.toString(), so a null map throws here before any
            // request is made.
            Log.i("TAG", "-----------getLabelListPOST-------Reponse----"+map.toString());
            NetworkApi.createService(ApiService.class)
                    .getLabelListPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FindDictionaryPageReponse>() {
                        @Override
                        public void onSuccess(FindDictionaryPageReponse reponse) {
                            if (getView() != null) {
                                getView().getLabelsPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().getLabelsPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Saving returns a bare BaseResponse, and the view decides from it whether the save
         * succeeded.
         */
        public void saveBusinessPlanPOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .saveBusinessPlanPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() != null) {
                        getView().saveBusinessPlanPOST(response);
                    }
                }
                @Override
                public void onFailure(Throwable e) {
                    if(getView()!=null){
                        getView().saveBusinessPlanPOSTFailed(e);
                    }
                }
            }));
        }
        /**
         * Posts to getFollowByPOST, a different endpoint from the one getFollowByPOST above uses,
         * and reports success through getFollowByPOST2. The empty onFailure means an error leaves
         * the view with no callback at all.
         */
        public void getFollowByPOST2(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .getFollowByPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FindFollowByReponse>() {
                        @Override
                        public void onSuccess(FindFollowByReponse reponse) {
                            if (getView() != null) {
                                getView().getFollowByPOST2(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    }));
        }
    }
    /**
     * Every presenter call except getFollowByPOST2 has a success and a failure method here.
     * getFollowByPOST2 has only a success method.
     */
    public interface IAddBusinessView extends BaseView {


        void itemChangePOST(ItemChangeReponse response);

        void itemChangePOSTFailed(Throwable e);

        void getFollowByPOST(FindFollowByReponse response);

        void getFollowByPOST2(FindFollowByReponse response);

        void getFollowByPOSTFailed(Throwable e);

        void businessAreaPOST(TemplateAreaReponse response);

        void businessAreaPOSTFailed(Throwable e);

        void getLabelsPOST(FindDictionaryPageReponse response);

        void getLabelsPOSTFailed(Throwable e);

        void saveBusinessPlanPOST(BaseResponse response);

        void saveBusinessPlanPOSTFailed(Throwable e);


    }
}
