/*
 * Pairs a competitor list view with a presenter that requests competitor pages from one of two
 * endpoints. Both methods send a MapListCompetitorRequest to ApiService.competitorMarkPOST or
 * competitorMarkPOST2 through NetworkApi. They deliver the MapListCompetitorPageReponse, or the
 * error, to the same competitorPOST and competitorPOSTFailed callbacks, each only while a view is
 * attached.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.requestbody.MapListCompetitorRequest;
import com.ixrazo.xlb.responsebody.MapListCompetitorPageReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

public class MapListCompetitorContract {
    /**
     * Has the same simple name, IListView, as the interface in MapListBusinessPlanContract, so the
     * enclosing class must be written out when both are used together.
     */
    public interface IListView extends BaseView{
        void competitorPOST(MapListCompetitorPageReponse response);
        void competitorPOSTFailed(Throwable throwable);
    }

    public static class MapListPresenter extends BasePresenter<IListView>{
        /**
         * Calls competitorMarkPOST; a result goes to competitorPOST and an error goes to
         * competitorPOSTFailed.
         */
        public void listCompetitorPOST(MapListCompetitorRequest request) {
            NetworkApi.createService(ApiService.class).competitorMarkPOST(request)
                    .compose(NetworkApi.<MapListCompetitorPageReponse>applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {
                        @Override
                        public void onSuccess(MapListCompetitorPageReponse response) {
                            if(getView()!=null){
                                getView().competitorPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().competitorPOSTFailed(e);
                            }
                        }
                    }));
        }



        /**
         * Differs from listCompetitorPOST only in calling competitorMarkPOST2. The view callbacks
         * are the same, so overlapping calls to both methods cannot be told apart by the view.
         */
        public void listCompetitorPOST2(MapListCompetitorRequest request) {
            NetworkApi.createService(ApiService.class).competitorMarkPOST2(request)
                    .compose(NetworkApi.<MapListCompetitorPageReponse>applySchedulers(new BaseObserver<MapListCompetitorPageReponse>() {
                        @Override
                        public void onSuccess(MapListCompetitorPageReponse response) {
                            if(getView()!=null){
                                getView().competitorPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().competitorPOSTFailed(e);
                            }
                        }
                    }));
        }

    }
}
