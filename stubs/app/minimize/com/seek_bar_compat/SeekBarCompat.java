/*
 * A plain SeekBar with only the constructor that layout inflation calls, so it can be built only
 * from XML.
 */
package app.minimize.com.seek_bar_compat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Stand-in for the SeekBarCompat library, which no registry serves: a plain SeekBar. */
public class SeekBarCompat extends SeekBar {
    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
