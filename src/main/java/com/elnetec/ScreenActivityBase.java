package com.elnetec;

import com.elnetec.presentation.screen.main.MainActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Gathers the catalog, container, main, onboarding and player activity injectors with related
 * interfaces under one supertype.
 */
public abstract class ScreenActivityBase implements 
        com.elnetec.presentation.screen.catalog.CatalogActivityInjector,
        com.elnetec.presentation.screen.container.ContainerActivityInjector,
        MainActivityInjector,
        com.elnetec.presentation.screen.onboarding.OnboardingInjector,
        com.elnetec.presentation.screen.player.PlayerInjector,
        md.a_2,
        qd.a_2.a_3,
        dagger.hilt.android.internal.managers.g_2.a_2,
        ViewComponentManager.a_2,
        td.a_2 {
}
