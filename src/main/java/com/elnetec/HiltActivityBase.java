/*
 * Abstract type merging Hilt's ActivityRetainedComponent with entry points for building activity
 * components and for reaching the retained lifecycle, plus the generated-component marker; a
 * concrete subclass must implement every inherited method.
 */
package com.elnetec;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;

public abstract class HiltActivityBase implements 
        ActivityRetainedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        GeneratedComponent {
}
