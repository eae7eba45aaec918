/*
 * Declares an abstract type that merges several injector and entry-point interfaces into one: the
 * release app, Glide module and playback receiver injectors, Hilt's builders for services and
 * activity-retained components, the fragment context fix, and the generated-component marker.
 */
package com.elnetec;

import com.elnetec.domain.feature.pics.glide.MyAppGlideModule;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;

/**
 * Being abstract, it implements none of these methods; a concrete subclass must supply every one.
 */
public abstract class AppEntryPointBase implements 
        ReleaseAppInjector,
        MyAppGlideModule.Injector,
        com.elnetec.domain.feature.playback.StopPlaybackBroadcastReceiver.PlaybackEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        GeneratedComponent {
}
