package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Stand-in for Firebase Remote Config (firebase-config is not served): values come from the
 * defaults XML the app sets; with no config server here, a fetch succeeds with nothing new and
 * activate keeps the active values.
 */
public class FirebaseRemoteConfig {

  private static FirebaseRemoteConfig instance;

  private final Context context;
  private final Map<String, String> activeValues = new HashMap<>();
  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    this.settings = settings;
    return Tasks.forResult(null);
  }

  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String key = null;
      String tag = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT) {
          if ("key".equals(tag)) {
            key = parser.getText().trim();
          } else if ("value".equals(tag) && key != null) {
            activeValues.put(key, parser.getText().trim());
          }
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
    return Tasks.forResult(null);
  }

  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(activeValues.get(key));
  }

  public String getString(String key) {
    String value = activeValues.get(key);
    return value == null ? "" : value;
  }
}
