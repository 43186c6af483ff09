/*
 * Runs a screen that leads to three image-text paths, each behind an interstitial: a live camera
 * translator, an OCR camera screen, and a gallery pick that goes through a cropper. A camera
 * launch first checks the permission, and a bottom sheet can lead to app settings or to the system
 * request. isCamTranslateMode, set in the ad callbacks, picks which camera screen opens once
 * access exists. Cropped images go to ImageTextViewModel, whose resultFlow is collected in
 * onCreate. Text from that flow or from the OCR screen is saved through AppConfig, RESULT_OK is
 * set and the screen closes.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import ads.splash.AdCallback
import app.ads2.showNativeAd
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.R
import app.di2.AppConfig
import databinding.ActivityCameraTranslationBinding
import databinding.CameraSheetBinding
import databinding.PermissionSheetBinding
import app.encoding.LoadingDialog
import app.nativead.AnalyticsHelper
import app.nativead.NativeAdManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.imagetext.ImageTextViewModel

class CameraTranslationActivity : CameraTranslationActivityBase() {

    lateinit var binding: ActivityCameraTranslationBinding
    /**
     * Set from each gallery result, including null when the picker is left without a choice.
     */
    var imageUri: Uri? = null
    /**
     * Shown when reading image text starts, then dismissed by the resultFlow collector in onCreate
     * and again in onDestroy.
     */
    lateinit var dialogUtils: LoadingDialog

    private val viewModel: ImageTextViewModel by viewModels()
    /**
     * Lateinit, assigned by registerCamResultLauncher from onCreate; launching it before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var activityCamTranslateResultLauncher: ActivityResultLauncher<Intent>
    /**
     * These launchers are registered in property initializers during construction, which keeps
     * registration before the activity reaches STARTED, as registerForActivityResult requires.
     */
    private val activityOcrResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleOcrResult)
    /**
     * Picks the screen a camera launch opens: true for CamTranslatorActivity, false for
     * OcrTranslatorActivity. It is read again when a later permission grant arrives, so it holds
     * the choice of the last button whose ad closed.
     */
    private var isCamTranslateMode: Boolean = true
    private val galleryLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent(), ::handleGalleryResult)
    private val cropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract(), ::handleCropResult)
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::handleCameraPermissionResult)

    /**
     * Must run before the activity is STARTED, because registerForActivityResult throws
     * IllegalStateException after that; onCreate calls it once.
     */
    fun registerCamResultLauncher() {
        activityCamTranslateResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::handleCamResult)
    }

    fun handleCamResult(result: ActivityResult) {
        // Acts only on RESULT_OK with an intent whose isForPurchase extra is true; a cancel or any
        // other result is ignored.
        if (result.resultCode != Activity.RESULT_OK) return
        val data = result.data ?: return
        if (!data.getBooleanExtra("isForPurchase", false)) return

        // The action extra picks the follow-up: OCR_TEXT opens the OCR screen, GALLERY_URI opens
        // the picker (which also needs network), and CAMERA_URI crops the returned image. A
        // missing or unknown action does nothing.
        when (data.getStringExtra("action")) {
            "OCR_TEXT" -> {
                val intent = Intent(activity, OcrTranslatorActivity::class.java)
                activityOcrResultLauncher.launch(intent)
            }
            "GALLERY_URI" -> openGallery()
            "CAMERA_URI" -> {
                val imageUri = Uri.parse(data.getStringExtra("imageUri").toString())
                cropImage(imageUri)
            }
        }
    }

    fun handleCameraPermissionResult(isGranted: Boolean) {
        // The permission dialog can return after the activity has been destroyed. A denial does
        // nothing here, so the user has to tap a button again to reach the sheets.
        if (activity.isDestroyed) return
        if (!isGranted) return

        if (isCamTranslateMode) {
            activityCamTranslateResultLauncher.launch(Intent(activity, CamTranslatorActivity::class.java))
        } else {
            activityOcrResultLauncher.launch(Intent(activity, OcrTranslatorActivity::class.java))
        }
    }

    fun handleCropResult(result: CropImageView.CropResult?) {
        // Set on every crop result, successful or not, before the result is checked.
        NativeAdManager.skipNextAppOpen = true
        try {
            when {
                // A null result or one with isSuccessful false, such as a cancelled crop, shows
                // the loading error toast instead of reading text.
                result?.isSuccessful == true -> {
                    val uri: Uri? = result.uriContent!!
                    if (uri != null) {
                        readImageText(uri)
                    } else {
                        NativeAdManager.showMessageToast(activity, getString(R.string.error_loading_images_results))
                    }
                }
                else -> {
                    NativeAdManager.showMessageToast(activity, getString(R.string.error_loading_images_results))
                }
            }

        } catch (exception: Exception) {
        }
    }

    fun handleOcrResult(result: ActivityResult) {
        val data = result.data ?: return

        // Only a non-empty text extra counts; a missing intent or empty text leaves the screen
        // open with no message. Example: text "hola" is saved, RESULT_OK is set and the screen
        // closes.
        data.getStringExtra("text")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                NativeAdManager.skipNextAppOpen = true
                AppConfig.saveRecentText(it)
                setResult(RESULT_OK)
                closeScreen()
            }

    }

    fun onBackClick(view: View) {
        AnalyticsHelper.logEvent("Camera_back_btn")
        closeScreen()
    }

    fun onCamTranslateClick(view: View) {
        // The action runs only in onAdClosed, whether or not an ad was shown, because withAd is
        // not read.
        interAppController.showInterstitial(
            activity,
            "camera_translate",
            NativeAdManager.interCameraTranslateEnabled,
            object : AdCallback {
                override fun onAdClosed(withAd: Boolean) {
                    // Set inside the callback, so the mode matches this button only once its ad
                    // has closed.
                    isCamTranslateMode = true
                    openCamTranslateAfterAd()
                }
            },
            NativeAdManager.interCameraCounterKey,
            NativeAdManager.interLoadingEnabled
        )
    }

    fun onOcrCameraClick(view: View) {
        AnalyticsHelper.logEvent("camera_image_modifier_clck")
        interAppController.showInterstitial(
            activity,
            "ocr_translate",
            NativeAdManager.interOcrTranslateEnabled,
            object : AdCallback {
                override fun onAdClosed(withAd: Boolean) {
                    // This button leads to the gallery picker and then the cropper, and it leaves
                    // isCamTranslateMode unchanged.
                    openGallery()
                }
            },
            NativeAdManager.interCameraCounterKey,
            NativeAdManager.interLoadingEnabled
        )
    }

    fun onOcrGalleryClick(view: View) {
        interAppController.showInterstitial(
            activity,
            "ocr_translate",
            NativeAdManager.interOcrTranslateEnabled,
            object : AdCallback {
                override fun onAdClosed(withAd: Boolean) {
                    // false routes the camera launch to OcrTranslatorActivity instead of
                    // CamTranslatorActivity.
                    isCamTranslateMode = false
                    openCamTranslateAfterAd()
                }
            },
            NativeAdManager.interCameraCounterKey,
            NativeAdManager.interLoadingEnabled
        )
    }

    fun openAppSettings(activity: Activity, sheet: BottomSheetDialog, view: View?) {
        // Opens this app's system details page, where the camera permission can be switched on;
        // the sheet is dismissed only after the settings screen has been started.
        val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        settingsIntent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(settingsIntent)
        try {
            // Guarded by isShowing and wrapped in try, so a sheet that is already gone is left
            // alone.
            if (sheet.isShowing) sheet.dismiss()
        } catch (_: Exception) {
        }
    }

    fun dismissSheet(sheet: BottomSheetDialog, view: View?) {
        try {
            if (sheet.isShowing) sheet.dismiss()
        } catch (_: Exception) {
        }
    }

    fun handleGalleryResult(uri: Uri?) {
        NativeAdManager.skipNextAppOpen = true
        imageUri = uri
        // A null uri, from leaving the picker, makes cropImage show the error toast.
        cropImage(uri)
    }

    /**
     * Reached from the camera sheet's grant button. With the permission granted, it opens the
     * screen chosen by isCamTranslateMode. If a rationale should be shown, the settings sheet
     * appears. Otherwise the system dialog runs and handleCameraPermissionResult continues.
     * Exceptions are swallowed, so a failed launch shows nothing.
     */
    private fun launchCameraFlow() {
        try {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                AnalyticsHelper.logEvent("camera_cam_translate_launch")
                if (isCamTranslateMode)
                    activityCamTranslateResultLauncher.launch(Intent(activity, CamTranslatorActivity::class.java))
                else {
                    AnalyticsHelper.logEvent("camera_ocr_translate_launch")
                    activityOcrResultLauncher.launch(Intent(activity, OcrTranslatorActivity::class.java))
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.CAMERA
                )
            ) {
                showPermissionSheet(activity)

            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        } catch (exception: Exception) {
        }
    }

    fun onCameraSheetGrant(sheet: BottomSheetDialog, view: View?) {
        launchCameraFlow()
        try {
            if (sheet.isShowing) sheet.dismiss()
        } catch (_: Exception) {
        }
    }

    fun onCameraSheetCancel(sheet: BottomSheetDialog, view: View?) {
        try {
            if (sheet.isShowing) sheet.dismiss()
        } catch (_: Exception) {
        }
    }

    fun openCamTranslateAfterAd() {
        // Unlike launchCameraFlow, a missing permission with no rationale shows the camera sheet
        // rather than asking right away; that sheet's grant button then calls launchCameraFlow,
        // which asks.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            if (isCamTranslateMode) {
                activityCamTranslateResultLauncher.launch(Intent(activity, CamTranslatorActivity::class.java))
                AnalyticsHelper.logEvent("cam_translator_clck")
            } else {
                AnalyticsHelper.logEvent("camera_ocr_trans_clck")
                activityOcrResultLauncher.launch(Intent(activity, OcrTranslatorActivity::class.java))
            }
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity, Manifest.permission.CAMERA
                )
            ) showPermissionSheet(activity)
            else {
                showCameraSheet(activity)
            }
        }
    }

    /**
     * A null input shows the error toast; otherwise the cropper opens with guidelines on, and its
     * result goes to handleCropResult.
     */
    fun cropImage(uri: Uri?) {
        try {
            if (uri == null) {
                NativeAdManager.showMessageToast(activity, getString(R.string.error_loading_images_results))
                return
            }
            val cropOptions = CropImageOptions().apply { guidelines = CropImageView.Guidelines.ON }
            cropLauncher.launch(CropImageContractOptions(uri, cropOptions))
        } catch (e: Exception) {
        }
    }

    /**
     * Logs the same event as the back button and ends with finish() directly, without setting a
     * result.
     */
    override fun setupContent() {
        AnalyticsHelper.logEvent("Camera_back_btn")
        finish()
    }

    fun openGallery() {
        try {
            // The check runs before the picker, so an offline tap shows only a toast and opens
            // nothing.
            if (!internetController.isNetworkAvailable()) {
                NativeAdManager.showMessageToast(activity, activity.getString(R.string.error_no_internet))
                return
            }
            galleryLauncher.launch("image/*")
            AnalyticsHelper.logEvent("camera_image_translate_launch")
        } catch (exception: Exception) {
        }
    }

    /**
     * Shown when a rationale should be shown for the camera permission; it offers app settings or
     * cancel. Each call builds a new sheet with its own binding.
     */
    fun showPermissionSheet(activity: Activity) {
        val sheet = BottomSheetDialog(activity)
        val binding = PermissionSheetBinding.inflate(layoutInflater)
        sheet.setContentView(binding.root)
        binding.settingsButton.setOnClickListener { view -> openAppSettings(activity, sheet, view) }
        binding.cancelButton.setOnClickListener { view -> dismissSheet(sheet, view) }
        val window = sheet.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.setGravity(android.view.Gravity.BOTTOM)
        }
        sheet.show()
    }

    fun readImageText(uri: Uri) {
        // The dialog stays up until resultFlow emits, when the collector in onCreate dismisses it.
        dialogUtils.show()
        viewModel.getImageText(activity, uri)
    }

    /**
     * Its grant button runs launchCameraFlow before dismissing the sheet, and cancel only
     * dismisses it.
     */
    fun showCameraSheet(activity: Activity) {
        val sheet = BottomSheetDialog(activity)
        val binding = CameraSheetBinding.inflate(layoutInflater)
        sheet.setContentView(binding.root)
        binding.grantButton.setOnClickListener { view -> onCameraSheetGrant(sheet, view) }
        binding.cancelButton.setOnClickListener { view -> onCameraSheetCancel(sheet, view) }
        val window = sheet.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            window.setGravity(android.view.Gravity.BOTTOM)
        }
        sheet.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraTranslationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsHelper.logEvent("Camera_activity_launch")

        showNativeAd(
            this, NativeAdManager.smallBottomCameraNativeKey,
            NativeAdManager.nativeSmallBottomCameraActivityEnabled,
            binding.adFrame,
            NativeAdManager.cameraNativeType,
            "CameraTranslatorFragment"
        )

        // The lateinit camera launcher is registered here, before the click listeners that can
        // launch it are attached.
        registerCamResultLauncher()
        binding.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.camTranslateButton.setOnClickListener { view -> onCamTranslateClick(view) }
        binding.ocrCameraButton.setOnClickListener { view -> onOcrCameraClick(view) }
        binding.ocrGalleryButton.setOnClickListener { view -> onOcrGalleryClick(view) }
        lifecycleScope.launch {
            // Collection is cancelled when the lifecycle falls below STARTED and restarts on
            // return; collectLatest cancels the handling of an older value when a newer one
            // arrives.
            viewModel.resultFlow
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest { text ->
                    dialogUtils.dismiss()
                    when {
                        // Null or empty text counts as a failure: a toast is shown and the screen
                        // stays. Any other text, such as "abc", is saved, RESULT_OK is set and the
                        // screen closes.
                        text.isNullOrEmpty() -> {
                            NativeAdManager.showMessageToast(this@CameraTranslationActivity, getString(R.string.error_loading_images_results))
                        }
                        else -> {
                            AppConfig.saveRecentText(text)
                            setResult(RESULT_OK)
                            closeScreen()
                        }
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a purchase made elsewhere hides the ad frame on return;
        // nothing here makes the frame visible again.
        if (myPref.getAppPurchased()) binding.adFrame.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving or turning the screen while the text is read closes its loading dialog.
        dialogUtils.dismiss()
    }
}
