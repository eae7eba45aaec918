/*
 * Static setters that write an AppFlavor, a lazily resolved MainPresenter and the voice-search
 * handler and parser straight into a MainActivity's fields.
 */
package com.elnetec.presentation.screen.main;

import com.elnetec.AppFlavor;

import app.mediasearch.MediaSearchParser;
import app.mediasearch.VoiceSearchHandler;

public final class MainActivityFields {

  public static void setAppFlavor(MainActivity instance, AppFlavor appFlavor) {
    instance.appFlavor = appFlavor;
  }

  /**
   * The dagger.Lazy builds the presenter on its first get() and returns that same instance
   * afterwards.
   */
  public static void setLazyPresenter(MainActivity instance, dagger.Lazy<MainPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void setVoiceSearchHandler(MainActivity instance, VoiceSearchHandler voiceSearchHandler) {
    instance.voiceSearchHandler = voiceSearchHandler;
  }

  public static void setVoiceSearchParser(MainActivity instance, MediaSearchParser voiceSearchParser) {
    instance.voiceSearchParser = voiceSearchParser;
  }
}
