/*
 * Holds one shared map from conversation identifier to reply handle. The map is created on the
 * first getInstance call, which is synchronized on the class, so two first calls still share one
 * instance.
 */
package dralario.fbreply.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the latest reply handle of each conversation, by its identifier.
 */
public class NotificationsWearManager {
    private static NotificationsWearManager instance;
    public Map<String, NotificationWear> notificationWears = new HashMap<>();

    public static synchronized NotificationsWearManager getInstance() {
        if (instance == null) {
            instance = new NotificationsWearManager();
        }
        return instance;
    }

    public void addNotificationWear(NotificationWear notificationWear) {
        // A second handle with the same identifier replaces the first.
        notificationWears.put(notificationWear.getIdentifier(), notificationWear);
    }
}
