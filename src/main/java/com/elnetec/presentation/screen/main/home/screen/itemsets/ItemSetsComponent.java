/*
 * Contract the item sets base casts its Hilt component to before injecting.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets;

public interface ItemSetsComponent {
   void injectItemSetsLayout(ScreenSectionItemSetsElementLayout layout);
}
