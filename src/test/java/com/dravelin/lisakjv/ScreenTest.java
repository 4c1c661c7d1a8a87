/*
 * Shared helpers for Robolectric screen tests. Each screen is built from the very intent that the
 * previous screen started, rather than from one made by hand. Every tap is followed by running the
 * main looper, so posted work finishes before the asserts. A typical path opens the reader,
 * reaches the screen under test with fromMenu or next, taps with click or tapItem, and then
 * follows the resulting intent with next again.
 */
package com.dravelin.lisakjv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Drives the screens as Android would: each started with the intent that the app itself made. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected static IsiActivity reader(int ari) {
        // setup runs create, start and resume, so the reader comes back fully shown and laid out.
        return Robolectric.buildActivity(IsiActivity.class, IsiActivity.createIntent(ari)).setup().get();
    }

    /** Starts the screen that the reader's menu item opens. */
    protected static <T extends Activity> ActivityController<T> fromMenu(IsiActivity reader, int itemId) {
        // Clicking the menu item only records the intent the reader started; next turns it into a
        // live activity.
        shadowOf(reader).clickMenuItem(itemId);
        return next(reader);
    }

    /** Starts the screen that the activity asked for last, as Android would. */
    protected static <T extends Activity> ActivityController<T> next(Activity from) {
        // Robolectric's getNextStartedActivity takes the recorded intent off the queue, so a
        // second call yields the intent started after it.
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Starts the screen that the intent names. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> start(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so the activity built is the
            // one the app asked for. A name that does not resolve fails the test.
            Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(screen, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Taps a swatch of the ColorPickerActivity that the screen has opened for that COLOR_TYPE, and
     * returns to the screen.
     */
    protected static void pickSwatch(ActivityController<?> screen, String colorType, int swatch) {
        Activity picker = next(screen.get()).get();
        assertEquals(colorType, picker.getIntent().getStringExtra("COLOR_TYPE"));
        // The screen is paused before the tap and resumed after it, as when the picker covers it.
        // Anything the screen loads on resume is therefore loaded after the pick.
        screen.pause();
        // The picker's swatch list is the first child of its content view.
        tapItem((ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0), swatch);
        assertTrue(picker.isFinishing());
        screen.resume();
    }

    /** The row or cell at that position, as the list draws it. */
    protected static View item(AdapterView<?> list, int position) {
        // Passing no view to reuse makes the adapter build a fresh row, so this works even for
        // rows that are not on screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected static void tapItem(AdapterView<?> list, int position) {
        // The row view, its position and an id of 0 are handed over as a user's tap would hand
        // them, then queued work runs.
        list.performItemClick(item(list, position), position, 0);
        idle();
    }

    /** Taps the view; the looper then runs, so ButterKnife takes the next tap too. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, including ones posted by the click just made.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
