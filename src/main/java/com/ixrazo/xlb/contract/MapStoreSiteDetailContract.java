/*
 * Connects a detail screen for a store-site plan to the server: the presenter sends one request
 * per user action and hands the reply to the matching callback on the view interface. Every
 * presenter method takes the same path. NetworkApi.createService builds an ApiService, and the
 * caller's request object or map is passed unchanged to the endpoint of the same name.
 * NetworkApi.applySchedulers then wraps a BaseObserver around the call, and onSuccess or onFailure
 * forwards the outcome to the view. The presenter keeps no fields of its own; its only shared
 * state is the view held by BasePresenter, read through getView() when a callback runs, and
 * nothing in this file orders or links one call to another.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.map.ApprovataskAuditCheckResponse;
import com.ixrazo.xlb.requestbody.BusinessFirstPassRequest;
import com.ixrazo.xlb.requestbody.BusinessPassRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanRejectRequest;
import com.ixrazo.xlb.requestbody.BusinessPlanReopenRequest;
import com.ixrazo.xlb.requestbody.ChangeFollowByRequest;
import com.ixrazo.xlb.requestbody.FindFollowByRequest;
import com.ixrazo.xlb.requestbody.MapBusinessDetailRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailAttentionRequest;
import com.ixrazo.xlb.requestbody.StorePlanDeteleRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no members itself; it only groups IListView and MapListPresenter so a screen and its
 * presenter share one contract name.
 */
public class MapStoreSiteDetailContract {

    /**
     * 视图
     *
     */
    public interface IListView extends BaseView{
        /**
         * Receives the plan detail fetched by the presenter's businessPlanDetailPOST, exactly as
         * the observer's onSuccess got it; the presenter does no parsing or checking of the
         * response, so any validation has to happen in the implementation of this method.
         */
        void businessPlanDetailPOST(MapBusinessDetailReponse response);
        /**
         * Gets the same Throwable the observer received in onFailure, with no wrapping, so the
         * view alone decides how to present the error.
         */
        void businessPlanDetailPOSTFailed(Throwable throwable);

        /**
         * Reports the attention flag; the presenter never re-queries it after
         * storePlanAttentionPOST or storePlanAttentionCancelPOST, so a view that shows the flag
         * must update it itself or call the flag query again.
         */
        void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionFlagReponse response);
        void storePlanAttentionFlagPOSTFailed(Throwable throwable);

        /**
         * Called after an attention add succeeds, with a MapStorePlanDetailAttentionReponse rather
         * than the flag response type used above.
         */
        void storePlanAttentionPOST(MapStorePlanDetailAttentionReponse response);
        void storePlanAttentionPOSTFailed(Throwable throwable);

        /**
         * Add and cancel both deliver MapStorePlanDetailAttentionReponse, so which of the two
         * callbacks fires is the only thing telling the view which action a reply belongs to.
         */
        void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionReponse response);
        void storePlanAttentionCancelPOSTFailed(Throwable throwable);

        /**
         * StorePlanDeleteReponse is the reply type for this and seven other action callbacks
         * (first pass, pass, delete, reopen, reject, revoke, change follow-by); a change to that
         * type affects all eight.
         */
        void businessApprovalPOST(StorePlanDeleteReponse reponse);
        void businessApprovalPOSTFailed(Throwable throwable);

        void businessPlanFirstPassPOST(StorePlanDeleteReponse response);
        void businessPlanFirstPassPOSTFailed(Throwable throwable);

        void businessPlanPassPOST(StorePlanDeleteReponse response);
        void businessPlanPassPOSTFailed(Throwable throwable);

        void businessPlanDeletePOST(StorePlanDeleteReponse response);
        void businessPlanDeletePOSTFailed(Throwable throwable);

        void businessPlanReopenPOST(StorePlanDeleteReponse response);
        void businessPlanReopenPOSTFailed(Throwable throwable);

        void businessPlanRejectPOST(StorePlanDeleteReponse response);
        void businessPlanRejectPOSTFailed(Throwable throwable);

        void storePlanRevokePOST(StorePlanDeleteReponse response);
        void storePlanRevokePOSTFailed(Throwable throwable);

        /**
         * The lookup has its own FindFollowByReponse, while the matching change call below replies
         * with the shared StorePlanDeleteReponse.
         */
        void findFollowByPOST(FindFollowByReponse response);
        void findFollowByPOSTFailed(Throwable throwable);

        void changeFollowByPOST(StorePlanDeleteReponse response);
        void changeFollowByPOSTFailed(Throwable throwable);


        /**
         * The check and the audit request below both deliver ApprovataskAuditCheckResponse, so the
         * view can tell them apart only by which method is invoked.
         */
        void getApprovataskAuditCheckPOST(ApprovataskAuditCheckResponse response);

        /**     审批任务请求     */
        void getApprovataskAuditPOST(ApprovataskAuditCheckResponse response);
        /**
         * Failure twin of getApprovataskAuditPOST; it receives the error exactly as the observer
         * got it.
         */
        void getApprovataskAuditPOSTFailed(Throwable throwable);

        /**     高德点位数据查询     */
        void getStoresiteGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response);

        /**     高德点位周边小区查询     */
        void gaodeStoreSiteCommunityFindPOST(CommunityNearDetailResponse response);
        /**
         * Failure callback of gaodeStoreSiteCommunityFindPOST; its name does not mirror the
         * success method, so search for this name when tracing that request's errors.
         */
        void gaodecommunityFindPOSTFailed(Throwable throwable);


    }

    /**
     * 业务逻辑
     */
    public static class MapListPresenter extends BasePresenter<IListView> {


    /**
     * Template for every method below: a new ApiService is created per call, the request goes to
     * the endpoint as given, and nothing is returned, so the result reaches the caller only
     * through an IListView callback.
     */
    public void businessPlanDetailPOST( MapBusinessDetailRequest request){
            // createService is called on each request rather than kept in a field, so the
            // presenter holds no service instance between calls.
            NetworkApi.createService(ApiService.class)
                    .businessPlanDetailPOST(request)
                    .compose(NetworkApi.applySchedulers(
                            new BaseObserver<MapBusinessDetailReponse>() {
                                // onSuccess forwards the whole response object and adds no state,
                                // so two overlapping detail requests each produce their own
                                // callback.
                                @Override
                                public void onSuccess(MapBusinessDetailReponse response) {
                                    // The reply may arrive after the view is detached; when
                                    // getView() returns null the result is dropped, not stored, so
                                    // a view that attaches later has to ask again.
                                    if (getView() != null) {
                                        getView().businessPlanDetailPOST(response);
                                    }
                                }

                                // Errors are passed on as they are and no retry is made here, so
                                // retrying means calling businessPlanDetailPOST again.
                                @Override
                                public void onFailure(Throwable e) {
                                    if(getView() != null){
                                        getView().businessPlanDetailPOSTFailed(e);
                                    }
                                }

                            })
                    );

    }


    /**
     * 收藏/取消收藏状态
     * @param request
     */
    public void storePlanAttentionFlagPOST( MapStorePlanDetailAttentionRequest request){
        // Uses the same MapStorePlanDetailAttentionRequest type as the add and cancel calls, so
        // one built request can drive the flag query and both state changes.
        NetworkApi.createService(ApiService.class)
                .storePlanAttentionFlagPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<MapStorePlanDetailAttentionFlagReponse>() {
                            @Override
                            public void onSuccess(MapStorePlanDetailAttentionFlagReponse response) {
                                if (getView() != null) {
                                    getView().storePlanAttentionFlagPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().storePlanAttentionFlagPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 关注状态添加
     * @param request
     */
    public void storePlanAttentionPOST( MapStorePlanDetailAttentionRequest request){
        // Adds attention and reports to storePlanAttentionPOST; it does not call the flag query
        // afterwards.
        NetworkApi.createService(ApiService.class)
                .storePlanAttentionPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                            @Override
                            public void onSuccess(MapStorePlanDetailAttentionReponse response) {
                                if (getView() != null) {
                                    getView().storePlanAttentionPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().storePlanAttentionPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 关注状态取消
     * @param request
     */
    public void storePlanAttentionCancelPOST( MapStorePlanDetailAttentionRequest request){
        // Mirrors the add call on a different endpoint and view callback; both take and return the
        // same types.
        NetworkApi.createService(ApiService.class)
                .storePlanAttentionCancelPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                            @Override
                            public void onSuccess(MapStorePlanDetailAttentionReponse response) {
                                if (getView() != null) {
                                    getView().storePlanAttentionCancelPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().storePlanAttentionCancelPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 提交审批
     * @param map
     */
    public void businessApprovalPOST( HashMap map){
        // Unlike the other actions it takes a raw HashMap; the presenter never reads its keys or
        // values, so the map is sent exactly as the caller built it.
        NetworkApi.createService(ApiService.class)
                .businessApprovalPOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse reponse) {
                                if (getView() != null) {
                                    getView().businessApprovalPOST(reponse);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessApprovalPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 初审通过
     * @param request
     */
    public void businessPlanFirstPassPOST( BusinessFirstPassRequest request){
        // First pass and the final pass below take different request types,
        // BusinessFirstPassRequest and BusinessPassRequest, yet both reply with
        // StorePlanDeleteReponse.
        NetworkApi.createService(ApiService.class)
                .businessPlanFirstPassPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().businessPlanFirstPassPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessPlanFirstPassPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 审批通过
     * @param request
     */
    public void businessPlanPassPOST( BusinessPassRequest request){
        // Routes to businessPlanPassPOST on the view; swapping it with the first-pass callback
        // would not cause a type error, because both take StorePlanDeleteReponse.
        NetworkApi.createService(ApiService.class)
                .businessPlanPassPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().businessPlanPassPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessPlanPassPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 删除计划
     * @param request
     */
    public void businessPlanDeletePOST(StorePlanDeteleRequest request){
        // Sends a StorePlanDeteleRequest, spelled as declared, and reports through
        // businessPlanDeletePOST or its failure twin.
        NetworkApi.createService(ApiService.class)
                .businessPlanDeletePOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().businessPlanDeletePOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessPlanDeletePOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 修改计划
     * @param request
     */
    public void businessPlanReopenPOST( BusinessPlanReopenRequest request){
        // The reopen reply goes to businessPlanReopenPOST; as with the other actions, the
        // presenter only forwards the response.
        NetworkApi.createService(ApiService.class)
                .businessPlanReopenPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().businessPlanReopenPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessPlanReopenPOSTFailed(e);
                                }
                            }

                        })
                );

    }

    /**
     * 初审拒绝
     * @param request
     */
    public void businessPlanRejectPOST( BusinessPlanRejectRequest request){
        // Reject uses BusinessPlanRejectRequest; success and failure go to businessPlanRejectPOST
        // and businessPlanRejectPOSTFailed.
        NetworkApi.createService(ApiService.class)
                .businessPlanRejectPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().businessPlanRejectPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().businessPlanRejectPOSTFailed(e);
                                }
                            }

                        })
                );

    }
    /**
     * 撤销计划
     * @param request
     */
    public void storePlanRevokePOST( StorePlanRevokeRequest request){
        // Revoke follows the same path with a StorePlanRevokeRequest and the shared
        // StorePlanDeleteReponse.
        NetworkApi.createService(ApiService.class)
                .storePlanRevokePOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().storePlanRevokePOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().storePlanRevokePOSTFailed(e);
                                }
                            }

                        })
                );

    }
    /**
     * 查找归属地
     * @param request
     */
    public void findFollowByPOST( FindFollowByRequest request){
        // Only this call returns FindFollowByReponse; its result reaches findFollowByPOST on the
        // view.
        NetworkApi.createService(ApiService.class)
                .findFollowByPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<FindFollowByReponse  >() {
                            @Override
                            public void onSuccess(FindFollowByReponse response) {
                                if (getView() != null) {
                                    getView().findFollowByPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().findFollowByPOSTFailed(e);
                                }
                            }

                        })
                );

    }
    /**
     * 修改归属地
     * @param request
     */
    public void changeFollowByPOST( ChangeFollowByRequest request){
        // Change follow-by sends a ChangeFollowByRequest and, unlike the lookup, replies with the
        // shared StorePlanDeleteReponse.
        NetworkApi.createService(ApiService.class)
                .changeFollowByPOST(request)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<StorePlanDeleteReponse  >() {
                            @Override
                            public void onSuccess(StorePlanDeleteReponse response) {
                                if (getView() != null) {
                                    getView().changeFollowByPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                if(getView() != null){
                                    getView().changeFollowByPOSTFailed(e);
                                }
                            }

                        })
                );

    }
    /**
     * 审批任务校验
     */
    public void getApprovataskAuditCheckPOST( Map<String, Object> map){
        // Takes a Map<String, Object> passed straight to the endpoint; the check and the full
        // audit request below use separate endpoints but the same response type and observer
        // shape.
        NetworkApi.createService(ApiService.class)
                .getApprovataskAuditCheckPOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<ApprovataskAuditCheckResponse  >() {
                            @Override
                            public void onSuccess(ApprovataskAuditCheckResponse response) {
                                // Success reaches getApprovataskAuditCheckPOST on the view only
                                // while a view is attached.
                                if (getView() != null) {
                                    getView().getApprovataskAuditCheckPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                getView();
                            }

                        })
                );

    }


    /**
     * 审批任务请求
     */
    public void getApprovataskAuditPOST( Map<String, Object> map){
        // Takes the same map type as the check; success goes to getApprovataskAuditPOST.
        NetworkApi.createService(ApiService.class)
                .getApprovataskAuditPOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<ApprovataskAuditCheckResponse  >() {
                            @Override
                            public void onSuccess(ApprovataskAuditCheckResponse response) {
                                if (getView() != null) {
                                    getView().getApprovataskAuditPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // The view, when attached, is told when this request fails.
                                if(getView() != null){
                                    getView().getApprovataskAuditPOSTFailed(e);
                                }
                            }

                        })
                );

    }


    /**
     * 埋点
     */
    public void burypointrecordSavePOST( Map<String, Object> map){
        // Sends a tracking record; both observer methods are empty, so neither success nor failure
        // reaches the view and the caller gets no signal either way.
        NetworkApi.createService(ApiService.class)
                .burypointrecordSavePOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<BaseResponse >() {
                            @Override
                            public void onSuccess(BaseResponse response) {

                            }

                            @Override
                            public void onFailure(Throwable e) {

                            }

                        })
                );

    }






    /**
     * 高德点位数据查询
     * @param map
     */
    public void getStoresiteGaodeDataFindPOST( Map<String, Object> map){
        // Success is forwarded to getStoresiteGaodeDataFindPOST on the view with the
        // WrapBusinessGaoDeDataResponse as received.
        NetworkApi.createService(ApiService.class)
                .getStoresiteGaodeDataFindPOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<WrapBusinessGaoDeDataResponse  >() {
                            @Override
                            public void onSuccess(WrapBusinessGaoDeDataResponse response) {
                                if (getView() != null) {
                                    getView().getStoresiteGaodeDataFindPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                getView();
                            }

                        })
                );

    }


        /**
         * 高德点位周边小区查询
         * @param map
         */
    public void gaodeStoreSiteCommunityFindPOST( Map<String, Object> map){
        // Runs the community query on the same kind of map input; success goes to
        // gaodeStoreSiteCommunityFindPOST.
        NetworkApi.createService(ApiService.class)
                .gaodeStoreSiteCommunityFindPOST(map)
                .compose(NetworkApi.applySchedulers(
                        new BaseObserver<CommunityNearDetailResponse  >() {
                            @Override
                            public void onSuccess(CommunityNearDetailResponse response) {
                                if (getView() != null) {
                                    getView().gaodeStoreSiteCommunityFindPOST(response);
                                }
                            }

                            @Override
                            public void onFailure(Throwable e) {
                                // Errors go to gaodecommunityFindPOSTFailed, the only failure
                                // callback whose name differs from its success method.
                                if(getView() != null){
                                    getView().gaodecommunityFindPOSTFailed(e);
                                }
                            }

                        })
                );

    }


    }


}
