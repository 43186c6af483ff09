package app.di3;

import android.content.Context;

import androidx.annotation.NonNull;

import app.config.SettingsStore;

import com.google.android.gms.internal.ads.Qz0;
import com.google.android.gms.internal.ads.aA0;

/**
 * Each M() call builds a new ScopedSession from both providers. This factory keeps no instance.
 */
public final class ControllerFactory implements Qz0<ScopedSession> {

    public final aA0<Context> contextProvider;

    public final aA0<SettingsStore> sourceProvider;

    public ControllerFactory(aA0<Context> contextProvider, aA0<SettingsStore> sourceProvider) {
        this.contextProvider = contextProvider;
        this.sourceProvider = sourceProvider;
    }

    public static ControllerFactory create(aA0<Context> contextProvider, aA0<SettingsStore> sourceProvider) {
        return new ControllerFactory(contextProvider, sourceProvider);
    }

    @Override
    @NonNull
    public ScopedSession M() {
        // Both providers are queried on every call, the context first and then the settings.
        return newInstance(this.contextProvider.M(), this.sourceProvider.M());
    }

    @NonNull
    public static ScopedSession newInstance(@NonNull Context context, @NonNull SettingsStore source) {
        return new ScopedSession(context, source);
    }
}
