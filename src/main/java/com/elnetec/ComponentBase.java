/*
 * Abstract type joining Hilt's ViewWithFragmentComponent with the generated-component marker
 * interface.
 */
package com.elnetec;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ComponentBase implements 
        ViewWithFragmentComponent,
        GeneratedComponent {
}
