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

/**
 * Listens for notifications from the package named by R.string.packname, extracts the message, and
 * answers it through the notification's inline reply action.
 */
public class NotificationReplyService extends NotificationListenerService {
    /**
     * These match the checkFlag values 0 and 1 that sendMessageByNameAndMsg receives.
     */
    public static final int FROM_ALL = 0;
    public static final int FROM_USER = 1;
    public static final String PROMO_MESSAGE = "\n\nBy Auto-Reply for FaceBook\n" + "Download https://autoreply.example/app";
    public DatabaseHelper databaseHelper = null;
    public HashMap<String, String> hashMap;
    public NotificationsWearManager notificationsWearManager;
    public RuntimeExceptionDao<Message, Integer> messagDao = null;
    public RuntimeExceptionDao<User, Integer> userDao = null;
    public MsgExtractor whatsExtractor;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private NotificationWear notificationWearr(StatusBarNotification statusBarNotification) {
        NotificationWear notificationWear = new NotificationWear();
        Bundle bundle = statusBarNotification.getNotification().extras;
        notificationWear.bundle = bundle;
        for (String str : bundle.keySet()) {
            String str2 = "NotificationUtils getNotificationWear key: " + str;
            Object obj = bundle.get(str);
            if ("android.wearable.EXTENSIONS".equals(str)) {
                Bundle bundle2 = (Bundle) obj;
                for (String str3 : bundle2.keySet()) {
                    Object obj2 = bundle2.get(str3);
                    if (!(str3 == null || obj2 == null)) {
                        if ("actions".equals(str3) && (obj2 instanceof ArrayList)) {
                            // Iterates over a copy of the action list.
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll((ArrayList) obj2);
                            Iterator it = arrayList.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                // Assumes every element of the list is a Notification.Action.
                                Notification.Action action = (Notification.Action) it.next();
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
     * Two modes. With the switch on, every sender is answered using the rules stored under userId
     * 0. With it off, only active users whose name matches the conversation name, ignoring case,
     * are answered.
     */
    private void sendMessages(ReceivedMessage receivedMessage, NotificationWear notificationWear) {
        String message = receivedMessage.getConverName();
        String valueOf = receivedMessage.getText();
        String str2 = null;
        if (MyPreferenceManager.getSwitchstatus()) {
            // userId 0 holds the rules that apply to all senders.
            List<Message> queryForEq = this.messagDao.queryForEq("userId", 0);
            String msg = null;
            if (queryForEq != null && queryForEq.size() > 0) {
                for (int i = 0; i < queryForEq.size(); i++) {
                    new StringBuilder().append("KEY : ").append(queryForEq.get(i).getKeyword()).toString();
                    if (queryForEq.get(i).getSeparated()) {
                        // A separated keyword is a comma list. Each part is trimmed and compared
                        // with the whole message text, ignoring case. For example, "hi, hello"
                        // matches "Hello" but not "hello there".
                        String[] split = queryForEq.get(i).getKeyword().split(",");
                        if (split != null && split.length > 0) {
                            int i2 = 0;
                            while (true) {
                                if (i2 >= split.length) {
                                    break;
                                } else if (split[i2].trim().equalsIgnoreCase(valueOf.toString())) {
                                    msg = queryForEq.get(i).getMessage();
                                    // This break leaves only the keyword loop. Later rules can
                                    // still overwrite msg, so the last matching rule wins.
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                        }
                    } else if (queryForEq.get(i).getKeyword().equalsIgnoreCase(valueOf.toString())) {
                        msg = queryForEq.get(i).getMessage();
                    }
                }
            }
            // When no rule matched, the saved default message is used, so this mode always sends
            // exactly one reply.
            if (msg == null) {
                msg = MyPreferenceManager.getMsg();
            }
            sendMessageByNameAndMsg(receivedMessage.getConverName(), msg, 0, notificationWear);
        } else {
            // Only users whose status is true are considered.
            List<User> queryForEq2 = this.userDao.queryForEq("status", true);
            for (int i3 = 0; i3 < queryForEq2.size(); i3++) {
                if (message.toString().equalsIgnoreCase(queryForEq2.get(i3).getName())) {
                    // With the default enabled, the user's own message is sent whatever the text
                    // says, falling back to busy_msg.
                    if (queryForEq2.get(i3).isDefualtEnable()) {
                        str2 = queryForEq2.get(i3).getMessage();
                        if (str2 == null) {
                            str2 = getString(R.string.busy_msg);
                        }
                        sendMessageByNameAndMsg(receivedMessage.getConverName(), str2, 1, notificationWear);
                    } else {
                        // Otherwise, one reply is sent for each matching rule. Several rules that
                        // match the same text produce several replies.
                        List<Message> queryForEq3 = this.messagDao.queryForEq("userId", queryForEq2.get(i3).getId());
                        for (int i4 = 0; i4 < queryForEq3.size(); i4++) {
                            new StringBuilder().append("KEY : ").append(queryForEq3.get(i4).getKeyword()).toString();
                            if (queryForEq3.get(i4).getSeparated()) {
                                String[] split2 = queryForEq3.get(i4).getKeyword().split(",");
                                if (split2 != null && split2.length > 0) {
                                    int i5 = 0;
                                    while (true) {
                                        if (i5 >= split2.length) {
                                            break;
                                        } else if (split2[i5].trim().equalsIgnoreCase(valueOf.toString())) {
                                            str2 = queryForEq3.get(i4).getMessage();
                                            if (str2 == null) {
                                                str2 = MyPreferenceManager.getMsg();
                                            }
                                            sendMessageByNameAndMsg(receivedMessage.getConverName(), str2, 1, notificationWear);
                                            break;
                                        } else {
                                            i5++;
                                        }
                                    }
                                }
                            } else if (queryForEq3.get(i4).getKeyword().equalsIgnoreCase(valueOf.toString())) {
                                str2 = queryForEq3.get(i4).getMessage();
                                if (str2 == null) {
                                    str2 = MyPreferenceManager.getMsg();
                                }
                                sendMessageByNameAndMsg(receivedMessage.getConverName(), str2, 1, notificationWear);
                            }
                        }
                    }
                }
            }
        }
        // Reset on every call. The caller then stores only the latest conversation's text.
        this.hashMap = new HashMap();
    }

    public void onCreate() {
        super.onCreate();
        getApplicationContext();
        this.databaseHelper = new DatabaseHelper(this);
        this.userDao = this.databaseHelper.getRuntimeExceptionDao(User.class);
        this.messagDao = this.databaseHelper.getRuntimeExceptionDao(Message.class);
        this.hashMap = new HashMap<>();
        // The extractor is chosen by SDK level: 24 and up, 21 to 23, or older.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.whatsExtractor = new Api24MsgExtractor(this);
        } else if (Build.VERSION.SDK_INT >= 21) {
            this.whatsExtractor = new Api21MsgExtractor(this);
        } else {
            this.whatsExtractor = new LegacyExtractor(this);
        }
        this.notificationsWearManager = NotificationsWearManager.getInstance();
    }

    public void onDestroy() {
        this.databaseHelper.close();
        super.onDestroy();
    }

    public void onNotificationPosted(StatusBarNotification statusBarNotification) {
        long j;
        if (!statusBarNotification.getPackageName().equals(getString(R.string.packname))) {
            return;
        }
        // Above API 23 the post time is used; otherwise the notification's when field.
        if (Build.VERSION.SDK_INT > 23) {
            j = statusBarNotification.getPostTime();
        } else {
            j = statusBarNotification.getNotification().when;
        }
        Notification notification = statusBarNotification.getNotification();
        final ReceivedMessage extractMessage = this.whatsExtractor.extractMessage(notification);
        if (extractMessage != null) {
            extractMessage.setTime(j);
            final NotificationWear NotificationWearr = notificationWearr(statusBarNotification);
            // Notifications without a reply action cannot be answered
            if (NotificationWearr == null) {
                return;
            }
            NotificationWearr.setIdentifier(extractMessage.getConverName());
            // The reply handle is registered before the relevance check, so it is kept even for
            // messages that are not answered.
            this.notificationsWearManager.addNotificationWear(NotificationWearr);
            if (!extractMessage.isRelevant()) {
                return;
            }
            // Any exception from matching or sending is printed and swallowed, so one failing
            // notification does not stop the listener.
            try {
                String str = "KEY : " + extractMessage.getConverName() + "   VALUE : " + extractMessage.getText();
                sendMessages(extractMessage, NotificationWearr);
                // Stored only after sendMessages returns. That call has just replaced the map.
                hashMap.put(extractMessage.getConverName(), extractMessage.getText());


            } catch (Exception exception) {
                try {
                    exception.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void onNotificationRemoved(StatusBarNotification statusBarNotification) {
    }

    /**
     * The counter rises by one on every reply. When it equals the stored interval, the promo is
     * appended, the counter returns to 1, and a new interval is drawn. With the defaults 1 and 50,
     * the 50th reply carries the promo. With a new interval of 35, the 35th reply after that
     * carries it.
     */
    public void sendMessageByNameAndMsg(String converName, String msg, int checkFlag, NotificationWear notificationWear) {
        // Every so many replies the promo text is appended and a new interval is chosen
        int count = MyPreferenceManager.getCounter();
        if (count == MyPreferenceManager.getRandomCounter()) {
            MyPreferenceManager.setCounter(1);
            // nextInt(10) gives 0 to 9, so the interval is 30 to 39.
            int tt = new Random().nextInt(10) + 30;
            MyPreferenceManager.setRandomCounter(tt);
            msg = msg + PROMO_MESSAGE;
        } else {
            count++;
            // The counter advances even when the send below is skipped.
            MyPreferenceManager.setCounter(count);
        }
        NotificationsWearManager.getInstance();
        RemoteInput[] remoteInputs = notificationWear.remoteInputs;
        Bundle b = notificationWear.bundle;
        PendingIntent p = notificationWear.actionIntent;
        // The send is skipped silently if the inputs, the bundle or the intent is missing.
        if (remoteInputs != null && b != null && p != null) {
            Intent sendIntent = new Intent();
            sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            for (RemoteInput t : remoteInputs) {
                // The same text is written under every result key, into the notification's own
                // extras bundle.
                b.putCharSequence(t.getResultKey(), msg);
            }
            RemoteInput.addResultsToIntent(remoteInputs, sendIntent, b);

            try {
                // If the intent was cancelled, the exception is caught and logged, and the reply is
                // lost. The counter has already been updated.
                p.send(this, 0, sendIntent);
            } catch (PendingIntent.CanceledException e) {
                String log = "NotificationUtils reply error: " + e.getLocalizedMessage();
                Log.e("NotificationReplyService", log);

            }

        }

    }
}
