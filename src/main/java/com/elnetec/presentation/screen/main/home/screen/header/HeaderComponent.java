/*
 * Contract the header base casts its Hilt component to before injecting.
 */
package com.elnetec.presentation.screen.main.home.screen.header;

public interface HeaderComponent {
   void injectHeaderLayout(ScreenSectionHeaderLayout layout);
}
