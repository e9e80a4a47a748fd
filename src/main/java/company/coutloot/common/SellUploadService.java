/*
 * Uploads up to four sell-listing photos in the background and reports the outcome to the rest of
 * the app. onStartCommand reads the photo paths, selling type and clicked position from the start
 * intent, then queues uploadImages on a single-thread executor. uploadImages base64-encodes each
 * photo and sends them through CallApi. The response handler writes the upload flag and image
 * token to shared preferences and records the result in CoutlootApplication.uploadingImageHashMap
 * under the position. It then sends a local "ACTION_UPLOAD_SELL_IMAGES" broadcast with status "S"
 * or "F", and each run stops the service with its own start id.
 */
package company.coutloot.common;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import company.coutloot.CoutlootApplication;
import company.coutloot.utils.HelperMethods;
import company.coutloot.utils.SharedPrefsUtils;
import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.newsell.SellImgUploadResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SellUploadService extends Service {

    private CallApi callApi;
    /**
     * Holds a copy of the last request's paths, which goes out in every result broadcast and, on
     * error, into CoutlootApplication.tempImagePath.
     */
    private String[] imagePaths;
    /**
     * Stays -1 when the intent carries no click position; it is the key for the result in
     * uploadingImageHashMap.
     */
    private int position = -1;
    private int sellingType = 0;
    // Decoding and encoding the photos is too slow for the main thread; uploads run one at a time.
    private final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes this a start-only service that clients cannot bind to.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Null intents and other actions queue nothing but still reach the superclass return.
            if ("ACTION_UPLOAD_SELL_IMAGES".equals(intent.getAction())) {
                String[] imagePaths = intent.getExtras().getStringArray("sell_upload_images");
                // the selling type is sent with the upload request, so it must be read first
                sellingType = intent.getIntExtra("SELLING_TYPE", 0);
                uploadExecutor.execute(() -> uploadImages(imagePaths, startId));
                position = intent.getIntExtra("sell_image_click_position", -1);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        uploadExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * Runs on the executor thread. A null array returns before touching preferences, so that start
     * gets no result broadcast.
     */
    private void uploadImages(String[] uploadImages, int startId) {
        if (callApi == null) {
            callApi = CallApi.getInstance();
        }
        if(uploadImages == null)
            return;
        // Non-empty encodings are packed into the front slots in order, skipping null or empty
        // paths and photos that fail to encode. For example, paths {a, "", b} put a's data in slot
        // 0 and b's in slot 1, leaving slots 2 and 3 null.
        String[] imageStringsArr = new String[4];
        for (int i = 0, index = 0; i < uploadImages.length; i++) {
            if(uploadImages[i] == null || uploadImages[i].isEmpty())
                continue;
            String sellImage64Encoded = HelperMethods.getBitmapInto64BaseEncoded(HelperMethods.getBitmapFromPath(uploadImages[i]));

            if (sellImage64Encoded != null && !sellImage64Encoded.isEmpty()) {
                imageStringsArr[index++] = sellImage64Encoded;
            }
            // The array is copied only once a non-empty path is reached; if every path is null or
            // empty, imagePaths keeps what an earlier request left.
            imagePaths = uploadImages.clone();
        }

        // Unfilled slots are sent as "NO_DATA", so in the example above sellImg3 and sellImg4 are
        // "NO_DATA".
        String sellImg1 = !TextUtils.isEmpty(imageStringsArr[0]) ? imageStringsArr[0] : "NO_DATA";
        String sellImg2 = !TextUtils.isEmpty(imageStringsArr[1]) ? imageStringsArr[1] : "NO_DATA";
        String sellImg3 = !TextUtils.isEmpty(imageStringsArr[2]) ? imageStringsArr[2] : "NO_DATA";
        String sellImg4 = !TextUtils.isEmpty(imageStringsArr[3]) ? imageStringsArr[3] : "NO_DATA";

        // These are reset before the request so readers see "not done" and no token while it is in
        // flight, rather than a previous run's result.
        SharedPrefsUtils.setStringPreference(getApplicationContext(), "SELL_IS_UPLOAD_DONE", "N");
        SharedPrefsUtils.setStringPreference(getApplicationContext(), "cloudSiteToken", "NA");
        // Encoding above runs on the upload executor's thread; the network call moves to the io
        // scheduler.
        callApi.uploadSellImages(sellImg1, sellImg2, sellImg3, sellImg4, sellingType + "").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<SellImgUploadResponse>() {
            @Override
            public void onError(Throwable e) {
                SharedPrefsUtils.setStringPreference(getApplicationContext(), "SELL_IS_UPLOAD_DONE", "N");
                Intent intent = new Intent("ACTION_UPLOAD_SELL_IMAGES");
                intent.putExtra("SELL_SUCCESS_STATUS", "F");
                intent.putExtra("imagesPathArray", imagePaths);
                intent.putExtra("position", position);

                CoutlootApplication.uploadingImageHashMap.put(position, "error");
                CoutlootApplication.tempImagePath = imagePaths;

                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                // stopSelf with this start id ends the service only if no later start command has
                // arrived.
                stopSelf(startId);
            }

            @Override
            public void onNext(SellImgUploadResponse sellImgUploadResponse) {
                // A null response changes no preference and sends no broadcast; the service still
                // stops in onComplete.
                if (sellImgUploadResponse != null) {
                    LogUtil.printObject(sellImgUploadResponse);
                    if (sellImgUploadResponse.success == 1) {
                        // The JSON form of submittedImage is stored through HelperMethods, saved
                        // in the map under position and sent as an extra. The plain string array
                        // goes out as "SELL_IMAGES_HTTP_URLS".
                        JSONArray array = new JSONArray(sellImgUploadResponse.submittedImage);

                        HelperMethods.setSellImagesArray(array.toString());

                        String[] imageUrls = new String[sellImgUploadResponse.submittedImage.size()];
                        for (int i = 0; i < sellImgUploadResponse.submittedImage.size(); i++) {
                            imageUrls[i] = sellImgUploadResponse.submittedImage.get(i);
                        }

                        SharedPrefsUtils.setStringPreference(getApplicationContext(), "cloudSiteToken", sellImgUploadResponse.imageToken);
                        SharedPrefsUtils.setStringPreference(getApplicationContext(), "SELL_IS_UPLOAD_DONE", "Y");

                        Intent intent = new Intent("ACTION_UPLOAD_SELL_IMAGES");
                        intent.putExtra("SELL_SUCCESS_STATUS", "S");
                        intent.putExtra("SELL_IMAGES_HTTP_URLS", imageUrls);
                        intent.putExtra("imagesPathArray", imagePaths);
                        intent.putExtra("position", position);
                        intent.putExtra("SELL_IMAGES_URLS_JSONARRStr", array.toString());

                        CoutlootApplication.uploadingImageHashMap.put(position, array.toString());
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    } else {
                        SharedPrefsUtils.setStringPreference(getApplicationContext(), "cloudSiteToken", "NA");
                        SharedPrefsUtils.setStringPreference(getApplicationContext(), "SELL_IS_UPLOAD_DONE", "N");
                        Intent intent = new Intent("ACTION_UPLOAD_SELL_IMAGES");
                        intent.putExtra("SELL_SUCCESS_STATUS", "F");
                        intent.putExtra("imagesPathArray", imagePaths);
                        intent.putExtra("position", position);

                        CoutlootApplication.uploadingImageHashMap.put(position, "error");
                        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
                    }
                }
            }

            @Override
            public void onComplete() {
                // RxJava does not call onComplete after onError, which is why the error path calls
                // stopSelf itself.
                stopSelf(startId);
            }
        });
    }

}
