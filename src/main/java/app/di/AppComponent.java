/*
 * Turns one application Context into every shared service and screen dependency of the app. The
 * constructor only wires lambdas into the provider fields and viewModelProviders; nothing is built
 * until some get() runs, normally inside an inject call or a ViewModel creation. Providers wrapped
 * in DoubleCheckProvider hand out one instance for the component's life, while the bare ones build
 * a new object per get(). So each screen gets its own KeyboardHelper, ClipboardHelper or
 * PlayerController on top of the shared scope, databases, prefs and network checker. Each inject
 * method sets the screen's binding first and then its helpers, and viewModelFactory routes
 * registered ViewModel classes to their recipes.
 */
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
import app.chat.ui.AppLanguageAdapter;
import app.consent.Consent;
import app.conversation.data.ConversationDao;
import app.conversation.data.ConversationViewModel;
import app.inject.DoubleCheckProvider;
import app.injection.AiChatActivityInjector;
import app.injection.AppLanguageActivityInjector;
import app.injection.AppLanguageFieldInjector;
import app.injection.PremiumActivityInjector;
import app.injection.PremiumFieldInjector;
import app.injection.PremiumNewActivityInjector;
import app.injection.PremiumNewFieldInjector;
import app.injection.SplashActivityInjector;
import app.injection.SplashFieldInjector;
import app.injection.TranslatorActivityInjector;
import app.injection.TranslatorFieldInjector;
import app.injection.LanguageActivityInjector;
import app.injection.LanguageFieldInjector;
import app.injection.HistoryActivityInjector;
import app.injection.HistoryFieldInjector;
import app.chat.ui.SelectableItemAdapter;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TranslatorActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.LanguageActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.HistoryActivity;
import app.injection.TutorialActivityInjector;
import app.injection.TutorialFieldInjector;
import app.injection.MainActivityInjector;
import app.injection.MainFieldInjector;
import app.injection.ConvertFieldInjector;
import app.injection.ConvertFragmentInjector;
import app.injection.FeedbackActivityInjector;
import app.injection.FeedbackFieldInjector;
import app.injection.TextConversionActivityInjector;
import app.injection.TextConversionFieldInjector;
import app.injection.WordPronounceActivityInjector;
import app.injection.WordPronounceFieldInjector;
import app.renvenix.PersonViewModel;
import app.repository.PersonRepository;
import app.ui.convert.CodecFragment;
import app.ui.convert.DecorateFrag;
import app.ui.convert.StylishFrag;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FeedbackActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.TextConversionActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.pronouncerScreen.WordPronounceActivity;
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
import app.translate.TranslationViewModel;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DictionaryFullScreenActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullScreenActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.ModernDictionaryActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.PhrasesDetailsActivity;
import dictionary.DictionaryImpl;
import dictionary.DictionaryRepository;
import dictionary.DictionaryViewModel;
import player.MediaPlayerControllerImpl;
import app.encoding.LoadingDialog;
import app.imagetext.ImageTextImpl;
import app.imagetext.ImageTextViewModel;
import filetext.FileTextReader;
import filetext.FileTextViewModel;
import app.injection.CameraTranslationActivityInjector;
import app.injection.CameraTranslationFieldInjector;
import app.injection.CamTranslatorActivityInjector;
import app.injection.CamTranslatorFieldInjector;
import app.injection.OcrTranslatorActivityInjector;
import app.injection.OcrTranslatorFieldInjector;
import app.injection.DocTranslationActivityInjector;
import app.injection.DocTranslationFieldInjector;
import app.injection.FilePickerActivityInjector;
import app.injection.FilePickerFieldInjector;
import app.injection.FullViewActivityInjector;
import app.injection.FullViewFieldInjector;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CameraTranslationActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.CamTranslatorActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.OcrTranslatorActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.DocTranslationActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FilePickerActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.FullViewActivity;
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
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.MainActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.data.database.AppDatabase;

import dao.ChatDao;
import ai.chat.AiChatViewModel;
import adapters.AiChatAdapter;
import app.adapter.AiCharactersAdapter;
import app.chat.usecase.ChatUseCase;
import chatlanguage.AiChatLanguageAdapter;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiCharacters.ui.AiCharactersActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiChatLanguageActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.AiTranslatorActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiChatActivity.ui.MelveTraChatActivity;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.aiTutorCharacters.AiTutorCharactersActivity;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import tutorial.TutorialAdapter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * The app-wide component (Hilt's singleton component), written by hand. The Application
 * (app.di2.AppClassBase) creates one. Each provider builds its object by a recipe of
 * AppProvidersModule or by the class's constructor; those that the app shares sit behind a
 * DoubleCheckProvider, so they are built once, on first use.
 *
 * A screen joins by its injector interface: this class implements app.injection.XActivityInjector,
 * and inject(X) calls XFieldInjector's setters with values from the providers below (a binding
 * from ActivityScreenInflater, built for that activity). The screen's base calls it in onCreate.
 * A ViewModel whose constructor takes arguments is put in viewModelProviders.
 */
public final class AppComponent implements
        CameraTranslationActivityInjector, CamTranslatorActivityInjector, OcrTranslatorActivityInjector,
        DocTranslationActivityInjector, FilePickerActivityInjector, FullViewActivityInjector,
        AiChatActivityInjector,
        SplashActivityInjector,
        AppLanguageActivityInjector,
        PremiumActivityInjector,
        PremiumNewActivityInjector,
        TutorialActivityInjector,
        MainActivityInjector,
        TextConversionActivityInjector, FeedbackActivityInjector, WordPronounceActivityInjector, ConvertFragmentInjector,
        PhrasesActivityInjector,
        PhrasesDetailsActivityInjector,
        ModernDictionaryActivityInjector,
        FullScreenActivityInjector,
        DictionaryFullScreenActivityInjector,
        TranslatorActivityInjector, LanguageActivityInjector, HistoryActivityInjector {

    /**
     * Recipes are called on the Kotlin object's one INSTANCE; the only caching around them is a
     * DoubleCheckProvider where one wraps the call.
     */
    private final AppProvidersModule module = AppProvidersModule.INSTANCE;

    /**
     * Always returns the constructor's Context; the lambdas below capture it too, so it lives as
     * long as this component.
     */
    public final Provider<Context> contextProvider;
    /**
     * This and the next two call the module again on each get(), with the same application
     * Context.
     */
    public final Provider<ClipboardManager> clipboardManagerProvider;
    public final Provider<InputMethodManager> inputMethodManagerProvider;
    public final Provider<ConnectivityManager> connectivityManagerProvider;
    /**
     * Method references, not cached here; the IO dispatcher feeds the scope, the helpers, the
     * repositories and the player below.
     */
    public final Provider<CoroutineDispatcher> ioDispatcherProvider;
    public final Provider<MainCoroutineDispatcher> mainDispatcherProvider;
    /**
     * One scope, created on first get(), handed to every scope-taking ViewModel, the purchase
     * helper, FireBaseFetch and the player.
     */
    public final Provider<CoroutineScope> coroutineScopeProvider;
    /**
     * One chat database; chatDaoProvider asks it for a DAO on every get() and keeps no DAO itself.
     */
    public final Provider<AppDatabase> aiChatDatabaseProvider;
    public final Provider<ChatDao> chatDaoProvider;
    /**
     * Same split as the chat database: one MyAppDatabase, with the conversation DAO fetched from
     * it on every get().
     */
    public final Provider<MyAppDatabase> myAppDatabaseProvider;
    public final Provider<ConversationDao> conversationDaoProvider;
    /**
     * One AppPrefs; the history and language adapters, the ad classes, the purchase helper and the
     * chat ViewModel all receive this same object.
     */
    public final Provider<AppPrefs> appPrefsProvider;
    /**
     * One checker for the app, passed to the ad, purchase, remote-config and player classes, so
     * they all hold the same checker.
     */
    public final Provider<NetworkChecker> networkCheckerProvider;
    public final Provider<KeyboardHelper> keyboardHelperProvider;
    /**
     * New per get(), each with the IO dispatcher; activities take this helper, while the convert
     * fragments take the raw ClipboardManager.
     */
    public final Provider<ClipboardHelper> clipboardHelperProvider;
    /**
     * One Consent, so the status and result flows it publishes are the same for every holder, such
     * as each InterstitialShowController built below.
     */
    public final Provider<Consent> consentProvider;
    /**
     * Shared; SplashActivity, every InterstitialController and every InterstitialShowController
     * get this one instance.
     */
    public final Provider<SplashInterstitial> splashInterstitialProvider;
    /**
     * Not shared: each get() builds a new controller, though all wrap the same splash
     * interstitial, prefs and checker.
     */
    public final Provider<InterstitialController> interstitialControllerProvider;
    /**
     * One purchase helper for the Splash, Main, Premium and PremiumNew screens.
     */
    public final Provider<ProductsPurchaseHelper> purchaseHelperProvider;
    public final Provider<FireBaseFetch> fireBaseFetchProvider;
    /**
     * A new requester per get(), but every one wraps NativeSingleController.INSTANCE, so anything
     * that object holds is common to all screens that preload ads.
     */
    public final Provider<NativeAdRequester> nativeAdRequesterProvider;

    /**
     * Unshared: every translate or dictionary repository built below creates its own NetworkClient
     * through this provider, each with the IO dispatcher.
     */
    public final Provider<NetworkClient> networkClientProvider;
    public final Provider<TranslateRepository> translateRepositoryProvider;
    public final Provider<TranslateListRepository> translateListRepositoryProvider;
    public final Provider<DictionaryRepository> dictionaryRepositoryProvider;
    public final Provider<PlayerController> playerControllerProvider;
    /**
     * The one RecentWordDatabase; the dictionary screen gets it in inject.
     */
    public final Provider<RecentWordDatabase> recentWordDatabaseProvider;

    /**
     * Keyed by exact ViewModel class and filled only in the constructor. As a field initializer,
     * it exists before the constructor's puts run.
     */
    public final Map<Class<? extends ViewModel>, Provider<? extends ViewModel>> viewModelProviders =
            new HashMap<>();

    /**
     * Each lambda reads only providers assigned above it. Java rejects reading a blank final field
     * by simple name, even inside a lambda, before it is definitely assigned, so moving a line
     * above its dependency stops compilation.
     */
    public AppComponent(Context appContext) {
        contextProvider = () -> appContext;
        clipboardManagerProvider = () -> module.provideClipboardManager(appContext);
        inputMethodManagerProvider = () -> module.provideInputMethodManager(appContext);
        connectivityManagerProvider = () -> module.provideConnectivityManager(appContext);
        ioDispatcherProvider = module::provideIoDispatcher;
        mainDispatcherProvider = module::provideMainDispatcher;
        // Reads ioDispatcherProvider only inside the lambda, so building the component creates no
        // scope; the first get() anywhere does, and all later callers share it.
        coroutineScopeProvider = new DoubleCheckProvider<>(
                () -> module.provideCoroutineScope(ioDispatcherProvider.get()));
        // The database recipe runs on the first DAO request, e.g. when an AiChatViewModel is first
        // built.
        aiChatDatabaseProvider = new DoubleCheckProvider<>(() -> module.provideAiChatDatabase(appContext));
        chatDaoProvider = () -> module.provideChatDao(aiChatDatabaseProvider.get());
        myAppDatabaseProvider = new DoubleCheckProvider<>(() -> module.provideMyAppDatabase(appContext));
        conversationDaoProvider = () -> module.provideConversationDao(myAppDatabaseProvider.get());
        appPrefsProvider = new DoubleCheckProvider<>(() -> new AppPrefs(appContext));
        networkCheckerProvider = new DoubleCheckProvider<>(
                () -> new NetworkChecker(connectivityManagerProvider.get()));
        keyboardHelperProvider = () -> new KeyboardHelper(inputMethodManagerProvider.get());
        clipboardHelperProvider = () -> new ClipboardHelper(clipboardManagerProvider.get(), ioDispatcherProvider.get());
        // Consent's constructor fetches the UMP ConsentInformation, so wrapping it defers that SDK
        // call to the first get(), e.g. the first interstitialShowController().
        consentProvider = new DoubleCheckProvider<>(() -> new Consent(appContext));
        // Resolves the shared checker and prefs first, so the splash interstitial holds the same
        // ones every other ad class holds.
        splashInterstitialProvider = new DoubleCheckProvider<>(
                () -> new SplashInterstitial(networkCheckerProvider.get(), appPrefsProvider.get()));
        // Each get() also calls splashInterstitialProvider.get(), which builds the splash
        // interstitial on first use if no one has yet.
        interstitialControllerProvider = () -> new InterstitialController(
                networkCheckerProvider.get(), appPrefsProvider.get(), splashInterstitialProvider.get());
        // The first get() also creates the shared coroutine scope if nothing has yet, since the
        // helper needs it.
        purchaseHelperProvider = new DoubleCheckProvider<>(() -> new ProductsPurchaseHelper(appContext,
                networkCheckerProvider.get(), appPrefsProvider.get(), coroutineScopeProvider.get()));
        // A fresh fetcher per get(); here only SplashActivity asks for one, with the shared scope
        // and checker.
        fireBaseFetchProvider = () -> new FireBaseFetch(coroutineScopeProvider.get(), networkCheckerProvider.get());
        nativeAdRequesterProvider = () -> new NativeAdRequester(NativeSingleController.INSTANCE);

        networkClientProvider = () -> new NetworkClient(ioDispatcherProvider.get());
        translateRepositoryProvider = () -> new TranslateImpl(networkClientProvider.get(), ioDispatcherProvider.get());
        // One get() here builds three objects: a TranslateListImpl, the TranslateImpl inside it
        // and that one's NetworkClient.
        translateListRepositoryProvider = () -> new TranslateListImpl(translateRepositoryProvider.get(),
                ioDispatcherProvider.get());
        // The dictionary repository makes its own client too, separate from any translate
        // repository's.
        dictionaryRepositoryProvider = () -> new DictionaryImpl(networkClientProvider.get(), ioDispatcherProvider.get());
        // A new player per get(); the five screens that take one each hold a separate instance
        // over the shared scope and checker.
        playerControllerProvider = () -> new MediaPlayerControllerImpl(appContext, coroutineScopeProvider.get(),
                mainDispatcherProvider.get(), ioDispatcherProvider.get(), networkCheckerProvider.get());
        recentWordDatabaseProvider = new DoubleCheckProvider<>(() -> new RecentWordDatabase(appContext));
        // Each entry's lambda runs when viewModelFactory is asked for that class.
        // ViewModelProvider only asks when the screen's store has none, so e.g. two requests for
        // DictionaryViewModel from one activity build it once.
        viewModelProviders.put(DictionaryViewModel.class, () -> new DictionaryViewModel(
                coroutineScopeProvider.get(), dictionaryRepositoryProvider.get()));
        viewModelProviders.put(TranslationListViewModel.class, () -> new TranslationListViewModel(
                coroutineScopeProvider.get(), translateListRepositoryProvider.get()));
        // ImageTextImpl and, below, FileTextReader are built inline rather than by a provider, so
        // every ViewModel gets a new one.
        viewModelProviders.put(ImageTextViewModel.class, () -> new ImageTextViewModel(
                coroutineScopeProvider.get(), new ImageTextImpl(ioDispatcherProvider.get())));
        viewModelProviders.put(FileTextViewModel.class, () -> new FileTextViewModel(
                coroutineScopeProvider.get(), new FileTextReader(appContext, ioDispatcherProvider.get())));

        // The base URL and model name are read from string resources through the application
        // Context each time this ViewModel is built.
        viewModelProviders.put(AiChatViewModel.class, () -> new AiChatViewModel(new ChatUseCase(
                appContext.getString(com.raltevo.all.languages.voice.text.document.free.translation.R.string.ai_chat_base_url),
                appContext.getString(com.raltevo.all.languages.voice.text.document.free.translation.R.string.ai_chat_model)),
                chatDaoProvider.get(), appPrefsProvider.get()));
        // Unlike its neighbours, this one gets no shared scope: only the conversation DAO and both
        // dispatchers.
        viewModelProviders.put(ConversationViewModel.class, () -> new ConversationViewModel(
                conversationDaoProvider.get(), mainDispatcherProvider.get(), ioDispatcherProvider.get()));
        viewModelProviders.put(TranslationViewModel.class, () -> new TranslationViewModel(
                coroutineScopeProvider.get(), translateRepositoryProvider.get()));
        // PersonRepository takes no dependency from the component; a new one is made for every
        // PersonViewModel.
        viewModelProviders.put(PersonViewModel.class, () -> new PersonViewModel(new PersonRepository()));
    }

    /**
     * Activity-scoped: each activity asks once (its base does, in onCreate) and keeps the one it gets.
     */
    // The AI chat and AI character screens (their fields had no injector: set here).
    @Override
    public void inject(AiTranslatorActivity t) {
        // No binding is set for this screen, unlike MelveTraChatActivity below; the adapter is
        // built directly, one per activity instance.
        t.aiChatAdapter = new AiChatAdapter();
        // These three helpers are new objects per call; only what sits under them (scope,
        // dispatchers, checker) is shared.
        t.clipboardHelper = clipboardHelperProvider.get();
        t.mMediaController = playerControllerProvider.get();
        t.mInputController = keyboardHelperProvider.get();
    }

    @Override
    public void inject(MelveTraChatActivity t) {
        // Inflated for this activity instance; when the activity is recreated, its onCreate calls
        // inject again and gets a new binding.
        t.binding = ActivityScreenInflater.INSTANCE.inflateAboutBinding(t);
        t.aiChatAdapter = new AiChatAdapter();
        t.clipboardHelper = clipboardHelperProvider.get();
        t.mMediaController = playerControllerProvider.get();
        t.mInputController = keyboardHelperProvider.get();
    }

    @Override
    public void inject(AiChatLanguageActivity t) {
        t.binding = ActivityScreenInflater.INSTANCE.inflateCardListBinding(t);
        // A plain new adapter; no component object is handed to it.
        t.mAiChatLanguageAdapter = new AiChatLanguageAdapter();
    }

    @Override
    public void inject(AiCharactersActivity t) {
        t.binding = ActivityScreenInflater.INSTANCE.inflateBottomBarBinding(t);
        // AiCharactersActivity and AiTutorCharactersActivity use the same adapter class, each with
        // its own instance and a different binding.
        t.mAiCharactersAdapter = new AiCharactersAdapter();
    }

    @Override
    public void inject(AiTutorCharactersActivity t) {
        t.binding = ActivityScreenInflater.INSTANCE.inflateResultListBinding(t);
        t.mAiCharactersAdapter = new AiCharactersAdapter();
    }

    /**
     * Not an injector method: a caller asks for it and gets a new controller each time. It is
     * built from the shared splash interstitial, prefs, Consent and checker, plus a fresh
     * InterstitialController.
     */
    public InterstitialShowController interstitialShowController() {
        return new InterstitialShowController(splashInterstitialProvider.get(), interstitialControllerProvider.get(),
                appPrefsProvider.get(), consentProvider.get(), networkCheckerProvider.get());
    }

    @Override
    public void inject(TranslatorActivity t) {
        // Sets the binding before the helper, as every inject here does; both are in place by the
        // time inject returns to the base's onCreate.
        TranslatorFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateAnimatedHeaderBinding(t));
        TranslatorFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
    }

    @Override
    public void inject(LanguageActivity t) {
        LanguageFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateSplashBinding(t));
        LanguageFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
        // The slide animation is loaded per activity, the same call MainActivity,
        // AppLanguageActivity and both premium screens use.
        LanguageFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(HistoryActivity t) {
        HistoryFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateActivityHistoryBinding(t));
        // History gets both dispatchers directly rather than the shared scope.
        HistoryFieldInjector.injectDispatcher(t, ioDispatcherProvider.get());
        // Built with the activity itself and the shared prefs, so the adapter is tied to this
        // activity and rebuilt on each inject.
        HistoryFieldInjector.injectAdapter(t, new SelectableItemAdapter(t, appPrefsProvider.get()));
        HistoryFieldInjector.injectMainDispatcher(t, mainDispatcherProvider.get());
    }

    @Override
    public void inject(SplashActivity t) {
        SplashFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateCameraBinding(t));
        // Splash is the only screen here given a FireBaseFetch. The purchase helper and splash
        // interstitial it gets are the shared ones that later screens and
        // interstitialShowController() reuse.
        SplashFieldInjector.injectRemoteConfigFetcher(t, fireBaseFetchProvider.get());
        // This requester wraps the same NativeSingleController.INSTANCE as the ones
        // TutorialActivity, AppLanguageActivity and PremiumActivity get.
        SplashFieldInjector.injectAdPreLoad(t, nativeAdRequesterProvider.get());
        SplashFieldInjector.injectProductsPurchaseHelper(t, purchaseHelperProvider.get());
        SplashFieldInjector.injectInterstitialSplashController(t, splashInterstitialProvider.get());
    }

    @Override
    public void inject(AppLanguageActivity t) {
        AppLanguageFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateAppLanguageBinding(t));
        AppLanguageFieldInjector.injectNativeAdRequester(t, nativeAdRequesterProvider.get());
        // The language adapter takes the activity and the shared prefs, like the history adapter.
        AppLanguageFieldInjector.injectLanguageAdapter(t, new AppLanguageAdapter(t, appPrefsProvider.get()));
        AppLanguageFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
        AppLanguageFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(PremiumActivity t) {
        PremiumFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateResultCardBinding(t));
        // PremiumActivity gets a native ad requester as well; PremiumNewActivity, below, gets the
        // same purchase helper without one.
        PremiumFieldInjector.injectNativeAdRequester(t, nativeAdRequesterProvider.get());
        PremiumFieldInjector.injectPurchaseHelper(t, purchaseHelperProvider.get());
        PremiumFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(PremiumNewActivity t) {
        PremiumNewFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateActivityPremiumNewBinding(t));
        PremiumNewFieldInjector.injectPurchaseHelper(t, purchaseHelperProvider.get());
        PremiumNewFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(TutorialActivity t) {
        // No binding is injected for the tutorial screen; the adapter is built with no arguments.
        TutorialFieldInjector.injectMAdapter(t, new TutorialAdapter());
        TutorialFieldInjector.injectAdPreLoad(t, nativeAdRequesterProvider.get());
    }

    @Override
    public void inject(MainActivity t) {
        MainFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateActivityMainBinding2(t));
        MainFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
        MainFieldInjector.injectPurchaseHelper(t, purchaseHelperProvider.get());
        MainFieldInjector.injectAnimation(t, ActivityScreenInflater.INSTANCE.loadSlideAnimation(t));
    }

    @Override
    public void inject(PhrasesActivity t) {
        // Only the binding; the phrases list takes nothing else from the component.
        PhrasesFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateEmptyStateBinding(t));
    }

    @Override
    public void inject(PhrasesDetailsActivity t) {
        PhrasesDetailsFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateMainContentBinding(t));
        // This screen takes the raw ClipboardManager from the module instead of a ClipboardHelper.
        PhrasesDetailsFieldInjector.injectClipboardManager(t, clipboardManagerProvider.get());
        PhrasesDetailsFieldInjector.injectMediaController(t, playerControllerProvider.get());
        // The dialog is built on the activity, so it belongs to this instance.
        PhrasesDetailsFieldInjector.injectMyLoadingDialog(t, new MessageDialog(t));
        PhrasesDetailsFieldInjector.injectTranslateListRepository(t, translateRepositoryProvider.get());
    }

    @Override
    public void inject(ModernDictionaryActivity t) {
        ModernDictionaryFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateScreenBinding(t));
        // The shared RecentWordDatabase, so recent words seen here come from the same object any
        // later holder gets.
        ModernDictionaryFieldInjector.injectDbRecentWord(t, recentWordDatabaseProvider.get());
        ModernDictionaryFieldInjector.injectCopyController(t, clipboardHelperProvider.get());
        ModernDictionaryFieldInjector.injectInputController(t, keyboardHelperProvider.get());
        ModernDictionaryFieldInjector.injectMediaPlayerController(t, playerControllerProvider.get());
    }

    @Override
    public void inject(CameraTranslationActivity t) {
        // Only a loading dialog, built on this activity; no binding is set here.
        CameraTranslationFieldInjector.injectDialogUtils(t, new LoadingDialog(t));
    }

    @Override
    public void inject(CamTranslatorActivity t) {
        // This and the next two screens get their binding and nothing else.
        CamTranslatorFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateActivityCameraBinding(t));
    }

    @Override
    public void inject(OcrTranslatorActivity t) {
        OcrTranslatorFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateCameraPreviewBinding(t));
    }

    @Override
    public void inject(DocTranslationActivity t) {
        DocTranslationFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateCardGridItemBinding(t));
    }

    /** The picker's base (solraren.SolraRenActivity) shows a loading dialog while a file is read. */
    @Override
    public void inject(FilePickerActivity t) {
        FilePickerFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateScrollDetailsBinding(t));
        // Set through the activity's own setter, not FilePickerFieldInjector, after the binding; a
        // new dialog per activity instance.
        t.setDialogUtils(new LoadingDialog(t));
    }

    @Override
    public void inject(FullViewActivity t) {
        // Full view gets a binding, a clipboard helper and a player; the two full-screen
        // activities below get only a clipboard helper.
        FullViewFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateQuickBinding(t));
        FullViewFieldInjector.injectClipboardHelper(t, clipboardHelperProvider.get());
        FullViewFieldInjector.injectMediaPlayerController(t, playerControllerProvider.get());
    }

    @Override
    public void inject(FullScreenActivity t) {
        FullScreenFieldInjector.injectClipboardHelper(t, clipboardHelperProvider.get());
    }

    @Override
    public void inject(DictionaryFullScreenActivity t) {
        DictionaryFullScreenFieldInjector.injectClipboardHelper(t, clipboardHelperProvider.get());
    }

    // Text conversion (and its tabs), feedback, word pronouncer.
    @Override
    public void inject(TextConversionActivity t) {
        // Only the binding; the conversion tabs are fragments injected separately below.
        TextConversionFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateDetailBinding(t));
    }

    @Override
    public void inject(CodecFragment t) {
        // Fragments inflate against requireActivity(), which throws IllegalStateException while
        // the fragment is unattached, so these inject calls must come after onAttach.
        ConvertFieldInjector.injectCodec(t, ActivityBindingInflater.INSTANCE.inflateChatBinding(t.requireActivity()),
                mainDispatcherProvider.get());
    }

    @Override
    public void inject(DecorateFrag t) {
        // Decorate and Codec both inflate the chat binding, each getting its own; Decorate also
        // takes the raw ClipboardManager and both dispatchers.
        ConvertFieldInjector.injectDecorate(t, ActivityBindingInflater.INSTANCE.inflateChatBinding(t.requireActivity()),
                clipboardManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
    }

    @Override
    public void inject(StylishFrag t) {
        // Stylish inflates the search-bar binding instead, with the same clipboard and dispatchers
        // as Decorate.
        ConvertFieldInjector.injectStylish(t, ActivityBindingInflater.INSTANCE.inflateSearchBarBinding(t.requireActivity()),
                clipboardManagerProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
    }

    @Override
    public void inject(FeedbackActivity t) {
        FeedbackFieldInjector.injectBinding(t, ActivityScreenInflater.INSTANCE.inflateSettingsFormBinding(t));
        // Feedback gets a keyboard helper of its own, new on each inject.
        FeedbackFieldInjector.injectKeyboardHelper(t, keyboardHelperProvider.get());
    }

    @Override
    public void inject(WordPronounceActivity t) {
        // The pronouncer gets only a clipboard helper and no binding here.
        WordPronounceFieldInjector.injectCopyController(t, clipboardHelperProvider.get());
    }

    /**
     * The factory a screen hands out as its default: a ViewModel found in viewModelProviders is
     * built there; any other goes to the screen's own default factory.
     */
    public ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate) {
        // Returns a new factory object per call, closing over the given delegate and this
        // component's map.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                // Exact-class lookup: a class with no entry, including a subclass of a registered
                // one, gets null and goes to the delegate.
                Provider<? extends ViewModel> provider = viewModelProviders.get(modelClass);
                // The cast is unchecked and erased. It holds because each key's lambda builds that
                // key's class; a mismatched entry would fail as a ClassCastException where the
                // caller uses the result.
                return provider != null ? (T) provider.get() : delegate.create(modelClass, extras);
            }
        };
    }
}
