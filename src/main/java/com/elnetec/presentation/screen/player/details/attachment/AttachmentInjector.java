/*
 * Declares the method that AttachmentBaseView calls on its component to inject the item view.
 */
package com.elnetec.presentation.screen.player.details.attachment;

public interface AttachmentInjector {

    void inject(AttachmentItemView view);
}
