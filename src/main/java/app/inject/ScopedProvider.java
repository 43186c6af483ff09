package app.inject;

import app.provider.InstanceProvider;

/**
 * Adds no methods beyond InstanceProvider. It only gives scoped providers a distinct type.
 */
public interface ScopedProvider<T> extends InstanceProvider<T> {}
