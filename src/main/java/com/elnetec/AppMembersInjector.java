/*
 * Static setters that write an AppInitializer and an AppLifecycleObserver straight into the
 * package-visible fields of an App.
 */
package com.elnetec;

import app.lifecycle.AppLifecycleObserver;

public final class AppMembersInjector  {
    public static void injectAppInitializer(App instance, AppInitializer appInitializer){
        instance.appInitializer = appInitializer;
    }
    public static void injectAppLifecycleListener(App instance, AppLifecycleObserver appLifecycleListener){
        instance.appLifecycleListener = appLifecycleListener;
    }
}
