/*
 * Shows local image files as thumbnails in a RecyclerView, one item per GalleryList entry, and
 * hands a tapped image's path back to the caller. The constructor reads the screen width to size
 * each thumbnail at one third of it. Each bind loads the file through Glide, centre-cropped behind
 * a loading placeholder. A click on the image passes that item's stored path to the
 * OnGalleryClicked callback.
 */
package company.coutloot.Sell.imageprocess.gallery;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import company.coutloot.R;
import company.coutloot.utils.HelperMethods;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ImageViewHolder> {

    private Context context;
    private ArrayList<GalleryList> gallaryList;
    private final OnGalleryClicked onGalleryClicked;
    DisplayMetrics displaymetrics;
    private int item_width;
    private int item_height = 0;

    public interface OnGalleryClicked {
        void onGalleryClicked(String image_path);
    }

    /**
     * The context must be an Activity, because it is cast to one to read the display metrics; any
     * other Context type throws ClassCastException here.
     */
    public GalleryAdapter(Context context, ArrayList<GalleryList> gallaryList, OnGalleryClicked onGalleryClicked, int item_height) {
        this.context = context;
        this.gallaryList = gallaryList;
        this.onGalleryClicked = onGalleryClicked;
        displaymetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Integer division drops the remainder, e.g. a 1080 px wide screen gives 360 px per
        // thumbnail and a 1081 px screen also gives 360.
        item_width = displaymetrics.widthPixels/3;
        this.item_height = item_height;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_image_item,parent,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        final GalleryList item = gallaryList.get(position);
        // The width is overridden only when it is positive; otherwise the width from the layout
        // file stays.
        if(item_width > 0)
            holder.rootLay.getLayoutParams().width = item_width;

                // Exceptions thrown while starting the load are shown through debugToast instead
                // of failing the bind.
                try {
                    Glide.with(context)
                            .load("file://"+item.getImage_path())
                            .centerCrop()
                            .placeholder(R.drawable.gallery_loading)
                            .into(holder.image);

                } catch (Exception e) {
                    HelperMethods.debugToast(context, "GalleryAdapter:"+e.getMessage());
                }

        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The listener is replaced on every bind because holders are reused, and it captures this
        // bind's item, so a recycled holder reports the path it currently shows.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 onGalleryClicked.onGalleryClicked(item.getImage_path());
            }
        });
    }

    @Override
    public int getItemCount() {
        return gallaryList.size();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;
         LinearLayout rootLay;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_image);
            rootLay = itemView.findViewById(R.id.thumbnailRootLay);
        }
    }
}
