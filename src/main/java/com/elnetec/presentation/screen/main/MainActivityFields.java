package com.elnetec.presentation.screen.main;

import com.elnetec.AppFlavor;

import app.mediasearch.MediaSearchParser;
import app.mediasearch.VoiceSearchHandler;

/**
 * Each setter only assigns its field. Nothing is validated, so a null value is stored as is and
 * replaces any earlier value.
 */
public final class MainActivityFields {

  public static void setHandler(MainActivity instance, AppFlavor value) {
    instance.appFlavor = value;
  }

  public static void setProvider(MainActivity instance, dagger.Lazy<MainPresenter> value) {
    instance.lazyPresenter = value;
  }

  public static void setHelper(MainActivity instance, VoiceSearchHandler value) {
    instance.voiceSearchHandler = value;
  }

  public static void setTracker(MainActivity instance, MediaSearchParser value) {
    instance.voiceSearchParser = value;
  }
}
