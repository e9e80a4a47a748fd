/*
 * Fills and clears the view fields of a CameraFragment under ButterKnife's Unbinder contract. The
 * constructor looks up each preview, crop, capture and gallery control by id, checking its class,
 * and also gathers two groups of four ImageViews into arrays. unbind nulls every one of those
 * fields again. The target is kept between the two calls so unbind can reach it, and once it is
 * cleared a later unbind throws.
 */
package company.coutloot.Sell.imageprocess.camerautils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.theartofdev.edmodo.cropper.CropImageView;

import company.coutloot.R;

public class CameraFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields this binding writes; null after unbind.
     */
    private CameraFragment target;

    @UiThread
    public CameraFragment_ViewBinding(CameraFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when its id is missing from source or the view
        // has another class, so the fragment's layout must contain every id listed here and below.
        target.previewLayout = Utils.findRequiredViewAsType(source, R.id.previewLayout, "field 'previewLayout'", ConstraintLayout.class);
        target.cropLayout = Utils.findRequiredViewAsType(source, R.id.cropLayout, "field 'cropLayout'", ConstraintLayout.class);
        target.cropImageView = Utils.findRequiredViewAsType(source, R.id.cropImageView, "field 'cropImageView'", CropImageView.class);
        target.cropBtn = Utils.findRequiredViewAsType(source, R.id.cropBtn, "field 'cropBtn'", TextView.class);
        target.rotateBtn = Utils.findRequiredViewAsType(source, R.id.rotateBtn, "field 'rotateBtn'", ImageView.class);
        target.closeCropBtn = Utils.findRequiredViewAsType(source, R.id.closeCropBtn, "field 'closeCropBtn'", ImageView.class);
        target.closePreview = Utils.findRequiredViewAsType(source, R.id.closePreview, "field 'closePreview'", ImageView.class);
        target.previewImage = Utils.findRequiredViewAsType(source, R.id.previewImage, "field 'previewImage'", ImageView.class);
        target.editImageBtn = Utils.findRequiredViewAsType(source, R.id.editImageBtn, "field 'editImageBtn'", TextView.class);
        target.next_capture = Utils.findRequiredViewAsType(source, R.id.next_capture, "field 'next_capture'", TextView.class);
        target.next_overlay_bckg = Utils.findRequiredViewAsType(source, R.id.next_overlay_bckg, "field 'next_overlay_bckg'", ImageView.class);
        target.bottomSheet = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheet'", LinearLayout.class);
        target.camera_back = Utils.findRequiredViewAsType(source, R.id.camera_back, "field 'camera_back'", ImageView.class);
        target.ivLoadingSellImage = Utils.findRequiredViewAsType(source, R.id.ivLoadingSellImage, "field 'ivLoadingSellImage'", LinearLayout.class);
        target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoBtn, "field 'takePhotoBtn'", ImageView.class);
        target.tapHereTv = Utils.findRequiredViewAsType(source, R.id.tapHereTv, "field 'tapHereTv'", TextView.class);
        target.coverTv = Utils.findRequiredViewAsType(source, R.id.coverTv, "field 'coverTv'", TextView.class);
        target.swapCameraBtn = Utils.findRequiredViewAsType(source, R.id.swapCameraBtn, "field 'swapCameraBtn'", ImageView.class);
        // indicatorViews takes p0 to p3 in that order. arrayFilteringNull drops null entries, but
        // each required lookup either returns a view or throws, so the array always has four
        // elements and index 0 is p0. Each of the four reports the shared name 'p' if its lookup
        // fails.
        target.indicatorViews = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.p0, "field 'p'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.p1, "field 'p'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.p2, "field 'p'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.p3, "field 'p'", ImageView.class));
        // cornerViews is built the same way from c0 to c3, giving four corner ImageViews at
        // indices 0 to 3, with the shared name 'c' in lookup errors.
        target.cornerViews = Utils.arrayFilteringNull(
            Utils.findRequiredViewAsType(source, R.id.c0, "field 'c'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.c1, "field 'c'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.c2, "field 'c'", ImageView.class),
            Utils.findRequiredViewAsType(source, R.id.c3, "field 'c'", ImageView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        CameraFragment target = this.target;
        // A second unbind finds target null and throws; the local copy lets the field be cleared
        // before the views are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.previewLayout = null;
        target.cropLayout = null;
        target.cropImageView = null;
        target.cropBtn = null;
        target.rotateBtn = null;
        target.closeCropBtn = null;
        target.closePreview = null;
        target.previewImage = null;
        target.editImageBtn = null;
        target.next_capture = null;
        target.next_overlay_bckg = null;
        target.bottomSheet = null;
        target.camera_back = null;
        target.ivLoadingSellImage = null;
        target.takePhotoBtn = null;
        target.tapHereTv = null;
        target.coverTv = null;
        target.swapCameraBtn = null;
        // The two arrays are dropped as whole references; the ImageViews inside them are not
        // nulled one by one.
        target.indicatorViews = null;
        target.cornerViews = null;
    }
}
