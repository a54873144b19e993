/*
 * Sends a text reply through a captured notification reply action: the text is written under every
 * remote input's result key, packed into a fill-in intent, and delivered by firing the action's
 * PendingIntent.
 */
package dralario.fbreply.Utils;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;

public class MessageSender {
    public Context context;
    public NotificationsWearManager notificationsWearManager = NotificationsWearManager.getInstance();

    public MessageSender(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when any of the three captured pieces is null. RemoteInput and its result
     * helpers need API 20, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    public void reply(NotificationWear notificationWear, String reply) {
        RemoteInput[] remoteInputs = notificationWear.remoteInputs;
        Bundle bundle = notificationWear.bundle;
        PendingIntent actionIntent = notificationWear.actionIntent;
        if (remoteInputs != null && bundle != null && actionIntent != null) {
            Intent sendIntent = new Intent();
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            for (RemoteInput remoteInput : remoteInputs) {
                // The stored bundle itself is written to, so it keeps these result keys after the
                // call, and every input gets the same text.
                bundle.putCharSequence(remoteInput.getResultKey(), reply);
            }
            // addResultsToIntent stores the bundle's values for these inputs' keys as remote-input
            // results on sendIntent, which is where the receiving app reads them.
            RemoteInput.addResultsToIntent(remoteInputs, sendIntent, bundle);

            // If the PendingIntent was cancelled, the exception is caught and logged, and the reply
            // is dropped without throwing.
            try {
                actionIntent.send(context, 0, sendIntent);
            } catch (PendingIntent.CanceledException e) {
                String log = "NotificationUtils reply error: " + e.getLocalizedMessage();
                Log.e("MessageSender", log);

            }

        }

    }
}
