package com.quaderel.mvplibrary;

import android.app.Application;

/**
 * Application base of the host app (MainApplication extends it and calls super.onCreate).
 */
public class BaseApplication extends Application {
}
