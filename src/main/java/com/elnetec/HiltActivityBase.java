package com.elnetec;

/**
 * Gathers the listed activity-level interfaces under one supertype and declares no members of its
 * own.
 */
public abstract class HiltActivityBase implements 
        md.b_2,
        dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2,
        td.a_2 {
}
