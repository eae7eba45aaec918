/*
 * Plain link object that pairs an Audiobook with a Lector. Its package-private fields let the
 * table adapter in this package access them directly, and both stay null until they are set.
 */
package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Audiobook_Lector extends BaseModel {
    Audiobook audiobook;
    Lector lector;

    public Audiobook_Lector() {
        super();
    }

    public final Audiobook getAudiobook() {
        return this.audiobook;
    }

    public final Lector getLector() {
        return this.lector;
    }

    public final void setAudiobook(Audiobook audiobook) {
        this.audiobook = audiobook;
    }

    public final void setLector(Lector lector) {
        this.lector = lector;
    }
}
