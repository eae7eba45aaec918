package com.elnetec.data.memory.entity;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Class for sake of creating Many-To-Many relationship between {@link Product} and {@link Pack}
 */

public final class Pack_Product extends BaseModel {
    /**
     * Each instance links one Product to one Pack; both stay null until their setters are called.
     */
    Product product;

    Pack pack;

    public final Pack getPack() {
        return pack;
    }

    public final Product getProduct() {
        return product;
    }

    public final void setPack(Pack pack) {
        this.pack = pack;
    }

    public final void setProduct(Product product) {
        this.product = product;
    }

}
