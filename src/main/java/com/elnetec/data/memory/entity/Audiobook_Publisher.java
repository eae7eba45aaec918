/*
 * Holds one publisher–audiobook pairing as a DBFlow BaseModel. Its two package-private fields are
 * read and written directly by Audiobook_Publisher_Table when it binds and loads rows.
 */
package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Audiobook_Publisher extends BaseModel {

    Publisher publisher;

    Audiobook audiobook;

    public final Audiobook getAudiobook() {
        return audiobook;
    }

    public final Publisher getPublisher() {
        return publisher;
    }

    public final void setAudiobook(Audiobook audiobook) {
        this.audiobook = audiobook;
    }

    public final void setPublisher(Publisher publisher) {
        this.publisher = publisher;
    }
}
