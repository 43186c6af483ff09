/*
 * Shows a screen with three tabs (codec, decorate and stylish), each backed by a fragment in the
 * fragment container, along with a native ad and a back card. onCreate loads the colors and the
 * fade-in animation, shows the ad and the codec tab, and then wires each tab title's click to a
 * companion handler. Each handler logs an event, records the tab number and recolors the three
 * titles. It then shows only that tab's label in the selected color and replaces the fragment.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.convert.CodecFragment
import app.ui.convert.DecorateFrag
import app.ui.convert.StylishFrag
import app.binding.DetailBinding
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import javax.inject.Inject
import app.ads2.showNativeAd
import com.raltevo.all.languages.voice.text.document.free.translation.R

class TextConversionActivity : TextConversionActivityBase() {

    @Inject lateinit var binding: DetailBinding

    /**
     * Color ints resolved in onCreate; they stay 0 until then.
     */
    var selectedColor = 0
    var unselectedColor = 0
    /**
     * 1 is codec, 2 is decorate and 3 is stylish; set by the click handlers.
     */
    var selectedTab = 1
    override fun setupContent() {
        closeScreen()
    }

    private fun closeScreen() {
        AnalyticsHelper.logEvent("Txt_con_back_btn")
        finish()
    }

    /**
     * Loaded in onCreate and started on the decorate or stylish title when that tab is chosen; the
     * codec handler does not animate.
     */
    private var fadeInAnimation: Animation? = null
    private companion object {
        fun onBackClicked(activity: TextConversionActivity, view: View) {
            AnalyticsHelper.logEvent("Txt_con_back_btn")

            activity.closeScreen()
        }

        fun onCodecClicked(activity: TextConversionActivity, binding: DetailBinding, view: View) {
            AnalyticsHelper.logEvent("Txt_con_codec_btn")

            // Each handler colors its own title and label with selectedColor, colors the other two
            // titles with unselectedColor and hides the other labels, so exactly one label is
            // visible after any tap.
            activity.selectedTab = 1
            binding.titleText.setTextColor(activity.selectedColor)
            binding.labelOne.visibility = View.VISIBLE
            binding.labelOne.setBackgroundColor(activity.selectedColor)
            binding.subtitleText.setTextColor(activity.unselectedColor)
            binding.detailText.setTextColor(activity.unselectedColor)
            binding.labelTwo.visibility = View.GONE
            binding.labelThree.visibility = View.GONE
            // A new fragment instance is made on every tap, even when the tab is already selected,
            // and it replaces the current one.
            activity.showFragment(CodecFragment())
        }

        fun onDecorateClicked(activity: TextConversionActivity, binding: DetailBinding, view: View) {
            AnalyticsHelper.logEvent("Txt_con_decorate_btn")

            activity.selectedTab = 2
            binding.subtitleText.setTextColor(activity.selectedColor)
            binding.labelTwo.visibility = View.VISIBLE
            binding.labelTwo.setBackgroundColor(activity.selectedColor)
            binding.titleText.setTextColor(activity.unselectedColor)
            binding.detailText.setTextColor(activity.unselectedColor)
            binding.labelThree.visibility = View.GONE
            binding.labelOne.visibility = View.GONE
            activity.showFragment(DecorateFrag())
            binding.subtitleText.startAnimation(activity.fadeInAnimation)
        }

        fun onStylishClicked(activity: TextConversionActivity, binding: DetailBinding, view: View) {
            AnalyticsHelper.logEvent("Txt_con_stylish_btn")

            activity.selectedTab = 3
            binding.detailText.setTextColor(activity.selectedColor)
            binding.subtitleText.setTextColor(activity.unselectedColor)
            binding.titleText.setTextColor(activity.unselectedColor)
            binding.labelThree.visibility = View.VISIBLE
            binding.labelThree.setBackgroundColor(activity.selectedColor)
            binding.labelTwo.visibility = View.GONE
            binding.labelOne.visibility = View.GONE
            activity.showFragment(StylishFrag())
            binding.detailText.startAnimation(activity.fadeInAnimation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both colors must be resolved before the initial tab styling below and before any tap
        // handler reads them.
        selectedColor = ContextCompat.getColor(activity, R.color.black)
        unselectedColor = ContextCompat.getColor(activity, R.color.colorSecondary)
        fadeInAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_in)
        AnalyticsHelper.logEvent("Txt_con_launch")
        // The starting state matches the codec tab, except that the other two titles keep their
        // current colors until a tab is tapped.
        binding.titleText.setTextColor(selectedColor)
        binding.labelOne.setBackgroundColor(selectedColor)
        binding.labelTwo.visibility = View.GONE
        binding.labelThree.visibility = View.GONE
        binding.labelOne.visibility = View.VISIBLE
        showNativeAd(
            this,
            NativeAdManager.textConversionNativeKey,
            NativeAdManager.nativeTextConversionScreenEnabled,
            binding.adFrame,
            NativeAdManager.cameraNativeType,
            "AiTranslatorAct"
        )
        // Codec is shown first, matching the initial selectedTab value of 1.
        showFragment(CodecFragment())

        // The card acts as the back button.
        binding.card.setOnClickListener { view ->
            onBackClicked(this, view)
        }
        binding.titleText.setOnClickListener { view ->
            onCodecClicked(this, binding, view)
        }
        binding.subtitleText.setOnClickListener { view ->
            onDecorateClicked(this, binding, view)
        }
        binding.detailText.setOnClickListener { view ->
            onStylishClicked(this, binding, view)
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes any fragment already in the container before adding the new one; commit
        // schedules the change rather than running it at once.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragmentContainer, fragment)
        transaction.commit()
    }
}
