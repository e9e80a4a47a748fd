/*
 * Shows each end-node category as a tappable icon in a RecyclerView. The icon is loaded from a
 * URL. A tap reports the category id, template id and name back to the owning
 * NewCategoryFragment2. The adapter reads the list it was given directly, so its size and order
 * decide the rows.
 */
package company.coutloot.newCategories.NewSellCateg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import company.coutloot.R;
import company.coutloot.common.AnimUtils;
import company.coutloot.utils.HelperMethods;
import company.coutloot.webapi.response.newsell.category.EndNodeData;

import java.util.List;

public class SubCategoryRecyclerAdapter extends RecyclerView.Adapter<SubCategoryRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller; getItemCount reads its size, so the list must not be
     * null.
     */
    private List<EndNodeData> endNodeData;
    private NewCategoryFragment2 catFrag;

    public SubCategoryRecyclerAdapter(Context context, List<EndNodeData> endNodeData, NewCategoryFragment2 catFrag){
        this.endNodeData = endNodeData;
        this.context = context;
        this.catFrag = catFrag;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.layout_sub_category_item,viewGroup,false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
        // The same grey circle shows both while loading and when the load fails, so a missing or
        // bad categoryIcon still leaves a visible placeholder.
        Glide.with(context).load(endNodeData.get(i).categoryIcon)
                .placeholder(R.drawable.placeholder_grey_circle)
                .error(R.drawable.placeholder_grey_circle)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(viewHolder.image);
        // The pan animation runs on every tap, even when the tap then fails the check below.
        viewHolder.image.setOnClickListener(view -> {
            AnimUtils.pan(viewHolder.image);
            // The fragment is called only when categoryId, templateId and categoryName are all
            // non-null. If any one is null, a toast bar is shown instead and nothing is selected.
            if(endNodeData.get(i).categoryId!=null && endNodeData.get(i).templateId!=null && endNodeData.get(i).categoryName !=null) {
                catFrag.onCategoryClicked(endNodeData.get(viewHolder.getAdapterPosition()).categoryId, endNodeData.get(viewHolder.getAdapterPosition()).templateId, endNodeData.get(viewHolder.getAdapterPosition()).categoryName);
            }else
                HelperMethods.showToastbar(context,"Something went wrong");

        });
    }

    @Override
    public int getItemCount() {
        return endNodeData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView image;
        public ViewHolder(View itemView){
            super(itemView);
            // Caches the icon view once per inflated row, so binding does not search the layout
            // again.
            image = itemView.findViewById(R.id.image);

        }
    }
}
