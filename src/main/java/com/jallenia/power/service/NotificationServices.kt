/*
 * Mirrors other apps' notifications into a shared map keyed by package, storing each one's title,
 * text, post time and key. Connecting rebuilds the map from the active set, and each post replaces
 * the entry with the same key. A removal drops that entry and prunes the package once its list is
 * empty.
 */
package com.jallenia.power.service

import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import com.jallenia.power.model.NotificationSecondModel

/** Keeps the other apps' current notifications by package; the app's tagged notification clears them all. */
class NotificationServices : NotificationListenerService() {
    companion object {
        /**
         * Shared by all code in the process. LinkedHashMap keeps packages in the order they first
         * appeared.
         */
        val notificationMap: MutableMap<String, MutableList<NotificationSecondModel>> = LinkedHashMap()
    }

    override fun onListenerConnected() {
        notificationMap.clear()
        // Replays each active notification through onNotificationPosted, so the map holds only
        // what is shown now.
        activeNotifications?.forEach { onNotificationPosted(it) }
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        val extras = sbn.notification.extras
        if (sbn.packageName != packageName) {
            onNotificationRemoved(sbn) // an update replaces its old entry
            notificationMap.getOrPut(sbn.packageName) { mutableListOf() }.add(NotificationSecondModel(
                extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() ?: "",
                extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() ?: "",
                sbn.postTime, sbn.key))
        } else if (extras.getBoolean("cssq.clear.notification")) {
            // The manager empties notificationMap before posting, so every other app's active notification is cancelled.
            activeNotifications?.filter { it.packageName != packageName }?.forEach { cancelNotification(it.key) }
            notificationMap.clear()
            cancelNotification(sbn.key)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {
        // An empty list never stays in the map, so every package key present has at least one
        // notification.
        val list = notificationMap[sbn.packageName] ?: return
        list.removeAll { it.key == sbn.key }
        if (list.isEmpty()) notificationMap.remove(sbn.packageName)
    }
}
