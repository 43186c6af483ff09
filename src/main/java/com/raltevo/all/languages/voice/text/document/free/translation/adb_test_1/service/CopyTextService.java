/*
 * Runs as a foreground service that listens to the clipboard and starts NewTranslatorActivity with
 * the text of the first copied item. onStartCommand either stops the service, or posts the
 * notification and registers the listener once. onDestroy unregisters the listener. After the
 * system kills the service, START_STICKY brings it back with a null intent, which passes the stop
 * check and starts normally.
 */
package com.raltevo.all.languages.voice.text.document.free.translation.adb_test_1.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.raltevo.all.languages.voice.text.document.free.translation.R;
import com.raltevo.all.languages.voice.text.document.free.translation.adb_test_2.ui.activities.NewTranslatorActivity;

/**
 * The old home's "copy to translate" service (NewMainActivity's text-service switch): while it
 * runs, in the foreground, text copied anywhere opens the old translator (NewTranslatorActivity,
 * extra copiedLink). Started with the extra STOP_FROM_NOTIFICATION = true, it stops.
 */
public class CopyTextService extends Service {
    /**
     * Key of a boolean extra; only true stops the service, and any other value starts it as usual.
     */
    public static final String STOP_FROM_NOTIFICATION =
            "com.raltevo.all.languages.voice.text.document.free.translation.copytextservice.stop_from_notification";
    private static final String CHANNEL = "copy_text_service";

    private ClipboardManager clipboard;
    private final ClipboardManager.OnPrimaryClipChangedListener onCopy = this::openTranslator;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra(STOP_FROM_NOTIFICATION, false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // Notification channels exist from API 26; creating one again with the same id only
        // updates it, so repeated starts are harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL, getString(R.string.copy_text_service), NotificationManager.IMPORTANCE_LOW));
        }
        // Reusing id 1 replaces the one notification on every start instead of adding another.
        startForeground(1, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(R.drawable.app_icon)
                .setContentTitle(getString(R.string.copy_text_service))
                .build());
        // The null check registers the listener only on the first start; without it, repeated
        // starts would add duplicates and open the translator more than once per copy.
        if (clipboard == null) {
            clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboard.addPrimaryClipChangedListener(onCopy);
        }
        return START_STICKY;
    }

    private void openTranslator() {
        ClipData clip = clipboard.getPrimaryClip();
        // Ignores empty clips and clips whose first item has no text, such as a copied URI.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        // NEW_TASK is required when starting an activity from a service context.
        startActivity(new Intent(this, NewTranslatorActivity.class)
                .putExtra("copiedLink", clip.getItemAt(0).getText().toString())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public void onDestroy() {
        if (clipboard != null) clipboard.removePrimaryClipChangedListener(onCopy);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
