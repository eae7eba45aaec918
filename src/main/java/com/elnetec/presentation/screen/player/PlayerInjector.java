/*
 * Declares the method that PlayerBaseActivity invokes on its component to inject the activity.
 */
package com.elnetec.presentation.screen.player;

public interface PlayerInjector {

    void inject(PlayerActivity activity);
}
