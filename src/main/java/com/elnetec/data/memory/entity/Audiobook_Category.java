/*
 * Plain link object pairing one Audiobook with one Category. Its fields are package-private, so
 * the table adapter in this package reads and writes them directly, and either one may be null.
 */
package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Audiobook_Category extends BaseModel {
    Audiobook audiobook;
    Category category;

    public Audiobook_Category() {
        super();
    }

    public final Audiobook getAudiobook() {
        return this.audiobook;
    }

    public final Category getCategory() {
        return this.category;
    }

    public final void setAudiobook(Audiobook audiobook) {
        this.audiobook = audiobook;
    }

    public final void setCategory(Category category) {
        this.category = category;
    }
}
