/*
 * Connects a view to a set of remote calls: each presenter method sends one request through
 * ApiService and reports the outcome to the view interface. Every method builds the service with
 * NetworkApi.createService, passes the caller's params or body on unchanged, and composes the call
 * with NetworkApi.applySchedulers wrapped around a BaseObserver. The observer's onSuccess and
 * onFailure hand the typed response or the Throwable to the matching view method. The only shared
 * state is the view returned by getView(). It is read inside each callback, not when the request
 * is sent.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.requestbody.BusinessAreaLatlngRequest;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class MapAddPointContract {

    /**
     * Callbacks the presenter invokes when a request finishes. Most requests have a pair: a
     * success method that takes the parsed response and a ...Failed method that takes the
     * Throwable.
     */
    public interface  IAddPointView extends BaseView {
        void uploadFilePOST(BaseResponse baseResponse);
        void uploadFilePOSTFailed(Throwable error);
        void getLabelsPOST(BaseResponse baseResponse);
        void getLabelsPOSTFailed(Throwable error);
        void getBusinessAreaPOST(BaseResponse baseResponse);
        void getBusinessAreaPOSTFailed(Throwable error);
        /**
         * getFollowByPOST and getFollowByPOST2 receive the same response type from the same
         * service call. Having two methods lets the view handle two separate lookups of this kind
         * independently.
         */
        void getFollowByPOST(FindFollowByReponse findFollowByReponse);
        void getFollowByPOSTFailed(Throwable error);
        void getFollowByPOST2(FindFollowByReponse findFollowByReponse);
        void addPointChangeItemPOST(ItemChangeReponse itemChangeReponse);
        void addPointChangeItemPOSTFailed(Throwable error);
        void submitPointPOST(BaseResponse baseResponse);
        void submitPointPOSTFailed(Throwable error);
        void addOpenStorePointPOST(BaseResponse baseResponse);
        void addOpenStorePointPOSTFailed(Throwable error);
        void getPointDataFromBuniessPOST(BaseResponse baseResponse);
        void getPointDataFromBuniessPOSTFailed(Throwable error);

    }

    /**
     * Holds no fields of its own. Each method returns void right after setting up its request, and
     * results arrive later through the view. When getView() returns null at callback time, the
     * result is dropped without throwing.
     */
    public static class MapAddPointPresenter extends BasePresenter<IAddPointView> {

        /**
         * Sends params as given. With the raw HashMap, key and value types are not checked at
         * compile time, so the keys must match what ApiService.addPointChangeItemPOST expects. A
         * success delivers an ItemChangeReponse rather than a plain BaseResponse.
         */
        public void addPointChangeItemPOST(HashMap params) {
            // A service instance is requested from NetworkApi on every call instead of being kept
            // in a field, so the presenter holds no network state between requests.
            NetworkApi.createService(ApiService.class)
                    .addPointChangeItemPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<ItemChangeReponse>() {
                                        @Override
                                        public void onSuccess(ItemChangeReponse itemChangeReponse) {
                                            // getView() is read again at delivery time, not
                                            // captured when the request started. A null here means
                                            // no view is currently available, and the response is
                                            // skipped instead of causing a NullPointerException.
                                            // The same check guards every callback that reaches
                                            // the view.
                                            if (getView() != null) {
                                                getView().addPointChangeItemPOST(itemChangeReponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            if (getView() != null) {
                                                getView().addPointChangeItemPOSTFailed(e);
                                            }
                                        }
                                    }));
        }


        /**
         * Passes the multipart body and a separate params map to the service untouched, so the
         * caller must build the file parts and any accompanying fields. The outcome goes to
         * uploadFilePOST or uploadFilePOSTFailed, whose names differ from this method's.
         */
        public void uploadPointFilePOST(MultipartBody multipartBody,Map<String,Object> params) {
            NetworkApi.createService(ApiService.class)
                    .uploadPointFilePOST(multipartBody,params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            if (getView() != null) {
                                                getView().uploadFilePOST(baseResponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            if (getView() != null) {
                                                getView().uploadFilePOSTFailed(e);
                                            }
                                        }
                                    }));
        }


        /**
         * Queries through ApiService.getFollowByPOST. A FindFollowByReponse goes to the view's
         * getFollowByPOST and an error goes to getFollowByPOSTFailed.
         */
        public void getFollowByPOST(HashMap params) {
            NetworkApi.createService(ApiService.class)
                    .getFollowByPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<FindFollowByReponse>() {
                                        @Override
                                        public void onSuccess(FindFollowByReponse findFollowByReponse) {
                                            if (getView() != null) {
                                                getView().getFollowByPOST(findFollowByReponse);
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
         * Calls the same service method as getFollowByPOST with the same parameter type. The only
         * difference is that a success lands in the view's getFollowByPOST2, so the two lookups
         * stay apart on the view side.
         */
        public void getFollowByPOST2(HashMap params) {
            NetworkApi.createService(ApiService.class)
                    .getFollowByPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<FindFollowByReponse>() {
                                        @Override
                                        public void onSuccess(FindFollowByReponse findFollowByReponse) {
                                            if (getView() != null) {
                                                getView().getFollowByPOST2(findFollowByReponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {

                                        }
                                    }));
        }

        /**
         * Unlike the map-based methods, this takes a typed BusinessAreaLatlngRequest body, so the
         * fields sent are fixed by that class rather than by whatever keys a caller puts in a map.
         */
        public void getBusinessAreaPOST(BusinessAreaLatlngRequest params) {
            NetworkApi.createService(ApiService.class)
                    .getBusinessAreaPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            if (getView() != null) {
                                                getView().getBusinessAreaPOST(baseResponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            if (getView() != null) {
                                                getView().getBusinessAreaPOSTFailed(e);
                                            }
                                        }
                                    }));
        }

        /**
         * Forwards params to getLabelsPOST. The view receives the generic BaseResponse and must
         * read the label data out of it itself.
         */
        public void getLabelsPOST(HashMap params) {
            NetworkApi.createService(ApiService.class)
                    .getLabelsPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            if (getView() != null) {
                                                getView().getLabelsPOST(baseResponse);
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
         * The service method here is submitAddPoint, while the view methods are submitPointPOST
         * and submitPointPOSTFailed. Searching by one name will not find the others.
         */
        public void submitPoint(HashMap params){
            NetworkApi.createService(ApiService.class).submitAddPoint(params).compose(
                    NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        // The callbacks are wired in the same way as the other methods. The
                        // success response goes to submitPointPOST and the error goes to
                        // submitPointPOSTFailed, each only while a view is present.
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            if(getView()!=null){
                                getView().submitPointPOST(baseResponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().submitPointPOSTFailed(e);
                            }
                        }
                    })
            );
        }


        /**
         * Forwards params to ApiService.addOpenStorePointPOST and reports through the view's
         * addOpenStorePointPOST and addOpenStorePointPOSTFailed pair. Here the service, presenter
         * and view names all match.
         */
        public void addOpenStorePointPOST(HashMap params) {
            NetworkApi.createService(ApiService.class)
                    .addOpenStorePointPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            if (getView() != null) {
                                                getView().addOpenStorePointPOST(baseResponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            if (getView() != null) {
                                                getView().addOpenStorePointPOSTFailed(e);
                                            }
                                        }
                                    }));
        }


        /**
         * Forwards params to getPointDataFromBuniessPOST. The service, presenter and view all use
         * this name as written, so keep the spelling identical when renaming or searching.
         */
        public void getPointDataFromBuniessPOST(HashMap params) {
            NetworkApi.createService(ApiService.class)
                    .getPointDataFromBuniessPOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {
                                            if (getView() != null) {
                                                getView().getPointDataFromBuniessPOST(baseResponse);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Throwable e) {
                                            if (getView() != null) {
                                                getView().getPointDataFromBuniessPOSTFailed(e);
                                            }
                                        }
                                    }));
        }

        /**
         * Takes Map<String, Object> instead of a raw HashMap, so any Map implementation with typed
         * keys can be passed. The request goes to ApiService.flagpoiToprecordUpdatePOST, and the
         * view interface declares no method for this call.
         */
        public void  flagpoiToprecordUpdatePOST(Map<String, Object> params){
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordUpdatePOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {

                                        }

                                        @Override
                                        public void onFailure(Throwable e) {

                                        }
                                    }));
        }

        /**
         * The observer is typed to WarpPoiLocationBeanBean, matching what
         * ApiService.flagpoiToprecordSavePOST emits rather than a BaseResponse. Changing that
         * service's return type means changing this observer's type too. The view interface
         * declares no method for this call.
         */
        public void flagpoiToprecordSavePOST(Map<String, Object> params){
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordSavePOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<WarpPoiLocationBeanBean>() {
                                        @Override
                                        public void onSuccess(WarpPoiLocationBeanBean baseResponse) {

                                        }

                                        @Override
                                        public void onFailure(Throwable e) {

                                        }
                                    }));
        }

        /**
         * Has the same shape as the two flagpoiToprecord methods: a Map<String, Object> is sent to
         * ApiService.attachmentuploadlogSavePOST, and the view interface declares no method for
         * this call.
         */
        public void attachmentuploadlogSavePOST(Map<String, Object> params){
            NetworkApi.createService(ApiService.class)
                    .attachmentuploadlogSavePOST(params)
                    .compose(
                            NetworkApi.applySchedulers(
                                    new BaseObserver<BaseResponse>() {
                                        @Override
                                        public void onSuccess(BaseResponse baseResponse) {

                                        }

                                        @Override
                                        public void onFailure(Throwable e) {

                                        }
                                    }));
        }

    }
}
