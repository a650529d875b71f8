/*
 * Pairs a view callback interface with a presenter that sends the point-editing network requests.
 * Each presenter method builds an ApiService through NetworkApi.createService and composes the
 * call with NetworkApi.applySchedulers around a BaseObserver. The observer forwards the outcome to
 * the attached view: results go to a success method, usually named after the request, and errors
 * go to its Failed counterpart. Several requests share a callback or return the same type through
 * different callbacks, so the view must know which call it started. The presenter keeps no state
 * between calls, so the methods may be called in any order.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.google.gson.Gson;
import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.BusinessAreaLatlngRequest;
import com.ixrazo.xlb.requestbody.MapStoreEditRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailRequest;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class MapEditPointContract {
    /**
     * Callbacks the presenter invokes. Most requests have one success method and one Failed
     * method, but getFollowByPOST and getFollowByPOST2 share getFollowByPOSTFailed, and
     * attachmentuploadlogSavePOST calls nothing here.
     */
    public interface IEditPointView extends BaseView{
        /**
         * Receives the result of the presenter's storeCopyPOST; the presenter has no method with
         * this name.
         */
        void storePlanCopyPOST(BaseResponse response);
        void storePlanCopyPOSTFailed(Throwable throwable);

        void storePlanReadPOST(MapStorePlanDetailReponse response);
        void storePlanReadPOSTFailed(Throwable throwable);

        void uploadFilePOST(BaseResponse response);
        void uploadFilePOSTFailed(Throwable throwable);

        /**
         * getFollowByPOST and getFollowByPOST2 both receive results from the same endpoint. Which
         * one fires depends only on which presenter method started the request.
         */
        void getFollowByPOST(FindFollowByReponse response);
        void getFollowByPOST2(FindFollowByReponse response);
        void getFollowByPOSTFailed(Throwable throwable);

        /**
         * Receives an untyped BaseResponse, so the view must pull the area data out of it itself.
         */
        void getBusinessAreaPOST(BaseResponse response);
        void getBusinessAreaPOSTFailed(Throwable throwable);

        void getLabelsPOST(BaseResponse response);
        void getLabelsPOSTFailed(Throwable throwable);

        void getPointDataFromBuniessPOST(BaseResponse response);
        void getPointDataFromBuniessPOSTFailed(Throwable throwable);

        void submitPointPOST(BaseResponse response);
        void submitPointPOSTFailed(Throwable throwable);

        void updatePointPOST(BaseResponse response);
        void updatePointPOSTFailed(Throwable throwable);

        /**
         * Gets the same response type as storePlanReadPOST but is fed by the presenter's getPoint,
         * so the view can tell the two reads apart.
         */
        void getPointPOST(MapStorePlanDetailReponse response);
        void getPointPOSTFailed(Throwable throwable);

        void addPointChangeItemPOST(ItemChangeReponse response);
        void addPointChangeItemPOSTFailed(Throwable throwable);

        void startApplyPointPOST(BaseResponse response);
        void startApplyPointPOSTFailed(Throwable throwable);
    }

    /**
     * Nothing here cancels or deduplicates an earlier request. Callbacks from overlapping calls
     * reach the view in whatever order their responses complete.
     */
    public static class MapEditPointPresenter extends BasePresenter<IEditPointView>{


        /**
         * Reads a store plan detail and passes the typed MapStorePlanDetailReponse unchanged to
         * the view's storePlanReadPOST.
         */
        public void storePlanReadPOST(MapStorePlanDetailRequest request) {
            NetworkApi.createService(ApiService.class).storePlanReadPOST(request)
                    .compose(NetworkApi.<MapStorePlanDetailReponse>applySchedulers(new BaseObserver<MapStorePlanDetailReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailReponse response) {
                            // The view may have been detached while the request was in flight.
                            // Skipping the call drops the result instead of throwing a
                            // NullPointerException on getView().
                            if(getView()!=null){
                                getView().storePlanReadPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().storePlanReadPOSTFailed(e);
                            }
                        }
                    }));
        }


        /**
         * Sends the raw HashMap as the body without checking its keys, so the caller must already
         * have filled in whatever the endpoint expects.
         */
        public void addPointChangeItemPOST(HashMap request) {
            NetworkApi.createService(ApiService.class).addPointChangeItemPOST(request)
                    .compose(NetworkApi.<ItemChangeReponse>applySchedulers(new BaseObserver<ItemChangeReponse>() {
                        @Override
                        public void onSuccess(ItemChangeReponse response) {
                            if(getView()!=null){
                                getView().addPointChangeItemPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().addPointChangeItemPOSTFailed(e);
                            }
                        }
                    }));
        }


        /**
         * Named storeCopyPOST, but it calls ApiService.copyPointPOST and reports through
         * storePlanCopyPOST and storePlanCopyPOSTFailed.
         */
        public void storeCopyPOST(HashMap request) {
            NetworkApi.createService(ApiService.class).copyPointPOST(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().storePlanCopyPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().storePlanCopyPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Passes the multipart body and the extra parameter map together to uploadPointFilePOST;
         * the untyped result goes to uploadFilePOST.
         */
        public void uploadPointFilePOST(MultipartBody part, Map<String,Object> para) {
            NetworkApi.createService(ApiService.class).uploadPointFilePOST(part,para)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().uploadFilePOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().uploadFilePOSTFailed(e);
                            }
                        }
                    }));

        }


        public void getFollowByPOST(HashMap request) {
            NetworkApi.createService(ApiService.class).getFollowByPOST(request)
                    .compose(NetworkApi.<FindFollowByReponse>applySchedulers(new BaseObserver<FindFollowByReponse>() {
                        @Override
                        public void onSuccess(FindFollowByReponse response) {
                            if(getView()!=null){
                                getView().getFollowByPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getFollowByPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Hits the same getFollowByPOST endpoint as the method above, and only the success
         * callback differs. Failures still go to getFollowByPOSTFailed, so an error alone does not
         * show which of the two lookups failed.
         */
        public void getFollowByPOST2(HashMap request) {
            NetworkApi.createService(ApiService.class).getFollowByPOST(request)
                    .compose(NetworkApi.<FindFollowByReponse>applySchedulers(new BaseObserver<FindFollowByReponse>() {
                        @Override
                        public void onSuccess(FindFollowByReponse response) {
                            if(getView()!=null){
                                getView().getFollowByPOST2(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getFollowByPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Sends a typed BusinessAreaLatlngRequest but gets back a plain BaseResponse, which
         * reaches the view without any parsing here.
         */
        public void getBusinessAreaPOST(BusinessAreaLatlngRequest request) {
            NetworkApi.createService(ApiService.class).getBusinessAreaPOST(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().getBusinessAreaPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getBusinessAreaPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * The label list comes back as a plain BaseResponse through getLabelsPOST.
         */
        public void getLabelsPOST(HashMap request) {
            NetworkApi.createService(ApiService.class).getLabelsPOST(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().getLabelsPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getLabelsPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Named submitPoint, but it calls ApiService.submitAddPoint and reports through
         * submitPointPOST and submitPointPOSTFailed.
         */
        public void submitPoint(HashMap request) {
            NetworkApi.createService(ApiService.class).submitAddPoint(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().submitPointPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().submitPointPOSTFailed(e);
                            }
                        }
                    }));

        }



        public void updatePoint(MapStoreEditRequest request) {
            ApiService apiService = NetworkApi.createService(ApiService.class);
            // The request must be non-null, because getContent() is called below before anything
            // is sent. Each call serializes the whole request, and then its content, with a new
            // Gson before the network call. This does not change the request.
            Log.i("UPDATE_POINT", "allBody: "+request);
            Log.i("UPDATE_POINT", "updatePoint: "+new Gson().toJson(request));
            Log.i("UPDATE_POINT", "content: "+new Gson().toJson(request.getContent()));
            apiService.updatePoint(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().updatePointPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().updatePointPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Fetches a point and returns the same MapStorePlanDetailReponse type as
         * storePlanReadPOST, but delivers it to getPointPOST.
         */
        public void getPoint(HashMap request) {
            NetworkApi.createService(ApiService.class).getPoint(request)
                    .compose(NetworkApi.<MapStorePlanDetailReponse>applySchedulers(new BaseObserver<MapStorePlanDetailReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailReponse response) {
                            if(getView()!=null){
                                getView().getPointPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getPointPOSTFailed(e);
                            }
                        }
                    }));

        }



        /**
         * Sends the same MapStoreEditRequest type as updatePoint, but to the startApplyPoint
         * endpoint, with its own callbacks and without the Gson logging.
         */
        public void startApplyPoint(MapStoreEditRequest request) {
            NetworkApi.createService(ApiService.class).startApplyPoint(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().startApplyPointPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().startApplyPointPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * The result is not parsed here; it reaches the view as a plain BaseResponse.
         */
        public void getPointDataFromBuniessPOST(HashMap request) {
            NetworkApi.createService(ApiService.class).getPointDataFromBuniessPOST(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView()!=null){
                                getView().getPointDataFromBuniessPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().getPointDataFromBuniessPOSTFailed(e);
                            }
                        }
                    }));

        }


        /**
         * Both callbacks are empty. The outcome of this save is neither reported to the view nor
         * logged, so the caller gets no signal of success or failure.
         */
        public void attachmentuploadlogSavePOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class)
                    .attachmentuploadlogSavePOST(params)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {

                        @Override
                        public void onSuccess(BaseResponse response) {

                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    }));
        }
    }

}
