package com.tordarel.fruitcarousel;

import android.app.Application;

/**
 * The application; it keeps itself as the instance that the preferences and screens reach.
 */
public class App extends Application {
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
