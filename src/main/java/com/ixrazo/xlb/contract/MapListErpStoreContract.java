/*
 * Loads ERP store pages for a view that handles only ERP store results. Two presenter methods send
 * the same MapListErpStoreRequest to two endpoints, erpStorePOST and erpStorePOST2. Both report
 * through the single erpStorePOST/erpStorePOSTFailed pair, each guarded against a missing view.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapListErpStoreContract {

    public interface IListView extends BaseView {

        void erpStorePOST(MapListErpStorePageReponse reponse);

        void erpStorePOSTFailed(Throwable e);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts to erpStorePOST; the page goes to the view's erpStorePOST and the Throwable goes
         * to erpStorePOSTFailed, each only if a view is attached.
         */
        public void listErpStorePOST(MapListErpStoreRequest request) {
            NetworkApi.createService(ApiService.class)
                    .erpStorePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListErpStorePageReponse>() {

                        @Override
                        public void onSuccess(MapListErpStorePageReponse reponse) {
                            if (getView() != null) {
                                getView().erpStorePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().erpStorePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Posts to the second endpoint, erpStorePOST2, but reports through the same view methods
         * as listErpStorePOST. A caller that issues both must track for itself which request a
         * callback answers.
         */
        public void listErpStorePOST2(MapListErpStoreRequest request) {
            NetworkApi.createService(ApiService.class)
                    .erpStorePOST2(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapListErpStorePageReponse>() {

                        @Override
                        public void onSuccess(MapListErpStorePageReponse reponse) {
                            if (getView() != null) {
                                getView().erpStorePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().erpStorePOSTFailed(e);
                            }
                        }
                    }));
        }
    }
}
