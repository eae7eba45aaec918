/*
 * Declares the single injection entry point that fills a MainActivity's dependencies.
 */
package com.elnetec.presentation.screen.main;

public interface MainActivityInjector {

  void inject(MainActivity mainActivity);
}
