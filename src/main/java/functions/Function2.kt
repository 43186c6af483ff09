package functions

/**
 * A function that takes 2 arguments.
 */
public fun interface Function2<in P1, in P2, out R> : Function<R> {
    /**
     * Calls the function with two arguments and returns its result.
     */
    public operator fun invoke(p1: P1, p2: P2): R
}
