/*
 * Injection entry point that the base class casts its Hilt component to.
 */
package com.elnetec.presentation.screen.main.home.screen.bannerstack;

public interface BannerStackElementComponent {
   void injectBannerStackLayout(ScreenSectionBannerStackElementLayout layout);
}
