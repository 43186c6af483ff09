package app.version

/**
 * Supplies the four-part version string; Java sees a static getter.
 */
object SdkFullVersion {
    @JvmStatic
    val version: String get() = "6.20.0.0"
}
