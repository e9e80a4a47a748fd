/*
 * Binds and releases the three view fields of a category title holder. The constructor looks up
 * each view by id in the given row view and assigns it to the holder, failing if a view is missing
 * or of another type; unbind clears those same fields and may run only once per binding.
 */
package company.coutloot.newCategories;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import company.coutloot.common.custumViews.RegularTextView;

public class NewCategoriesActivity$CatTitleHolder_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; set to null there, which is how a second unbind is detected and rejected.
     */
    private NewCategoriesActivity.CatTitleHolder target;

    public NewCategoriesActivity$CatTitleHolder_ViewBinding(NewCategoriesActivity.CatTitleHolder target, View source) {
        this.target = target;

        target.text = Utils.findRequiredViewAsType(source, company.coutloot.R.id.text, "field 'text'", RegularTextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, company.coutloot.R.id.imageView, "field 'imageView'", ImageView.class);
        target.newcategLL = Utils.findRequiredViewAsType(source, company.coutloot.R.id.newcategLL, "field 'newcategLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewCategoriesActivity.CatTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.text = null;
        target.imageView = null;
        target.newcategLL = null;
    }
}
