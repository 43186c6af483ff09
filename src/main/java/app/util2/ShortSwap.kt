/*
 * Swaps the two bytes of a 16-bit value, flipping its endianness.
 */
package app.util2

object ShortSwap {
    @JvmStatic
    fun swapBytes(s: Short): Short {
        return java.lang.Short.reverseBytes(s)
    }
}
