/*
 * Defines the view callbacks and the presenter for the single explorationClock request. The
 * presenter sends a HashMap through ApiService.explorationClock via NetworkApi, and the observer
 * forwards the BaseResponse to explorationClockPOST or the error to explorationClockFailed. Each
 * forward is skipped when no view is attached.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapExplorationClock {

    public interface IExplorationClock extends BaseView {
        void explorationClockPOST(BaseResponse response);
        void explorationClockFailed(Throwable throwable);
    }

    public static class MapExplorationClockdPresenter extends BasePresenter<IExplorationClock> {

        /**
         * The map is sent as given. The presenter holds no state, so each call is an independent
         * request, and repeated calls each produce their own callback.
         */
        public void explorationClock (HashMap request) {
            NetworkApi.createService(ApiService.class).explorationClock(request)
                    .compose(NetworkApi.<BaseResponse>applySchedulers(new BaseObserver<BaseResponse>(){
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if(getView() != null){
                                getView().explorationClockPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView() != null){
                                getView().explorationClockFailed(e);
                            }
                        }
                    }));
        }

    }

}
