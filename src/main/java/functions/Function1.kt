package functions

/**
 * A function that takes 1 argument.
 */
public fun interface Function1<in P1, out R> : Function<R> {
    /**
     * Calls the function with one argument and returns its result.
     */
    public operator fun invoke(p1: P1): R
}
