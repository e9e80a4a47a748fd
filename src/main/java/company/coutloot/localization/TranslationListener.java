/*
 * Receives the translated text, or null when translation failed, together with the requested
 * target language.
 */
package company.coutloot.localization;

import org.json.JSONException;

public interface TranslationListener {
    void onTranslationResult(String text, String targetLang) throws JSONException;
}
