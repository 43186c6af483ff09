package app.di;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import ads.plugin.FireBaseFetch;
import ads.splash.InterstitialController;
import ads.splash.InterstitialShowController;
import ads.splash.SplashInterstitial;

import app.ads2.NativeAdRequester;
import app.ads2.NativeSingleController;
import app.chat.ui.LanguageAdapter2;
import app.consent.Consent;
import app.conversation.data.ConversationDao;
import app.conversation.data.ConversationViewModel;
import app.inject.DoubleCheckProvider;
import app.injection.AppLanguageActivityInjector;
import app.injection.AppLanguageFieldInjector;
import app.injection.PremiumActivityInjector;
import app.injection.PremiumFieldInjector;
import app.injection.PremiumNewActivityInjector;
import app.injection.PremiumNewFieldInjector;
import app.injection.SplashActivityInjector;
import app.injection.SplashFieldInjector;
import app.injection.TutorialActivityInjector;
import app.injection.TutorialFieldInjector;
import app.injection.DictionaryFullScreenActivityInjector;
import app.injection.DictionaryFullScreenFieldInjector;
import app.injection.FullScreenActivityInjector;
import app.injection.FullScreenFieldInjector;
import app.injection.ModernDictionaryActivityInjector;
import app.injection.ModernDictionaryFieldInjector;
import app.injection.PhrasesActivityInjector;
import app.injection.PhrasesDetailsActivityInjector;
import app.injection.PhrasesDetailsFieldInjector;
import app.injection.PhrasesFieldInjector;
import app.nativead.MessageDialog;
import app.network.NetworkClient;
import app.storage.RecentWordDatabase;
import app.translate.TranslateImpl;
import app.translate.TranslateListImpl;
import app.translate.TranslateListRepository;
import app.translate.TranslateRepository;
import app.translate.TranslationListViewModel;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DictionaryFullScreenActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullScreenActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.ModernDictionaryActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesDetailsActivity;
import dictionary.DictionaryImpl;
import dictionary.DictionaryRepository;
import dictionary.DictionaryViewModel;
import player.MediaPlayerControllerImpl;
import player.PlayerController;
import app.nativead.ClipboardHelper;
import app.nativead.KeyboardHelper;
import app.nativead.NetworkChecker;
import app.purchase.ProductsPurchaseHelper;
import app.storage.AppPrefs;

import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.room.MyAppDatabase;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.AppLanguageActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PremiumNewActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.SplashActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.tutorialActivity.ui.TutorialActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.AppDatabase;

import dao.ChatDao;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import tutorial.TutorialAdapter;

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
public final class AppComponent implements
        SplashActivityInjector,
        AppLanguageActivityInjector,
        PremiumActivityInjector,
        PremiumNewActivityInjector,
        TutorialActivityInjector,
        PhrasesActivityInjector,
        PhrasesDetailsActivityInjector,
        ModernDictionaryActivityInjector,
        FullScreenActivityInjector,
        DictionaryFullScreenActivityInjector {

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
    public final Provider<ProductsPurchaseHelper> purchaseHelperProvider;
    public final Provider<FireBaseFetch> fireBaseFetchProvider;
    public final Provider<NativeAdRequester> nativeAdRequesterProvider;

    public final Provider<NetworkClient> networkClientProvider;
    public final Provider<TranslateRepository> translateRepositoryProvider;
    public final Provider<TranslateListRepository> translateListRepositoryProvider;
    public final Provider<DictionaryRepository> dictionaryRepositoryProvider;
    public final Provider<PlayerController> playerControllerProvider;
    public final Provider<RecentWordDatabase> recentWordDatabaseProvider;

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
        purchaseHelperProvider = new DoubleCheckProvider<>(() -> new ProductsPurchaseHelper(appContext,
                networkCheckerProvider.get(), appPrefsProvider.get(), coroutineScopeProvider.get()));
        fireBaseFetchProvider = () -> new FireBaseFetch(coroutineScopeProvider.get(), networkCheckerProvider.get());
        nativeAdRequesterProvider = () -> new NativeAdRequester(NativeSingleController.INSTANCE);

        networkClientProvider = () -> new NetworkClient(ioDispatcherProvider.get());
        translateRepositoryProvider = () -> new TranslateImpl(networkClientProvider.get(), ioDispatcherProvider.get());
        translateListRepositoryProvider = () -> new TranslateListImpl(translateRepositoryProvider.get(),
                ioDispatcherProvider.get());
        dictionaryRepositoryProvider = () -> new DictionaryImpl(networkClientProvider.get(), ioDispatcherProvider.get());
        playerControllerProvider = () -> new MediaPlayerControllerImpl(appContext, coroutineScopeProvider.get(),
                mainDispatcherProvider.get(), ioDispatcherProvider.get(), networkCheckerProvider.get());
        recentWordDatabaseProvider = new DoubleCheckProvider<>(() -> new RecentWordDatabase(appContext));
        viewModelProviders.put(DictionaryViewModel.class, () -> new DictionaryViewModel(
                coroutineScopeProvider.get(), dictionaryRepositoryProvider.get()));
        viewModelProviders.put(TranslationListViewModel.class, () -> new TranslationListViewModel(
                coroutineScopeProvider.get(), translateListRepositoryProvider.get()));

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

    @Override
    public void inject(SplashActivity t) {
        SplashFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateCameraBinding(t));
        SplashFieldInjector.injectRemoteConfigFetcher(t, fireBaseFetchProvider.get());
        SplashFieldInjector.injectAdPreLoad(t, nativeAdRequesterProvider.get());
        SplashFieldInjector.injectProductsPurchaseHelper(t, purchaseHelperProvider.get());
        SplashFieldInjector.injectInterstitialSplashController(t, splashInterstitialProvider.get());
    }

    @Override
    public void inject(AppLanguageActivity t) {
        AppLanguageFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateGuideBinding(t));
        AppLanguageFieldInjector.injectNativeAdRequester(t, nativeAdRequesterProvider.get());
        AppLanguageFieldInjector.injectLanguageAdapter(t, new LanguageAdapter2(t, appPrefsProvider.get()));
        AppLanguageFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
        AppLanguageFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(PremiumActivity t) {
        PremiumFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflatePrivacyBinding(t));
        PremiumFieldInjector.injectNativeAdRequester(t, nativeAdRequesterProvider.get());
        PremiumFieldInjector.injectPurchaseHelper(t, purchaseHelperProvider.get());
        PremiumFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(PremiumNewActivity t) {
        PremiumNewFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateZoomBinding(t));
        PremiumNewFieldInjector.injectPurchaseHelper(t, purchaseHelperProvider.get());
        PremiumNewFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(TutorialActivity t) {
        TutorialFieldInjector.injectMAdapter(t, new TutorialAdapter());
        TutorialFieldInjector.injectAdPreLoad(t, nativeAdRequesterProvider.get());
    }

    @Override
    public void inject(PhrasesActivity t) {
        PhrasesFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateEditorBinding(t));
    }

    @Override
    public void inject(PhrasesDetailsActivity t) {
        PhrasesDetailsFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateExportBinding(t));
        PhrasesDetailsFieldInjector.injectClipboardManager(t, clipboardManagerProvider.get());
        PhrasesDetailsFieldInjector.injectMediaController(t, playerControllerProvider.get());
        PhrasesDetailsFieldInjector.injectMyLoadingDialog(t, new MessageDialog(t));
        PhrasesDetailsFieldInjector.injectTranslateListRepository(t, translateRepositoryProvider.get());
    }

    @Override
    public void inject(ModernDictionaryActivity t) {
        ModernDictionaryFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateUpgradeBinding(t));
        ModernDictionaryFieldInjector.injectDbRecentWord(t, recentWordDatabaseProvider.get());
        ModernDictionaryFieldInjector.injectCopyController(t, clipboardHelperProvider.get());
        ModernDictionaryFieldInjector.injectInputController(t, keyboardHelperProvider.get());
        ModernDictionaryFieldInjector.injectMediaPlayerController(t, playerControllerProvider.get());
    }

    @Override
    public void inject(FullScreenActivity t) {
        FullScreenFieldInjector.injectClipboardHelper(t, clipboardHelperProvider.get());
    }

    @Override
    public void inject(DictionaryFullScreenActivity t) {
        DictionaryFullScreenFieldInjector.injectClipboardHelper(t, clipboardHelperProvider.get());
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
