/*
 * Fills the activity's two ListView fields by finding required views in a source view, and sets
 * them back to null on unbind. A binding can be unbound only once.
 */
package com.dravelin.lisakjv.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravelin.lisakjv.R;

public class TopicalBibleVersesActivity_ViewBinding implements Unbinder {
  private TopicalBibleVersesActivity target;

  @UiThread
  public TopicalBibleVersesActivity_ViewBinding(TopicalBibleVersesActivity target) {
    // The decor view serves as the source, so the content view must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicalBibleVersesActivity_ViewBinding(TopicalBibleVersesActivity target, View source) {
    this.target = target;

    // A missing view or one of another type fails here with an exception whose message uses the
    // given field description.
    target.categories = Utils.findRequiredViewAsType(source, R.id.categories, "field 'categories'", ListView.class);
    target.categoriesList = Utils.findRequiredViewAsType(source, R.id.categoriesList, "field 'categoriesList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicalBibleVersesActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categories = null;
    target.categoriesList = null;
  }
}
