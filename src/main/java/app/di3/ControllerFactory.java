/*
 * Dagger factory that builds a ScopedSession from a Context and a SettingsStore, each read from
 * its provider at the moment get runs.
 */
package app.di3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.SettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() call builds a new ScopedSession from both providers. This factory keeps no instance.
 */
public final class ControllerFactory implements Factory<ScopedSession> {

    public final Provider<Context> contextProvider;

    public final Provider<SettingsStore> sourceProvider;

    public ControllerFactory(Provider<Context> contextProvider, Provider<SettingsStore> sourceProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ControllerFactory create(Provider<Context> contextProvider, Provider<SettingsStore> sourceProvider) {
        return new ControllerFactory(contextProvider, sourceProvider);
    }

    @Override
    @NonNull
    public ScopedSession get() {
        // The context provider is read before the settings provider, and whether sessions share
        // either value depends on what those providers return.
        return newInstance(this.contextProvider.get(), this.sourceProvider.get());
    }

    /**
     * This static entry point builds a session from values the caller already holds, with no
     * providers involved.
     */
    @NonNull
    public static ScopedSession newInstance(@NonNull Context context, @NonNull SettingsStore source) {
        return new ScopedSession(context, source);
    }
}
