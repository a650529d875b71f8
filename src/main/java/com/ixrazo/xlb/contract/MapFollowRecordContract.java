/*
 * Connects a follow-record view to a presenter that offers two ways to add a follow record. One
 * sends a typed AddFollowRecordRequest; the other sends a loose parameter map to a separate
 * business-plan endpoint. Both expect a StorePlanDeleteReponse and report to the same
 * addFollowRecordPOST and addFollowRecordPOSTFailed callbacks, each only while a view is attached.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.AddFollowRecordRequest;
import com.ixrazo.xlb.responsebody.StorePlanDeleteReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.Map;

public class MapFollowRecordContract {

    public interface IFollowRecordView extends BaseView{
        void addFollowRecordPOST(StorePlanDeleteReponse response);
        void addFollowRecordPOSTFailed(Throwable throwable);

    }

    public static class MapFollowRecordPresenter extends BasePresenter<IFollowRecordView>{

        /**
         * The typed variant sends the request through ApiService.addFollowRecordPOST.
         */
        public void addFollowRecordPOST(AddFollowRecordRequest request) {
            NetworkApi.createService(ApiService.class).addFollowRecordPOST(request)
                    .compose(NetworkApi.<StorePlanDeleteReponse>applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse response) {
                            if(getView()!=null){
                                getView().addFollowRecordPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().addFollowRecordPOSTFailed(e);
                            }
                        }
                    }));
        }



        /**
         * Shares both view callbacks with the method above. If both requests are in flight, the
         * view cannot tell which one a result or error belongs to.
         */
        public void addBusinessPlanFollowRecordPOST(Map<String, Object> params) {
            NetworkApi.createService(ApiService.class).addBusinessPlanFollowRecordPOST(params)
                    .compose(NetworkApi.<StorePlanDeleteReponse>applySchedulers(new BaseObserver<StorePlanDeleteReponse>() {
                        @Override
                        public void onSuccess(StorePlanDeleteReponse response) {
                            if(getView()!=null){
                                getView().addFollowRecordPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().addFollowRecordPOSTFailed(e);
                            }
                        }
                    }));

        }




    }

}
