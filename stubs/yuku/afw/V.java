package yuku.afw;

import android.app.Activity;
import android.view.View;

/** Stand-in for the afw library's view finder: findViewById with the caller's type. */
public class V {
    public static <T extends View> T get(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static <T extends View> T get(View parent, int id) {
        return parent.findViewById(id);
    }
}
