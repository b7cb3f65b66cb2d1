/*
 * Drives FirebaseMessagingService under Robolectric with hand-built RemoteMessage objects and then
 * reads what the NotificationManager shadow recorded. A message that carries notification keys
 * must post exactly one notification: it shows the message's title and body, cancels itself on
 * tap, uses the service's CHANNEL_ID, and its content intent opens Splash. A message with only
 * data must post nothing.
 */
package com.evneno.challenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    /**
     * Builds the message straight from a Bundle. A null title leaves out every notification key,
     * so the result is a data-only message.
     */
    private static RemoteMessage message(String title, String body) {
        Bundle data = new Bundle();
        if (title != null) {
            // the keys the push service puts a notification's parts under
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", title);
            data.putString("gcm.n.body", body);
        }
        // The data entry goes in either way, so the data-only case still arrives with a payload
        // and only the notification part is missing.
        data.putString("day", "3");
        return new RemoteMessage(data);
    }

    @Test
    public void aMessageShowsANotificationThatOpensSplash() {
        // create() runs the service's onCreate before any message is delivered, as it would on a
        // device.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("چالش", "امروز را ثبت کن"));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("چالش", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("امروز را ثبت کن", notification.extras.getString(Notification.EXTRA_TEXT));
        // FLAG_AUTO_CANCEL is a bit in flags, so the mask tests just that bit and ignores whatever
        // other flags are set.
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(FirebaseMessagingService.CHANNEL_ID, notification.getChannelId());
        // The PendingIntent's shadow keeps the Intent it wraps, which lets the test check the
        // target activity without firing it.
        assertEquals(Splash.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNothing() {
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(null, null));
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
