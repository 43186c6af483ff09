/*
 * Supplies view bindings for many screens and items, plus one slide-in animation, to callers that
 * pass an Activity context. Every binding method takes the same path: it casts the Context to
 * Activity, takes that Activity's layoutInflater and hands it to the binding's inflate method.
 * Nothing is stored or cached between calls, so the methods may be called in any order, and
 * callers own whatever they get back.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.binding.AboutBinding
import app.binding.AlertBinding
import app.binding.ActivityCameraBinding
import app.binding.ActivityHistoryBinding
import app.binding.ActivityMainBinding2
import app.binding.ActivityPremiumNewBinding
import app.binding.AnimatedHeaderBinding
import app.binding.AppLanguageBinding
import app.binding.BottomBarBinding
import app.binding.CameraBinding
import app.binding.CameraPreviewBinding
import app.binding.CardGridItemBinding
import app.binding.CardListBinding
import app.binding.DetailBinding
import app.binding.EmptyStateBinding
import app.binding.ListScreenBinding
import app.binding.MainContentBinding
import app.binding.QuickBinding
import app.binding.ResultCardBinding
import app.binding.ResultListBinding
import app.binding.ScreenBinding
import app.binding.ScrollDetailsBinding
import app.binding.SettingsFormBinding
import app.binding.SplashBinding
import com.raltevo.all.languages.voice.text.document.free.translation.R

object ActivityScreenInflater {
    /**
     * Although the parameter is called appContext, it must be an Activity at runtime. An
     * application context makes the cast throw ClassCastException before anything is inflated.
     */
    fun inflateAboutBinding(appContext: Context): AboutBinding =
        AboutBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateAlertBinding(appContext: Context): AlertBinding =
        AlertBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateBottomBarBinding(appContext: Context): BottomBarBinding =
        BottomBarBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateCameraBinding(appContext: Context): CameraBinding =
        CameraBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateCardListBinding(appContext: Context): CardListBinding =
        CardListBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateDetailBinding(appContext: Context): DetailBinding =
        DetailBinding.inflate((appContext as Activity).layoutInflater)

    /**
     * The Splash binding and every other binding below have the same precondition. The Activity
     * passed in decides which inflater builds the views.
     */
    fun inflateSplashBinding(appContext: Context): SplashBinding =
        SplashBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateAnimatedHeaderBinding(appContext: Context): AnimatedHeaderBinding =
        AnimatedHeaderBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateScreenBinding(appContext: Context): ScreenBinding =
        ScreenBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateEmptyStateBinding(appContext: Context): EmptyStateBinding =
        EmptyStateBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateListScreenBinding(appContext: Context): ListScreenBinding =
        ListScreenBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateMainContentBinding(appContext: Context): MainContentBinding =
        MainContentBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateResultListBinding(appContext: Context): ResultListBinding =
        ResultListBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateAppLanguageBinding(appContext: Context): AppLanguageBinding =
        AppLanguageBinding.inflate((appContext as Activity).layoutInflater)

    /**
     * ActivityCameraBinding and CameraBinding are separate binding types. Each method returns only
     * the type it names, so picking the wrong method yields a binding for a different layout.
     */
    fun inflateActivityCameraBinding(appContext: Context): ActivityCameraBinding =
        ActivityCameraBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateCardGridItemBinding(appContext: Context): CardGridItemBinding =
        CardGridItemBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateSettingsFormBinding(appContext: Context): SettingsFormBinding =
        SettingsFormBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateScrollDetailsBinding(appContext: Context): ScrollDetailsBinding =
        ScrollDetailsBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateResultCardBinding(appContext: Context): ResultCardBinding =
        ResultCardBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateQuickBinding(appContext: Context): QuickBinding =
        QuickBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateActivityHistoryBinding(appContext: Context): ActivityHistoryBinding =
        ActivityHistoryBinding.inflate((appContext as Activity).layoutInflater)

    /**
     * ActivityMainBinding2 is a separate type from ActivityMainBinding, whose factory lives in
     * ActivityBindingInflater.
     */
    fun inflateActivityMainBinding2(appContext: Context): ActivityMainBinding2 =
        ActivityMainBinding2.inflate((appContext as Activity).layoutInflater)

    fun inflateCameraPreviewBinding(appContext: Context): CameraPreviewBinding =
        CameraPreviewBinding.inflate((appContext as Activity).layoutInflater)

    fun inflateActivityPremiumNewBinding(appContext: Context): ActivityPremiumNewBinding =
        ActivityPremiumNewBinding.inflate((appContext as Activity).layoutInflater)

    /**
     * Unlike the binding methods, this one needs no cast, because AnimationUtils.loadAnimation
     * accepts any Context, so an application context works too. It parses R.anim.slide_in_right on
     * every call and returns a new Animation, so one caller can start or change its copy without
     * affecting another's. A missing resource throws Resources.NotFoundException.
     */
    fun loadSlideAnimation(appContext: Context): Animation =
        AnimationUtils.loadAnimation(appContext, R.anim.slide_in_right)
}
