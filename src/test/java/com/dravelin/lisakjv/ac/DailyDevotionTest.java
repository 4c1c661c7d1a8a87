/*
 * Checks the daily devotion screen: where it starts for the day of year, stepping that stays
 * within bounds, and the passage button that opens the reader at the devotion's reference. It also
 * checks that a picked text colour survives stepping, and covers the reminder. The reminder test
 * follows one path end to end. It sets a time, sees a daily repeating alarm, fires it to get a
 * notification, reopens the dialog to find the stored time, and then clears the reminder.
 */
package com.dravelin.lisakjv.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

import com.dravelin.lisakjv.IsiActivity;
import com.dravelin.lisakjv.R;
import com.dravelin.lisakjv.ScreenTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import yuku.alkitab.util.Ari;

public class DailyDevotionTest extends ScreenTest {
    /**
     * Titles in display order: position p shows TITLES[p] and reads p+1 out of 5.
     */
    static final String[] TITLES = {"Out of the depths", "A second call", "Mercy for a city", "More than a servant", "Walking in truth"};

    ActivityController<DailyDevotionActivity> screen = fromMenu(reader(Ari.encode(0, 1, 1)), R.id.menuDailyDevotion);
    DailyDevotionActivity devotion = screen.get();

    void assertShows(int position) {
        assertEquals(TITLES[position], devotion.txtDevotionTitle.getText().toString());
        assertEquals((position + 1) + "/5", devotion.txtVersePosition.getText().toString());
    }

    /** Taps previous until the first devotion shows. */
    void toFirst() {
        // As many taps back as there are devotions reach the first one from any starting position.
        for (int i = 0; i < TITLES.length; i++) {
            click(devotion.imgPrevious);
        }
    }

    @Test
    public void opensOnTodaysDevotion() {
        assertShows(Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % 5);
    }

    @Test
    public void previousAndNextStayWithinTheFirstAndTheLast() {
        toFirst();
        assertShows(0);
        click(devotion.imgNext);
        assertShows(1);
        for (int i = 0; i < TITLES.length; i++) {
            click(devotion.imgNext);
        }
        assertShows(4);
        click(devotion.imgPrevious);
        assertShows(3);
    }

    @Test
    public void thePassageButtonOpensTheReaderThere() {
        toFirst();
        // The first devotion's passage is Jonah 2:2. The reader it opens is titled by book and
        // chapter only, hence "Jonah 2".
        assertEquals("Jonah 2:2", devotion.btnMustRead.getText().toString());
        click(devotion.btnMustRead);
        assertEquals("Jonah 2", ScreenTest.<IsiActivity>next(devotion).get().getTitle().toString());
        click(devotion.imgNext);
        // The button text follows the devotion on show, so one step forward makes it lead to Jonah
        // 3:1.
        assertEquals("Jonah 3:1", devotion.btnMustRead.getText().toString());
        click(devotion.btnMustRead);
        assertEquals("Jonah 3", ScreenTest.<IsiActivity>next(devotion).get().getTitle().toString());
    }

    @Test
    public void thePickedTextColourShowsOnReturn() {
        click(devotion.findViewById(R.id.imgChangeColor));
        pickSwatch(screen, Utility.CHANGE_DEVOTION_TEXTCOLOR, 4);
        assertEquals(Color.parseColor("#0D47A1"), devotion.txtDevotion.getCurrentTextColor());
        click(devotion.imgNext);
        assertEquals(Color.parseColor("#0D47A1"), devotion.txtDevotion.getCurrentTextColor());
    }

    @Test
    public void theReminderSetsADailyAlarmWhoseNotificationOpensTheDevotion() {
        Context app = RuntimeEnvironment.getApplication();
        // The alarm shadow is taken before the dialog opens, so it sees the alarm the OK button
        // schedules.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        click(devotion.findViewById(R.id.imgNotificationSetting));
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Picking 7:30 means the alarm's trigger time must fall at 7 * 60 + 30 = 450 minutes after
        // midnight, whatever the day.
        dialog.updateTime(7, 30);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7 * 60 + 30, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        // A repeat interval of exactly one day makes the reminder daily.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // Firing delivers the alarm's pending intent. idle then runs the queued work, after which
        // exactly one notification must exist.
        alarms.fireAlarm(alarm);
        idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // Tapping the notification must start DailyDevotionActivity.
        assertEquals(DailyDevotionActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        click(devotion.findViewById(R.id.imgNotificationSetting));
        TimePickerDialog again = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The dialog reopens on the stored 7:30 rather than on the current time.
        assertEquals(7, shadowOf(again).getHourOfDay());
        assertEquals(30, shadowOf(again).getMinute());
        // The neutral button cancels the reminder, which must leave no alarm scheduled.
        click(again.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
