/*
 * Listens for notifications posted by one configured package, pulls the message out of each, and
 * answers it automatically through the notification's reply action. onCreate opens the database
 * and picks a message extractor by platform level. onNotificationPosted extracts the message,
 * captures the reply action and registers it with the shared NotificationsWearManager. For
 * relevant messages, sendMessages then chooses the reply text from stored rules and
 * sendMessageByNameAndMsg fires it. Shared preferences decide both the reply mode and how often
 * promo text is appended to a reply.
 */
package dralario.fbreply.b;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.annotation.RequiresApi;

import dralario.fbreply.DataBase.DatabaseHelper;
import dralario.fbreply.DataBase.Message;
import dralario.fbreply.DataBase.User;
import dralario.fbreply.Extractor.Api21MsgExtractor;
import dralario.fbreply.Extractor.Api24MsgExtractor;
import dralario.fbreply.Extractor.LegacyExtractor;
import dralario.fbreply.Extractor.MsgExtractor;
import dralario.fbreply.Extractor.ReceivedMessage;
import dralario.fbreply.R;
import dralario.fbreply.Utils.MyPreferenceManager;
import dralario.fbreply.Utils.NotificationWear;
import dralario.fbreply.Utils.NotificationsWearManager;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class NotificationReplyService extends NotificationListenerService {
    /**
     * These are the checkFlag values: FROM_ALL for replies chosen in the all-senders mode and
     * FROM_USER for the per-user mode.
     */
    public static final int FROM_ALL = 0;
    public static final int FROM_USER = 1;
    public static final String PROMO_MESSAGE = "\n\nBy Auto-Reply for FaceBook\n" + "Download https://autoreply.example/app";
    public DatabaseHelper databaseHelper = null;
    /**
     * Holds the last handled conversation name and its text: sendMessages replaces the map, then
     * onNotificationPosted adds one entry.
     */
    public HashMap<String, String> hashMap;
    public NotificationsWearManager notificationsWearManager;
    public RuntimeExceptionDao<Message, Integer> messagDao = null;
    public RuntimeExceptionDao<User, Integer> userDao = null;
    public MsgExtractor msgExtractor;

    /**
     * Finds the wearable extensions bundle in the notification extras and returns its first action
     * that has remote inputs, or null when there is none. The returned object keeps the extras
     * bundle itself, so a later reply writes its results into that bundle.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private NotificationWear getNotificationWear(StatusBarNotification statusBarNotification) {
        NotificationWear notificationWear = new NotificationWear();
        Bundle bundle = statusBarNotification.getNotification().extras;
        notificationWear.bundle = bundle;
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if ("android.wearable.EXTENSIONS".equals(key)) {
                Bundle extensions = (Bundle) value;
                for (String extensionKey : extensions.keySet()) {
                    Object extensionValue = extensions.get(extensionKey);
                    if (!(extensionKey == null || extensionValue == null)) {
                        if ("actions".equals(extensionKey) && (extensionValue instanceof ArrayList)) {
                            ArrayList actions = new ArrayList();
                            actions.addAll((ArrayList) extensionValue);
                            Iterator it = actions.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Notification.Action action = (Notification.Action) it.next();
                                // Actions without remote inputs cannot carry text and are skipped;
                                // the first action that has inputs wins.
                                if (action.getRemoteInputs() != null) {
                                    notificationWear.actionIntent = action.actionIntent;
                                    notificationWear.remoteInputs = action.getRemoteInputs();
                                    return notificationWear;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Chooses the reply text in one of two modes set by the switch preference and sends it. With
     * the switch on, every sender gets one reply attempt, taken from the global rules (userId 0)
     * or the saved default message. With it off, only enabled users whose name matches the
     * conversation name, ignoring case, get replies, and each matching rule sends its own.
     */
    private void sendMessages(ReceivedMessage receivedMessage, NotificationWear notificationWear) {
        String converName = receivedMessage.getConverName();
        String text = receivedMessage.getText();
        String reply = null;
        if (MyPreferenceManager.getSwitchstatus()) {
            List<Message> rules = this.messagDao.queryForEq("userId", 0);
            String msg = null;
            if (rules != null && rules.size() > 0) {
                for (int i = 0; i < rules.size(); i++) {
                    // A separated rule holds comma-separated keywords; each is trimmed and
                    // compared with the whole message text, ignoring case. For example, the
                    // keyword "hi, hello" matches the text "Hello" through its trimmed second
                    // part.
                    if (rules.get(i).getSeparated()) {
                        String[] split = rules.get(i).getKeyword().split(",");
                        if (split != null && split.length > 0) {
                            int i2 = 0;
                            while (true) {
                                if (i2 >= split.length) {
                                    break;
                                } else if (split[i2].trim().equalsIgnoreCase(text)) {
                                    msg = rules.get(i).getMessage();
                                    // This break only leaves the keyword loop; the outer loop
                                    // keeps going, so a later matching rule overwrites msg and the
                                    // last match wins.
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                        }
                    } else if (rules.get(i).getKeyword().equalsIgnoreCase(text)) {
                        msg = rules.get(i).getMessage();
                    }
                }
            }
            // No rule matched, so the saved default message is used; it is an empty string if it
            // was never set.
            if (msg == null) {
                msg = MyPreferenceManager.getMsg();
            }
            sendMessageByNameAndMsg(receivedMessage.getConverName(), msg, 0, notificationWear);
        } else {
            List<User> users = this.userDao.queryForEq("status", true);
            // Several enabled users with the same name each trigger their own reply.
            for (int i3 = 0; i3 < users.size(); i3++) {
                if (converName.equalsIgnoreCase(users.get(i3).getName())) {
                    // A user whose isDefualtEnable flag is set gets their own message, or the
                    // busy_msg string when that is null, and their keyword rules are not checked.
                    if (users.get(i3).isDefualtEnable()) {
                        reply = users.get(i3).getMessage();
                        if (reply == null) {
                            reply = getString(R.string.busy_msg);
                        }
                        sendMessageByNameAndMsg(receivedMessage.getConverName(), reply, 1, notificationWear);
                    } else {
                        // Unlike the global mode, each matching rule sends a reply at once, so one
                        // message can trigger several replies, and none is sent when no rule
                        // matches.
                        List<Message> userRules = this.messagDao.queryForEq("userId", users.get(i3).getId());
                        for (int i4 = 0; i4 < userRules.size(); i4++) {
                            if (userRules.get(i4).getSeparated()) {
                                String[] split2 = userRules.get(i4).getKeyword().split(",");
                                if (split2 != null && split2.length > 0) {
                                    int i5 = 0;
                                    while (true) {
                                        if (i5 >= split2.length) {
                                            break;
                                        } else if (split2[i5].trim().equalsIgnoreCase(text)) {
                                            reply = userRules.get(i4).getMessage();
                                            if (reply == null) {
                                                reply = MyPreferenceManager.getMsg();
                                            }
                                            sendMessageByNameAndMsg(receivedMessage.getConverName(), reply, 1, notificationWear);
                                            break;
                                        } else {
                                            i5++;
                                        }
                                    }
                                }
                            } else if (userRules.get(i4).getKeyword().equalsIgnoreCase(text)) {
                                reply = userRules.get(i4).getMessage();
                                if (reply == null) {
                                    reply = MyPreferenceManager.getMsg();
                                }
                                sendMessageByNameAndMsg(receivedMessage.getConverName(), reply, 1, notificationWear);
                            }
                        }
                    }
                }
            }
        }
        // Replacing the map here leaves only the entry that onNotificationPosted adds next.
        this.hashMap = new HashMap<>();
    }

    public void onCreate() {
        super.onCreate();
        this.databaseHelper = new DatabaseHelper(this);
        this.userDao = this.databaseHelper.getRuntimeExceptionDao(User.class);
        this.messagDao = this.databaseHelper.getRuntimeExceptionDao(Message.class);
        this.hashMap = new HashMap<>();
        // Each platform level gets the extractor for its message format: API 24 and up, then 21
        // and up, else the legacy one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.msgExtractor = new Api24MsgExtractor(this);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.msgExtractor = new Api21MsgExtractor(this);
        } else {
            this.msgExtractor = new LegacyExtractor(this);
        }
        this.notificationsWearManager = NotificationsWearManager.getInstance();
    }

    public void onDestroy() {
        this.databaseHelper.close();
        super.onDestroy();
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        long postTime;
        // Only notifications from the package named in the packname resource are handled.
        if (!statusBarNotification.getPackageName().equals(getString(R.string.packname))) {
            return;
        }
        // Above API 23 the system post time is used; older levels fall back to the notification's
        // own when field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            postTime = statusBarNotification.getPostTime();
        } else {
            postTime = statusBarNotification.getNotification().when;
        }
        Notification notification = statusBarNotification.getNotification();
        final ReceivedMessage receivedMessage = this.msgExtractor.extractMessage(notification);
        if (receivedMessage != null) {
            receivedMessage.setTime(postTime);
            final NotificationWear notificationWear = getNotificationWear(statusBarNotification);
            // Notifications without a reply action cannot be answered
            if (notificationWear == null) {
                return;
            }
            notificationWear.setIdentifier(receivedMessage.getConverName());
            // The reply handle is registered before the relevance check, so the manager also keeps
            // handles for conversations that get no automatic reply.
            this.notificationsWearManager.addNotificationWear(notificationWear);
            if (!receivedMessage.isRelevant()) {
                return;
            }
            // Any exception from rule lookup or sending is printed and swallowed, so one bad
            // notification cannot stop the service; the map entry is then not added.
            try {
                sendMessages(receivedMessage, notificationWear);
                hashMap.put(receivedMessage.getConverName(), receivedMessage.getText());


            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    /**
     * Counts every call, appends the promo text on the chosen one, then sends msg through the
     * captured reply action. Nothing is sent if any captured piece is null, though the count still
     * advances. Tracing from the defaults, count 1 and interval 50: calls 1 to 49 raise the count
     * to 50. Call 50 then matches, gets the promo, resets the count to 1 and draws a new interval
     * from 30 to 39.
     */
    public void sendMessageByNameAndMsg(String converName, String msg, int checkFlag, NotificationWear notificationWear) {
        // Every so many replies the promo text is appended and a new interval is chosen
        int count = MyPreferenceManager.getCounter();
        if (count == MyPreferenceManager.getRandomCounter()) {
            MyPreferenceManager.setCounter(1);
            // nextInt(10) gives 0 to 9, so the next interval is 30 to 39 replies.
            int interval = new Random().nextInt(10) + 30;
            MyPreferenceManager.setRandomCounter(interval);
            msg = msg + PROMO_MESSAGE;
        } else {
            count++;
            MyPreferenceManager.setCounter(count);
        }
        RemoteInput[] remoteInputs = notificationWear.remoteInputs;
        Bundle bundle = notificationWear.bundle;
        PendingIntent actionIntent = notificationWear.actionIntent;
        if (remoteInputs != null && bundle != null && actionIntent != null) {
            Intent sendIntent = new Intent();
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            for (RemoteInput remoteInput : remoteInputs) {
                // Writes into the notification's own extras bundle, setting the same text for
                // every input.
                bundle.putCharSequence(remoteInput.getResultKey(), msg);
            }
            RemoteInput.addResultsToIntent(remoteInputs, sendIntent, bundle);

            try {
                // If the intent was cancelled, the exception is caught and logged, and the reply is
                // lost. The counter has already been updated.
                actionIntent.send(this, 0, sendIntent);
            } catch (PendingIntent.CanceledException e) {
                String log = "NotificationUtils reply error: " + e.getLocalizedMessage();
                Log.e("NotificationReplyService", log);

            }

        }

    }
}
