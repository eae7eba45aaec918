package com.elnetec;

import com.elnetec.domain.feature.pics.glide.MyAppGlideModule;

/**
 * Gathers the app-level injectors, including ReleaseAppInjector and the Glide module injector,
 * under one supertype.
 */
public abstract class AppEntryPointBase implements 
        ReleaseAppInjector,
        MyAppGlideModule.Injector,
        entrypoints.AppEntryPoint,
        nd.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.b_3,
        dagger.hilt.android.internal.managers.h_2.a_2,
        td.a_2 {
}
