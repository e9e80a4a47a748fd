/*
 * Pages through a product's media in a ViewPager, building one page per string in the list. A
 * string containing "m3u8" becomes a video page: the shared thumbnail plus a play button that
 * opens PlayVideoActivity with that URL. Any other string becomes an image page. The host activity
 * picks the layout, and isFullScreen picks how the page is wired. In full-screen mode the image is
 * zoomable and double-tappable. Otherwise it is a plain image, and tapping it opens
 * FullPageImageViewActivity on the same page. The view fields are overwritten on every
 * instantiateItem call, so they only ever point at the most recently built page.
 */
package company.coutloot.newProductDetails.activity.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import company.coutloot.Feed.adapter.CircleProgressBarDrawable;
import company.coutloot.R;
import company.coutloot.common.zoomable.AnimatedZoomableController;
import company.coutloot.common.zoomable.DefaultZoomableController;
import company.coutloot.common.zoomable.DoubleTapGestureListener;
import company.coutloot.common.zoomable.ZoomableDraweeView;
import company.coutloot.newProductDetails.activity.FullPageImageViewActivity;
import company.coutloot.newProductDetails.activity.PlayVideoActivity;

import java.util.List;

public class ProductImageAdapter extends PagerAdapter {

    private Activity activity;
    private List<String> imgList;
    private boolean isFullScreen;
    /**
     * Overwritten on each instantiateItem call, so after a swipe it may refer to a neighbouring
     * page rather than the visible one.
     */
    ZoomableDraweeView imageView;
    SimpleDraweeView simpleDraweeView;
    ColorDrawable greyColorDrawable;

    ImageView thumb;
    ImageView videoView;
    /**
     * Set at the start of each instantiateItem call and read later in that same call to choose
     * between video and image wiring.
     */
    boolean isVideo = false;
    /**
     * Stays empty with the first constructor. With the second, this one thumbnail is loaded for
     * every video page in the list.
     */
    String videoThumbImage = "";

    public ProductImageAdapter(Activity activity, List<String> imgList, boolean isFullScreen) {
        this.activity = activity;
        this.imgList = imgList;
        this.isFullScreen = isFullScreen;
        // A single placeholder drawable is shared by every image page this adapter creates.
        greyColorDrawable = new ColorDrawable(activity.getResources().getColor(R.color.c2_light2_grey));
    }

    public ProductImageAdapter(Activity activity, List<String> imgList, boolean isFullScreen, String videoThumbImage) {
        this.activity = activity;
        this.imgList = imgList;
        this.isFullScreen = isFullScreen;
        greyColorDrawable = new ColorDrawable(activity.getResources().getColor(R.color.c2_light2_grey));
        this.videoThumbImage = videoThumbImage;
    }

    /**
     * Inflates the page, wires it, adds it to the pager and returns the view itself as the page
     * key that isViewFromObject matches on.
     */
    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = null;
        if (activity instanceof FullPageImageViewActivity) {
            // The check is a plain substring test, so a URL such as "…/clip/index.m3u8" or any
            // other containing "m3u8" is treated as video.
            if (imgList.get(position).contains("m3u8")) {
                isVideo = true;
                view = LayoutInflater.from(activity).inflate(R.layout.video_view, collection, false);
            } else {
                isVideo = false;
                view = LayoutInflater.from(activity).inflate(R.layout.pager_page_full, collection, false);
            }
        } else {
            if (imgList.get(position).contains("m3u8")) {
                isVideo = true;
                view = LayoutInflater.from(activity).inflate(R.layout.video_view, collection, false);
            } else {
                isVideo = false;
                view = LayoutInflater.from(activity).inflate(R.layout.pager_page, collection, false);
            }
        }
        // The full-screen branch needs R.id.imageView in the inflated layout to be a
        // ZoomableDraweeView.
        if (isFullScreen) {
            if (!isVideo) {
                imageView = view.findViewById(R.id.imageView);
                // Lets the pager still take horizontal swipes while the image is zoomed in.
                imageView.setAllowTouchInterceptionWhileZoomed(true);
                imageView.setIsLongpressEnabled(false);
                imageView.setTapListener(new DoubleTapGestureListener(imageView));

                // Progressive rendering shows partial image scans while the full image is still
                // downloading.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgList.get(position) != null ? imgList.get(position) : "")).setProgressiveRenderingEnabled(true).build();
                // Passing the view's old controller lets Fresco reuse it, and tap-to-retry lets
                // the user reload after a failed download.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setOldController(imageView.getController()).setAutoPlayAnimations(true).setTapToRetryEnabled(true).build();
                DefaultZoomableController zoomableController = AnimatedZoomableController.newInstance();
                // Zoom is limited to between 1x (the fitted size) and 5x.
                zoomableController.setMaxScaleFactor(5f);
                zoomableController.setMinScaleFactor(1f);
                imageView.setZoomableController(zoomableController);

                imageView.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
                imageView.setController(controller);
                imageView.getHierarchy().setPlaceholderImage(greyColorDrawable);
                imageView.setVisibility(View.VISIBLE);
            } else {
                thumb = view.findViewById(R.id.videoThumbNail);
                Glide.with(activity).load(videoThumbImage).into(thumb);
                videoView = view.findViewById(R.id.playButton);
                // The lambda captures this page's position, so each play button opens its own URL,
                // not the last page built.
                videoView.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PlayVideoActivity.class);
                    intent.putExtra("videoUrl", imgList.get(position));
                    activity.startActivity(intent);
                });
            }
        } else {
            if (!isVideo) {
                simpleDraweeView = view.findViewById(R.id.imageView);
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgList.get(position) != null ? imgList.get(position) : "")).setProgressiveRenderingEnabled(true).build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest).setTapToRetryEnabled(false).setAutoPlayAnimations(true).build();
                simpleDraweeView.setController(controller);
                simpleDraweeView.getHierarchy().setProgressBarImage(new CircleProgressBarDrawable());
                simpleDraweeView.getHierarchy().setPlaceholderImage(greyColorDrawable);
                simpleDraweeView.setVisibility(View.VISIBLE);
                // The whole page is the tap target here, not just the image.
                view.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, FullPageImageViewActivity.class);
                    // The list is copied into an array so it can travel in the intent as a
                    // String[] extra.
                    String[] imgs = new String[imgList.size()];
                    for (int i = 0; i < imgList.size(); i++) {
                        imgs[i] = imgList.get(i);
                    }

                    intent.putExtra("imgList", imgs);
                    // The full-screen viewer gets the tapped position so it can open on the same
                    // page, along with the thumbnail for any video pages.
                    intent.putExtra("pageNo", position);
                    intent.putExtra("videoThumb", videoThumbImage);
                    activity.startActivity(intent);
                });
            } else {

                thumb = view.findViewById(R.id.videoThumbNail);
                Glide.with(activity).load(videoThumbImage).into(thumb);
                videoView = view.findViewById(R.id.playButton);
                videoView.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, PlayVideoActivity.class);
                    intent.putExtra("videoUrl", imgList.get(position));
                    activity.startActivity(intent);
                });
            }
        }

        //Add view
        collection.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Undoes the addView from instantiateItem, because the page view itself is the object the
        // pager tracks.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison, which works because instantiateItem returns the page view as its
        // key.
        return view == (object);
    }
}
