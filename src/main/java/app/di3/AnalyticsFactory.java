/*
 * Dagger factory for Analytics: create returns the holder's INSTANCE, while get and newInstance
 * each construct a new Analytics on every call.
 */
package app.di3;

import androidx.annotation.NonNull;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory<Analytics> {
    @NonNull
    public static AnalyticsFactory create() {
        return AnalyticsFactoryHolder.INSTANCE;
    }

    @Override
    @NonNull
    public Analytics get() {
        return newInstance();
    }

    @NonNull
    public static Analytics newInstance() {
        return new Analytics();
    }
}
