/*
 * Holds the app's ad settings as mutable fields on one shared object and provides helpers that
 * size an adaptive banner, inflate one of five native-ad layouts, bind a NativeAd's headline,
 * body, call-to-action, icon and media into it, and show short toasts. For a native slot, a screen
 * calls showShimmerPlaceholder on a LinearLayout frame and later calls loadNativeAd with the same
 * frame and layout mode. loadNativeAd clears the frame and replaces the placeholder with the bound
 * ad. Once an ad view is in the frame, a later showShimmerPlaceholder call returns without
 * touching it.
 */
package app.nativead

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.binding.AdRelativeBinding
import app.binding.NativeAdBinding
import app.binding.NativeAdBinding2
import app.binding.NativeAdBinding3
import app.binding.NativeAdLayoutMediumBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.raltevo.all.languages.voice.text.document.free.translation.R
import me.drakeet.support.toast.ToastCompat

/**
 * As a Kotlin object there is one instance per process. Its fields are plain vars with no locking,
 * so writes from different threads are not coordinated here.
 */
object NativeAdManager {

    /**
     * These are per-screen layout selectors stored as Long. createNativeBinding takes an Int
     * layoutMode in which 1 to 5 each pick a distinct binding and any other value falls back to
     * mode 1's layout.
     */
    var exitNativeType: Long = 1L
    var aiChatNativeType: Long = 1L
    var melveTraNativeType: Long = 2L
    var melveTraChatNativeType: Long = 3L
    var aiDictionaryNativeType: Long = 3L
    var voiceConversationNativeType: Long = 1L
    var wordPronounceNativeType: Long = 1L
    var historyNativeType: Long = 3L
    var learnPhrasesNativeType: Long = 3L
    var famousQuoteNativeType: Long = 3L
    var textConversionNativeType: Long = 3L
    var translationNativeType: Long = 3L
    var docTranslationNativeType: Long = 3L
    var cameraNativeType: Long = 3L
    var aiNativeType: Long = 3L
    var moreNativeType: Long = 3L
    var homeNativeType: Long = 3L
    var onboardingNativeType: Long = 1L
    var languageNativeType: Long = 1L
    // The tutorial's native-ad layout mode (TutorialActivity reads it under this name).
    val nativeAdStyle: Long get() = languageNativeType
    /**
     * Nothing in this object reads these switches, so their effect depends entirely on the code
     * that checks them.
     */
    var adsEnabled: Boolean = true
    var nativeSmallInFullViewTranslationEnabled: Boolean = false
    var interLoadingDialogEnabled: Boolean = true
    var interOnOcrTranslateBackEnabled: Boolean = false
    var nativeMoreAbTestingWithCollapsable: Boolean = false
    var appOpenShown: Boolean = false
    var adsLoaded: Boolean = false
    var bannerEnabled: Boolean = true
    var nativeEnabled: Boolean = true
    var splashInterTimeoutSeconds: Long = 10L
    var appOpenEnabled: Boolean = true
    /**
     * These counters are plain numbers. interAiCharacterCounter and interCommonCounter default to
     * -1, and the interLoadingEnabled getter returns the current value of interCommonCounter on
     * every read, not a copy taken at startup.
     */
    var interPhrasesItemCounter: Long = 16L
    var interDarkLightCounter: Long = 15L
    /**
     * The colour is a "#RRGGBB" string, the form android.graphics.Color.parseColor accepts.
     */
    var accentColorHex: String = "#3853FE"
    var skipNextInterstitial: Boolean = false
    var interAiCharacterCounter: Long = -1L
    var interCommonCounter: Long = -1L
    // The camera screen's interstitial interval (CameraTranslationActivity reads it under this name).
    val interLoadingEnabled: Long get() = interCommonCounter
    var interCameraCounter: Long = 2L
    var nativeCacheLimit: Long = 2L
    /**
     * These counter key strings are vars, so they can be reassigned at runtime. Their values are
     * exactly the literals shown.
     */
    var interCommonCounterKey: String = "KEY_FOR_INTER_COMMON_COUNTER"
    var interMelveTraCounterKey: String = "KEY_FOR_INTER_AI_CHARACTER_COUNTER"
    var interTutorCounterKey: String = "KEY_FOT_INTER_TUTOR_COUNTER"
    var interCameraCounterKey: String = "KEY_FOR_INTER_CAMERA_COUNTER"
    var interPhrasesItemKey: String = "KEY_FOT_INTER_PHRASES_ITEM"
    var interMoreVoiceChatLaunchEnabled: Boolean = true
    var interMoreHistoryLaunchEnabled: Boolean = true
    var interTutorCharacterLaunchEnabled: Boolean = true
    var skipNextAppOpen: Boolean = false
    var interMoreTextConversionLaunchEnabled: Boolean = true
    var interMoreAiTutorLaunchEnabled: Boolean = true
    var interOnTranslateEnabled: Boolean = true
    var interTranslateLaunchEnabled: Boolean = true
    var interDarkLightEnabled: Boolean = true
    var interCameraTranslationLaunchEnabled: Boolean = true
    var interDocTranslationLaunchEnabled: Boolean = true
    var interFilePickerLaunchEnabled: Boolean = true
    var interOnTranslateCounter: Long = 2L
    var interHistoryCounter: Long = 2L
    var interPdfPickerLaunchEnabled: Boolean = true
    var insideLanguageInterEnabled: Boolean = true
    var interMoreWordPronounceLaunchEnabled: Boolean = true
    var interMoreFamousQuotesLaunchEnabled: Boolean = true
    var interAiCharacterLaunchEnabled: Boolean = true
    var interToolsAiTranslateLaunchEnabled: Boolean = true
    var interCameraTranslateEnabled: Boolean = true
    var interHomeMicEnabled: Boolean = true
    var aiToolsNativeEnabled: Boolean = true
    var appOpenShowWhenLoaded: Boolean = true
    var interMoreScreenAllOptionsBackPressEnabled: Boolean = true
    var interAiTranslateLaunchEnabled: Boolean = true
    var smallBottomCameraNativeEnabled: Boolean = true
    var collapsableAiToolsScreenEnabled: Boolean = true
    var nativeHomeAbTestingWithCollapsable: Boolean = true
    var bannerSplashEnabled: Boolean = true
    var bannerHistoryEnabled: Boolean = true
    var collapsableHomeScreenEnabled: Boolean = true
    var collapsableSettingScreenEnabled: Boolean = true
    var collapsableAiDictionaryScreenEnabled: Boolean = true
    var collapsableMoreScreenEnabled: Boolean = true
    var collapsableCommonEnabled: Boolean = true
    var interSettingsEnabled: Boolean = true
    var wordPronouncerNativeEnabled: Boolean = true
    var interAiDictionaryLaunchEnabled: Boolean = true
    var interAiCharacterEnabled: Boolean = true
    var interstitialShowing: Boolean = false
    var interMorePhrasesLaunchEnabled: Boolean = true
    var nativeRefreshEnabled: Boolean = true
    var tutorialNativeEnabled: Boolean = true
    var appOpenScreenAllowed: Boolean = true
    var languageAppearMode: Long = 2L
    var interOnTranslateLanguageSelectedEnabled: Boolean = true
    var interInputOutputLanguageButtonEnabled: Boolean = true
    var interAiChatMicTranslateEnabled: Boolean = true
    var interAppLanguageApplyEnabled: Boolean = true
    var interOcrTranslateEnabled: Boolean = true
    var onboardingAppearMode: Long = 2L
    var interPhrasesInsideBackEnabled: Boolean = true
    var interMicEnabled: Boolean = true
    var interSpeakEnabled: Boolean = true
    var nativeAppTutorialScreenEnabled: Boolean = true
    var nativeDocTranslationEnabled: Boolean = true
    var nativeWelcomeScreenEnabled: Boolean = true
    var nativeAiToolsScreenEnabled: Boolean = true
    var nativeAiCharacterScreenEnabled: Boolean = true
    var nativeAiTranslatorScreenEnabled: Boolean = true
    var nativeTextConversionScreenEnabled: Boolean = true
    var nativeFamousQuotesScreenEnabled: Boolean = true
    var nativeHistoryScreenEnabled: Boolean = true
    var nativeWordPronouncerScreenEnabled: Boolean = true
    var nativeAiCharacterChatScreenEnabled: Boolean = true
    var nativeAiDictionaryScreenEnabled: Boolean = true
    var nativeMoreOptionScreenEnabled: Boolean = true
    var nativeSmallBottomCameraActivityEnabled: Boolean = true
    var nativeLoading: Boolean = false
    var nativeSmallOnTopConversationEnabled: Boolean = true
    var nativeSmallAtBottomPhrasesEnabled: Boolean = true
    var interTranslateHistoryEnabled: Boolean = true
    var timeBasedInterEnabled: Boolean = true
    var timeBasedInterAllowed: Boolean = true
    var nativeSettingScreenEnabled: Boolean = true
    var nativeSmallInLanguageScreenEnabled: Boolean = true
    var appOpenTimeoutSeconds: Long = 2L
    var nativeRefreshRetryLimit: Long = 2L
    var premiumAppearMode: Long = 0L
    /**
     * These are per-screen native key strings. Among the keys, only refreshKey is a val and cannot
     * be reassigned.
     */
    var tutorialNativeKey: String = "NATIVE_APP_TUTORIAL_SCREEN_KEY"
    var welcomeNativeKey: String = "NATIVE_WELCOME_SCREEN_KEY"
    var aiToolsNativeKey: String = "NATIVE_AI_TOOLS_SCREEN_KEY"
    var melveTraNativeKey: String = "NATIVE_AI_CHARACTER_SCREEN_KEY"
    var aiTranslatorNativeKey: String = "NATIVE_AI_TRANSLATOR_SCREEN_KEY"
    var textConversionNativeKey: String = "NATIVE_TEXT_CONVERSION_SCREEN_KEY"
    var historyNativeKey: String = "NATIVE_HISTORY_SCREEN_KEY"
    var phrasesNativeKey: String = "NATIVE_PHRASES_SCREEN_KEY"
    var renveNixNativeKey: String = "NATIVE_FAMOUS_QUOTES_SCREEN_KEY"
    var wordPronouncerNativeKey: String = "NATIVE_WORD_PRONOUNCER_SCREEN_KEY"
    var melveTraChatNativeKey: String = "NATIVE_AI_CHARACTER_CHAT_SCREEN_KEY"
    var aiDictionaryNativeKey: String = "NATIVE_AI_DICTIONARY_SCREEN_KEY"
    var smallBottomCameraNativeKey: String = "NATIVE_SMALL_BOTTOM_CAMERA_ACTIVITY_KEY"
    val refreshKey: String = "KEY_FOR_REFRESH"
    var mainLargeNativeKey: String = "NATIVE_MAIN_LARGE_KEY"
    var moreOptionNativeKey: String = "NATIVE_MORE_OPTION_SCREEN_KEY"
    var smallOnTopNativeKey: String = "NATIVE_SMALL_ON_TOP_CONVERSATION_KEY"
    var smallInLanguageNativeKey: String = "NATIVE_SMALL_IN_LANGUAGE_SCREEN_KEY"
    var smallInsideLanguageNativeKey: String = "NATIVE_SMALL_IN_INSIDE_LANGUAGE_KEY"
    var docTranslationNativeKey: String = "NATIVE_DOC_TRANSLATION_KEY"
    var exitNativeKey: String = "NATIVE_EXIT_KEY"
    // Callers reach the members as NativeAdManager.shared.*
    val shared get() = this
    // True while an app-open ad is on screen.
    var premiumUser: Boolean = false
    var interDelaySeconds: Long = 5L
    var dictInterEnabled2: Boolean = true
    var nativeLanguageAltEnabled: Boolean = true
    var nativeSmallInInsideLanguageEnabled: Boolean = true
    var nativeMainLargeEnabled: Boolean = true
    var nativeRefreshLanguageEnabled: Boolean = true
    var nativeFilePickerEnabled: Boolean = true
    var nativeExitEnabled: Boolean = true

    /**
     * Anchored adaptive banner size for the current window width.
     */
    fun getAdaptiveBannerSize(activity: Activity): AdSize {
        // The banner width is measured in pixels and converted to dp, because the adaptive-size
        // API expects a width in dp.
        val displayMetrics = activity.resources.displayMetrics
        // On API 30 and above the current window's bounds are used, so in split-screen or freeform
        // mode the width follows the app's window rather than the whole display.
        val adWidthPixels = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds.width()
        } else {
            displayMetrics.widthPixels
        }
        // The division truncates. For example, 1080 px at density 2.75 gives 392.7, which becomes
        // 392 dp.
        val adWidth = (adWidthPixels / displayMetrics.density).toInt()
        // The SDK picks the banner height for that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    // ---- Utility helpers ----
    fun setText(view: View?, text: String?, force: Boolean = true) {
        // A null view is ignored, so callers can pass the result of a failed findViewById.
        view ?: return
        // The view is shown only when text is non-null and force is true. With force false, the
        // view is hidden, but the text is still assigned below.
        AppSettings.setVisible(view, text != null && force)
        // MaterialButton, AppCompatButton and MaterialTextView are all TextView subclasses, so
        // every branch sets text the same way. A view of any other type only gets its visibility
        // changed.
        when (view) {
            is MaterialButton -> view.text = text
            is AppCompatButton -> view.text = text
            is MaterialTextView -> view.text = text
            is TextView -> view.text = text
        }
    }

    /**
     * Visibility follows whether a drawable exists. A null drawable hides the view and clears its
     * image.
     */
    fun setImage(view: View?, drawable: Drawable?) {
        view ?: return
        AppSettings.setVisible(view, drawable != null)
        // A view that is neither ShapeableImageView nor AppCompatImageView gets only the
        // visibility change.
        if (view is ShapeableImageView) view.setImageDrawable(drawable)
        if (view is AppCompatImageView) view.setImageDrawable(drawable)
    }

    /**
     * All binding goes through the NativeAdView with id ad_view. If the inflated layout lacks it,
     * every adView step below is skipped and the ad is never registered.
     */
    fun populateNativeAd(ad: NativeAd, binding: ViewBinding) {
        val root = binding.root
        val adView = root.findViewById<NativeAdView?>(R.id.ad_view)

        // The media view is looked up from the binding root, not from adView. The listener makes
        // each ImageView the SDK later adds to it adjust its bounds to the image's aspect ratio.
        root.findViewById<MediaView?>(R.id.ad_media)?.let {
            adView?.mediaView = it
            it.setOnHierarchyChangeListener(ImageAdjustListener())
        }

        // Each asset view is found, filled and registered with the NativeAdView in one chain. When
        // the ad has no headline, body or call-to-action, setText hides that view.
        adView?.headlineView = adView?.findViewById<View?>(R.id.ad_headline)?.also { setText(it, ad.headline) }
        adView?.bodyView = adView?.findViewById<View?>(R.id.ad_body)?.also { setText(it, ad.body) }
        adView?.callToActionView = adView?.findViewById<View?>(R.id.ad_call_to_action)?.also { setText(it, ad.callToAction) }
        // When the ad has no icon, setImage hides the icon view.
        adView?.iconView = adView?.findViewById<View?>(R.id.ad_app_icon)?.also { setImage(it, ad.icon?.drawable) }

        // The ad is set last, so it is registered with a view whose asset views are already
        // assigned.
        adView?.setNativeAd(ad)
    }

    /**
     * Shows a shimmering copy of the native layout until an ad is bound into adFrame.
     */
    fun showShimmerPlaceholder(context: Context, adFrame: LinearLayout, layoutMode: Int) {
        // This guard keeps the placeholder from replacing an ad that loadNativeAd has already
        // shown. The next line stops repeated calls from stacking shimmers.
        if (adFrame.findViewById<NativeAdView?>(R.id.ad_view) != null) return
        if (adFrame.findViewById<ShimmerFrameLayout?>(R.id.shimmerLayout) != null) return

        // The same layoutMode is used as for the real ad, so the placeholder has the shape of the
        // layout that will replace it.
        val binding = createNativeBinding(context, layoutMode)
        val shimmerLayout = LayoutInflater.from(context).inflate(R.layout.shimmer_container_native, null) as ShimmerFrameLayout
        try {
            (shimmerLayout.parent as? ViewGroup)?.removeAllViews()
        } catch (_: Exception) {}
        // The frame is made visible and emptied before the shimmer goes in, so it ends up holding
        // only the placeholder.
        adFrame.isVisible = true
        try {
            adFrame.removeAllViews()
        } catch (_: Exception) {}
        // The inflated ad layout is nested inside the shimmer container, and only the container is
        // added to the frame.
        shimmerLayout.addView(binding.root)
        adFrame.addView(shimmerLayout)
    }

    /**
     * Inflates the layout for layoutMode, binds the ad to it and shows it in adFrame.
     */
    fun loadNativeAd(context: Context, adFrame: LinearLayout, ad: NativeAd, layoutMode: Int) {
        // A fresh binding is inflated on every call. The placeholder's views are never reused;
        // they are discarded when the frame is cleared.
        val binding = createNativeBinding(context, layoutMode)
        try {
            (binding.root.parent as? ViewGroup)?.removeAllViews()
        } catch (_: Exception) {
        }
        // The ad is bound before the view is attached, so the frame never shows an empty layout.
        populateNativeAd(ad, binding)
        adFrame.isVisible = true
        try {
            // Clearing removes the shimmer or any previously shown ad, leaving the new ad as the
            // frame's only child.
            adFrame.removeAllViews()
        } catch (_: Exception) {
        }
        adFrame.addView(binding.root)
    }

    /**
     * Modes map as follows: 1 to NativeAdBinding, 2 to NativeAdLayoutMediumBinding, 3 to
     * AdRelativeBinding, 4 to NativeAdBinding2 and 5 to NativeAdBinding3. A value such as 0 or 6
     * gets NativeAdBinding. Each layout is inflated without a parent, so the root's XML layout
     * params are dropped and the frame's default params apply on addView.
     */
    private fun createNativeBinding(context: Context, layoutMode: Int): ViewBinding = when (layoutMode) {
        1 -> NativeAdBinding.inflate(LayoutInflater.from(context))
        3 -> AdRelativeBinding.inflate(LayoutInflater.from(context))
        4 -> NativeAdBinding2.inflate(LayoutInflater.from(context))
        5 -> NativeAdBinding3.inflate(LayoutInflater.from(context))
        2 -> NativeAdLayoutMediumBinding.inflate(LayoutInflater.from(context))
        else -> NativeAdBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Only children added directly to the MediaView are affected, and only those that are
     * ImageViews. Removals are ignored.
     */
    private class ImageAdjustListener : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            (child as? ImageView)?.adjustViewBounds = true
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }

    // ---- Toast helpers ----
    fun showMessageToast(context: Context, message: String) {
        try {
            // On API level 25 only, the toast is built by ToastCompat instead of Toast. Any exception is
            // swallowed, so a failed toast never reaches the caller.
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        } catch (_: Exception) {
        }
    }

    /**
     * This works like showMessageToast but takes a string resource id. The id is resolved inside
     * makeText, so an unknown id throws within the try and is swallowed like any other failure.
     */
    fun showToast(context: Context, resId: Int) {
        try {
            if (Build.VERSION.SDK_INT == 25) {
                ToastCompat.makeText(context, resId, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show()
            }
        } catch (_: Exception) {
        }
    }
}
