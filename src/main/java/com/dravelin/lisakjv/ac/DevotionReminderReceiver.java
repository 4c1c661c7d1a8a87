package com.dravelin.lisakjv.ac;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.dravelin.lisakjv.R;

import java.util.Calendar;

/** The daily devotion reminder: its daily alarm, and the notification that opens the devotion. */
public class DevotionReminderReceiver extends BroadcastReceiver {
    private static final String REMINDER_MINUTE_OF_DAY = "devotionReminderMinuteOfDay";
    private static final String CHANNEL_ID = "devotion";

    /** The reminder's time as minutes after midnight; -1 while it is off. */
    static int getReminderMinuteOfDay(Context context) {
        return Utility.preferences(context).getInt(REMINDER_MINUTE_OF_DAY, -1);
    }

    /** Stores the reminder's time and sets its daily alarm; -1 turns it off. */
    static void setDailyReminder(Context context, int minuteOfDay) {
        Utility.preferences(context).edit().putInt(REMINDER_MINUTE_OF_DAY, minuteOfDay).apply();
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0, new Intent(context, DevotionReminderReceiver.class), 0);
        alarmManager.cancel(alarm);
        if (minuteOfDay < 0) {
            return;
        }
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, minuteOfDay / 60);
        next.set(Calendar.MINUTE, minuteOfDay % 60);
        next.set(Calendar.SECOND, 0);
        if (next.before(Calendar.getInstance())) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.menuDailyDevotion), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent openDevotion = PendingIntent.getActivity(context, 0, DailyDevotionActivity.createIntent(), 0);
        notificationManager.notify(1, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle(context.getString(R.string.menuDailyDevotion))
                .setContentText(context.getString(R.string.reminder_text))
                .setContentIntent(openDevotion)
                .setAutoCancel(true)
                .build());
    }
}
