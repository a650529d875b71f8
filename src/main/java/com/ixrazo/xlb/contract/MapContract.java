/*
 * Connects the map screen to its backend calls in a model-view-presenter split: IMainView lists
 * the callbacks the screen implements, and MapPresenter has one method per request. Each presenter
 * method gets an ApiService from NetworkApi, posts the caller's request body, and composes the
 * call with NetworkApi.applySchedulers around a BaseObserver. The observer's onSuccess or
 * onFailure then hands the outcome to an IMainView method. The only state involved is the view
 * attached through BasePresenter, read with getView() inside each callback. The request methods do
 * not depend on each other and need no order, though several of them report to the same view
 * callback.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.PoiLocationBean;
import com.ixrazo.xlb.bean.TemplateQueryReponseBean;
import com.ixrazo.xlb.bean.WarpPoiLocationBeanBean;
import com.ixrazo.xlb.requestbody.FlagPlantInfoShortRequest;
import com.ixrazo.xlb.requestbody.MapListBusinessPlanRequest;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.requestbody.MapListErpStoreRequest;
import com.ixrazo.xlb.requestbody.MapListStorePlanRequest;
import com.ixrazo.xlb.requestbody.MapPointDetailRequest;
import com.ixrazo.xlb.requestbody.MapPointErpStoreDetailRequest;
import com.ixrazo.xlb.requestbody.NullRequest;
import com.ixrazo.xlb.requestbody.StorePlanInitailRequest;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.FindOrganizationReponse;
import com.ixrazo.xlb.responsebody.FlagPlantInfoShortReponse;
import com.ixrazo.xlb.responsebody.KmsUserInfoResponse;
import com.ixrazo.xlb.responsebody.MapListBusinessPlanPageReponse;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.ixrazo.xlb.responsebody.MapListErpStorePageReponse;
import com.ixrazo.xlb.responsebody.MapListStorePlanPageReponse;
import com.ixrazo.xlb.responsebody.MapPointBusinessDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCollaborativeDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointCommunityDetailResponse;
import com.ixrazo.xlb.responsebody.MapPointCompetitorDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointDetailReponse;
import com.ixrazo.xlb.responsebody.MapPointErpStoreDetailReponse;
import com.ixrazo.xlb.responsebody.RecommendBusinessDetailsResponse;
import com.ixrazo.xlb.responsebody.StorePlanInitailReponse;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.ixrazo.xlb.responsebody.TrafficMonitoringDetailsResponse;
import com.ixrazo.xlb.responsebody.WarpRecommendBusinessDetailsResponse;
import com.ixrazo.xlb.responsebody.WarpTrafficMonitoringDetailsResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.List;
import java.util.Map;

/**
 * Outer holder for the two contract types. The screen implements IMainView, and code that owns the
 * screen drives MapPresenter, which is bound to that view type through BasePresenter<IMainView>.
 */
public class MapContract {
    /**
     * Callbacks MapPresenter invokes once a request settles. Most requests have a success method
     * and a matching Failed method taking the Throwable. Several requests share one callback, so a
     * view method alone does not always tell which presenter call produced it.
     */
    public interface IMainView extends BaseView {
        //错误信息
        public void POSTFailed(Throwable e);

        //规划门店选址map首次列表查询
        public void listStoreSitePOST(MapListStorePlanPageReponse response);

        //门店规划地址第一次查询错误
        public void storePlanPOSTFailed(Throwable e);

        /**
         * Reached by both listErpStorePOST and listErpStorePOST2, which call different endpoints
         * but return the same page type. A view keeping state per request must record which one it
         * sent.
         */
        public void erpStorePOST(MapListErpStorePageReponse response);

        /**
         * Shared by listErpStorePOST and listErpStorePOST2 in the same way as the success callback
         * above.
         */
        public void erpStorePOSTFailed(Throwable e);

        /**
         * Reached by both listBusinessPlanPOST and listBusinessPlanPOST2. Both deliver a
         * MapListBusinessPlanPageReponse, so the callback alone does not name the endpoint.
         */
        public void businessPlanPOST(MapListBusinessPlanPageReponse reponse);

        /**
         * Failure side of both business-plan list requests.
         */
        public void businessPlanPOSTFailed(Throwable e);


        public void collaborativePOST(MapListCompetitorPageReponse reponse);

        /**
         * Receives the failures of listCollaborativePOST2. Its successes go to
         * listCollaborativePOST2 instead.
         */
        public void collaborativePOSTFailed(Throwable e);


        public void competitorPOST(MapListCompetitorPageReponse reponse);

        /**
         * Receives the failures of listCompetitorPOST2. Its successes go to listCompetitorPOST2
         * instead.
         */
        public void competitorPOSTFailed(Throwable e);


        /**
         * Success callback of MapPresenter.listCollaborativePOST2. That request calls the same
         * competitorMarkPOST2 endpoint and uses the same request and response types as
         * listCompetitorPOST2. Which of these two callbacks runs is the only thing that separates
         * collaborative results from competitor results.
         */
        public void listCollaborativePOST2(MapListCompetitorPageReponse reponse);

        /**
         * Success callback of MapPresenter.listCompetitorPOST2, the counterpart of
         * listCollaborativePOST2 described above.
         */
        public void listCompetitorPOST2(MapListCompetitorPageReponse reponse);


        /**
         * Receives the reply of templateAddPOST. Its failure goes to templateAddPOSTFailed.
         */
        public void templateAddPOST(TemplateAddReponse templateAddReponse);

        public void templateAddPOSTFailed(Throwable e);

        /**
         * Receives the reply of templateBrandPOST.
         */
        public void templateBrandPOST(TemplateBrandsReponse reponse);


        public void templateBrandPOSTFailed(Throwable e);


        /**
         * Reached from MapPresenter.findTemplatePOST, which calls the templateQueryPOST endpoint.
         * The presenter method and this callback have different names.
         */
        public void templateQueryPOST(TemplateQueryReponse reponse);


        public void templateQueryPOSTFailed(Throwable e);


        /**
         * Receives a template read started through MapPresenter.templateReadPOST, with no extra
         * context.
         */
        public void templateReadPOST(TemplateReadReponse reponse);

        /**
         * Receives the same read reply as templateReadPOST, plus the TemplateQueryReponseBean the
         * caller gave to MapPresenter.templateReadAndOpenPOST. That lets the view act on the bean
         * it started from.
         */
        public void templateReadAndOpenPOST(TemplateReadReponse reponse, TemplateQueryReponseBean templateQueryReponseBean);

        /**
         * Shared by templateReadPOST and templateReadAndOpenPOST, so a failure here does not say
         * whether an open was pending.
         */
        public void templateReadPOSTFailed(Throwable e);


        /**
         * Reply of the storeReadPOST endpoint for one map point.
         */
        public void storeReadPOST(MapPointDetailReponse reponse);

        /**
         * Reply of the storeSiteReadPOST endpoint. It uses the same response type as
         * storeReadPOST, and its failures go to storeReadPOSTFailed.
         */
        public void storeSiteReadPOST(MapPointDetailReponse reponse);

        /**
         * Shared by storeReadPOST and storeSiteReadPOST.
         */
        public void storeReadPOSTFailed(Throwable e);


        /**
         * Reply of erpstoreReadPOST. It is the only point-detail read that uses its own request
         * type, MapPointErpStoreDetailRequest.
         */
        public void erpstoreReadPOST(MapPointErpStoreDetailReponse reponse);

        public void erpstoreReadPOSTFailed(Throwable e);


        /**
         * Reply of businessReadPOST for one map point.
         */
        public void businessReadPOST(MapPointBusinessDetailReponse reponse);

        public void businessReadPOSTFailed(Throwable e);


        /**
         * Reply of collaborativeReadPOST for one map point.
         */
        public void collaborativeReadPOST(MapPointCollaborativeDetailReponse reponse);

        public void collaborativeReadPOSTFailed(Throwable e);


        /**
         * Reply of competitorReadPOST for one map point.
         */
        public void competitorReadPOST(MapPointCompetitorDetailReponse reponse);

        public void competitorReadPOSTFailed(Throwable e);

        public void findOrganizationPOSTFailed(Throwable e);

        /**
         * Reply of findOrganizationPOST, a request sent with a NullRequest body.
         */
        public void findOrganizationPOST(FindOrganizationReponse findOrganizationReponse);

        public void getKmsUserInfoPOSTFailed(Throwable e);

        /**
         * Reached from MapPresenter.getKmsUserInfoPOST, which calls the getCurUserInfo endpoint.
         */
        public void getKmsUserInfoPOST(KmsUserInfoResponse response);

        /**
         * Reply of communityReadPOST for one map point.
         */
        public void communityReadPOST(MapPointCommunityDetailResponse response);

        public void communityReadPOSTFailed(Throwable e);

        /**
         * Reply of storePlanInitialPOST. businessPlanInitialPOST returns the same type but reports
         * through its own callbacks.
         */
        public void storePlanInitialPOST(StorePlanInitailReponse storePlanInitailReponse);
        public void storePlanInitialPOSTFailed(Throwable e);
        /**
         * Receives the WarpPoiLocationBeanBean wrapper as delivered, without taking any inner
         * field out. Failures go to POSTFailed.
         */
        public void flagpoiToprecordSavePOST(WarpPoiLocationBeanBean data);
        /**
         * Receives the raw BaseResponse of the update request, with no typed payload. Failures go
         * to POSTFailed.
         */
        public void flagpoiToprecordUpdatePOST(BaseResponse baseResponse);
        /**
         * Receives the cancel reply typed as BaseResponse<String>. Failures go to POSTFailed.
         */
        public void flagpoiToprecordCancelPOST(BaseResponse<String> baseResponse);
        /**
         * Receives the reply together with the PoiLocationBean the caller gave to
         * MapPresenter.flagpoiToprecordPOIPOST. The bean comes back as the same reference the
         * caller passed in.
         */
        public void flagpoiToprecordPOIPOST(BaseResponse<PoiLocationBean> baseResponse,PoiLocationBean poiLocationBean);
        /**
         * Reply of templateAreaPOST. The presenter also logs this reply after the call.
         */
        public void templateAreaPOST(TemplateAreaReponse reponse);
        public void templateAreaPOSTFailed(Throwable e);
        /**
         * Reply of findFlagPlantShortInfoUsingPOST.
         */
        public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortReponse reponse);
        public void findFlagPlantShortInfoUsingPOSTFailed(Throwable e);
        /**
         * Receives the raw BaseResponse of the area range check, which is sent with the same
         * request type as findFlagPlantShortInfoUsingPOST.
         */
        public void businessPlanAreaRangeCheckPOST(BaseResponse baseResponse);
        public void businessPlanAreaRangeCheckPOSTFailed(Throwable e);

        /**
         * Reply of businessPlanInitialPOST. It is sent with StorePlanInitailRequest and answers
         * with StorePlanInitailReponse, the same types as storePlanInitialPOST.
         */
        public void businessPlanInitialPOST(StorePlanInitailReponse storePlanInitailReponse);
        public void businessPlanInitialPOSTFailed(Throwable e);
        /**
         * Receives the data field taken out of WarpTrafficMonitoringDetailsResponse, not the
         * wrapper itself.
         */
        public void flagplantinfoTrafficmonitoringReadPOST(
                 TrafficMonitoringDetailsResponse trafficMonitoringDetailsResponse);

        /**
         * Receives the data field taken out of WarpRecommendBusinessDetailsResponse, not the
         * wrapper itself.
         */
        public void gaodecommunityrecommendReadPOST(
                RecommendBusinessDetailsResponse recommendBusinessDetailsResponse);
        public void gaodecommunityrecommendReadPOSTFailed(Throwable e);
        /**
         * Receives the full BaseResponse wrapper, and the list of CompetitorMarkShortDetail is
         * left inside it for the view to read.
         */
        public void competitormarkLonlatFindPOST(BaseResponse<List<CompetitorMarkShortDetail>> baseResponse);

    }
    /**
     * Presenter with one method per backend request. It holds no fields of its own and reaches the
     * screen only through getView() from BasePresenter.
     */
    public static class MapPresenter extends BasePresenter<IMainView>{
        /**
         * Sends a FlagPlantInfoShortRequest and forwards the outcome to the
         * findFlagPlantShortInfoUsingPOST pair of callbacks. The same request type is used by
         * businessPlanAreaRangeCheckPOST.
         */
        public void findFlagPlantShortInfoUsingPOST(FlagPlantInfoShortRequest flagPlantInfoShortRequest)
        {
            // Each presenter method builds its call this way: it gets an ApiService from
            // NetworkApi.createService on that call, because the presenter keeps no service field.
            // It then calls the endpoint with the caller's request and composes it with
            // NetworkApi.applySchedulers around a new BaseObserver. The explicit type argument
            // makes the observer's type match the endpoint's response type.
            NetworkApi.createService(ApiService.class)
                    .findFlagPlantShortInfoUsingPOST(flagPlantInfoShortRequest)
                    .compose(NetworkApi.<FlagPlantInfoShortReponse>applySchedulers(new BaseObserver<FlagPlantInfoShortReponse>() {

                        @Override
                        public void onSuccess(FlagPlantInfoShortReponse reponse) {
                            // getView() is read when the outcome arrives, not when the request
                            // starts. This check therefore covers a view that is no longer
                            // attached at that moment. Without it, calling the callback on a null
                            // view would throw NullPointerException. Every presenter callback that
                            // reaches the view uses the same guard.
                            if(getView() !=null) {
                                getView().findFlagPlantShortInfoUsingPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            // Writes to the Android log at info level under the tag "TAG" before
                            // the view is checked, so the line appears even when no view is
                            // attached.
                            Log.i("TAG", "-----------findFlagPlant-------onFailure----");
                            if(getView() !=null) {
                                getView().findFlagPlantShortInfoUsingPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Sends a TemplateQueryRequest to the templateQueryPOST endpoint and answers through
         * templateQueryPOST or templateQueryPOSTFailed on the view.
         */
        public void findTemplatePOST(TemplateQueryRequest templateQueryRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .templateQueryPOST(templateQueryRequest)
                    .compose(NetworkApi.<TemplateQueryReponse>applySchedulers(new BaseObserver<TemplateQueryReponse>() {

                @Override
                public void onSuccess(TemplateQueryReponse reponse) {
                    if(getView() !=null) {
                        getView().templateQueryPOST(reponse);
                    }
                }

                @Override
                public void onFailure(Throwable e) {

                    if(getView() !=null) {
                        getView().templateQueryPOSTFailed(e);
                    }
                }
            }));
        }
        /**
         * Sends a TemplateBrandRequest and forwards the brand reply or the error to the matching
         * view callback.
         */
        public void templateBrandPOST(TemplateBrandRequest templateBrandRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .templateBrandPOST(templateBrandRequest)
                    .compose(NetworkApi.<TemplateBrandsReponse>applySchedulers(new BaseObserver<TemplateBrandsReponse>() {

                        @Override
                        public void onSuccess(TemplateBrandsReponse reponse) {
                            if(getView() !=null) {
                                getView().templateBrandPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().templateBrandPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends a TemplateAddRequest and forwards the reply or the error to templateAddPOST or
         * templateAddPOSTFailed.
         */
        public void templateAddPOST(TemplateAddRequest templateAddRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .templateAddPOST(templateAddRequest)
                    .compose(NetworkApi.<TemplateAddReponse>applySchedulers(new BaseObserver<TemplateAddReponse>() {

                        @Override
                        public void onSuccess(TemplateAddReponse reponse) {
                            if(getView() !=null) {
                                getView().templateAddPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().templateAddPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Plain template read: the reply goes to templateReadPOST with no extra context.
         */
        public void templateReadPOST(TemplateReadRequest templateReadRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .templateReadPOST(templateReadRequest)
                    .compose(NetworkApi.<TemplateReadReponse>applySchedulers(new BaseObserver<TemplateReadReponse>() {

                        @Override
                        public void onSuccess(TemplateReadReponse reponse) {
                            if(getView() !=null) {
                                getView().templateReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().templateReadPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Calls the same templateReadPOST endpoint as the method above but keeps the caller's
         * bean, so the success callback can receive the reply together with the bean. The bean is
         * final so the anonymous observer can capture it.
         */
        public void templateReadAndOpenPOST(TemplateReadRequest templateReadRequest,
                                            final TemplateQueryReponseBean templateQueryReponseBean)
        {
            NetworkApi.createService(ApiService.class)
                    .templateReadPOST(templateReadRequest)
                    .compose(NetworkApi.<TemplateReadReponse>applySchedulers(new BaseObserver<TemplateReadReponse>() {

                        @Override
                        public void onSuccess(TemplateReadReponse reponse) {
                            if(getView() !=null) {
                                // Hands back the captured bean unchanged next to the reply. A
                                // change the caller makes to that object before the reply arrives
                                // is visible here, because the same reference is passed.
                                getView().templateReadAndOpenPOST(reponse,templateQueryReponseBean);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            // Failures of this read use the same callback as templateReadPOST.
                            if(getView() !=null) {
                                getView().templateReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Point-detail read on the storeReadPOST endpoint. businessReadPOST,
         * collaborativeReadPOST, competitorReadPOST, communityReadPOST and storeSiteReadPOST all
         * take this same MapPointDetailRequest type.
         */
        public void storeReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .storeReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointDetailReponse>applySchedulers(new BaseObserver<MapPointDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().storeReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().storeReadPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Calls the storeSiteReadPOST endpoint. Success goes to its own view callback, but failure
         * is shared with storeReadPOST.
         */
        public void storeSiteReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .storeSiteReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointDetailReponse>applySchedulers(new BaseObserver<MapPointDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().storeSiteReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            // Reports through storeReadPOSTFailed, so the view cannot tell from
                            // the callback which store read failed.
                            if(getView() !=null) {
                                getView().storeReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * The one point-detail read that takes a MapPointErpStoreDetailRequest. It answers through
         * the erpstoreRead pair of callbacks.
         */
        public void erpstoreReadPOST(MapPointErpStoreDetailRequest mapPointErpStoreDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .erpstoreReadPOST(mapPointErpStoreDetailRequest)
                    .compose(NetworkApi.<MapPointErpStoreDetailReponse>applySchedulers(new BaseObserver<MapPointErpStoreDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointErpStoreDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().erpstoreReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().erpstoreReadPOSTFailed(e);
                            }
                        }
                    }));
        }



        /**
         * Sends the point-detail request to the businessReadPOST endpoint and returns a
         * MapPointBusinessDetailReponse.
         */
        public void businessReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .businessReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointBusinessDetailReponse>applySchedulers(new BaseObserver<MapPointBusinessDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointBusinessDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().businessReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().businessReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the point-detail request to the collaborativeReadPOST endpoint and returns a
         * MapPointCollaborativeDetailReponse.
         */
        public void collaborativeReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .collaborativeReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointCollaborativeDetailReponse>applySchedulers(new BaseObserver<MapPointCollaborativeDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointCollaborativeDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().collaborativeReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().collaborativeReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the point-detail request to the competitorReadPOST endpoint and returns a
         * MapPointCompetitorDetailReponse.
         */
        public void competitorReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .competitorReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointCompetitorDetailReponse>applySchedulers(new BaseObserver<MapPointCompetitorDetailReponse>() {

                        @Override
                        public void onSuccess(MapPointCompetitorDetailReponse reponse) {
                            if(getView() !=null) {
                                getView().competitorReadPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().competitorReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * The parameter named code is a full StorePlanInitailRequest object and is passed to the
         * endpoint as given.
         */
        public void storePlanInitialPOST(StorePlanInitailRequest code)
        {
            NetworkApi.createService(ApiService.class)
                    .storePlanInitialPOST(code)
                    .compose(NetworkApi.<StorePlanInitailReponse>applySchedulers(new BaseObserver<StorePlanInitailReponse>() {

                        @Override
                        public void onSuccess(StorePlanInitailReponse reponse) {
                            if(getView() !=null) {
                                getView().storePlanInitialPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().storePlanInitialPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Same request and response types as storePlanInitialPOST, but it calls the
         * businessPlanInitialPOST endpoint and answers through the businessPlanInitial callbacks.
         */
        public void businessPlanInitialPOST(StorePlanInitailRequest code)
        {
            NetworkApi.createService(ApiService.class)
                    .businessPlanInitialPOST(code)
                    .compose(NetworkApi.<StorePlanInitailReponse>applySchedulers(new BaseObserver<StorePlanInitailReponse>() {

                        @Override
                        public void onSuccess(StorePlanInitailReponse reponse) {
                            if(getView() !=null) {
                                getView().businessPlanInitialPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().businessPlanInitialPOSTFailed(e);
                            }
                        }
                    }));
        }


        /**
         * Sends the NullRequest body it is given. The caller supplies that object, and nothing
         * here builds or checks it.
         */
        public void findOrganizationPOST(NullRequest nullRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .findOrganizationPOST(nullRequest)
                    .compose(NetworkApi.<FindOrganizationReponse>applySchedulers(new BaseObserver<FindOrganizationReponse>() {
                        @Override
                        public void onSuccess(FindOrganizationReponse findOrganizationReponse) {
                            if(getView() !=null) {
                                getView().findOrganizationPOST(findOrganizationReponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().findOrganizationPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Calls the getCurUserInfo endpoint and reports through the getKmsUserInfo callbacks. It
         * logs success, the response text and failure.
         */
        public void getKmsUserInfoPOST(NullRequest nullRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .getCurUserInfo(nullRequest)
                    .compose(NetworkApi.<KmsUserInfoResponse>applySchedulers(new BaseObserver<KmsUserInfoResponse>() {

                        @Override
                        public void onSuccess(KmsUserInfoResponse response) {

                            Log.i("TAG", "-----------storePlanStopSharePOST-------onSuccess----");
                            if(getView() !=null) {
                                getView().getKmsUserInfoPOST(response);
                                // The response text is logged only after the view callback has
                                // run, and only when a view is attached and the response is not
                                // null, so a detached view means no response line in the log.
                                if(response != null) {
                                    Log.i("TAG", "-----------storePlanStopSharePOST-------Reponse----" + response.toString());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            Log.i("TAG", "-----------storePlanStopSharePOST-------onFailure----");
                            if(getView() !=null) {
                                getView().getKmsUserInfoPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the point-detail request to the communityReadPOST endpoint and logs each outcome
         * before handing it to the view.
         */
        public void communityReadPOST(MapPointDetailRequest mapPointDetailRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .communityReadPOST(mapPointDetailRequest)
                    .compose(NetworkApi.<MapPointCommunityDetailResponse>applySchedulers(new BaseObserver<MapPointCommunityDetailResponse>() {

                        @Override
                        public void onSuccess(MapPointCommunityDetailResponse response) {

                            Log.i("TAG", "-----------collaborativeReadPOST-------onSuccess----");
                            if(getView() !=null) {
                                getView().communityReadPOST(response);
                                // The null check guards toString(). As in getKmsUserInfoPOST, this
                                // line runs only when the view was attached.
                                if(response != null) {
                                    Log.i("TAG", "-----------collaborativeReadPOST-------Reponse----" + response.toString());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            Log.i("TAG", "-----------collaborativeReadPOST-------onFailure----");
                            if(getView() !=null) {
                                getView().communityReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * The body is a Map of field names to values built by the caller and sent unchanged. The
         * keys the endpoint expects are decided by the caller, not here.
         */
        public void flagpoiToprecordSavePOST(Map<String,Object> flagpoiToprecordSaveRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordSavePOST(flagpoiToprecordSaveRequestBody)
                    .compose(NetworkApi.<WarpPoiLocationBeanBean>applySchedulers(new BaseObserver<WarpPoiLocationBeanBean>() {

                        @Override
                        public void onSuccess(WarpPoiLocationBeanBean data) {
                            if(getView() !=null) {
                                // The wrapper is forwarded as received. Any inner data is read by
                                // the view, not unwrapped here.
                                getView().flagpoiToprecordSavePOST(data);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().POSTFailed(e);
                            }
                        }

                    }));
        }
        /**
         * Sends the caller's update map. The reply is typed only as raw BaseResponse, so the view
         * gets no typed payload.
         */
        public void flagpoiToprecordUpdatePOST(Map<String,Object> flagpoiToprecordUpdateBody)
        {
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordUpdatePOST(flagpoiToprecordUpdateBody)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView() !=null) {
                                getView().flagpoiToprecordUpdatePOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().POSTFailed(e);
                            }
                        }


                    }));
        }
        /**
         * Sends the caller's cancel map and forwards a BaseResponse<String>. Failures go to the
         * shared POSTFailed.
         */
        public void flagpoiToprecordCancelPOST(Map<String,Object> flagpoiToprecordCancelBody)
        {
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordCancelPOST(flagpoiToprecordCancelBody)
                    .compose(NetworkApi.<BaseResponse<String>>applySchedulers(new BaseObserver<BaseResponse<String>>() {

                        @Override
                        public void onSuccess(BaseResponse<String>  response) {
                            if(getView() !=null) {
                                getView().flagpoiToprecordCancelPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().POSTFailed(e);
                            }
                        }

                    }));
        }

        /**
         * The PoiLocationBean is not sent in the request. It is effectively final, so the observer
         * can capture it and return it beside the reply.
         */
        public void flagpoiToprecordPOIPOST(Map<String, Object> flagpoiToprecordPOIRequestBody,
                                            PoiLocationBean poiLocationBean)
        {
            NetworkApi.createService(ApiService.class)
                    .flagpoiToprecordPOIPOST(flagpoiToprecordPOIRequestBody)
                    .compose(NetworkApi.<BaseResponse<PoiLocationBean>>applySchedulers(new BaseObserver<BaseResponse<PoiLocationBean>>() {

                        @Override
                        public void onSuccess(BaseResponse<PoiLocationBean> response) {
                            if(getView() !=null) {
                                // Passes both the server reply and the caller's original bean, so
                                // the view can pair the result with the point it asked about.
                                getView().flagpoiToprecordPOIPOST(response,poiLocationBean);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            if(getView() !=null) {
                                getView().POSTFailed(e);
                            }
                        }

                    }));
        }

        /**
         * Sends a TemplateAreaRequest and logs success, the reply text and failure around the view
         * callbacks.
         */
        public void templateAreaPOST(TemplateAreaRequest templateAreaRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .templateAreaPOST(templateAreaRequestBody)
                    .compose(NetworkApi.<TemplateAreaReponse>applySchedulers(new BaseObserver<TemplateAreaReponse>(){

                        @Override
                        public void onSuccess(TemplateAreaReponse reponse) {
                            Log.i("TAG", "-----------templateAreaPOST-------onSuccess----");
                            if(getView() !=null) {
                                getView().templateAreaPOST(reponse);
                                // Logs the reply text only when it is not null and only after a
                                // view was found and called.
                                if(reponse != null) {
                                    Log.i("TAG", "-----------templateAreaPOST-------Reponse----" + reponse.toString());
                                }

                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                            Log.i("TAG", "-----------templateAreaPOST-------onFailure----");
                            if(getView() !=null) {
                                getView().templateAreaPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Reuses FlagPlantInfoShortRequest as the request body and returns a raw BaseResponse to
         * businessPlanAreaRangeCheckPOST.
         */
        public void businessPlanAreaRangeCheckPOST(FlagPlantInfoShortRequest flagPlantInfoShortRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .businessPlanAreaRangeCheckPOST(flagPlantInfoShortRequest)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>(){
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView() !=null) {
                                getView().businessPlanAreaRangeCheckPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().businessPlanAreaRangeCheckPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the caller's map to the burypointrecordSavePOST endpoint. Neither the reply nor an
         * error is passed to the view.
         */
        public void burypointrecordSavePOST(Map<String,Object> flagpoiToprecordSaveRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .burypointrecordSavePOST(flagpoiToprecordSaveRequestBody)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onFailure(Throwable e) {

                        }

                        @Override
                        public void onSuccess(BaseResponse  response) {

                        }
                    }));
        }

        /**
         * Sends the caller's map and answers with a WarpTrafficMonitoringDetailsResponse wrapper,
         * whose data field is what reaches the view.
         */
        public void flagplantinfoTrafficmonitoringReadPOST(Map<String, Object> flagplantinfoTrafficmonitoringReadRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .flagplantinfoTrafficmonitoringReadPOST(flagplantinfoTrafficmonitoringReadRequestBody)
                    .compose(NetworkApi.<WarpTrafficMonitoringDetailsResponse>applySchedulers(new BaseObserver<WarpTrafficMonitoringDetailsResponse>() {

                        @Override
                        public void onSuccess(WarpTrafficMonitoringDetailsResponse response) {
                            if(getView() !=null) {
                                // Takes response.data out of the wrapper so the view callback
                                // receives a TrafficMonitoringDetailsResponse.
                                getView().flagplantinfoTrafficmonitoringReadPOST(response.data);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {

                        }
                    }));
        }
        /**
         * Sends the caller's map and answers with a WarpRecommendBusinessDetailsResponse wrapper.
         */
        public void gaodecommunityrecommendReadPOST(Map<String, Object> gaodecommunityrecommendReadRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .gaodecommunityrecommendReadPOST(gaodecommunityrecommendReadRequestBody)
                    .compose(NetworkApi.<WarpRecommendBusinessDetailsResponse>applySchedulers(new BaseObserver<WarpRecommendBusinessDetailsResponse>() {
                        @Override
                        public void onSuccess(WarpRecommendBusinessDetailsResponse response) {
                            if(getView() !=null) {
                                // Takes response.data out of the wrapper so the view receives a
                                // RecommendBusinessDetailsResponse.
                                getView().gaodecommunityrecommendReadPOST(response.data);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                // Unlike the traffic-monitoring read, this request hands its error
                                // to a dedicated view callback.
                                getView().gaodecommunityrecommendReadPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Calls the storeSitePOST endpoint with a MapListStorePlanRequest. Success goes to
         * listStoreSitePOST and failure to storePlanPOSTFailed.
         */
        public void listStoreSitePOST(MapListStorePlanRequest mapListStorePlanRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .storeSitePOST(mapListStorePlanRequest)
                    .compose(NetworkApi.<MapListStorePlanPageReponse>applySchedulers(new BaseObserver<MapListStorePlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListStorePlanPageReponse response) {
                            if(getView() !=null) {
                                getView().listStoreSitePOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().storePlanPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Calls the businessPlanPOST endpoint. The reply reaches businessPlanPOST, the same
         * callback used by listBusinessPlanPOST2.
         */
        public void listBusinessPlanPOST(MapListBusinessPlanRequest mapListBusinessPlanRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .businessPlanPOST(mapListBusinessPlanRequest)
                    .compose(NetworkApi.<MapListBusinessPlanPageReponse>applySchedulers(new BaseObserver<MapListBusinessPlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListBusinessPlanPageReponse reponse) {
                            if(getView() !=null) {
                                getView().businessPlanPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().businessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Differs from listBusinessPlanPOST only in the endpoint, businessPlanPOST2. Request type,
         * response type and both callbacks are the same.
         */
        public void listBusinessPlanPOST2(MapListBusinessPlanRequest mapListBusinessPlanRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .businessPlanPOST2(mapListBusinessPlanRequest)
                    .compose(NetworkApi.<MapListBusinessPlanPageReponse>applySchedulers(new BaseObserver<MapListBusinessPlanPageReponse>() {
                        @Override
                        public void onSuccess(MapListBusinessPlanPageReponse reponse) {
                            if(getView() !=null) {
                                getView().businessPlanPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().businessPlanPOSTFailed(e);
                            }
                        }
                    }));
        }


        /**
         * Calls the erpStorePOST endpoint and reports through erpStorePOST or erpStorePOSTFailed.
         */
        public void listErpStorePOST(MapListErpStoreRequest mapListErpStoreRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .erpStorePOST(mapListErpStoreRequest)
                    .compose(NetworkApi.<MapListErpStorePageReponse>applySchedulers(new BaseObserver<MapListErpStorePageReponse>() {
                        @Override
                        public void onSuccess(MapListErpStorePageReponse reponse) {
                            if(getView() !=null) {
                                getView().erpStorePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().erpStorePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Differs from listErpStorePOST only in the endpoint, erpStorePOST2. Both methods share
         * the view callbacks.
         */
        public void listErpStorePOST2(MapListErpStoreRequest mapListErpStoreRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .erpStorePOST2(mapListErpStoreRequest)
                    .compose(NetworkApi.<MapListErpStorePageReponse>applySchedulers(new BaseObserver<MapListErpStorePageReponse>() {
                        @Override
                        public void onSuccess(MapListErpStorePageReponse reponse) {
                            if(getView() !=null) {
                                getView().erpStorePOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().erpStorePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Calls competitorMarkPOST2, the same endpoint as listCompetitorPOST2. Only the choice of
         * listCollaborativePOST2 and collaborativePOSTFailed marks these results as collaborative.
         */
        public void listCollaborativePOST2(MapListCompetitorRequest mapListCollaborativeRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .competitorMarkPOST2(mapListCollaborativeRequest)
                    .compose(NetworkApi.<MapListCompetitorPageReponse>applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {
                        @Override
                        public void onSuccess(MapListCompetitorPageReponse reponse) {
                            if(getView() !=null) {
                                getView().listCollaborativePOST2(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().collaborativePOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Same endpoint and types as listCollaborativePOST2. Its results are routed to
         * listCompetitorPOST2 and competitorPOSTFailed.
         */
        public void listCompetitorPOST2(MapListCompetitorRequest mapListCompetitorRequest)
        {
            NetworkApi.createService(ApiService.class)
                    .competitorMarkPOST2(mapListCompetitorRequest)
                    .compose(NetworkApi.<MapListCompetitorPageReponse>applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {
                        @Override
                        public void onSuccess(MapListCompetitorPageReponse reponse) {
                            if(getView() !=null) {
                                getView().listCompetitorPOST2(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                                getView().competitorPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * Sends the caller's map and forwards the full BaseResponse, with its list of
         * CompetitorMarkShortDetail, to the view without unwrapping it.
         */
        public void competitormarkLonlatFindPOST(Map<String,Object> competitormarkLonlatFindRequestBody)
        {
            NetworkApi.createService(ApiService.class)
                    .competitormarkLonlatFindPOST(competitormarkLonlatFindRequestBody)
                    .compose(NetworkApi.<BaseResponse<List<CompetitorMarkShortDetail>>>applySchedulers(new BaseObserver<BaseResponse<List<CompetitorMarkShortDetail>>>() {

                        @Override
                        public void onSuccess(BaseResponse<List<CompetitorMarkShortDetail>> response) {
                            if(getView() !=null) {
                                getView().competitormarkLonlatFindPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() !=null) {
                            }
                        }
                    }));
        }



    }
}
