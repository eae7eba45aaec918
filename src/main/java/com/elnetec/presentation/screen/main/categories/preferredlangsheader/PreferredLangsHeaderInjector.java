/*
 * Declares the one method that fills a PreferredLangsHeaderLayout's dependencies.
 */
package com.elnetec.presentation.screen.main.categories.preferredlangsheader;

public interface PreferredLangsHeaderInjector {

  void inject(PreferredLangsHeaderLayout preferredLangsHeaderLayout);
}
