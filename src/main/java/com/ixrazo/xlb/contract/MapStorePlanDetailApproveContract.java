/*
 * Submits store plan approvals and reports the server's answer to the view. All three presenter
 * methods post to ApiService.storePlanApprovePOST. One takes a typed request and reports both
 * success and failure. The two storePlanApprovePOST2 overloads take either a map or a typed
 * request and report only success, through a separate view callback.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailApproveRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailApproveReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapStorePlanDetailApproveContract {

    /**
     * storePlanApprovePOST and its failure method serve the first presenter method.
     * storePlanApprovePOST2 serves both overloads of the second and has no failure counterpart.
     */
    public interface IListView extends BaseView {

        void storePlanApprovePOST(MapStorePlanDetailApproveReponse reponse);

        void storePlanApprovePOSTFailed(Throwable e);

        void storePlanApprovePOST2(MapStorePlanDetailApproveReponse reponse);
    }

    public static class MapListPresenter extends BasePresenter<IListView> {

        /**
         * Posts the typed request; success goes to storePlanApprovePOST and failure goes to
         * storePlanApprovePOSTFailed.
         */
        public void storePlanApprovePOST(MapStorePlanDetailApproveRequest request) {
            NetworkApi.createService(ApiService.class)
                    .storePlanApprovePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailApproveReponse>() {

                        @Override
                        public void onSuccess(MapStorePlanDetailApproveReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanApprovePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanApprovePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Overload that passes a raw map to the storePlanApprovePOST endpoint instead of a typed
         * request; only a successful reply reaches the view, through storePlanApprovePOST2.
         */
        public void storePlanApprovePOST2(HashMap<String, Object> map){
            NetworkApi.createService(ApiService.class)
                    .storePlanApprovePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailApproveReponse>() {

                        @Override
                        public void onSuccess(MapStorePlanDetailApproveReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanApprovePOST2(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Failures are not reported to the view here
                            if (getView() != null) {
                            }
                        }
                    }));
        }

        /**
         * Overload with a typed request and the same endpoint as storePlanApprovePOST. It differs
         * from that method only in its success callback and in dropping errors, so a caller that
         * must hear about a failed approval needs storePlanApprovePOST.
         */
        public void storePlanApprovePOST2(MapStorePlanDetailApproveRequest request) {
            NetworkApi.createService(ApiService.class)
                    .storePlanApprovePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailApproveReponse>() {

                        @Override
                        public void onSuccess(MapStorePlanDetailApproveReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanApprovePOST2(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Failures are not reported to the view here
                            if (getView() != null) {
                            }
                        }
                    }));
        }
    }
}
