/*
 * Pairs a presenter that posts a community lookup map to the API service with a view interface
 * that receives the typed response or the failure. Each call builds a fresh service and hands the
 * result straight to the view.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class CommunityNearDetailContract {
    /**
     * The view receives either the response or the failure throwable.
     */
    public static class  CommunityNearDetailPresenter extends BasePresenter<ICommunityNearDetailAreaView>{
        /** The communities around a business area (business_id, company_id, type), as the business detail's data tab asks. */
        public void gaodecommunityFindPOST(Map<String, Object> map) {
            // Creates the service on every call and composes the request with
            // NetworkApi.applySchedulers wrapping the observer. The observer's two callbacks route
            // the outcome to the view.
            NetworkApi.createService(ApiService.class).gaodeBusinessCommunityFindPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<CommunityNearDetailResponse>() {
                @Override
                public void onSuccess(CommunityNearDetailResponse response) {
                    // When getView() returns null the response is dropped without notice, and the
                    // same holds for the failure below.
                    if (getView() != null)
                        getView().gaodecommunityFindPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().gaodecommunityFindPOSTFailed(e);
                }
            }));
        }
    }
    public interface ICommunityNearDetailAreaView extends BaseView{

        void gaodecommunityFindPOST(CommunityNearDetailResponse communityNearDetailResponse);
        void gaodecommunityFindPOSTFailed(Throwable e);
    }
}
