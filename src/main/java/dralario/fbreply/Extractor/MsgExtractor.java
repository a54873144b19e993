package dralario.fbreply.Extractor;

import android.app.Notification;

/**
 * Reads the message that a notification carries.
 */
public interface MsgExtractor {

    /**
     * The message, or null when the notification holds none.
     */
    ReceivedMessage extractMessage(Notification notification);
}
