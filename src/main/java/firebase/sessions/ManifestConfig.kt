/*
 * Reads session settings from the app's manifest metadata once, when constructed, and reports each
 * setting as null when its key is absent.
 */
package firebase.sessions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import app.time.Duration
import app.time.DurationFactory
import app.time.TimeUnit

/**
 * A [DataConfig] for metadata specified in the manifest. Null values imply that the particular
 * configuration is not supplied in the manifest.
 */
internal class ManifestConfig(context: Context) : DataConfig {

  private companion object {
    const val ENABLED_CONFIG_KEY = "firebase_sessions_enabled"
    const val RESTART_TIMEOUT_CONFIG_KEY = "firebase_sessions_sessions_restart_timeout"
    const val SAMPLING_RATE_CONFIG_KEY = "firebase_sessions_sampling_rate"
  }

  private val metaData: Bundle =
    context.packageManager
      .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
      .metaData ?: Bundle.EMPTY

  override val isEnabled: Boolean?
    get() =
      if (metaData.containsKey(ENABLED_CONFIG_KEY))
        metaData.getBoolean(ENABLED_CONFIG_KEY)
      else {
        null
      }

  override val restartTimeout: Duration?
    get() =
      if (metaData.containsKey(RESTART_TIMEOUT_CONFIG_KEY))
        /**
         * The stored integer is read as seconds; for example, 1800 becomes an 1800-second
         * Duration.
         */
        DurationFactory.toDuration(metaData.getInt(RESTART_TIMEOUT_CONFIG_KEY), TimeUnit.SECONDS)
      else {
        null
      }

  override val samplingRate: Double?
    get() =
      if (metaData.containsKey(SAMPLING_RATE_CONFIG_KEY))
        metaData.getDouble(SAMPLING_RATE_CONFIG_KEY)
      else {
        null
      }
}
