package com.elnetec;

import md.d_2;

/**
 * Gathers the messaging, playback and service injector interfaces under one supertype, with no
 * members.
 */
public abstract class FeatureAppBase implements 
        com.elnetec.domain.feature.firebase.MessagingServiceInjector,
        com.elnetec.domain.feature.playback.PlaybackServiceInjector,
        services.ServiceInjector,
        d_2,
        td.a_2 {
}
