/*
 * Connects a screen to the template endpoints. The presenter turns each request object into a call
 * on a service built from ApiService, and the view interface receives either the parsed response
 * or the Throwable for that call. Every presenter method follows one path: it creates the service,
 * composes the call with NetworkApi.applySchedulers around a BaseObserver, then hands the outcome
 * to the matching success or Failed callback. The only shared state is the view held by
 * BasePresenter, read through getView() when the result is delivered, so a view detached before
 * the reply arrives gets nothing. The calls keep no state of their own and can be issued in any
 * order.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.TemplateAddRequest;
import com.ixrazo.xlb.requestbody.TemplateAreaRequest;
import com.ixrazo.xlb.requestbody.TemplateBrandRequest;
import com.ixrazo.xlb.requestbody.TemplateDeleteRequest;
import com.ixrazo.xlb.requestbody.TemplateModifyRequest;
import com.ixrazo.xlb.requestbody.TemplateQueryRequest;
import com.ixrazo.xlb.requestbody.TemplateReadRequest;
import com.ixrazo.xlb.responsebody.TemplateAddReponse;
import com.ixrazo.xlb.responsebody.TemplateAreaReponse;
import com.ixrazo.xlb.responsebody.TemplateBrandsReponse;
import com.ixrazo.xlb.responsebody.TemplateDeleteReponse;
import com.ixrazo.xlb.responsebody.TemplateQueryReponse;
import com.ixrazo.xlb.responsebody.TemplateReadReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapTemplateContract {

    /**
     * Callbacks come in pairs, one for the response and one for the Throwable. Each presenter
     * method reports only to its own pair, and only while a view is attached.
     */
    public interface ITemplateView extends BaseView {
        void templateAddPOST(TemplateAddReponse reponse);

        void templateAddPOSTFailed(Throwable throwable);

        void templateDeletePOST(TemplateDeleteReponse reponse);

        void templateDeletePOSTFailed(Throwable throwable);

        void templateQueryPOST(TemplateQueryReponse reponse);

        void templateQueryPOSTFailed(Throwable throwable);

        void templateBrandPOST(TemplateBrandsReponse reponse);

        void templateBrandPOSTFailed(Throwable throwable);

        /**
         * Modify success carries TemplateAddReponse, the same type as add, because the presenter's
         * modify observer is typed that way.
         */
        void templateModifyPOST(TemplateAddReponse reponse);

        void templateModifyPOSTFailed(Throwable throwable);

        void templateReadPOST(TemplateReadReponse reponse);

        void templateReadPOSTFailed(Throwable throwable);

        void templateAreaPOST(TemplateAreaReponse reponse);

        void templateAreaPOSTFailed(Throwable throwable);
    }

    /**
     * Each method returns at once and its result comes back later through the view. Nothing is
     * cached, so calling a method again sends a new request.
     */
    public static class MapTemplatePresenter extends BasePresenter<MapTemplateContract.ITemplateView> {

        /**
         * Sends a TemplateQueryRequest through the service's templateQueryPOST. This presenter
         * method's name differs from the service and view names, so trace it under templateQuery.
         */
        public void findTemplatePOST(TemplateQueryRequest request) {
            // A new service object is requested from NetworkApi on every call, and the presenter
            // keeps no instance.
            NetworkApi.createService(ApiService.class).templateQueryPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateQueryReponse>() {
                        @Override
                        public void onSuccess(TemplateQueryReponse reponse) {
                            // getView() is checked inside each callback because the reply can
                            // arrive after the view has been detached, and without the check the
                            // callback would dereference null.
                            if (getView() != null) {
                                getView().templateQueryPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            if (getView() != null) {
                                getView().templateQueryPOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Brand lookup, whose response type TemplateBrandsReponse goes to the view's
         * templateBrandPOST.
         */
        public void templateBrandPOST(TemplateBrandRequest request) {
            NetworkApi.createService(ApiService.class).templateBrandPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateBrandsReponse>() {
                        @Override
                        public void onSuccess(TemplateBrandsReponse reponse) {
                            if (getView() != null) {
                                getView().templateBrandPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            if (getView() != null) {
                                getView().templateBrandPOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Add request. Besides reporting to the view, the success path logs under the tag "TAG",
         * and it writes the full response text only when a view is attached and the response is
         * non-null.
         */
        public void templateAddPOST(TemplateAddRequest addRequest) {
            NetworkApi.createService(ApiService.class).templateAddPOST(addRequest)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateAddReponse>() {
                        @Override
                        public void onSuccess(TemplateAddReponse reponse) {
                            // Logged before the view check, so it appears even when no view will
                            // receive the result.
                            Log.i("TAG", "-----------templateAddPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().templateAddPOST(reponse);
                                // This null check guards only the log line, because the view
                                // callback above has already received the response, null included.
                                if (reponse != null) {
                                    Log.i("TAG", "-----------templateAddPOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.i("TAG", "-----------findFlagPlant-------onFailure----");
                            if (getView() != null) {
                                getView().templateAddPOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Delete follows the same path as add, reporting to templateDeletePOST or
         * templateDeletePOSTFailed and logging each outcome.
         */
        public void templateDeletePOST(TemplateDeleteRequest deleteRequest) {
            NetworkApi.createService(ApiService.class).templateDeletePOST(deleteRequest)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateDeleteReponse>() {
                        @Override
                        public void onSuccess(TemplateDeleteReponse reponse) {
                            Log.i("TAG", "-----------templateDetelePOST-------onSuccess----");
                            if (getView() != null) {
                                getView().templateDeletePOST(reponse);
                                if (reponse != null) {
                                    Log.i("TAG", "-----------templateDetelePOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.i("TAG", "-----------templateDetelePOST-------onFailure----");
                            if (getView() != null) {
                                getView().templateDeletePOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Modify sends a TemplateModifyRequest but decodes the reply with an observer typed
         * TemplateAddReponse, so any change to the add response class also changes what modify
         * delivers.
         */
        public void templateModifyPOST(TemplateModifyRequest modifyRequest) {
            NetworkApi.createService(ApiService.class).templateModifyPOST(modifyRequest)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateAddReponse>() {
                        @Override
                        public void onSuccess(TemplateAddReponse reponse) {
                            Log.i("TAG", "-----------templateModifyPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().templateModifyPOST(reponse);
                                if (reponse != null) {
                                    Log.i("TAG", "-----------templateModifyPOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.i("TAG", "-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().templateModifyPOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Read request, whose success delivers TemplateReadReponse to templateReadPOST and whose
         * failure goes to templateReadPOSTFailed.
         */
        public void templateReadPOST(TemplateReadRequest readRequest) {
            NetworkApi.createService(ApiService.class).templateReadPOST(readRequest)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateReadReponse>() {
                        @Override
                        public void onSuccess(TemplateReadReponse reponse) {
                            Log.i("TAG", "-----------templateModifyPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().templateReadPOST(reponse);
                                if (reponse != null) {
                                    Log.i("TAG", "-----------templateModifyPOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.i("TAG", "-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().templateReadPOSTFailed(throwable);
                            }
                        }
                    }));
        }

        /**
         * Area request, with the same shape as the others, reporting to templateAreaPOST or
         * templateAreaPOSTFailed.
         */
        public void templateAreaPOST(TemplateAreaRequest request) {
            NetworkApi.createService(ApiService.class).templateAreaPOST(request)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<TemplateAreaReponse>() {
                        @Override
                        public void onSuccess(TemplateAreaReponse reponse) {
                            Log.i("TAG", "-----------templateAreaPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().templateAreaPOST(reponse);
                                if (reponse != null) {
                                    Log.i("TAG", "-----------templateAreaPOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable) {
                            Log.i("TAG", "-----------templateAreaPOST-------onFailure----");
                            if (getView() != null) {
                                getView().templateAreaPOSTFailed(throwable);
                            }
                        }
                    }));
        }

    }


}
