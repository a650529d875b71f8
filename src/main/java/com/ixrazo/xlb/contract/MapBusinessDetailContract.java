/*
 * Declares the view callbacks and the presenter for a business-plan detail screen, where the
 * presenter sends each request through the ApiService from NetworkApi and reports the outcome to
 * the attached IListView. Most presenter methods issue a single call and send onSuccess and
 * onFailure to a matching pair of view methods, checking getView() for null first.
 * businessPlanDetailPOST is different: it runs the plan-detail and map-data requests together,
 * tags each outcome, and dispatches them from one combined list. Several calls report only
 * success, and burypointrecordSavePOST reports nothing.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.bean.MapBusinessWarpResponse;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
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
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.StorePlanRevokeRequest;
import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.ixrazo.xlb.responsebody.FindFollowByReponse;
import com.ixrazo.xlb.responsebody.MapBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionFlagReponse;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailAttentionReponse;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.WrapBusinessGaoDeDataResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace for the view interface and its presenter; it holds no state.
 */
public class MapBusinessDetailContract {

    /**
     * Mostly pairs of callbacks, a result method and a matching Failed method taking the
     * Throwable, one pair per presenter request; some results have no Failed counterpart.
     */
    public static interface IListView extends BaseView {
        public void businessPlanDetailPOST(MapBusinessDetailReponse result);
        public void businessPlanDetailPOSTFailed(Throwable e);
        public void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionFlagReponse result);
        public void storePlanAttentionFlagPOSTFailed(Throwable e);
        public void storePlanAttentionPOST(MapStorePlanDetailAttentionReponse result);
        public void storePlanAttentionPOSTFailed(Throwable e);
        public void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionReponse result);
        public void storePlanAttentionCancelPOSTFailed(Throwable e);
        /**
         * Approval, first pass, pass, delete, reopen, reject, revoke and change-follow-by all
         * return StorePlanDeleteReponse, so the view tells them apart only by which callback
         * fires.
         */
        public void businessApprovalPOST(StorePlanDeleteReponse reponse);
        public void businessApprovalPOSTFailed(Throwable throwable);
        public void businessPlanPassPOST(StorePlanDeleteReponse reponse);
        public void businessPlanPassPOSTFailed(Throwable throwable);
        public void businessPlanDeletePOST(StorePlanDeleteReponse reponse);
        public void businessPlanDeletePOSTFailed(Throwable throwable);
        public void businessPlanReopenPOST(StorePlanDeleteReponse reponse);
        public void businessPlanReopenPOSTFailed(Throwable throwable);
        public void businessPlanRejectPOST(StorePlanDeleteReponse reponse);
        public void businessPlanRejectPOSTFailed(Throwable throwable);
        public void storePlanRevokePOST(StorePlanDeleteReponse reponse);
        public void storePlanRevokePOSTFailed(Throwable throwable);
        public void findFollowByPOST(FindFollowByReponse result);
        public void findFollowByPOSTFailed(Throwable throwable);
        public void changeFollowByPOST(StorePlanDeleteReponse result);
        public void changeFollowByPOSTFailed(Throwable throwable);
        /**
         * Receives the result of the audit check; there is no failure callback for it, unlike
         * getApprovataskAuditPOST below, which shares the same response type.
         */
        public void getApprovataskAuditCheckPOST(ApprovataskAuditCheckResponse response);
        public void getApprovataskAuditPOST(ApprovataskAuditCheckResponse response);
        public void getApprovataskAuditPOSTFailed(Throwable throwable);
        public void gaodecommunityFindPOST(CommunityNearDetailResponse response);
        public void gaodecommunityFindPOSTFailed(Throwable throwable);
        /**
         * Called both from the combined detail load and from the standalone
         * getBusinessGaodeDataFindPOST request, and has no failure counterpart.
         */
        public void getBusinessGaodeDataFindPOST(WrapBusinessGaoDeDataResponse response);
        public void businessplanFlagPoiPOST(BaseResponse<List<PoiLocationBean>> response);
        public void businessplanFlagPoiPOSTFailed(Throwable throwable);
        public void flagpoiToprecordCancelPOST(BaseResponse<String> response);
        public void flagpoiToprecordUpdatePOST(BaseResponse response);
        public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean response);
        /**
         * The second argument is the bean the caller passed into the presenter, handed back
         * unchanged so the view knows which point the response belongs to.
         */
        public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> response,
                                            PoiLocationBean iPoiLocationBean);
        public void businessPlanFirstPassPOST(StorePlanDeleteReponse result);
        public void businessPlanFirstPassPOSTFailed(Throwable throwable);
        /**
         * As with flagpoiToprecordPOIPOST, storeNameEntity is the caller's own bean returned
         * beside the server response.
         */
        public void storeSiteInitialPOST(StorePlanInitailReponse response,PoiLocationBean storeNameEntity);
    }
    /**
     * The presenter keeps no fields of its own; each method starts an independent request, so
     * overlapping calls can complete and reach the view in any order.
     */
    public static class MapListPresenter  extends BasePresenter<MapBusinessDetailContract.IListView> {


        /**
         * Loads the plan detail and its map data in parallel and delivers both through one
         * subscriber, so the view gets each result or failure without either request cancelling
         * the other.
         */
        public void businessPlanDetailPOST(MapBusinessDetailRequest request) {
            final ApiService apiService = NetworkApi.createService(ApiService.class);
            // map wraps the detail in a MapBusinessWarpResponse carrying a tag, a success flag,
            // the data and no error, which lets it share one stream with the map-data result.
            final Observable<MapBusinessWarpResponse> businessDetailResponse  = apiService.businessPlanDetailPOST(request).map(new Function<MapBusinessDetailReponse, MapBusinessWarpResponse>() {
                @Override
                public MapBusinessWarpResponse apply(MapBusinessDetailReponse businessDetailResponse) throws Exception {
                    // This tag string must match the literal tested in the dispatch loop below;
                    // changing one without the other silently drops the result.
                    return new MapBusinessWarpResponse("businessPlanDetailPOST",true,businessDetailResponse,null);
                }
            }).onErrorReturn(new Function<Throwable, MapBusinessWarpResponse>() {
                @Override
                public MapBusinessWarpResponse apply(Throwable throwable) throws Exception {
                    return new MapBusinessWarpResponse("businessPlanDetailPOST",false,null,throwable);
                }
            });
            // The map-data request takes a raw map rather than a request object; its plan id comes
            // from the same detail request so both responses describe one plan.
            final HashMap paraMap = new HashMap();
            paraMap.put("business_id",request.getId());
            // The fixed type value BUSINESS_PLAN is sent with every call from this method; the
            // standalone getBusinessGaodeDataFindPOST leaves building the map to its caller.
            paraMap.put("type","BUSINESS_PLAN");
            // Built the same way as the detail stream, with its own tag and an onErrorReturn
            // fallback, so both sources always complete with a wrapped item.
            Observable<MapBusinessWarpResponse> businessGaoDeDataResponse =  apiService.getBusinessGaodeDataFindPOST(paraMap).map(new Function<WrapBusinessGaoDeDataResponse, MapBusinessWarpResponse>() {
                @Override
                public MapBusinessWarpResponse apply(WrapBusinessGaoDeDataResponse response) throws Exception {
                    return new MapBusinessWarpResponse("getBusinessGaodeDataFindPOST",true,response,null);
                }
            }).onErrorReturn(new Function<Throwable, MapBusinessWarpResponse>() {
                @Override
                public MapBusinessWarpResponse apply(Throwable throwable) throws Exception {
                    return new MapBusinessWarpResponse("getBusinessGaodeDataFindPOST",false,null,throwable);
                }
            });
            // merge subscribes to both sources at once and emits items as they finish; toList
            // waits for both to complete and emits a single list, and toObservable turns that back
            // into an Observable so it can go through compose with the observer.
            Observable.merge(businessDetailResponse, businessGaoDeDataResponse).toList().toObservable().compose(NetworkApi.applySchedulers(new BaseObserver<List<MapBusinessWarpResponse>>() {
                @Override
                public void onSuccess(List<MapBusinessWarpResponse> responses) {
                    // The list order follows completion order, not the merge argument order. For
                    // example, if the map-data call succeeds first and the detail call then fails,
                    // the view gets getBusinessGaodeDataFindPOST and after that
                    // businessPlanDetailPOSTFailed.
                    for (MapBusinessWarpResponse warpResponse:responses){
                        Log.e("onSuccess","getTag"+warpResponse.getTag());
                        // Both tag and success flag must match; the cast is valid only because
                        // items with this tag were created from MapBusinessDetailReponse in the
                        // map step.
                        if("businessPlanDetailPOST".equals(warpResponse.getTag())&&warpResponse.isSuccess()){
                            MapBusinessDetailReponse response = (MapBusinessDetailReponse)warpResponse.getData();
                            if (getView() != null)
                                getView().businessPlanDetailPOST(response);
                        }else if("businessPlanDetailPOST".equals(warpResponse.getTag())&&!warpResponse.isSuccess()){
                            if (getView() != null)
                                getView().businessPlanDetailPOSTFailed(warpResponse.getError());
                        }else if("getBusinessGaodeDataFindPOST".equals(warpResponse.getTag())&&warpResponse.isSuccess()){
                            Log.e("onSuccess","getBusinessGaodeDataFindPOST");
                            WrapBusinessGaoDeDataResponse response = (WrapBusinessGaoDeDataResponse) warpResponse.getData();
                            if (getView() != null){
                                Log.e("onSuccess","getBusinessGaodeDataFindPOST2222");
                                 getView().getBusinessGaodeDataFindPOST(response);
                            }
                        }else if(" ".equals(warpResponse.getTag())&&warpResponse.isSuccess()){

                        }
                    }

                }

                // Errors from either request are already turned into list items by onErrorReturn,
                // so they do not arrive here; this method only logs the message and makes no view
                // callback.
                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        Log.e("onSuccess","getBusinessGaodeDataFindPOST"+ e.getMessage());
                }
            }));

        }


        /**
         * Asks whether the plan is marked for attention; the answer comes in its own flag response
         * type rather than the attention response used by set and cancel.
         */
        public void storePlanAttentionFlagPOST(MapStorePlanDetailAttentionRequest request) {
            NetworkApi.createService(ApiService.class).storePlanAttentionFlagPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionFlagReponse>() {
                @Override
                public void onSuccess(MapStorePlanDetailAttentionFlagReponse response) {
                    if (getView() != null)
                        getView().storePlanAttentionFlagPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().storePlanAttentionFlagPOSTFailed(e);
                }
            }));
        }
        /**
         * Sets the attention mark; the result goes to storePlanAttentionPOST, or the error to
         * storePlanAttentionPOSTFailed.
         */
        public void storePlanAttentionPOST(MapStorePlanDetailAttentionRequest request) {
            NetworkApi.createService(ApiService.class).storePlanAttentionPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                @Override
                public void onSuccess(MapStorePlanDetailAttentionReponse response) {
                    if (getView() != null)
                        getView().storePlanAttentionPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().storePlanAttentionPOSTFailed(e);
                }
            }));
        }

        /**
         * Clears the attention mark; it shares its response type with storePlanAttentionPOST, so
         * only the callback name tells the view whether it was a set or a cancel.
         */
        public void storePlanAttentionCancelPOST(MapStorePlanDetailAttentionRequest request) {
            NetworkApi.createService(ApiService.class).storePlanAttentionCancelPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailAttentionReponse>() {
                @Override
                public void onSuccess(MapStorePlanDetailAttentionReponse response) {
                    if (getView() != null)
                        getView().storePlanAttentionCancelPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().storePlanAttentionCancelPOSTFailed(e);
                }
            }));
        }


        /**
         * The raw HashMap is passed to the service as given, so the caller must fill in every key
         * the approval endpoint expects.
         */
        public void businessApprovalPOST(HashMap requestMap) {
            NetworkApi.createService(ApiService.class).businessApprovalPOST(requestMap).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessApprovalPOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessApprovalPOSTFailed(e);
                }
            }));
        }


        /**
         * Submits a first-stage pass with a BusinessFirstPassRequest; the outcome goes to
         * businessPlanFirstPassPOST or its Failed pair.
         */
        public void businessPlanFirstPassPOST(BusinessFirstPassRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanFirstPassPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessPlanFirstPassPOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessPlanFirstPassPOSTFailed(e);
                }
            }));
        }


        /**
         * Submits a pass and reports through businessPlanPassPOST, separate from the first-pass
         * callbacks even though both return StorePlanDeleteReponse.
         */
        public void businessPlanPassPOST(BusinessPassRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanPassPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessPlanPassPOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessPlanPassPOSTFailed(e);
                }
            }));
        }


        /**
         * Deletes a plan using a StorePlanDeteleRequest and forwards the shared
         * StorePlanDeleteReponse or the error.
         */
        public void businessPlanDeletePOST(StorePlanDeteleRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanDeletePOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessPlanDeletePOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessPlanDeletePOSTFailed(e);
                }
            }));
        }


        /**
         * Reopens a plan; the success and error callbacks are the businessPlanReopen pair.
         */
        public void businessPlanReopenPOST(BusinessPlanReopenRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanReopenPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessPlanReopenPOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessPlanReopenPOSTFailed(e);
                }
            }));
        }


        /**
         * Rejects a plan; like the other status changes, errors go to the matching Failed callback
         * only when a view is attached.
         */
        public void businessPlanRejectPOST(BusinessPlanRejectRequest request) {
            NetworkApi.createService(ApiService.class).businessPlanRejectPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().businessPlanRejectPOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessPlanRejectPOSTFailed(e);
                }
            }));
        }



        /**
         * Revokes a store plan through StorePlanRevokeRequest; the outcome goes to the
         * storePlanRevoke pair.
         */
        public void storePlanRevokePOST(StorePlanRevokeRequest request) {
            NetworkApi.createService(ApiService.class).storePlanRevokePOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse reponse) {
                    if (getView() != null)
                        getView().storePlanRevokePOST(reponse);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().storePlanRevokePOSTFailed(e);
                }
            }));
        }



        /**
         * Looks up who follows the plan; the result arrives as FindFollowByReponse, unlike the
         * change request below.
         */
        public void findFollowByPOST(FindFollowByRequest request) {
            NetworkApi.createService(ApiService.class).findFollowByPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<FindFollowByReponse>() {
                @Override
                public void onSuccess(FindFollowByReponse response) {
                    if (getView() != null)
                        getView().findFollowByPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().findFollowByPOSTFailed(e);
                }
            }));
        }




        /**
         * Changes the follower; success is reported with StorePlanDeleteReponse through
         * changeFollowByPOST.
         */
        public void changeFollowByPOST(ChangeFollowByRequest request) {
            NetworkApi.createService(ApiService.class).changeFollowByPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                @Override
                public void onSuccess(StorePlanDeleteReponse response) {
                    if (getView() != null)
                        getView().changeFollowByPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().changeFollowByPOSTFailed(e);
                }
            }));
        }




        /**
         * Only success reaches the view; onFailure has an empty body, so a failed audit check
         * produces no callback.
         */
        public void getApprovataskAuditCheckPOST(Map<String, Object> paramap) {
            NetworkApi.createService(ApiService.class).getApprovataskAuditCheckPOST(paramap).compose(NetworkApi.applySchedulers(new BaseObserver<ApprovataskAuditCheckResponse>() {
                @Override
                public void onSuccess(ApprovataskAuditCheckResponse response) {
                    if (getView() != null)
                        getView().getApprovataskAuditCheckPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }


        /**
         * Unlike the check above, errors are forwarded to the view.
         */
        public void getApprovataskAuditPOST(Map<String, Object> paramap) {
            // Uses the same ApprovataskAuditCheckResponse type as the check call but reports
            // through getApprovataskAuditPOST.
            NetworkApi.createService(ApiService.class).getApprovataskAuditPOST(paramap).compose(NetworkApi.applySchedulers(new BaseObserver<ApprovataskAuditCheckResponse>() {
                @Override
                public void onSuccess(ApprovataskAuditCheckResponse response) {
                    if (getView() != null)
                        getView().getApprovataskAuditPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().getApprovataskAuditPOSTFailed(e);
                }
            }));
        }


        /**
         * Sends a record and ignores the outcome; both callbacks are empty, so callers get no
         * result or error.
         */
        public void burypointrecordSavePOST(Map<String, Object> paraMap) {
            NetworkApi.createService(ApiService.class).burypointrecordSavePOST(paraMap).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }

        /**
         * Requests map data alone, using a parameter map the caller builds; the view hears of
         * success only, since onFailure is empty.
         */
        public void getBusinessGaodeDataFindPOST(Map<String, Object> paramap) {
            NetworkApi.createService(ApiService.class).getBusinessGaodeDataFindPOST(paramap).compose(NetworkApi.applySchedulers(new BaseObserver<WrapBusinessGaoDeDataResponse>() {
                @Override
                public void onSuccess(WrapBusinessGaoDeDataResponse response) {
                    if (getView() != null)
                        getView().getBusinessGaodeDataFindPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }


        /**
         * The view callback names differ from this method's name: results go to
         * gaodecommunityFindPOST and errors to gaodecommunityFindPOSTFailed.
         */
        public void gaodeBusinessCommunityFindPOST(Map<String, Object> paramap) {
            NetworkApi.createService(ApiService.class).gaodeBusinessCommunityFindPOST(paramap).compose(NetworkApi.applySchedulers(new BaseObserver<CommunityNearDetailResponse>() {
                @Override
                public void onSuccess(CommunityNearDetailResponse response) {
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


        /**
         * Fetches the plan's flagged points as a BaseResponse wrapping a list of PoiLocationBean,
         * forwarding the whole wrapper or the error.
         */
        public void businessplanFlagPoiPOST(Map<String, Object> paraMap) {
            NetworkApi.createService(ApiService.class).businessplanFlagPoiPOST(paraMap).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<List<PoiLocationBean>>>() {
                @Override
                public void onSuccess(BaseResponse<List<PoiLocationBean>> response) {
                    if (getView() != null)
                        getView().businessplanFlagPoiPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                    if (getView() != null)
                        getView().businessplanFlagPoiPOSTFailed(e);

                }
            }));
        }




        /**
         * Sends a cancel for a top record and forwards the BaseResponse<String>; failures are not
         * reported.
         */
        public void flagpoiToprecordCancelPOST(Map<String, Object> requestMap) {
            NetworkApi.createService(ApiService.class).flagpoiToprecordCancelPOST(requestMap).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<String>>() {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    if (getView() != null)
                        getView().flagpoiToprecordCancelPOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }




        /**
         * Sends an update and forwards the untyped BaseResponse on success; onFailure is empty.
         */
        public void flagpoiToprecordUpdatePOST(Map<String, Object> paraMap) {
            NetworkApi.createService(ApiService.class).flagpoiToprecordUpdatePOST(paraMap).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() != null)
                        getView().flagpoiToprecordUpdatePOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }




        /**
         * Sends a save and forwards the WarpPoiLocationBeanBean response on success only.
         */
        public void flagpoiToprecordSavePOST(Map<String, Object> paraMap) {
            NetworkApi.createService(ApiService.class).flagpoiToprecordSavePOST(paraMap).compose(NetworkApi.applySchedulers(new BaseObserver<WarpPoiLocationBeanBean>() {
                @Override
                public void onSuccess(WarpPoiLocationBeanBean response) {
                    if (getView() != null)
                        getView().flagpoiToprecordSavePOST(response);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }




        /**
         * iPoiLocationBean is captured by the anonymous observer and returned with the response,
         * so the view can match the reply to the point it asked about.
         */
        public void flagpoiToprecordPOIPOST(Map<String, Object> paramap,PoiLocationBean iPoiLocationBean ) {
            NetworkApi.createService(ApiService.class).flagpoiToprecordPOIPOST(paramap).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse<PoiLocationBean>>() {
                @Override
                public void onSuccess(BaseResponse<PoiLocationBean> response) {
                    if (getView() != null)
                        getView().flagpoiToprecordPOIPOST(response,iPoiLocationBean);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));
        }



        /**
         * Calls the service's storePlanInitialPOST, not a method named storeSiteInitialPOST, and
         * returns the captured storeNameEntity with the result; failures are not reported to the
         * view.
         */
        public void storeSiteInitialPOST(StorePlanInitailRequest request,PoiLocationBean storeNameEntity) {
            NetworkApi.createService(ApiService.class).storePlanInitialPOST(request).compose(NetworkApi.applySchedulers(new BaseObserver<StorePlanInitailReponse>() {
                @Override
                public void onSuccess(StorePlanInitailReponse response) {
                    if (getView() != null)
                        getView().storeSiteInitialPOST(response,storeNameEntity);
                }

                @Override
                public void onFailure(Throwable e) {
                }
            }));

        }
    }
}
