/*
 * Abstract type joining Hilt's ViewModelComponent with the view-model factories entry point and
 * the generated-component marker.
 */
package com.elnetec;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentBase implements 
        ViewModelComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint,
        GeneratedComponent {
}
