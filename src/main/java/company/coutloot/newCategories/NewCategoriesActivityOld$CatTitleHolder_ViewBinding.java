/*
 * Binds the category title holder's text field to the RegularTextView found by id in the given
 * view, and clears that reference on unbind so the holder stops pointing at the view.
 */
package company.coutloot.newCategories;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.common.custumViews.RegularTextView;

public class NewCategoriesActivityOld$CatTitleHolder_ViewBinding implements Unbinder {
  private NewCategoriesActivityOld.CatTitleHolder target;

  @UiThread
  public NewCategoriesActivityOld$CatTitleHolder_ViewBinding(NewCategoriesActivityOld.CatTitleHolder target,
      View source) {
    this.target = target;

    // Throws instead of leaving text null when the view is missing or has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", RegularTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCategoriesActivityOld.CatTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
