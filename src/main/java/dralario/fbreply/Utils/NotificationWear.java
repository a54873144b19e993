/*
 * Holds what is needed to answer one notification: its reply action's PendingIntent and remote
 * inputs, the notification's extras bundle, and a conversation identifier.
 */
package dralario.fbreply.Utils;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Bundle;

public class NotificationWear {
    public PendingIntent actionIntent;
    public String identifier;
    public Bundle bundle;
    public RemoteInput[] remoteInputs;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
