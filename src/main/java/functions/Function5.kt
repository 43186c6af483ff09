package functions

/**
 * A function that takes 5 arguments.
 */
public fun interface Function5<in P1, in P2, in P3, in P4, in P5, out R> : Function<R> {
    /**
     * Calls the function with five arguments and returns its result.
     */
    public operator fun invoke(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
