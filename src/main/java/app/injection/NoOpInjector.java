/*
 * Defines a final class with no declared members, so it holds no state.
 */
package app.injection;

public final class NoOpInjector {
}
