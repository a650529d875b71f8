/*
 * Screens supply a layout id and setup hooks given the saved-state Bundle.
 */
package com.quaderel.mvplibrary.base;

import android.os.Bundle;

public interface IUiCallback {

    /**  布局资源 id  */
    int getLayoutId();

    /**  初始化视图之前调用  */
    void initBeforeView(Bundle savedInstanceState);

    /**  初始化数据  */
    void initData(Bundle savedInstanceState);

}
