/*
 * Carries out the network calls of a business-plan editing screen: item changes, follower and
 * label lookups, area templates, plan update, store-plan setup, plan detail and approval. Each
 * MapEditBusinessPresenter method asks NetworkApi.createService for ApiService and posts its
 * argument. It composes a BaseObserver whose success and failure go to the matching pair on
 * IEditBusinessView, but only when getView() returns a view. The methods share no state and need
 * no call order. A view may therefore have several requests open at once and tells the results
 * apart by which callback fires.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.ItemChangeRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.responsebody.FindDictionaryPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapEditBusinessContract {

    /**
     * Eight success and failure pairs, one pair for each presenter method.
     */
    public interface IEditBusinessView extends BaseView {

        void itemChangePOST(ItemChangeReponse response);
        void itemChangePOSTFailed(Throwable e);
        void getFollowByPOST(FindFollowByReponse response);
        void getFollowByPOSTFailed(Throwable e);
        void businessAreaPOST(TemplateAreaReponse response);
        void businessAreaPOSTFailed(Throwable e);
        void getLabelsPOST(FindDictionaryPageReponse response);
        void getLabelsPOSTFailed(Throwable e);
        /**
         * Typed as the library's generic BaseResponse rather than a screen-specific response
         * class.
         */
        void editBusinessPlanPOST(BaseResponse response);
        void editBusinessPlanPOSTFailed(Throwable e);
        void storePlanInitialPOST(StorePlanInitailReponse response);
        void storePlanInitialPOSTFailed(Throwable e);
        void businessPlanDetailPOST(MapBusinessDetailReponse response);
        void businessPlanDetailPOSTFailed(Throwable e);
        void businessApprovalPOST(StorePlanDeleteReponse response);
        void businessApprovalPOSTFailed(Throwable e);
    }

    /**
     * Holds no fields of its own; the only link between calls is the view returned by getView().
     */
    public static class MapEditBusinessPresenter extends BasePresenter<IEditBusinessView> {

        /**
         * The presenter name and the ApiService method differ: this calls itemChangePOST2, the
         * same endpoint MapBusinessDetailHomeContract uses. The response goes to the view even if
         * it is null and is logged only when it is non-null.
         */
        public void itemChangePOST(ItemChangeRequest request){
            NetworkApi.createService(ApiService.class).itemChangePOST2(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<ItemChangeReponse>() {
                        @Override
                        public void onSuccess(ItemChangeReponse response) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onSuccess----");
                            if (getView() != null){
                                getView().itemChangePOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------templateModifyPOST-------"+"Reponse----"+response.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG","-----------templateModifyPOST-------"+"onFailure----");
                            if (getView() != null) {
                                getView().itemChangePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Takes a raw HashMap, so the compiler checks neither keys nor values; whatever the caller
         * puts in is posted to getBusinessFollowByPOST. Nothing is logged on this path.
         */
        public void getFollowByPOST(HashMap hashMap){
            NetworkApi.createService(ApiService.class).getBusinessFollowByPOST(hashMap)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FindFollowByReponse>() {
                        @Override
                        public void onSuccess(FindFollowByReponse response) {
                            if (getView() != null){
                                getView().getFollowByPOST(response);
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
         * Posts the TemplateAreaRequest to ApiService.templateAreaPOST, so search for that name
         * when tracing the server call. The response is logged after the view call only when both
         * the view and the response are non-null.
         */
        public void businessAreaPOST(TemplateAreaRequest request){
            /*businessAreaPOST*/
            NetworkApi.createService(ApiService.class).templateAreaPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateAreaReponse>() {
                        @Override
                        public void onSuccess(TemplateAreaReponse response) {
                            if (getView() != null){
                                getView().businessAreaPOST(response);
                                if ( response != null ) {
                                    Log.i("TAG","-----------businessAreaPOST-------"+"Reponse----"+response.toString());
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
         * hashMap must be non-null. Its toString() is logged before the request is built, so a
         * null map throws NullPointerException here and never reaches onFailure.
         */
        public void getLabelsPOST(HashMap hashMap){
            Log.i("TAG","-----------getLabelListPOST-------"+"Reponse----"+hashMap.toString());
            NetworkApi.createService(ApiService.class).getLabelListPOST(hashMap)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<FindDictionaryPageReponse>() {
                        @Override
                        public void onSuccess(FindDictionaryPageReponse response) {
                            if (getView() != null){
                                getView().getLabelsPOST(response);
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
         * Sends the edited plan fields as a raw HashMap to updateBusinessPlanPOST; success is
         * typed only as the generic BaseResponse.
         */
        public void editBusinessPlanPOST(HashMap hashMap){
            NetworkApi.createService(ApiService.class).updateBusinessPlanPOST(hashMap)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (getView() != null){
                                getView().editBusinessPlanPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().editBusinessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Posts the request unchanged to storePlanInitialPOST and forwards either outcome to the
         * view without logging.
         */
        public void storePlanInitialPOST(StorePlanInitailRequest request){
            /*.storePlanInitialPOST*/
            NetworkApi.createService(ApiService.class).storePlanInitialPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanInitailReponse>() {
                        @Override
                        public void onSuccess(StorePlanInitailReponse response) {
                            if (getView() != null){
                                getView().storePlanInitialPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanInitialPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Fetches plan detail with a MapBusinessDetailRequest. As with the other methods, a result
         * that comes back while getView() returns null is discarded, not kept for a later view.
         */
        public void businessPlanDetailPOST(MapBusinessDetailRequest request){
            /*.businessPlanDetailPOST*/
            NetworkApi.createService(ApiService.class).businessPlanDetailPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapBusinessDetailReponse>() {
                        @Override
                        public void onSuccess(MapBusinessDetailReponse response) {
                            if (getView() != null){
                                getView().businessPlanDetailPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().businessPlanDetailPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the approval fields as a raw HashMap to businessApprovalPOST and forwards the
         * StorePlanDeleteReponse or the error to the view.
         */
        public void businessApprovalPOST(HashMap hashMap){
            /*businessApprovalPOST*/
            NetworkApi.createService(ApiService.class).businessApprovalPOST(hashMap)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse response) {
                            if (getView() != null){
                                getView().businessApprovalPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().businessApprovalPOSTFailed(e);
                            }
                        }
                    }));
        }
    }
}
