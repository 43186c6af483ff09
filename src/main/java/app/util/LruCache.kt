package app.util

/**
 * Wraps an access-ordered LinkedHashMap, so get and put move a key to the end and iteration starts
 * at the least recently used entry.
 */
internal class LruCache<K : Any, V : Any>(initialCapacity: Int, loadFactor: Float) {
  private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)

  operator fun get(key: K): V? = map[key]

  fun entrySet() = map.entries
  fun isEmpty() = map.isEmpty()
  fun put(key: K, value: V)= map.put(key,value)
  fun remove(key: K): V ? = map.remove(key)
}
