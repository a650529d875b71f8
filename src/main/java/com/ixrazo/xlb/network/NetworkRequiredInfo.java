/*
 * Gives the network library the values it needs per request. The user token, base URL and company
 * id are read by key through MySPTool on every getter call and never cached here, so a newly saved
 * value is seen on the next call. Debug mode is always reported as off.
 */
package com.ixrazo.xlb.network;

import android.app.Application;

import com.ixrazo.xlb.utils.MySPTool;
import com.quaderel.mvplibrary.network.INetworkRequiredInfo;

public class NetworkRequiredInfo implements INetworkRequiredInfo {
    private static final String APP_USERTOKEN = "app_userToken";
    private static final String APP_BASEURL = "app_baseUrl";
    private static final String APP_COMPANYID = "app_companyId";
    private Application application;

    /**
     * The Application serves both as the source for the stored values and as the context returned
     * by getApplicationContext.
     */
    public NetworkRequiredInfo(Application application){
        this.application = application;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public String getToken() {
        String userToken = MySPTool.getString(application, APP_USERTOKEN);
        return userToken;
    }

    @Override
    public String getBaseUrl() {
        String baseUrl = MySPTool.getString(application, APP_BASEURL);
        return baseUrl;
    }

    @Override
    public int getCompanyId() {
        return MySPTool.getInt(application,APP_COMPANYID);
    }

    @Override
    public Application getApplicationContext() {
        return application;
    }
}
