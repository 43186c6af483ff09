/*
 * Wraps a Provider so that its value is created once and the same object is returned on every
 * later get, using double-checked locking. The of method returns an existing DoubleCheckProvider
 * unchanged instead of wrapping it again. get reads the volatile instance without a lock, and only
 * callers who find it uninitialized synchronize, call the delegate and store the result.
 */
package app.inject;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {

  // Marks that no instance has been created yet.
  public static final Object UNINITIALIZED = new Object();

  /**
   * Set to null after the first creation, so the delegate and anything it references can be
   * garbage collected.
   */
  public volatile Provider<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheckProvider(Provider<T> provider) {
    this.provider = provider;
  }

  @SuppressWarnings("unchecked")
  public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    return new DoubleCheckProvider<T>(delegate);
  }

  // Fails when a recursive call has already stored a different instance.
  private static Object resolve(Object currentInstance, Object newInstance) {
    if (currentInstance == UNINITIALIZED) {
      return newInstance;
    } else if (currentInstance == newInstance) {
      return newInstance;
    } else {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning different results: "
              + currentInstance
              + " & "
              + newInstance
              + ". This is likely due to a circular dependency.");
    }
  }

  @Override
  public T get() {
    Object local = instance;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = instance;
        if (local == UNINITIALIZED) {
          local = provider.get();
          // The delegate's get may re-enter this provider on the same thread, because the lock is
          // reentrant and can store an instance first. resolve accepts that stored value only if
          // it is the same object as the new one.
          this.instance = resolve(this.instance, local);
          this.provider = null;
        }
      }
    }
    @SuppressWarnings("unchecked")
    T result = (T) local;
    return result;
  }
}
