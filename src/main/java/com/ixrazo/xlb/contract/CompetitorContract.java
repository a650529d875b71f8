/*
 * Groups the competitor-mark requests: reading one mark, finding its change list, updating it,
 * uploading a file and saving an upload log. Each presenter method builds the API service, sends
 * the caller's map or a built multipart body, and routes success or failure to a matching pair of
 * view methods. The view is skipped when getView() returns null. The upload log save is the one
 * call with no view callback, so its result and errors are discarded. Calls are independent, and
 * no order between them is enforced here.
 */
package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.api.ApiService;
import com.ixrazo.xlb.responsebody.CompetitormarkReadBean;
import com.ixrazo.xlb.responsebody.WrapCompetitorMarkChangeList;
import com.ixrazo.xlb.responsebody.WrapCompetitormarkReadBeanResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;
import com.quaderel.mvplibrary.network.BaseResponse;
import com.quaderel.mvplibrary.network.NetworkApi;
import com.quaderel.mvplibrary.network.observer.BaseObserver;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompetitorContract {

    public static class  CompetitorPresenter extends BasePresenter<ICompetitorView>{
        /**
         * Unlike the other methods, success passes only response.data to the view, so the view
         * works with the CompetitormarkReadBean rather than the wrapper.
         */
        public void gaoCompetitorMarkReadPOST(Map<String ,Object> map){
            NetworkApi.createService(ApiService.class)
                    .gaoCompetitorMarkReadPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapCompetitormarkReadBeanResponse>() {
                        @Override
                        public void onSuccess(WrapCompetitormarkReadBeanResponse response) {
                            if (getView() != null) {
                                getView().gaoCompetitorMarkReadPOST(response.data);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().gaoCompetitorMarkReadPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Hands the whole WrapCompetitorMarkChangeList to the view and leaves unwrapping to it.
         */
        public void gatCompetitorMarkChangeFindPOST(Map<String ,Object> map){
            NetworkApi.createService(ApiService.class)
                    .gatCompetitorMarkChangeFindPOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<WrapCompetitorMarkChangeList>() {
                        @Override
                        public void onSuccess(WrapCompetitorMarkChangeList response) {
                            if (getView() != null) {
                                getView().gatCompetitorMarkChangeFindPOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().gatCompetitorMarkChangeFindPOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * The update result arrives as a bare BaseResponse, so the view must read any status from
         * it.
         */
        public void competitormarkUpdatePOST(Map<String ,Object> map){
            NetworkApi.createService(ApiService.class)
                    .competitormarkUpdatePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (getView() != null) {
                                getView().competitormarkUpdatePOST(response);
                            }
                        }

                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().competitormarkUpdatePOSTFailed(e);
                            }
                        }
                    }));
        }
        /**
         * Builds a multipart/form-data body with five parts. It sends that body, with param as a
         * separate argument, to the upload endpoint.
         */
        public void uploadFilePOST(File file, Map<String ,Object> param){
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart("name", file.getName());
            // size is the byte count as decimal text, so a 2048-byte photo.jpg yields
            // name=photo.jpg and size=2048. File.length() gives 0 for a file that does not exist.
            builder.addFormDataPart("size", file.length() + "");
            // ref_id is the current time in milliseconds, so two uploads started in the same
            // millisecond carry the same id. ref_type is always ItemImage.
            builder.addFormDataPart("ref_id", System.currentTimeMillis() + "");
            builder.addFormDataPart("ref_type", "ItemImage");
            // The file part reuses the file's name as its filename. OkHttp reads the file's bytes
            // only when the body is written, so the file must still exist when the request goes
            // out.
            builder.addFormDataPart("file", file.getName(), requestBody);

            MultipartBody m = builder.build();

            NetworkApi.createService(ApiService.class)
                    .uploadCompetitormarkFilePOST(m,param)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            if (getView() != null) {
                                getView().uploadFilePOST(response);
                            }
                        }
                        @Override
                        public void onFailure(Throwable e) {
                            if(getView()!=null){
                                getView().uploadFilePOSTFailed(e);
                            }
                        }
                    }));

        }
        /**
         * Both callbacks are empty, so a failed log save neither reaches the view nor gets logged.
         * The view interface has no method for this call.
         */
        public void attachmentuploadlogSavePOST(Map<String ,Object> map){
            NetworkApi.createService(ApiService.class)
                    .attachmentuploadlogSavePOST(map)
                    .compose(NetworkApi.applySchedulers(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e) {
                        }
                    }));
        }
    }

    /**
     * Holds one success and one failure method for each presenter call that reports back, with
     * none for the upload log.
     */
    public interface ICompetitorView extends BaseView {

        void gaoCompetitorMarkReadPOST(CompetitormarkReadBean competitormarkReadBean);
        void gaoCompetitorMarkReadPOSTFailed(Throwable e);

        void gatCompetitorMarkChangeFindPOST(WrapCompetitorMarkChangeList response);
        void gatCompetitorMarkChangeFindPOSTFailed(Throwable e);

        void competitormarkUpdatePOST(BaseResponse response);
        void competitormarkUpdatePOSTFailed(Throwable e);

        void uploadFilePOST(BaseResponse response);
        void uploadFilePOSTFailed(Throwable e);
    }
}
