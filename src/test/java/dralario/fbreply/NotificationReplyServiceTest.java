/*
 * The tests feed the service StatusBarNotifications shaped like a chat app's notifications, each
 * with a wearable reply action whose PendingIntent is a broadcast. Whatever text the service sends
 * comes back as a RemoteInput result under "reply" in the application's recorded broadcasts, and
 * replies() reads these in order. Rules (Message rows) and contacts (User rows) go straight into
 * the database through DatabaseHelper; the reply-to-everyone switch, the message and the promo
 * counter go through MyPreferenceManager. The last two tests check MessageSender and
 * NotificationWearCompat on their own.
 */
package dralario.fbreply;

import static dralario.fbreply.TestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import dralario.fbreply.DataBase.DatabaseHelper;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.Utils.MessageSender;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.Utils.NotificationWear;
import dralario.fbreply.Utils.NotificationWearCompat;
import dralario.fbreply.b.NotificationReplyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationReplyServiceTest {

    /**
     * Notifications are posted under this package; nothingIsSentForOthers shows that com.whatsapp
     * gets no answer.
     */
    private static final String MESSENGER = "com.facebook.orca";
    private NotificationReplyService service;
    private DatabaseHelper db;

    @Before
    public void start() {
        // setupService creates the service and runs its onCreate before each test.
        service = Robolectric.setupService(NotificationReplyService.class);
        db = new DatabaseHelper(app());
    }

    private static PendingIntent replyIntent() {
        // The PendingIntent is mutable so that the sent reply text can be filled into it.
        return PendingIntent.getBroadcast(app(), 0, new Intent("REPLY"), PendingIntent.FLAG_MUTABLE);
    }

    /**
     * The action gets one RemoteInput per key, and the sender fills in every one of them.
     */
    private static Notification.Action replyAction(String... keys) {
        Notification.Action.Builder action = new Notification.Action.Builder(null, "Reply", replyIntent());
        for (String key : keys) {
            action.addRemoteInput(new RemoteInput.Builder(key).build());
        }
        return action.build();
    }

    /**
     * A message from the sender, or with null the user's own in the chat with Ann, with a wearable
     * reply action.
     */
    private void post(String packageName, String sender, String text) {
        // "Me" is the device user. A null sender stands for the user's own message in a
        // conversation titled Ann; a named sender gets no conversation title.
        Person me = new Person.Builder().setName("Me").build();
        Notification.MessagingStyle style = new Notification.MessagingStyle(me)
                .addMessage(text, 1L, sender == null ? null : new Person.Builder().setName(sender).build())
                .setConversationTitle(sender == null ? "Ann" : null);
        post(packageName, new Notification.Builder(app(), "chats").setStyle(style));
    }

    private void post(String packageName, Notification.Builder notification) {
        // Every notification carries one wearable action with the single key "reply", which is the
        // key replies() reads.
        notification.extend(new Notification.WearableExtender().addAction(replyAction("reply")));
        // The notification is posted with id 1, no tag, uid and pid 0, and the current user
        // handle.
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                notification.build(), Process.myUserHandle(), null, 0L));
    }

    private static List<String> replies() {
        List<String> texts = new ArrayList<>();
        // Each recorded broadcast is read as one reply, in the order it was sent.
        for (Intent sent : shadowOf(app()).getBroadcastIntents()) {
            Bundle results = RemoteInput.getResultsFromIntent(sent);
            texts.add(results.getCharSequence("reply").toString());
        }
        return texts;
    }

    /**
     * A userId of 0 marks a rule for reply-to-everyone; otherwise the rule belongs to that
     * contact. The keyword holds a comma-separated list.
     */
    private void rule(int userId, String keyword, String message, boolean separated) {
        Message rule = new Message();
        rule.setUserId(userId);
        rule.setKeyword(keyword);
        rule.setMessage(message);
        rule.setSeparated(separated);
        db.getRuntimeExceptionDao(Message.class).create(rule);
    }

    private User contact(String name, boolean status, String ownMessage) {
        User user = new User();
        user.setName(name);
        user.setStatus(status);
        // The contact's own message is turned on only when one is given.
        user.setDefualtEnable(ownMessage != null);
        user.setMessage(ownMessage);
        db.getRuntimeExceptionDao(User.class).create(user);
        return user;
    }

    @Test
    public void replyToEveryoneAnswersByRuleElseWithTheMessage() {
        // "Hello" matches "hello" in "hi, hello" whatever the case and despite the space after the
        // comma. "PRICE" matches "price". "hello there" matches no rule and gets the stored
        // message.
        MyPreferenceManager.setSwitchstatus(true);
        MyPreferenceManager.setMsg("Busy now");
        rule(0, "hi, hello", "Hello you", true);
        rule(0, "price", "See the shop", false);

        post(MESSENGER, "Zoe", "Hello");
        post(MESSENGER, "Zoe", "PRICE");
        post(MESSENGER, "Zoe", "hello there");
        assertEquals(List.of("Hello you", "See the shop", "Busy now"), replies());
    }

    @Test
    public void aContactGetsItsOwnMessageOrOneReplyPerMatchingRule() {
        // Ann is sent as "ann" and still gets her own message, whatever the text. Bob has no own
        // message, so rules decide: "hi" matches both of his rules, giving one reply each in the
        // order they were created, while the user-0 rule is never sent. "what?" matches nothing
        // and gets no reply. The last post has no MessagingStyle, so its sender and text come from
        // the content title and text, and "hey" matches "hi,hey".
        contact("Ann", true, "Ann, I'm out");
        User bob = contact("Bob", true, null);
        rule(bob.getId(), "hi,hey", "Hi Bob", true);
        rule(bob.getId(), "hi", "Second rule", false);
        rule(0, "hi", "For everyone", false);

        post(MESSENGER, "ann", "anything");
        post(MESSENGER, "Bob", "hi");
        post(MESSENGER, "Bob", "what?");
        post(MESSENGER, new Notification.Builder(app(), "chats").setContentTitle("Bob").setContentText("hey"));
        assertEquals(List.of("Ann, I'm out", "Hi Bob", "Second rule", "Hi Bob"), replies());
    }

    @Test
    public void nothingIsSentForOthers() {
        // With the switch off, none of these gets a reply: another app, a contact whose status is
        // off, an unknown sender, or the user's own message.
        MyPreferenceManager.setSwitchstatus(false);
        contact("Cy", false, "Cy, I'm out");
        contact("Ann", true, "Ann, I'm out");

        post("com.whatsapp", "Ann", "hi");
        post(MESSENGER, "Cy", "hi");
        post(MESSENGER, "Stranger", "hi");
        post(MESSENGER, null, "my own reply");
        assertEquals(List.of(), replies());
    }

    @Test
    public void thePromoRidesOnTheReplyWhereTheCounterReachesItsInterval() {
        MyPreferenceManager.setSwitchstatus(true);
        MyPreferenceManager.setMsg("Busy now");
        // Starting from a counter of 49, the first reply is plain and the second carries
        // PROMO_MESSAGE. After that the counter reads 1 and a new interval between 30 and 39 has
        // been drawn.
        MyPreferenceManager.setCounter(49);

        post(MESSENGER, "Zoe", "one");
        post(MESSENGER, "Zoe", "two");
        assertEquals(List.of("Busy now", "Busy now" + NotificationReplyService.PROMO_MESSAGE), replies());
        assertEquals(1, MyPreferenceManager.getCounter());
        int interval = MyPreferenceManager.getRandomCounter();
        assertTrue(interval >= 30 && interval <= 39);
    }

    @Test
    public void messageSenderSendsTheTextUnderEveryKey() {
        // An action with two keys gets the same text under both, in a single broadcast.
        Notification.Action action = replyAction("a", "b");
        NotificationWear wear = new NotificationWear();
        wear.actionIntent = action.actionIntent;
        wear.remoteInputs = action.getRemoteInputs();
        wear.bundle = new Bundle();

        new MessageSender(app()).reply(wear, "On my way");
        Bundle results = RemoteInput.getResultsFromIntent(shadowOf(app()).getBroadcastIntents().get(0));
        assertEquals("On my way", results.getCharSequence("a").toString());
        assertEquals("On my way", results.getCharSequence("b").toString());
    }

    @Test
    public void wearableInputsAreCollectedAndTheLastActionKept() {
        NotificationCompat.Action first = new NotificationCompat.Action.Builder(0, "Reply", replyIntent())
                .addRemoteInput(new androidx.core.app.RemoteInput.Builder("a").build())
                .addRemoteInput(new androidx.core.app.RemoteInput.Builder("b").build()).build();
        NotificationCompat.Action last = new NotificationCompat.Action.Builder(0, "Open", replyIntent()).build();

        // Remote inputs are gathered from every action (two from the first, none from the last),
        // and the last action added is kept even though it has no inputs.
        NotificationWearCompat wear = new NotificationWearCompat(new NotificationCompat.WearableExtender().addAction(first).addAction(last));
        assertEquals(2, wear.getRemoteInputs().length);
        assertEquals("b", wear.getRemoteInputs()[1].getResultKey());
        assertSame(last, wear.getAction());
    }
}
