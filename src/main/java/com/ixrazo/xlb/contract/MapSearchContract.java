/*
 * Sends a search request for flag plant info pages and delivers the page or the error to a search
 * view. The single presenter method posts the request through ApiService.searchContentPOST. Its
 * observer then calls searchContentPOST or searchContentPOSTFailed on the view, only while one is
 * attached.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortPageRequest;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapSearchContract {

    public interface ISearchView extends BaseView {

        void searchContentPOST(FlagPlantInfoShortPageReponse reponse);

        void searchContentPOSTFailed(Throwable e);

    }

    public static class MapSearchPresenter extends BasePresenter<ISearchView> {

        /**
         * Nothing here tracks or cancels earlier searches, so every reply that arrives is passed
         * to the view, including replies to earlier calls.
         */
        public void searchContentPOST(FlagPlantInfoShortPageRequest request) {
            NetworkApi.createService(ApiService.class)
                    .searchContentPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FlagPlantInfoShortPageReponse>() {

                        @Override
                        public void onSuccess(FlagPlantInfoShortPageReponse reponse) {
                            if (getView() != null) {
                                getView().searchContentPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().searchContentPOSTFailed(e);
                            }
                        }
                    }));
        }

    }
}
