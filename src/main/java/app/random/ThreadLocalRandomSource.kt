/*
 * Draws every value from the calling thread's ThreadLocalRandom and keeps no state; g and j return
 * values from "from" inclusive to "until" exclusive.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : A9.a_2() {

    override fun k(): Random = ThreadLocalRandom.current()

    override fun g(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun i(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun j(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
