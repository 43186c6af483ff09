package app.inject;

import javax.inject.Provider;

/**
 * Adds no methods beyond Provider. It only gives scoped providers a distinct type.
 */
public interface ScopedProvider<T> extends Provider<T> {}
