/*
 * Room database type whose one abstract accessor supplies the notification DAO.
 */
package com.alsabex.selfcare.data.model.notification;

import androidx.room.RoomDatabase;

import notification.model.NotificationDao;

public abstract class NotificationDatabase extends RoomDatabase {
    public abstract NotificationDao notificationDao();
}
