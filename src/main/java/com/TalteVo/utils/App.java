package com.TalteVo.utils;

import android.app.Application;
import android.content.Context;

/** Holds the application context for helpers that are not given one. */
public class App {

    private static final App INSTANCE = new App();
    private Application application;

    public static App getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return application;
    }
}
