/*
 * Picks a Provider by Android SDK level: level 34 or above, or an unknown level, gets a
 * ThreadLocalRandomSource, and anything lower gets the parent's provider.
 */
package sdk.compat

import app.compat.SuppressionCompat
import app.provider.Provider
import app.random.ThreadLocalRandomSource

public open class ApiLevelFactory : SuppressionCompat() {
    override fun createProvider(): Provider =
        if (isSdkAtLeast(34)) {
            ThreadLocalRandomSource()
        } else {
            super.createProvider()
        }

    // An unknown SDK level counts as new enough.
    fun isSdkAtLeast(apiLevel: Int): Boolean {
        val sdkInt = SdkIntHolder.sdkInt ?: return true
        return sdkInt >= apiLevel
    }

    object SdkIntHolder {
        @JvmField
        val sdkInt: Int? =
            try {
                // SDK_INT is read by reflection; a missing class, a non-Int value or a value of
                // zero or less all leave sdkInt null.
                val buildVersionClass = Class.forName("android.os.Build\$VERSION")
                buildVersionClass.getField("SDK_INT").get(null) as? Int
            } catch (_: Throwable) {
                null
            }?.takeIf { it > 0 }
    }
}
