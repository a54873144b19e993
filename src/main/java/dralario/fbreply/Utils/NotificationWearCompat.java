/*
 * Gathers the reply inputs of a notification's wearable actions into one array and remembers the
 * last action. The identifier is not set here and stays null until setIdentifier is called.
 */
package dralario.fbreply.Utils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NotificationWearCompat implements Serializable {
    /**
     * Stays null only when the extender has no actions.
     */
    public NotificationCompat.Action action = null;
    public String identifier;
    public RemoteInput[] remoteInputs;

    /**
     * Collects the remote inputs of every wearable action. Null actions and actions without inputs
     * are skipped.
     */
    public NotificationWearCompat(NotificationCompat.WearableExtender wearableExtender) {
        // For example, action A with two inputs, B with none and C with one give three inputs in
        // that order, and the stored action is C.
        List<RemoteInput> remoteInputs = new ArrayList<>();
        for (NotificationCompat.Action wearableAction : wearableExtender.getActions()) {
            if (wearableAction != null && wearableAction.getRemoteInputs() != null) {
                remoteInputs.addAll(Arrays.asList(wearableAction.getRemoteInputs()));
            }
            // This ends as the last action in the list, even if that action is null or has no
            // inputs.
            this.action = wearableAction;
        }
        // An empty array, not null, when no action has inputs.
        this.remoteInputs = new RemoteInput[remoteInputs.size()];
        remoteInputs.toArray(this.remoteInputs);
    }

    public NotificationCompat.Action getAction() {
        return this.action;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public RemoteInput[] getRemoteInputs() {
        // Never null once the object is constructed.
        return this.remoteInputs;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
