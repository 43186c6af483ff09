// Stand-in for Firebase Remote Config (firebase-config, not served here). There is no config server:
// the active values are the in-app defaults (setDefaultsAsync, e.g. res/xml/remote_config_defaults.xml),
// and a fetch completes successfully with nothing new to activate.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
  private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
  private static final Map<String, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

  private final Context context;
  private final Map<String, String> values = new HashMap<>();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static FirebaseRemoteConfig getInstance() {
    return getInstance(FirebaseApp.getInstance());
  }

  public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
    FirebaseRemoteConfig config = INSTANCES.get(app.getName());
    if (config == null) {
      config = new FirebaseRemoteConfig(app.getApplicationContext());
      INSTANCES.put(app.getName(), config);
    }
    return config;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    // The settings are ignored here, so a minimum fetch interval changes nothing, unlike in the
    // SDK.
    return Tasks.forResult(null);
  }

  /** Reads a defaults map: {@code <defaultsMap><entry><key>K</key><value>V</value></entry>...}. */
  public Task<Void> setDefaultsAsync(int resourceId) {
    Map<String, String> defaults = new HashMap<>();
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String tag = null;
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
          value = parser.getText().trim();
        } else if (event == XmlPullParser.END_TAG) {
          if ("entry".equals(parser.getName()) && key != null) {
            defaults.put(key, value == null ? "" : value);
            key = null;
            value = null;
          }
          tag = null;
        }
      }
    } catch (Exception e) {
      // A parse error fails the task and stores nothing, whereas the SDK logs the error and keeps
      // what it had read.
      return Tasks.forException(e);
    }
    synchronized (values) {
      // Defaults are merged into the values kept from earlier calls, whereas the SDK replaces its
      // whole defaults set.
      values.putAll(defaults);
    }
    return Tasks.forResult(null);
  }

  /** No server: completes successfully, and false says no fetched values were activated. */
  public Task<Boolean> fetchAndActivate() {
    return Tasks.forResult(false);
  }

  public Task<Boolean> activate() {
    return Tasks.forResult(false);
  }

  /** No server, so no real-time updates ever arrive. */
  public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
    return () -> {};
  }

  private String value(String key) {
    synchronized (values) {
      return values.get(key);
    }
  }

  public boolean getBoolean(String key) {
    String value = value(key);
    return value != null && TRUE.matcher(value).matches();
  }

  public long getLong(String key) {
    String value = value(key);
    if (value == null) return 0L;
    try {
      return Long.parseLong(value);
    } catch (NumberFormatException e) {
      return 0L;
    }
  }

  public String getString(String key) {
    String value = value(key);
    return value == null ? "" : value;
  }
}
