/*
 * Binds the devotion screen's views from a root view, usually the window's decor view. It fills
 * the previous and next icons, a must-read button and a verse-position text view into the
 * activity's fields. It sends taps on the previous, next, notification-setting and color-change
 * icons to the matching activity methods. Each tapped view is kept here so unbind, which must be
 * called exactly once, can strip its listener and null the activity's fields.
 */
package com.dravelin.lisakjv.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravelin.lisakjv.R;

public class DailyDevotionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; a null value tells unbind that the bindings were
     * already cleared.
     */
    private DailyDevotionActivity target;

    private View imgPreviousView;
    private View imgNextView;
    private View imgNotificationSettingView;
    private View imgChangeColorView;

    @UiThread
    public DailyDevotionActivity_ViewBinding(DailyDevotionActivity target) {
        // The decor view covers the whole window, so ids from any part of the activity's layout
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DailyDevotionActivity_ViewBinding(final DailyDevotionActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if imgPrevious is absent, naming both the field and
        // the click method that need it.
        view = Utils.findRequiredView(source, R.id.imgPrevious, "field 'imgPrevious' and method 'showPreviousVerse'");
        target.imgPrevious = Utils.castView(view, R.id.imgPrevious, "field 'imgPrevious'", ImageView.class);
        imgPreviousView = view;
        // Debounced, so a rapid second tap that arrives before the posted re-enable is dropped
        // instead of calling showPreviousVerse twice.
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
        // findRequiredViewAsType both finds the view and checks it is a Button, failing with the
        // description otherwise.
        target.btnMustRead = Utils.findRequiredViewAsType(source, R.id.btn_must_read, "field 'btnMustRead'", Button.class);
        target.txtVersePosition = Utils.findRequiredViewAsType(source, R.id.txtVersePosition, "field 'txtVersePosition'", TextView.class);
        // The notification icon gets a click handler but is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.imgNotificationSetting, "method 'openNotificationSettingDialog'");
        imgNotificationSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openNotificationSettingDialog();
            }
        });
        // setDeviotionTextColor is called exactly as spelled on the activity, so renaming that
        // method means renaming it here too.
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
        DailyDevotionActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPrevious = null;
        target.imgNext = null;
        target.btnMustRead = null;
        target.txtVersePosition = null;

        // Detaching the four listeners releases their references to the activity.
        imgPreviousView.setOnClickListener(null);
        imgPreviousView = null;
        imgNextView.setOnClickListener(null);
        imgNextView = null;
        imgNotificationSettingView.setOnClickListener(null);
        imgNotificationSettingView = null;
        imgChangeColorView.setOnClickListener(null);
        imgChangeColorView = null;
    }
}
