/*
 * Hosts the camera screen of the sell flow. It reads the launch extras, places a CameraFragment in
 * the container on a fresh start, and routes back presses through the fragment's open overlays
 * before leaving. The two public flags copy the IsFromBulkSelling and isEssentialSell extras and
 * stay false when an extra is absent.
 */
package company.coutloot.Sell.activity;

import android.os.Bundle;

import company.coutloot.R;
import company.coutloot.Sell.imageprocess.camerautils.CameraFragment;
import company.coutloot.common.BaseActivity;
import company.coutloot.utils.HelperMethods;

public class ClickCameraSellActivity extends BaseActivity{
    private CameraFragment cameraFragment;
    private String first_intent=null;
    public boolean isFromBulkSelling = false;
    public boolean isEssentialSell = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.squarecamera__activity_camera);
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and cameraFragment is looked up by its tag.
        if (getIntent()!= null) {

            if (getIntent().hasExtra("IsFromBulkSelling")){
                isFromBulkSelling = getIntent().getBooleanExtra("IsFromBulkSelling",false);
            }

            if (getIntent().hasExtra("isEssentialSell")){
                isEssentialSell = getIntent().getBooleanExtra("isEssentialSell",false);
            }

            // image_from takes precedence over image_no; when neither extra exists, the fragment
            // receives an empty string.
            if (getIntent().hasExtra("image_from")) {
                first_intent = getIntent().hasExtra("image_from")==true ? getIntent().getStringExtra("image_from") : "";
            } else {
                first_intent = getIntent().hasExtra("image_no")==true ? getIntent().getStringExtra("image_no") : "";
            }

            if (savedInstanceState == null) {
                cameraFragment = CameraFragment.newInstance(first_intent);
                getSupportFragmentManager().beginTransaction().replace(R.id.container, cameraFragment, CameraFragment.TAG).commit();
            } else {
                cameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentByTag(CameraFragment.TAG);
            }
        }
    }

    /**
     * Counts back presses that found no overlay open; closing an overlay resets it to 0.
     */
    int count = 0;

    @Override
    public void onBackPressed() {
        // Overlays close in a fixed order, one per press: bottom gallery first, then image
        // preview, then cropping.
        if (cameraFragment!= null && cameraFragment.isBottomGalleryOpen) {
            cameraFragment.closeBottomGallery();
            count = 0;
        } else if (cameraFragment!= null && cameraFragment.isImagePreviewOpen) {
            cameraFragment.closeImagePreview();
            count = 0;
        } else if (cameraFragment!= null && cameraFragment.isImageCroppingOpen) {
            cameraFragment.closeImageCropping();
            count = 0;
        } else {
            count++;
            // On the first press with no overlay open, a missing fragment only shows the
            // string_press_back_again_to_exit toast and keeps the activity, while a present
            // fragment leaves at once. Any later press, with count at 2 or more, always leaves.
            if(count == 1){
                if(cameraFragment == null) {
                    HelperMethods.showToastbar(this, getString(R.string.string_press_back_again_to_exit));
                }else{
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }
    }
}
