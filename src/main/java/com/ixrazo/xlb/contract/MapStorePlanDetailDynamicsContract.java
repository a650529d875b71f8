/*
 * Loads the change history of a store plan for a detail view: the presenter sends the given
 * request through ApiService.storePlanDynamicsPOST and passes the decoded response or the failure
 * to the attached view, logging each outcome.
 */
package com.ixrazo.xlb.contract;

import android.util.Log;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapStorePlanDetailDynamicsRequest;
import com.ixrazo.xlb.responsebody.MapStorePlanDetailDynamicsReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapStorePlanDetailDynamicsContract {
    public interface IListView extends BaseView {
        /** @desc  门店策划变更动态查询**/
        void storePlanDynamicsPOST(MapStorePlanDetailDynamicsReponse response);
        void storePlanDynamicsPOSTFailed(Throwable throwable);
    }

    /**
     * Keeps no state; each call is a separate request, and its result is dropped if the view has
     * detached.
     */
    public static class MapListPresenter extends BasePresenter<IListView> {
        /**
         * @desc 门店策划变更动态查询
         */
        public void storePlanDynamicsPOST(MapStorePlanDetailDynamicsRequest reponse) {
            // Here reponse is the outgoing request; the onSuccess parameter below reuses the name.
            NetworkApi.createService(ApiService.class)
                    .storePlanDynamicsPOST(reponse)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<MapStorePlanDetailDynamicsReponse>() {
                        @Override
                        public void onSuccess(MapStorePlanDetailDynamicsReponse reponse) {
                            // These logs run before the view check, so success and failure are
                            // recorded even with no view attached; the body is logged only after
                            // forwarding and only when it is not null, which keeps toString from
                            // being called on null.
                            Log.i("TAG", "-----------templateModifyPOST-------onSuccess----");
                            if (getView() != null) {
                                getView().storePlanDynamicsPOST(reponse);
                                if (reponse!=null){
                                    Log.i("TAG", "-----------templateModifyPOST-------Reponse----" + reponse.toString());
                                }
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            Log.i("TAG", "-----------templateModifyPOST-------onFailure----");
                            if (getView() != null) {
                                getView().storePlanDynamicsPOSTFailed(e);
                            }
                        }
                    }));
        }

    }

}
