/*
 * Abstract type that gathers the injectors of the catalog, container, main, onboarding and player
 * screens together with Hilt's ActivityComponent. It also carries entry points for default
 * view-model factories and for building fragment and view components, plus the generated-component
 * marker, so a concrete subclass must implement all of them.
 */
package com.elnetec;

import com.elnetec.presentation.screen.main.MainActivityInjector;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ScreenActivityBase implements 
        com.elnetec.presentation.screen.catalog.CatalogActivityInjector,
        com.elnetec.presentation.screen.container.ContainerActivityInjector,
        MainActivityInjector,
        com.elnetec.presentation.screen.onboarding.OnboardingInjector,
        com.elnetec.presentation.screen.player.PlayerInjector,
        ActivityComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ViewComponentManager.ViewComponentBuilderEntryPoint,
        GeneratedComponent {
}
