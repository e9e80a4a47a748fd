/*
 * Builds a context whose resources use a given locale, and also sets that locale as the
 * process-wide default LocaleList.
 */
package company.coutloot.utils

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

open class ContextWrapper(context: Context) : android.content.ContextWrapper(context) {

    companion object {
        fun wrap(context: Context, newLocale: Locale): ContextWrapper {
            var context = context
            val configuration: Configuration = context.getResources().getConfiguration()
            configuration.setLocale(newLocale)
            val localeList = LocaleList(newLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            // createConfigurationContext returns a new context carrying the updated configuration;
            // the result is wrapped so callers receive this class.
            context = context.createConfigurationContext(configuration)
            return ContextWrapper(context)
        }
    }
}
