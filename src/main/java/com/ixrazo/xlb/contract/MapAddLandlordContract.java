/*
 * Groups the landlord requests on the map: adding a point change item, and adding, updating and
 * deleting a landlord. Each presenter method builds the service fresh, sends the caller's HashMap
 * to its own endpoint, and passes the typed response or throwable to a matching pair of view
 * methods. Nothing happens when getView() returns null. The landlord calls return a bare
 * BaseResponse, while the point change returns an ItemChangeReponse.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.ItemChangeReponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.util.HashMap;

public class MapAddLandlordContract {
    public static class MapAddLandlordPresenter extends BasePresenter<IAddLandlordView> {
        /**
         * Returns an ItemChangeReponse rather than a BaseResponse, so the view gets the item
         * change result directly.
         */
        public void addPointChangeItemPOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .addPointChangeItemPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<ItemChangeReponse>() {
                        @Override
                        public void onSuccess(ItemChangeReponse reponse) {
                            if (getView() != null) {
                                getView().addPointChangeItemPOST(reponse);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if (getView() != null) {
                                getView().addPointChangeItemPOSTFailed(e);
                            }
                        }
                    }));
        }

        /**
         * The view callbacks drop the POST suffix, so success goes to addLandlord and failure to
         * addLandlordFailed. Update and delete below follow the same pattern.
         */
        public void addLandlordPOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .addLandlordPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() != null) {
                        getView().addLandlord(response);
                    }
                }
                @Override
                public void onFailure(Throwable e) {
                    if(getView()!=null){
                        getView().addLandlordFailed(e);
                    }
                }
            }));
        }

        public void updateLandlordPOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .updateLandlordPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() != null) {
                        getView().updateLandlord(response);
                    }
                }
                @Override
                public void onFailure(Throwable e) {
                    if(getView()!=null){
                        getView().updateLandlordFailed(e);
                    }
                }
            }));
        }

        /**
         * The delete request's keys come only from the caller's map, and nothing here checks them.
         */
        public void deleteLandlordPOST(HashMap map) {
            NetworkApi.createService(ApiService.class)
                    .deleteLandlordPOST(map).compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (getView() != null) {
                        getView().deleteLandlord(response);
                    }
                }
                @Override
                public void onFailure(Throwable e) {
                    if(getView()!=null){
                        getView().deleteLandlordFailed(e);
                    }
                }
            }));
        }
    }
    /**
     * Each presenter method has exactly one success and one failure method here, four pairs in
     * all.
     */
    public interface IAddLandlordView extends BaseView {


        void addPointChangeItemPOST(ItemChangeReponse response);

        void addPointChangeItemPOSTFailed(Throwable e);

        void addLandlord(BaseResponse response);

        void addLandlordFailed(Throwable e);

        void updateLandlord(BaseResponse response);

        void updateLandlordFailed(Throwable e);

        void deleteLandlord(BaseResponse response);

        void deleteLandlordFailed(Throwable e);
    }
}
