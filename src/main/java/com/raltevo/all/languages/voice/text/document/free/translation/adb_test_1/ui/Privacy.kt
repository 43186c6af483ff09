/*
 * Activity that shows a privacy-policy page in a WebView, hands loading callbacks to a client that
 * hides the progress bar when the page finishes, and destroys the WebView when the activity is
 * destroyed.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui

import android.os.Bundle
import android.webkit.WebSettings
import app.binding.AlertBinding
import app.base.BaseActivity
import app.di.ActivityScreenInflater

class Privacy : BaseActivity(){
    lateinit var binding: AlertBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is assigned before anything reads it, since reading an unset lateinit property
        // throws.
        binding = ActivityScreenInflater.inflateAlertBinding(this)
        setContentView(binding.root)
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.useWideViewPort = true
        binding.webView.settings.builtInZoomControls = true
        // The page is always fetched from the network, never served from the WebView cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val url = "https://apps.example/Privacy-Policy.html"
        binding.webView.loadUrl(url)
        binding.webView.webViewClient = PrivacyWebViewClient(binding)
    }

    /**
     * Overrides the base class hook so that it closes this screen instead of setting up content.
     */
    override fun setupContent() = finish()

    public override fun onDestroy() {
        super.onDestroy()
        // If onCreate failed before binding was set, reading it throws here and the catch absorbs
        // it.
        try {
            binding.webView.destroy()
        } catch (_: Exception) {
        }
    }
}
