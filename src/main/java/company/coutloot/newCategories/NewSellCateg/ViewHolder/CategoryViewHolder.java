/*
 * Binds the header row of an expandable category list: its title, arrow icon and root layout. The
 * expandable-list library calls expand and collapse on this holder. Each call rotates the arrow
 * half a turn around its centre over 300 ms and keeps the final angle. Titles are written only for
 * groups that are Category instances.
 */
package company.coutloot.newCategories.NewSellCateg.ViewHolder;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import company.coutloot.R;
import company.coutloot.webapi.response.newsell.category.Category;

public class CategoryViewHolder extends GroupViewHolder {
    public TextView groupTitle;
    public ImageView arrow;
    public RelativeLayout rootLayout;

    public CategoryViewHolder(View itemView) {
        super(itemView);
        arrow = itemView.findViewById(R.id.arrow_ic);
        groupTitle = itemView.findViewById(R.id.tv_category_title);
        rootLayout = itemView.findViewById(R.id.rlCategoryHeader);
    }

    /**
     * Only Category groups set the text. Any other group leaves whatever text the holder showed
     * before.
     */
    public void setGroupTitle(ExpandableGroup group) {
        if (group instanceof Category) {
            groupTitle.setText(group.getTitle());
        }
    }

    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }

    private void animateExpand() {

        // Turns from 360 to 180 degrees about the arrow's centre, a half turn. Because of
        // fillAfter, the arrow stays flipped after the 300 ms ends instead of snapping back.
        RotateAnimation rotate = new RotateAnimation(360, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }

    private void animateCollapse() {
        // Mirror of the expand animation, 180 back to 360. The arrow ends in its starting
        // orientation and holds there through fillAfter.
        RotateAnimation rotate =
                new RotateAnimation(180, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        arrow.setAnimation(rotate);
    }
}
