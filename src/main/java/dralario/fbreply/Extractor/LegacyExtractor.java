/*
 * Splits the ticker at the first ": ". It returns null when there is no ticker or no such
 * separator.
 */
package dralario.fbreply.Extractor;

import android.app.Notification;
import android.content.Context;

/**
 * Reads the ticker text, "Name: text".
 */
public class LegacyExtractor implements MsgExtractor {
    public Context context;

    public LegacyExtractor(Context context) {
        this.context = context;
    }

    @Override
    public ReceivedMessage extractMessage(Notification notification) {
        if (notification.tickerText == null) {
            return null;
        }
        String ticker = notification.tickerText.toString();
        int colon = ticker.indexOf(": ");
        if (colon < 0) {
            return null;
        }
        // For example, "Ann: see you: soon" gives the name "Ann" and the text "see you: soon". own
        // is always false.
        return new ReceivedMessage(ticker.substring(0, colon), ticker.substring(colon + 2), false);
    }
}
