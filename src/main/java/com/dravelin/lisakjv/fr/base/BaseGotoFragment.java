/*
 * Gives the goto picker's step fragments a common base and the callback through which their host
 * learns the chosen tab, book, chapter and verse.
 */
package com.dravelin.lisakjv.fr.base;

import android.support.v4.app.Fragment;

/** Base of the goto picker's steps, whose host hears when the picking is done. */
public abstract class BaseGotoFragment extends Fragment {
    public interface GotoFinishListener {
        void onGotoFinished(int gotoTabUsed, int bookId, int chapter_1, int verse_1);
    }
}
