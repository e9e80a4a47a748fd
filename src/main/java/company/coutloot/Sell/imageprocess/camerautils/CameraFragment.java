/*
 * Runs the photo step of the older sell flow around a paths array of four slots, which camera
 * shots and gallery picks fill from the lowest empty slot. showSlots redraws the thumbnails and
 * the Next button from paths after every change. The preview and crop overlays work on the slot in
 * shownSlot, and a saved crop replaces that slot's path. onNext either starts SellUploadService
 * and waits for the bulk row's details through detailsLauncher, or hands the paths to
 * NewSellActivity2 and closes.
 */
package company.coutloot.Sell.imageprocess.camerautils;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import company.coutloot.CoutlootApplication;
import company.coutloot.R;
import company.coutloot.Sell.activity.ClickCameraSellActivity;
import company.coutloot.Sell.imageprocess.gallery.GalleryAdapter;
import company.coutloot.common.BaseFragment;
import company.coutloot.common.SellUploadService;
import company.coutloot.newSell.sell2.NewSellActivity2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * The older sell flow's photo step: up to four photos from the camera or the phone's gallery, the
 * first being the cover; each can be previewed, turned and kept. Next hands the photos on: a single
 * sale goes to the attribute screens, a bulk-sale row uploads them and collects its details.
 */
public class CameraFragment extends BaseFragment implements GalleryAdapter.OnGalleryClicked {

    public static final String TAG = "CameraFragment";
    /**
     * Sets the length of paths and how many thumbnail and corner views the layout must supply.
     */
    private static final int MAX_PHOTOS = 4;

    ConstraintLayout previewLayout;
    ConstraintLayout cropLayout;
    CropImageView cropImageView;
    TextView cropBtn;
    ImageView rotateBtn;
    ImageView closeCropBtn;
    ImageView closePreview;
    ImageView previewImage;
    TextView editImageBtn;
    TextView next_capture;
    ImageView next_overlay_bckg;
    LinearLayout bottomSheet;
    ImageView camera_back;
    LinearLayout ivLoadingSellImage;
    ImageView takePhotoBtn;
    TextView tapHereTv;
    TextView coverTv;
    ImageView swapCameraBtn;
    ImageView[] indicatorViews;
    ImageView[] cornerViews;

    /**
     * Each open and close method keeps its flag in step with its overlay's visibility, so code
     * outside can tell which overlay is showing.
     */
    public boolean isBottomGalleryOpen = false;
    public boolean isImagePreviewOpen = false;
    public boolean isImageCroppingOpen = false;

    /**
     * A null slot is empty. Nothing here empties a filled slot, and slots fill from the lowest
     * free index, so slot 0 is filled whenever any slot is.
     */
    private final String[] paths = new String[MAX_PHOTOS];
    /**
     * Set by openImagePreview, and used by cropping and saving, so those steps expect a preview to
     * have been opened first.
     */
    private int shownSlot = -1;
    private Bitmap cropBitmap;
    private Unbinder unbinder;
    private CameraView cameraView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    // Bulk rows: the attribute screens report the row's details back here.
    private final ActivityResultLauncher<Intent> detailsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only a result carrying the details updates the row; a cancel goes straight to
                // finishing.
                if (result.getData() != null && result.getData().hasExtra("BULK_SELL_EDIT_OBJECT")) {
                    try {
                        JSONObject details = new JSONObject(result.getData().getStringExtra("BULK_SELL_EDIT_OBJECT"));
                        // If the shared bulk row is null, the exception lands in the catch below
                        // and only a toast is shown.
                        CoutlootApplication.editBulkProductObj.bulk_object = details;
                        // The row's price is its default size's (the first one priced on the size page).
                        JSONObject sizes = details.optJSONObject("variantData");
                        // If several sizes are marked default, the last one iterated sets the
                        // price.
                        if (sizes != null) for (Iterator<String> keys = sizes.keys(); keys.hasNext(); ) {
                            JSONObject size = sizes.getJSONObject(keys.next());
                            if ("1".equals(size.optString("default"))) CoutlootApplication.editBulkProductObj.productPrice = size.getString("price");
                        }
                        // The row is checked only when parsing got this far without an exception.
                        CoutlootApplication.editBulkProductObj.setChecked(true);
                    } catch (Exception e) {
                        showToast(getString(R.string.string_common_error_message));
                    }
                }
                // The host activity finishes whatever the result.
                requireActivity().finish();
            });

    public static CameraFragment newInstance(String firstIntent) {
        CameraFragment fragment = new CameraFragment();
        Bundle args = new Bundle();
        args.putString("image_from", firstIntent);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sell_camera, container, false);
        unbinder = ButterKnife.bind(this, view);
        cameraView = view.findViewById(R.id.cameraPreview);
        // Tying the camera to the view's lifecycle opens and closes it along with the view.
        cameraView.setLifecycleOwner(getViewLifecycleOwner());
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                File file = newPhotoFile();
                // The save completes later in a callback; a failed save passes null and adds
                // nothing.
                result.toFile(file, saved -> {
                    if (saved != null) addPhoto(saved.getAbsolutePath());
                });
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        camera_back.setOnClickListener(v -> requireActivity().onBackPressed());
        takePhotoBtn.setOnClickListener(v -> {
            // When every slot is full, the shot is refused before the camera is asked.
            if (freeSlot() < 0) showToast("You can add " + MAX_PHOTOS + " photos");
            else cameraView.takePicture();
        });
        swapCameraBtn.setOnClickListener(v -> cameraView.toggleFacing());
        tapHereTv.setOnClickListener(v -> openBottomGallery());
        for (int i = 0; i < MAX_PHOTOS; i++) {
            // Copied to a final local so that each listener keeps its own index.
            final int slot = i;
            indicatorViews[i].setOnClickListener(v -> openImagePreview(slot));
        }
        closePreview.setOnClickListener(v -> closeImagePreview());
        editImageBtn.setOnClickListener(v -> openImageCropping());
        rotateBtn.setOnClickListener(v -> {
            // Each tap turns the working bitmap a further 90 degrees, and the file changes only on
            // save.
            cropBitmap = ImageUtility.rotate_bitmap(cropBitmap, 90F);
            cropImageView.setImageBitmap(cropBitmap);
        });
        cropBtn.setOnClickListener(v -> saveCropped());
        closeCropBtn.setOnClickListener(v -> closeImageCropping());
        next_capture.setOnClickListener(v -> onNext());
        showSlots();
    }

    private int freeSlot() {
        for (int i = 0; i < MAX_PHOTOS; i++) if (paths[i] == null) return i;
        return -1;
    }

    private File newPhotoFile() {
        // Files go to the app's cache, named by the current time in milliseconds.
        return new File(requireContext().getCacheDir(), "sell_" + System.currentTimeMillis() + ".jpg");
    }

    private void addPhoto(String path) {
        int slot = freeSlot();
        // Checked again because a shot or a pick can arrive after the last slot has filled.
        if (slot < 0) return;
        paths[slot] = path;
        showSlots();
    }

    private void showSlots() {
        // Every filled slot is decoded and previewed again on each call, not just the one that
        // changed.
        for (int i = 0; i < MAX_PHOTOS; i++) {
            if (paths[i] != null) {
                // The loader shows while a preview is built and hides when that preview arrives or
                // fails.
                ivLoadingSellImage.setVisibility(View.VISIBLE);
                final int slot = i;
                disposables.add(CameraModuleUtility.getPreviewBitmap(BitmapFactory.decodeFile(paths[i]), null, true, getContext(), false)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(bitmap -> {
                            indicatorViews[slot].setImageBitmap(bitmap);
                            ivLoadingSellImage.setVisibility(View.GONE);
                        }, e -> ivLoadingSellImage.setVisibility(View.GONE)));
            } else {
                indicatorViews[i].setImageResource(R.drawable.addimg4);
            }
            cornerViews[i].setVisibility(paths[i] != null ? View.VISIBLE : View.GONE);
        }
        coverTv.setVisibility(paths[0] != null ? View.VISIBLE : View.GONE);
        // Checking slot 0 alone is enough, since slots fill from 0.
        boolean any = paths[0] != null;
        next_capture.setEnabled(any);
        next_overlay_bckg.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    private void openBottomGallery() {
        disposables.add(CameraModuleUtility.loadGallery(requireContext())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Four columns, each cell a quarter of the screen width in pixels.
                    RecyclerView recycler = bottomSheet.findViewById(R.id.galleryRecycler);
                    recycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
                    recycler.setAdapter(new GalleryAdapter(getContext(), list, this, getResources().getDisplayMetrics().widthPixels / 4));
                    bottomSheet.setVisibility(View.VISIBLE);
                    // The sheet opens only once the gallery has loaded; a load error just shows a
                    // toast.
                    isBottomGalleryOpen = true;
                }, e -> showToast(getString(R.string.string_common_error_message))));
    }

    @Override
    public void onGalleryClicked(String image_path) {
        // A pick made when all slots are full is ignored, but the sheet still closes.
        addPhoto(image_path);
        closeBottomGallery();
    }

    public void closeBottomGallery() {
        bottomSheet.setVisibility(View.GONE);
        isBottomGalleryOpen = false;
    }

    private void openImagePreview(int slot) {
        // Tapping an empty slot opens the gallery instead of a preview.
        if (paths[slot] == null) {
            openBottomGallery();
            return;
        }
        shownSlot = slot;
        previewImage.setImageBitmap(BitmapFactory.decodeFile(paths[slot]));
        previewLayout.setVisibility(View.VISIBLE);
        isImagePreviewOpen = true;
    }

    public void closeImagePreview() {
        previewLayout.setVisibility(View.GONE);
        isImagePreviewOpen = false;
    }

    private void openImageCropping() {
        // Decoded fresh from the file, so any earlier unsaved rotation is dropped.
        cropBitmap = BitmapFactory.decodeFile(paths[shownSlot]);
        cropImageView.setImageBitmap(cropBitmap);
        cropLayout.setVisibility(View.VISIBLE);
        isImageCroppingOpen = true;
    }

    private void saveCropped() {
        File file = newPhotoFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written at JPEG quality 90 to a new file. The slot switches to that file only after
            // the write succeeds, so a failure keeps the old photo.
            cropBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            paths[shownSlot] = file.getAbsolutePath();
        } catch (Exception e) {
            showToast(getString(R.string.string_common_error_message));
        }
        // Both overlays close and the thumbnails redraw even when saving failed.
        closeImageCropping();
        closeImagePreview();
        showSlots();
    }

    public void closeImageCropping() {
        cropLayout.setVisibility(View.GONE);
        isImageCroppingOpen = false;
    }

    private void onNext() {
        // An empty slot 0 means there is no photo at all.
        if (paths[0] == null) {
            showToast("Please add atleast one photo");
            return;
        }
        ClickCameraSellActivity host = (ClickCameraSellActivity) requireActivity();
        if (host.isFromBulkSelling) {
            // The row keeps its photos while SellUploadService uploads them; its details come next.
            CoutlootApplication.editBulkProductObj.imagePath = paths.clone();
            // The row is marked as uploading and not yet successful before the service starts.
            CoutlootApplication.editBulkProductObj.isImageUploading = true;
            CoutlootApplication.editBulkProductObj.isUploadSuccess = false;
            requireContext().startService(new Intent(requireContext(), SellUploadService.class)
                    .setAction("ACTION_UPLOAD_SELL_IMAGES")
                    .putExtra("sell_upload_images", paths.clone())
                    .putExtra("SELLING_TYPE", 1));
            // The details come back to detailsLauncher, which stores them on the row and finishes
            // the host.
            detailsLauncher.launch(new Intent(requireContext(), NewSellActivity2.class)
                    .putExtra("NEW_SELL_FLAG_IS_SINGLE", false)
                    .putExtra("NEW_SELL_BULK_EDIT_PRODUCT", true));
        } else {
            Intent intent = new Intent(requireContext(), NewSellActivity2.class);
            intent.putExtra("NEW_SELL_FLAG_IS_SINGLE", true);
            intent.putExtra("sell_upload_images", paths.clone());
            // The single sale carries the photo paths itself, and no upload is started here.
            intent.putExtra("isEssentialSell", host.isEssentialSell);
            startActivity(intent);
            // The camera screen closes once the attribute screen has been started.
            host.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending thumbnail and gallery loads are disposed so their callbacks don't reach unbound
        // views.
        disposables.clear();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }
}
