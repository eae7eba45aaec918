/*
 * Declares the single method that injects a HomeSectionListView's dependencies.
 */
package com.elnetec.presentation.screen.main.home.legacy.list;

public interface LegacyListInjector {

  void inject(HomeSectionListView homeSectionListView);
}
