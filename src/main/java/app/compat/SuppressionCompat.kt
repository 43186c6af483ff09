/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed or the base
 * SuppressionSupport path, depending on the SDK level.
 */
package app.compat

import platform.SuppressionSupport

open class SuppressionCompat : SuppressionSupport() {
    private fun isSdkAtLeast(sdk: Int): Boolean {
        val current = SdkVersion.sdkInt
        // A null level counts as new enough, so a plain JVM uses the built-in addSuppressed, while
        // level 18 falls through to super.
        return current == null || current >= sdk
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressed(cause, exception)
    }

    // SDK level read by reflection; null when not running on Android or not positive
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }
    }
}
