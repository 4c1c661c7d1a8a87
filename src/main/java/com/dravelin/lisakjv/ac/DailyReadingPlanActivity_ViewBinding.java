/*
 * Fills the reading-plan activity's chapter list and title fields from a root view, usually the
 * decor view. It routes taps on the text-size and background icons to changesTextSize and
 * changeBackground. Both icon views are held here so that unbind, which must run exactly once
 * after construction, can remove their listeners and null the activity's fields.
 */
package com.dravelin.lisakjv.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravelin.lisakjv.R;

public class DailyReadingPlanActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind; a null value makes a second unbind throw.
     */
    private DailyReadingPlanActivity target;

    private View imgCngTextSizeView;
    private View imgCngBackgroundView;

    @UiThread
    public DailyReadingPlanActivity_ViewBinding(DailyReadingPlanActivity target) {
        // Uses the decor view, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyReadingPlanActivity_ViewBinding(final DailyReadingPlanActivity target, View source) {
        this.target = target;

        View view;
        // The activity's onCreate uses both fields right after binding, so a layout missing either
        // id fails here rather than later.
        target.chapter = Utils.findRequiredViewAsType(source, R.id.chapter, "field 'chapter'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgCngTextSize, "method 'changesTextSize'");
        imgCngTextSizeView = view;
        // The debounced listener drops a repeated tap that arrives before the first tap's posted
        // re-enable has run, so a double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changesTextSize();
            }
        });
        view = Utils.findRequiredView(source, R.id.imgCngBackground, "method 'changeBackground'");
        imgCngBackgroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeBackground();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DailyReadingPlanActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on listeners that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chapter = null;
        target.title = null;

        // Clearing the listeners releases their hold on the activity.
        imgCngTextSizeView.setOnClickListener(null);
        imgCngTextSizeView = null;
        imgCngBackgroundView.setOnClickListener(null);
        imgCngBackgroundView = null;
    }
}
