/*
 * Immutable except for time, which setTime fills in after construction. converName and text are
 * whatever strings the extractor read.
 */
package dralario.fbreply.Extractor;

/**
 * A message read from a notification: the conversation it belongs to, its text, and whether the
 * user sent it.
 */
public class ReceivedMessage {
    private final String converName;
    private final String text;
    private final boolean own;
    private long time;

    public ReceivedMessage(String converName, String text, boolean own) {
        this.converName = converName;
        this.text = text;
        this.own = own;
    }

    public String getConverName() {
        return converName;
    }

    public String getText() {
        return text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Worth answering: there is a text and the user didn't send it.
     */
    public boolean isRelevant() {
        // For example, "" fails, as does any text with own set to true. A null text also fails,
        // without throwing.
        return text != null && !text.isEmpty() && !own;
    }
}
