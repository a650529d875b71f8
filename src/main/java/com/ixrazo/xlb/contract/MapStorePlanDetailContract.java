/*
 * Connects the store plan detail screen to its backend calls: the view interface declares the
 * callbacks for the results, and the presenter has one method per request. Each presenter method
 * gets ApiService from NetworkApi, calls the matching endpoint with the caller's request object or
 * map as given, and composes NetworkApi.applySchedulers around a BaseObserver. In most methods
 * that observer hands the decoded response or the Throwable to the view. It checks getView() for
 * null first, so a result that arrives after the view has gone is dropped. The presenter keeps no
 * fields, so its calls are independent and need no order, but a view must be attached for any
 * result to reach the screen.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.map.ApprovataskAuditCheckResponse;
import com.ixrazo.xlb.requestbody.ChangeFollowByRequest;
import com.ixrazo.xlb.requestbody.FindFollowByRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailAttentionRequest;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanDeteleRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.StorePlanPassRequest;
import com.ixrazo.xlb.requestbody.StorePlanReopenRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.responsebody.FindClientPageReponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailReponse;
import com.ixrazo.xlb.responsebody.ShareRecordResponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.SystemParamResponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.ixrazo.xlb.responsebody.WrapStorePlanScoreBean;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state itself; it only groups the view interface and its presenter so that the screen
 * and the presenter share one callback contract.
 */
public class MapStorePlanDetailContract {
    /**
     * This is implemented by the store plan detail screen. Each success method gets the decoded
     * response, and each ...Failed method gets the Throwable handed to the observer's onFailure.
     * The audit check, audit, map store lookup and score result have no failure counterpart; a
     * failed audit reaches getApprovataskAuditPOST as null, the other failures never reach the view.
     */
    public interface IListView extends BaseView {
        /** @desc  修改跟进人**/
        void changeFollowByPOST(StorePlanDeleteReponse response);
        /**
         * Receives the Throwable from changeFollowByPOST's observer; like every Failed callback
         * here, it is skipped when no view is attached at the moment the failure arrives.
         */
        void changeFollowByPOSTFailed(Throwable throwable);

        /** @desc  查询分享群**/
        void findClientPagePOST(FindClientPageReponse response);
        /**
         * Fed by the presenter's findClientPOST, whose endpoint is findShareClientPOST; the three
         * names differ, so the shared response type FindClientPageReponse is the link between
         * them.
         */
        void findClientPagePOSTFailed(Throwable throwable);

        /** @desc  跟进人列表**/
        void findFollowByPOST(FindFollowByReponse response);
        void findFollowByPOSTFailed(Throwable throwable);

        /** @desc  审批流校验**/
        void getApprovataskAuditCheckPOST(ApprovataskAuditCheckResponse response);
        /** @desc  审批**/
        void getApprovataskAuditPOST(ApprovataskAuditCheckResponse response);

        /**
         * Receives the result of the presenter's getStoresiteGaodeDataFindPOST, which calls
         * ApiService.getStoresiteGaodeDataFindPOST; this view method is named differently from
         * both.
         */
        void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response);

        /** @desc  获取当前用户**/
        void getKmsUserInfoPOST(KmsUserInfoResponse response);
        /**
         * The user info pair is fed by the presenter's getKmsUserInfoPOST, which calls
         * ApiService.getCurUserInfo with a NullRequest body.
         */
        void getKmsUserInfoPOSTFailed(Throwable throwable);
        /** @desc  获取系统参数**/
        void getSystemParamPOST(SystemParamResponse response);
        void getSystemParamPOSTFailed(Throwable throwable);
        /** @desc  分享**/
        void sharePointPOST(ShareRecordResponse response);
        /**
         * sharePointPOST and findClientPagePOST both come from presenter methods that take a raw
         * HashMap, so their request fields are set by the caller rather than by a request class.
         */
        void sharePointPOSTFailed(Throwable throwable);
        /** @desc  取消关注**/
        void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionReponse response);
        void storePlanAttentionCancelPOSTFailed(Throwable throwable);
        /** @desc  关注状态**/
        void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionFlagReponse response);
        void storePlanAttentionFlagPOSTFailed(Throwable throwable);
        /** @desc  关注**/
        void storePlanAttentionPOST(MapStorePlanDetailAttentionReponse response);
        /**
         * storePlanAttentionPOST and storePlanAttentionCancelPOST receive the same type,
         * MapStorePlanDetailAttentionReponse, so an implementation that shares handling between
         * them has to rely on which callback ran to know whether the plan is now followed or
         * unfollowed.
         */
        void storePlanAttentionPOSTFailed(Throwable throwable);
        /** @desc  删除**/
        void storePlanDeletePOST(StorePlanDeleteReponse response);
        void storePlanDeletePOSTFailed(Throwable throwable);
        /** @desc  初始化**/
        void storePlanInitialPOST(StorePlanInitailReponse response);
        /**
         * Fed by the presenter's storePlanInitPOST, which calls ApiService.storePlanInitialPOST;
         * only the presenter method carries the shorter name.
         */
        void storePlanInitialPOSTFailed(Throwable throwable);

        /** @desc  通过**/
        void storePlanPassPOST(StorePlanDeleteReponse response);
        /**
         * Pass, reject, reopen, revoke, delete and changeFollowBy all deliver
         * StorePlanDeleteReponse, so these results are told apart only by which callback the
         * presenter invokes.
         */
        void storePlanPassPOSTFailed(Throwable throwable);

        /** @desc  门店详情**/
        void storePlanReadPOST(MapStorePlanDetailReponse response);
        void storePlanReadPOSTFailed(Throwable throwable);

        /** @desc  拒绝**/
        void storePlanRejectPOST(StorePlanDeleteReponse response);
        /**
         * The reject request is built as a StorePlanReopenRequest, the same type that reopen uses,
         * so one request object can be handed to either presenter method.
         */
        void storePlanRejectPOSTFailed(Throwable throwable);

        /** @desc  重新开店**/
        void storePlanReopenPOST(StorePlanDeleteReponse response);
        void storePlanReopenPOSTFailed(Throwable throwable);

        /** @desc  撤回**/
        void storePlanRevokePOST(StorePlanDeleteReponse response);
        void storePlanRevokePOSTFailed(Throwable throwable);

        /**门店评分***/
        void storePlanScoreResultReadPOST(WrapStorePlanScoreBean wrapStorePlanScoreBean);

    }

    /**
     * Each public method starts one request. Nothing here caches results or cancels an earlier
     * request, so calling the same method twice sends two requests, and the view may get two
     * callbacks in whatever order they complete.
     */
    public static class MapListPresenter extends BasePresenter<IListView> {
        /**
         * @desc 门店详情
         */
        public void storePlanReadPOST(MapStorePlanDetailRequest reponse) {
            NetworkApi.createService(ApiService.class)
                    .storePlanReadPOST(reponse)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailReponse>() {
                        // The parameter named reponse shadows the request parameter of the same
                        // name; inside this callback it is the decoded body.
                        @Override
                        public void onSuccess(MapStorePlanDetailReponse reponse) {
                            // getView() is checked inside the callback rather than before the
                            // request because the view can detach while the request is in flight;
                            // without the check, the forwarding call would run against a null
                            // view.
                            if (getView() != null) {
                                getView().storePlanReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The Throwable is passed on as received, with no retry or mapping
                            // here, so the view sees whatever BaseObserver reports.
                            if (getView() != null) {
                                getView().storePlanReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 查询关注状态
         */
        public void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionRequest request) {
            // The same MapStorePlanDetailAttentionRequest type serves this flag query and both
            // follow and unfollow below, so one request object can drive all three calls.
            NetworkApi.createService(ApiService.class)
                    .storePlanAttentionFlagPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionFlagReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailAttentionFlagReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanAttentionFlagPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanAttentionFlagPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 关注
         */
        public void storePlanAttentionPOST(MapStorePlanDetailAttentionRequest request) {
            // The view learns the new attention state only from this response, since nothing here
            // re-queries the flag afterwards.
            NetworkApi.createService(ApiService.class)
                    .storePlanAttentionPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailAttentionReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanAttentionPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanAttentionPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 取消关注
         */
        public void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionRequest request) {
            // Mirrors storePlanAttentionPOST: it has the same request and response types but a
            // different endpoint and a different pair of view callbacks.
            NetworkApi.createService(ApiService.class)
                    .storePlanAttentionCancelPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailAttentionReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanAttentionCancelPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanAttentionCancelPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 通过
         */
        public void storePlanPassPOST(StorePlanPassRequest request) {
            // Direct pass endpoint; getApprovataskAuditPOST further down sends a pass or reject
            // through the approval flow instead, with a map body and a different response type.
            NetworkApi.createService(ApiService.class)
                    .storePlanPassPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanPassPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanPassPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 删除
         */
        public void storePlanDeletePOST(StorePlanDeteleRequest request) {
            // Takes StorePlanDeteleRequest, a type used only here, whereas reject and reopen share
            // one request type.
            NetworkApi.createService(ApiService.class)
                    .storePlanDeletePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanDeletePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanDeletePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 重新开店
         */
        public void storePlanReopenPOST(StorePlanReopenRequest request) {
            // Shares StorePlanReopenRequest with storePlanRejectPOST below; the two differ only in
            // endpoint and in which view pair receives the result.
            NetworkApi.createService(ApiService.class)
                    .storePlanReopenPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanReopenPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanReopenPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 初始化
         */
        public void storePlanInitPOST(StorePlanInitailRequest request) {
            // Its StorePlanInitailRequest and StorePlanInitailReponse types are used by no other
            // method in this presenter.
            NetworkApi.createService(ApiService.class)
                    .storePlanInitialPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanInitailReponse>() {
                        @Override
                        public void onSuccess(StorePlanInitailReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanInitialPOST(reponse);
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
         * @desc 拒绝
         */
        public void storePlanRejectPOST(StorePlanReopenRequest reponse) {
            // The parameter named reponse is the outgoing reject request, not a response; the
            // onSuccess argument below reuses that name and shadows it.
            NetworkApi.createService(ApiService.class)
                    .storePlanRejectPOST(reponse)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanRejectPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanRejectPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * @desc 撤回
         */
        public void storePlanRevokePOST(StorePlanRevokeRequest request) {
            // Revoking uses its own StorePlanRevokeRequest but reports through
            // StorePlanDeleteReponse, like the other status actions.
            NetworkApi.createService(ApiService.class)
                    .storePlanRevokePOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse reponse) {
                            if (getView() != null) {
                                getView().storePlanRevokePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().storePlanRevokePOSTFailed(e);
                            }
                        }
                    }));
        }

    /**
     * @desc 跟进人列表
     */
    public void findFollowByPOST(FindFollowByRequest request) {
        // FindFollowByRequest and FindFollowByReponse are used by no other method here, while
        // changeFollowByPOST below reports through StorePlanDeleteReponse.
        NetworkApi.createService(ApiService.class)
                .findFollowByPOST(request)
                .compose(NetworkApi.applySchedulers(new BaseObserver<FindFollowByReponse>() {
                    @Override
                    public void onSuccess(FindFollowByReponse reponse) {
                        if (getView() != null) {
                            getView().findFollowByPOST(reponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().findFollowByPOSTFailed(e);
                        }
                    }
                }));
    }
        /**
         * @desc 修改跟进人
         */
        public void changeFollowByPOST(ChangeFollowByRequest request) {
        // Success arrives as StorePlanDeleteReponse, the type the plan status actions use, and
        // goes to the view's changeFollowByPOST.
        NetworkApi.createService(ApiService.class)
                .changeFollowByPOST(request)
                .compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                    @Override
                    public void onSuccess(StorePlanDeleteReponse reponse) {
                        if (getView() != null) {
                            getView().changeFollowByPOST(reponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().changeFollowByPOSTFailed(e);
                        }
                    }
                }));
    }


    /**
     * @desc 查询分享的群
     */
    public void findClientPOST(HashMap map) {
        // The raw HashMap goes to findShareClientPOST unchecked, so its keys and values are
        // whatever the caller put in; the result goes to the view's findClientPagePOST pair.
        NetworkApi.createService(ApiService.class)
                .findShareClientPOST(map)
                .compose(NetworkApi.applySchedulers(new BaseObserver<FindClientPageReponse>() {
                    @Override
                    public void onSuccess(FindClientPageReponse reponse) {
                        if (getView() != null) {
                            getView().findClientPagePOST(reponse);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().findClientPagePOSTFailed(e);
                        }
                    }
                }));
    }

    /**
     * @desc 分享
     */
    public void sharePointPOST(HashMap map) {
        // As with findClientPOST, the caller's raw HashMap is the whole request body, and the
        // presenter adds no fields.
        NetworkApi.createService(ApiService.class)
                .sharePointPOST(map)
                .compose(NetworkApi.applySchedulers(new BaseObserver<ShareRecordResponse>() {
                    @Override
                    public void onSuccess(ShareRecordResponse response) {
                        if (getView() != null) {
                            getView().sharePointPOST(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().sharePointPOSTFailed(e);
                        }
                    }
                }));
    }
        /**
         * @desc  获取系统参数
         */
        public void getSystemParamPOST(HashMap map) {
            // The raw map goes straight to getSystemParamPOST; the presenter neither reads nor
            // keeps the returned parameters, only forwards them.
            NetworkApi.createService(ApiService.class)
                    .getSystemParamPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<SystemParamResponse>() {
                        @Override
                        public void onSuccess(SystemParamResponse response) {
                            if (getView() != null) {
                                getView().getSystemParamPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().getSystemParamPOSTFailed(e);
                            }
                        }
                    }));
        }

    /**
     * @desc  获取当前用户
     */
    public void getKmsUserInfoPOST(NullRequest reponse) {
        // The NullRequest is forwarded as the body of ApiService.getCurUserInfo; the presenter
        // adds nothing to it.
        NetworkApi.createService(ApiService.class)
                .getCurUserInfo(reponse)
                .compose(NetworkApi.applySchedulers(new BaseObserver<KmsUserInfoResponse>() {
                    @Override
                    public void onSuccess(KmsUserInfoResponse response) {
                        // This log runs before the view check, as does the one in onFailure, so
                        // both outcomes are logged even after the view is gone.
                        Log.i("TAG", "-----------storePlanStopSharePOST-------onSuccess----");
                        if (getView() != null) {
                            getView().getKmsUserInfoPOST(response);
                            // The response is logged only after it has been handed to the view,
                            // and only when a view is attached and the response is not null; the
                            // null test keeps toString from being called on null.
                            if (response!=null){
                                Log.i("TAG", "-----------storePlanStopSharePOST-------Reponse----" + response.toString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Log.i("TAG", "-----------storePlanStopSharePOST-------onFailure----");
                        if (getView() != null) {
                            getView().getKmsUserInfoPOSTFailed(e);
                        }
                    }
                }));
    }

    /**
     * @desc   审批流校验
     */
    public void getApprovataskAuditCheckPOST(Map<String, Object> reponse) {
        // The check result arrives as ApprovataskAuditCheckResponse, the same type
        // getApprovataskAuditPOST delivers, so the view reads both the check and the audit itself
        // through one response class.
        NetworkApi.createService(ApiService.class)
                .getApprovataskAuditCheckPOST(reponse)
                .compose(NetworkApi.applySchedulers(new BaseObserver<ApprovataskAuditCheckResponse>() {
                    @Override
                    public void onSuccess(ApprovataskAuditCheckResponse response) {

                        if (getView() != null) {
                            getView().getApprovataskAuditCheckPOST(response);

                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                        }
                    }
                }));
    }
    /**
     * @desc   审批流 通过 拒绝
     */
    public void getApprovataskAuditPOST(Map<String, Object> reponse) {
        // IListView declares only the success method, so a failed pass or reject through the
        // approval flow reaches it as a null response, which the screen shows as failed.
        NetworkApi.createService(ApiService.class)
                .getApprovataskAuditPOST(reponse)
                .compose(NetworkApi.applySchedulers(new BaseObserver<ApprovataskAuditCheckResponse>() {
                    @Override
                    public void onSuccess(ApprovataskAuditCheckResponse response) {
                        if (getView() != null) {
                            getView().getApprovataskAuditPOST(response);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        if (getView() != null) {
                            getView().getApprovataskAuditPOST(null);
                        }
                    }
                }));
    }

    /**
     * @desc  埋点保存
     */
    public void burypointrecordSavePOST(Map<String, Object> reponse) {
        // Fire-and-forget: both callbacks are empty, so no view method is called and a failed save
        // is neither reported nor retried; nothing on the screen waits for this call.
        NetworkApi.createService(ApiService.class)
                .burypointrecordSavePOST(reponse)
                .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFailure(Throwable e) {
                    }
                }));
    }

        /**
         * @desc  评分结果展示
         */
        public void storePlanScoreResultReadPOST(Map<String, Object> reponse) {
            // A success reaches storePlanScoreResultReadPOST; on failure the presenter only logs.
            NetworkApi.createService(ApiService.class)
                    .storePlanScoreResultReadPOST(reponse)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapStorePlanScoreBean>() {
                        @Override
                        public void onSuccess(WrapStorePlanScoreBean bean) {
                            if (getView() != null) {
                                getView().storePlanScoreResultReadPOST(bean);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // The log sits inside the view check, so a failure that arrives after
                            // the view has detached leaves no log entry; String.valueOf turns a
                            // null message into the text "null" instead of passing null to Log.e.
                            if (getView() != null) {
                                Log.e("storePlanScoreResultReadPOST", String.valueOf(e.getMessage()));
                                e.printStackTrace();
                            }
                        }
                    }));
        }


        /**
         * @desc  三方地图门店查询
         */
        public void getStoresiteGaodeDataFindPOST(Map<String, Object> reponse) {
            NetworkApi.createService(ApiService.class)
                    .getStoresiteGaodeDataFindPOST(reponse)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapBusinessGaoDeDataResponse>() {
                        // The lookup's WrapBusinessGaoDeDataResponse is forwarded unchanged, with
                        // whatever filter the caller's map held.
                        @Override
                        public void onSuccess(WrapBusinessGaoDeDataResponse response) {
                            if (getView() != null) {
                                getView().getBusinessGaodeDataFindPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            // Unlike the score call, the error message here is logged before the
                            // view check, so it is recorded even with no view attached; only the
                            // stack trace print depends on an attached view.
                            Log.e("getBusinessGaodeDataFindPOST", String.valueOf(e.getMessage()));

                            if (getView() != null) {
                                e.printStackTrace();
                            }
                        }
                    }));
        }


    }





}
