/*
 * Contract the product grid base casts its Hilt component to.
 */
package com.elnetec.presentation.screen.main.home.screen.productgrid;

public interface ProductGridComponent {
   void injectProductGridLayout(ScreenSectionProductGridLayout layout);
}
