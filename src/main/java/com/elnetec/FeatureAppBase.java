/*
 * Abstract type combining the messaging, playback and download service injectors with Hilt's
 * ServiceComponent and the generated-component marker.
 */
package com.elnetec;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FeatureAppBase implements 
        com.elnetec.domain.feature.firebase.MessagingServiceInjector,
        com.elnetec.domain.feature.playback.PlaybackServiceInjector,
        media.ExoDownloadServiceInjector,
        ServiceComponent,
        GeneratedComponent {
}
