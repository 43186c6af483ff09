/*
 * Runs once per process as the Application starts. The component is built first, then the fields
 * that need its providers are set, and only then does Application's own onCreate run.
 */
package app.di2

import android.app.Application
import app.ads.openad.AppOpenAdManager
import app.di.AppComponent
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.AppClass

/**
 * The Application's base (what Hilt generates as Hilt_AppClass): before the app's own onCreate
 * runs, it creates the app-wide component and sets AppClass's fields from it. Screens reach the
 * component as (application as AppClassBase).component.
 */
abstract class AppClassBase : Application() {

    lateinit var component: AppComponent

    override fun onCreate() {
        component = AppComponent(this)
        // The running Application must be AppClass, or this cast throws.
        val app = this as AppClass
        app.pref = component.appPrefsProvider.get()
        // This comes after pref is set because the manager's constructor takes app.pref.
        app.appOpenManager = AppOpenAdManager(component.networkCheckerProvider.get(), app.pref, component.consentProvider.get())
        super.onCreate()
    }
}
