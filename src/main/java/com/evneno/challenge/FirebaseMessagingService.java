/*
 * Turns each incoming push message that has a notification part into a system notification whose
 * tap opens Splash. onMessageReceived builds a one-shot, immutable pending intent and fills a
 * NotificationCompat builder with the message title, body and default sound. It makes sure the
 * CHANNEL_ID channel exists on Android 8 and later, then posts the result.
 */
package com.evneno.challenge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService{
    /**
     * Used both by the builder and by the channel created below; the two must match or the
     * notification is not shown on Android 8 and later.
     */
    public static final String CHANNEL_ID = "messages";

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part and shows nothing.
        RemoteMessage.Notification messageNotification = remoteMessage.getNotification();
        if (messageNotification == null) {
            return;
        }
        String messageTitle = messageNotification.getTitle();
        String messageBody = messageNotification.getBody();
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TOP reuses an existing Splash in the task, closing any activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // IMMUTABLE stops the receiver from altering the intent and is required from Android 12;
        // ONE_SHOT lets the pending intent fire only once.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        // the default notification sound
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android 8 a notification shows only in a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not change its importance, so this call
            // can run for every message.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 makes each new message replace the one still showing.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
