package functions

/**
 * A function that takes 0 arguments.
 */
public fun interface Function0<out R> : Function<R> {
    /**
     * Calls the function with no arguments and returns its result.
     */
    public operator fun invoke(): R
}
