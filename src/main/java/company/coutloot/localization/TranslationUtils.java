/*
 * Sends text to the translation API on an io thread and delivers the result to a
 * TranslationListener on the Android main thread. A successful response passes the translated
 * text, while an unsuccessful response or a stream error passes null. A JSONException thrown by
 * the listener is printed and not rethrown.
 */
package company.coutloot.localization;

import company.coutloot.webapi.CallApi;
import company.coutloot.webapi.response.chatTranslation.TranslationResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;

public class TranslationUtils {
    public static void getTranslatedText(final String requestId, final String deviceType, String text, final String messageId, final String conversationId, final String targetLang, final TranslationListener listener) {
        // The rupee sign is swapped for "Rs" before sending, so "₹500" becomes "Rs500"; the
        // contains check skips the regex when no sign is present.
        if (text.contains("₹")) {
            text = text.replaceAll("₹", "Rs");
        }
        CallApi.getInstance().translateText(requestId, deviceType, text, messageId, conversationId, targetLang).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(
                new DisposableObserver<TranslationResponse>() {
                    @Override
                    public void onNext(final TranslationResponse translationResponse) {
                        try {
                            // Only a success value of 1 counts as success; any other value reports
                            // null, the same as a network error.
                            if (translationResponse.getSuccess() == 1) {
                                listener.onTranslationResult(translationResponse.getData().getTranslatedText(), targetLang);
                            } else {
                                listener.onTranslationResult(null, targetLang);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            listener.onTranslationResult(null, targetLang);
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
