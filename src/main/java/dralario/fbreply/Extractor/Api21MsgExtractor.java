/*
 * Turns a notification's plain title and text extras into a ReceivedMessage. It returns null when
 * either extra is absent.
 */
package dralario.fbreply.Extractor;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

/**
 * Reads the title as the conversation name and the text as the message.
 */
public class Api21MsgExtractor implements MsgExtractor {
    public Context context;

    public Api21MsgExtractor(Context context) {
        this.context = context;
    }

    @Override
    public ReceivedMessage extractMessage(Notification notification) {
        Bundle extras = notification.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE);
        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        if (title == null || text == null) {
            return null;
        }
        // own is always false here, because these extras don't say who wrote the message;
        // Api24MsgExtractor is the one that can tell.
        return new ReceivedMessage(title.toString(), text.toString(), false);
    }
}
