package yuku.afw;

import android.app.Activity;
import android.view.View;

/** Stand-in for the afw library's view finder: findViewById with the caller's type. */
public class V {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View parent, int id) {
        return (T) parent.findViewById(id);
    }
}
