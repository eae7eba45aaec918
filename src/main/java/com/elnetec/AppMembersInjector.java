package com.elnetec;

import app.lifecycle.AppLifecycleObserver;

/**
 * Writes App's fields directly, so those fields need at least package access.
 */
public final class AppMembersInjector  {
    public static void injectFirstDependency(App instance, AppInitializer injectParam0){
        instance.appInitializer = injectParam0;
    }
    public static void injectSecondDependency(App instance, AppLifecycleObserver injectParam0){
        instance.appLifecycleListener = injectParam0;
    }
}
