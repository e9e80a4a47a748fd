package company.coutloot.localization;

import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.chatTranslation.TranslationResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public class TranslationUtils {
    public static void getTranslatedText(final String appapiId, final String deviceId, String text, final String from, final String to, final String inLan, final TranslationListener listener) {
        // Each rupee sign becomes "Rs" before the request is sent.
        if (text.contains("₹")) {
            text = text.replaceAll("₹", "Rs");
        }
        // The request runs on the io scheduler and the listener is called on the main thread.
        CallApi.getInstance().translateText(appapiId, deviceId, text, from, to, inLan).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new DisposableObserver<TranslationResponse>() {
                    @Override
                    public void onNext(final TranslationResponse translationResponse) {
                        try {
                            // Only a success value of 1 counts; any other value gives the listener
                            // null.
                            if (translationResponse.getSuccess() == 1) {
                                listener.onTranslationResult(translationResponse.getData().getTranslatedText(), inLan);
                            } else {
                                listener.onTranslationResult(null, inLan);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            listener.onTranslationResult(null, inLan);
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
