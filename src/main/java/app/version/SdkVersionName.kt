package app.version

/**
 * Supplies the three-part version name; Java sees a static getter.
 */
public object SdkVersionName {
    @JvmStatic
    public val versionName: String
        get() = "6.20.0"
}
