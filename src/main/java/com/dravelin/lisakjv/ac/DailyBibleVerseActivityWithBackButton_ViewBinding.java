/*
 * Looks up the previous, next and color-change icons and a verse-position text view in the given
 * root. It stores the previous and next icons and the text view in the activity's fields, and
 * sends taps on the three icons to the activity's matching methods. The tapped views are also kept
 * here so unbind can detach their listeners. Unbind must run once, after the constructor, and it
 * clears both the activity's fields and these references.
 */
package com.dravelin.lisakjv.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravelin.lisakjv.R;

public class DailyBibleVerseActivityWithBackButton_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    private DailyBibleVerseActivityWithBackButton target;

    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View imgPreviousView;
    private View imgNextView;
    private View imgChangeColorView;

    @UiThread
    public DailyBibleVerseActivityWithBackButton_ViewBinding(DailyBibleVerseActivityWithBackButton target) {
        // Searches from the window's decor view, so each id may sit anywhere in the activity's
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyBibleVerseActivityWithBackButton_ViewBinding(final DailyBibleVerseActivityWithBackButton target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description when the id is missing, so a layout
        // without it stops binding here.
        view = Utils.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'showPreviousVerse'");
        target.imgPrevious = Utils.castView(view, R.id.imgPrevious, "field 'imgPrevious'", ImageView.class);
        imgPreviousView = view;
        // The debouncing listener ignores a second click that arrives before the re-enable posted
        // after the first click has run, so a fast double tap calls showPreviousVerse once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPreviousVerse();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNext, "field 'imgNext' and method 'showNextVerse'");
        target.imgNext = Utils.castView(view, R.id.imgNext, "field 'imgNext'", ImageView.class);
        imgNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showNextVerse();
            }
        });
        target.txtVersePosition = Utils.findRequiredViewAsType(source, R.id.txtVersePosition, "field 'txtVersePosition'", TextView.class);
        // This icon only needs a click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.imgChangeColor, "method 'setDeviotionTextColor'");
        imgChangeColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setDeviotionTextColor();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyBibleVerseActivityWithBackButton target = this.target;
        // Clearing target before anything else makes any later unbind call throw here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPrevious = null;
        target.imgNext = null;
        target.txtVersePosition = null;

        // Removing each listener drops the anonymous class's hold on the activity, so the views no
        // longer keep it reachable.
        imgPreviousView.setOnClickListener(null);
        imgPreviousView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;
        imgChangeColorView.setOnClickListener(null);
        imgChangeColorView = null;
    }
}
