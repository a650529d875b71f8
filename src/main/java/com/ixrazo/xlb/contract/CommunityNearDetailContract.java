package com.ixrazo.xlb.contract;

import com.ixrazo.xlb.responsebody.CommunityNearDetailResponse;
import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

public class CommunityNearDetailContract {
    /**
     * Adds nothing to BasePresenter. The view receives either the response or the failure
     * throwable.
     */
    public static class  CommunityNearDetailPresenter extends BasePresenter<ICommunityNearDetailAreaView>{

    }
    public interface ICommunityNearDetailAreaView extends BaseView{

        void gaodecommunityFindPOST(CommunityNearDetailResponse communityNearDetailResponse);
        void gaodecommunityFindPOSTFailed(Throwable e);
    }
}
