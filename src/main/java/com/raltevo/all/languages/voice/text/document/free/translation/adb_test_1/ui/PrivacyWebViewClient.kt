/*
 * WebView client for the privacy screen that hides the progress bar when a page finishes loading;
 * its other overrides only call the default WebViewClient behaviour.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.ui

import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.AlertBinding

internal class PrivacyWebViewClient(val binding: AlertBinding) : WebViewClient() {

    public override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
    }

    public override fun onReceivedError(
        view: WebView, request: WebResourceRequest,
        error: WebResourceError
    ) {
        super.onReceivedError(view, request, error)
    }

    /**
     * The default returns false, so links open inside this WebView rather than being handed to
     * another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    /**
     * Older Android versions call this String overload instead of the request-based one.
     */
    @Suppress("deprecation")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return super.shouldOverrideUrlLoading(view, url)
    }
}
