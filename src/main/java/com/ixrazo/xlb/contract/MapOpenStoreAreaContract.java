/*
 * Sends an open store area update and reports the outcome to a view. The single presenter method
 * passes the caller's map straight to ApiService.openStoreAreaUpdatePOST. When the reply comes
 * back, it calls openStoreAreaUpdatePOST or openStoreAreaUpdatePOSTFailed on the view, only if one
 * is attached.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.OpenStoreAreaUpdateReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapOpenStoreAreaContract {

    public interface IOpenStoreAreaView extends BaseView {

        void openStoreAreaUpdatePOST(OpenStoreAreaUpdateReponse reponse);

        void openStoreAreaUpdatePOSTFailed(Throwable e);

    }

    public static class MapOpenStoreAreaPresenter extends BasePresenter<IOpenStoreAreaView> {

        /**
         * The argument is a raw HashMap, so its keys and values are not type-checked here; the
         * caller must fill in whatever fields the update endpoint expects.
         */
        public void openStoreAreaUpdatePOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .openStoreAreaUpdatePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<OpenStoreAreaUpdateReponse>() {

                        @Override
                        public void onSuccess(OpenStoreAreaUpdateReponse reponse) {
                            if (getView() != null) {
                                getView().openStoreAreaUpdatePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().openStoreAreaUpdatePOSTFailed(e);
                            }
                        }
                    }));
        }
    }
}
