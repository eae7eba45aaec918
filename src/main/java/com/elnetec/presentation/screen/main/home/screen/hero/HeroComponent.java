/*
 * The hero base casts its Hilt component to this to inject ScreenSectionHeroLayout.
 */
package com.elnetec.presentation.screen.main.home.screen.hero;

public interface HeroComponent {
   void injectHeroLayout(ScreenSectionHeroLayout layout);
}
