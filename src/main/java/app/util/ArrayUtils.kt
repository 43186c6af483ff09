/*
 * Static helpers that binary-search the sorted prefix of primitive arrays and round capacities up
 * to 2^k minus 12 bytes.
 */
package app.util

object ArrayUtils {
  val EMPTY_INTS = IntArray(0)
  val EMPTY_LONGS = LongArray(0)
  val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

  /**
   * Searches only the first size elements, which must be ascending. A miss returns the inverted
   * insertion point: for [1,3,5] and 4, lo ends at 2, so the result is -3.
   */
  fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid  // value found
      }
    }
    return lo.inv() // value not present
  }

  fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
    var lo = 0
    var hi = size - 1
    while (lo <= hi) {
      val mid = (lo + hi) ushr 1
      val midVal = array[mid]
      if (midVal < value) {
        lo = mid + 1
      } else if (midVal > value) {
        hi = mid - 1
      } else {
        return mid  // value found
      }
    }
    return lo.inv() // value not present
  }

  fun equalObjects(obj1: Any?, obj2: Any?): Boolean {
    return obj1 == obj2
  }

  /**
   * Picks the smallest 2^k-12 bytes, for k from 4 to 31, that fits: need 10 gives 32-12=20.
   */
  fun idealByteArraySize(need: Int): Int {
    for (growth in 4..31) {
      if (need <= (1 shl growth) - 12) {
        return (1 shl growth) - 12
      }
    }
    return need
  }

  fun idealIntArraySize(need: Int): Int {
    return idealByteArraySize(need * 4) / 4
  }

  fun idealLongArraySize(need: Int): Int {
    return idealByteArraySize(need * 8) / 8
  }
}
