/*
 * Extends the plain reader to notifications that carry a list of messages. It falls back to the
 * plain reader when the list is missing or empty.
 */
package dralario.fbreply.Extractor;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Reads a MessagingStyle notification's newest message. The conversation is named by its title,
 * else the sender, else the notification's title. A newest message without a sender is the user's
 * own. Without messages the notification is read as Api21MsgExtractor reads it.
 */
public class Api24MsgExtractor extends Api21MsgExtractor {

    public Api24MsgExtractor(Context context) {
        super(context);
    }

    @Override
    public ReceivedMessage extractMessage(Notification notification) {
        Bundle extras = notification.extras;
        Parcelable[] messages = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
        if (messages == null || messages.length == 0) {
            return super.extractMessage(notification);
        }
        // Each entry is a Bundle with "text" and "sender" keys, and the last entry is the newest.
        Bundle newest = (Bundle) messages[messages.length - 1];
        CharSequence text = newest.getCharSequence("text");
        CharSequence sender = newest.getCharSequence("sender");
        CharSequence name = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        if (name == null) {
            // For example, with no conversation title and sender "Bob", the name is "Bob". With no
            // conversation title and no sender, the notification's title is used.
            name = sender != null ? sender : extras.getCharSequence(Notification.EXTRA_TITLE);
        }
        if (name == null || text == null) {
            return null;
        }
        // A null sender marks the user's own message, so isRelevant rejects it.
        return new ReceivedMessage(name.toString(), text.toString(), sender == null);
    }
}
