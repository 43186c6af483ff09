package app.di3;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.ads.Qz0;

public final class AnalyticsFactory implements Qz0<Analytics> {
    @NonNull
    public static AnalyticsFactory create() {
        // Returns the holder's shared INSTANCE instead of a new factory. The factory has no state
        // of its own.
        return AnalyticsFactoryHolder.INSTANCE;
    }

    @Override
    @NonNull
    public Analytics M() {
        return newInstance();
    }

    @NonNull
    public static Analytics newInstance() {
        // Every call yields a new Analytics, even though the factory is shared.
        return new Analytics();
    }
}
