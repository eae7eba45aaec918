/*
 * Plain link object holding one Audiobook and one Product reference, both null until set. The
 * fields are package-private, so code in this package can read them without the getters.
 */
package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

public final class Audiobook_Product extends BaseModel {
    Audiobook audiobook;
    Product product;

    public Audiobook_Product() {
        super();
    }

    public final Audiobook getAudiobook() {
        return this.audiobook;
    }

    public final Product getProduct() {
        return this.product;
    }

    public final void setAudiobook(Audiobook audiobook) {
        this.audiobook = audiobook;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }
}
