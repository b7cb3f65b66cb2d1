package com.evneno.challenge;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import l3.i_2;

import p6.s_2;
import p6.t_2;

/**
 * Turns each incoming push message into a notification that opens Splash.
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService{
    @Override
    public final void c(t_2 remoteMessage) {
        // Build the notification part from the message data if not done yet
        if (remoteMessage.b == null) {
            Bundle data = remoteMessage.a;
            if (i_2.u(data)) {
                remoteMessage.b = new s_2(new i_2(data));
            }
        }
        s_2 messageNotification = remoteMessage.b;
        String messageTitle = messageNotification.a;
        if (messageNotification == null) {
            Bundle data = remoteMessage.a;
            if (i_2.u(data)) {
                remoteMessage.b = new s_2(new i_2(data));
            }
        }
        String messageBody = remoteMessage.b.b;
        Intent intent = new Intent(this, Splash.class);
        // CLEAR_TOP clears any activities above an existing Splash instead of stacking another
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE is required when targeting API 31 or later. ONE_SHOT lets the intent fire
        // only once.
        int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flags);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        y.t_2 notificationBuilder = new y.t_2(this, null);
        notificationBuilder.s.icon = R.mipmap.ic_launcher;
        notificationBuilder.e = y.t_2.b(messageTitle);
        notificationBuilder.f = y.t_2.b(messageBody);
        notificationBuilder.c(true);
        Notification builtNotification = notificationBuilder.s;
        builtNotification.sound = defaultSoundUri;
        builtNotification.audioStreamType = -1;
        // Audio attributes for the notification sound
        builtNotification.audioAttributes = y.s_2.a(y.s_2.e(y.s_2.c(y.s_2.b(), 4), 5));
        notificationBuilder.g = pendingIntent;
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the previous notification.
        notificationManager.notify(0, notificationBuilder.a());
    }
}
