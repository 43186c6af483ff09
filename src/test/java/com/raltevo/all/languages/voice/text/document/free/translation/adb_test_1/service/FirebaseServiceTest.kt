/*
 * Delivers a data-only push to FirebaseService and checks that exactly one notification is posted
 * on a channel that exists. The push names an app by store URL, a title, a short description and
 * two image URIs. PicassoProvider is set up first so Picasso has a context for loading the images.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.service

import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FirebaseServiceTest {
    @Test
    fun aPushForAMissingAppPostsANotificationOnItsChannel() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val service = Robolectric.setupService(FirebaseService::class.java)
        // A resource URI to a packaged drawable, so both images load from the app itself without a
        // network.
        val icon = "android.resource://${service.packageName}/drawable/done"
        val message = RemoteMessage.Builder("app").addData("app_url", "https://play.google.com/store/apps/details?id=org.example.missing")
            .addData("title", "New app").addData("short_desc", "Try it")
            .addData("icon", icon).addData("feature", icon).build()
        service.onMessageReceived(message)
        // Lets the work posted to the main thread finish before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = service.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        // The posted notification's channel must be registered with the manager, because a
        // notification on an unknown channel is not shown on newer Android versions.
        assertNotNull(manager.getNotificationChannel(posted[0].channelId))
    }
}
