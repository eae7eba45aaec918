package com.elnetec.presentation.common.base.productlist.playprogress;

/**
 * The view component implements this; PlayProgressBase casts its generated component to it to fill a
 * PlayProgressLayout's fields.
 */
public interface PlayProgressInjector {

    void inject(PlayProgressLayout view);
}
