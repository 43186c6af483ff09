package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ads.splash.InterstitialController;
import ads.splash.InterstitialShowController;
import ads.splash.SplashInterstitial;

import app.consent.Consent;
import app.conversation.data.ConversationDao;
import app.conversation.data.ConversationViewModel;
import app.inject.DoubleCheckProvider;
import app.nativead.ClipboardHelper;
import app.nativead.KeyboardHelper;
import app.nativead.NetworkChecker;
import app.storage.AppPrefs;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.MyAppDatabase;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.AppDatabase;

import dao.ChatDao;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The app-wide component (Hilt's singleton component), written by hand. The Application
 * (app.di2.BaseActivity2) creates one. Each provider builds its object by a recipe of
 * AppProvidersModule or by the class's constructor; those that the app shares sit behind a
 * DoubleCheckProvider, so they are built once, on first use.
 *
 * A screen joins by its injector interface: this class implements app.injection.XActivityInjector,
 * and inject(X) calls XFieldInjector's setters with values from the providers below (a binding
 * from ActivityScreenInflater, built for that activity). The screen's base calls it in onCreate.
 * A ViewModel whose constructor takes arguments is put in viewModelProviders.
 */
public final class AppComponent {

    private final AppProvidersModule module = AppProvidersModule.INSTANCE;

    public final Provider<Context> contextProvider;
    public final Provider<ClipboardManager> clipboardManagerProvider;
    public final Provider<InputMethodManager> inputMethodManagerProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    public final Provider<MainCoroutineDispatcher> mainDispatcherProvider;
    public final Provider<CoroutineScope> coroutineScopeProvider;
    public final Provider<AppDatabase> aiChatDatabaseProvider;
    public final Provider<ChatDao> chatDaoProvider;
    public final Provider<MyAppDatabase> myAppDatabaseProvider;
    public final Provider<ConversationDao> conversationDaoProvider;
    public final Provider<AppPrefs> appPrefsProvider;
    public final Provider<NetworkChecker> networkCheckerProvider;
    public final Provider<KeyboardHelper> keyboardHelperProvider;
    public final Provider<ClipboardHelper> clipboardHelperProvider;
    public final Provider<Consent> consentProvider;
    public final Provider<SplashInterstitial> splashInterstitialProvider;
    public final Provider<InterstitialController> interstitialControllerProvider;

    public final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModelProviders =
            new HashMap<>();

    public AppComponent(Context appContext) {
        contextProvider = () -> appContext;
        clipboardManagerProvider = () -> module.provideClipboardManager(appContext);
        inputMethodManagerProvider = () -> module.provideInputMethodManager(appContext);
        connectivityManagerProvider = () -> module.provideConnectivityManager(appContext);
        ioDispatcherProvider = module::provideIoDispatcher;
        mainDispatcherProvider = module::provideMainDispatcher;
        coroutineScopeProvider = new DoubleCheckProvider<>(
                () -> module.provideCoroutineScope(ioDispatcherProvider.get()));
        aiChatDatabaseProvider = new DoubleCheckProvider<>(() -> module.provideAiChatDatabase(appContext));
        chatDaoProvider = () -> module.provideChatDao(aiChatDatabaseProvider.get());
        myAppDatabaseProvider = new DoubleCheckProvider<>(() -> module.provideMyAppDatabase(appContext));
        conversationDaoProvider = () -> module.provideTranslationDao(myAppDatabaseProvider.get());
        appPrefsProvider = new DoubleCheckProvider<>(() -> new AppPrefs(appContext));
        networkCheckerProvider = new DoubleCheckProvider<>(
                () -> new NetworkChecker(connectivityManagerProvider.get()));
        keyboardHelperProvider = () -> new KeyboardHelper(inputMethodManagerProvider.get());
        clipboardHelperProvider = () -> new ClipboardHelper(clipboardManagerProvider.get(), ioDispatcherProvider.get());
        consentProvider = new DoubleCheckProvider<>(() -> new Consent(appContext));
        splashInterstitialProvider = new DoubleCheckProvider<>(
                () -> new SplashInterstitial(networkCheckerProvider.get(), appPrefsProvider.get()));
        interstitialControllerProvider = () -> new InterstitialController(
                networkCheckerProvider.get(), appPrefsProvider.get(), splashInterstitialProvider.get());

        viewModelProviders.put(ConversationViewModel.class, () -> new ConversationViewModel(
                conversationDaoProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get()));
    }

    /**
     * Activity-scoped: each activity asks once (its base does, in onCreate) and keeps the one it gets.
     */
    public InterstitialShowController interstitialShowController() {
        return new InterstitialShowController(splashInterstitialProvider.get(), interstitialControllerProvider.get(),
                appPrefsProvider.get(), consentProvider.get(), networkCheckerProvider.get());
    }

    /**
     * The factory a screen hands out as its default: a ViewModel found in viewModelProviders is
     * built there; any other goes to the screen's own default factory.
     */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass);
                return provider != null ? (T) provider.get() : delegate.create(modelClass, extras);
            }
        };
    }
}
