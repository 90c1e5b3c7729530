/*
 * Resolves the app language from a stored preference and applies it to a Context's resources. The
 * preference value is looked up in a small table of supported codes. If it is not there, the
 * device locale is kept when it shares a language with a table entry, and English is used
 * otherwise. updateResource is the one public entry point and takes the Locale directly.
 */
package io.fennemex.oversea.customer.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;

public class LanguageUtil {
    static {
        mAllLanguages = new HashMap<String, Locale>(7) {
            {
                put("zh", Locale.SIMPLIFIED_CHINESE);
                put("tw", Locale.TRADITIONAL_CHINESE);
            }
        };
    }

    private static final String app_language_pref_key = "dgcs_app_language_pref_key";

    private static HashMap<String, Locale> mAllLanguages;

    /**
     * Reads the stored preference and returns a new Context that carries the resolved locale.
     */
    private static Context attachBaseContext(Context newBase) {
        Locale locale = LanguageUtil.getPrefLocale(newBase);
        return updateResource(newBase, locale);
    }

    /**
     * Example: "tw" returns TRADITIONAL_CHINESE. The default "en" is not a key, so on a device set
     * to zh_HK the device locale zh_HK is returned, because both table entries have language "zh";
     * on a device set to fr_FR, ENGLISH is returned.
     */
    private static Locale getLocaleByLanguage(String language) {
        if (isSupportLanguage(language)) {
            return mAllLanguages.get(language);
        }

        Locale locale = Locale.getDefault();
        String lang = locale.getLanguage();

        for (String key : mAllLanguages.keySet()) {
            Locale preLocale = mAllLanguages.get(key);
            if (TextUtils.equals(preLocale.getLanguage(), lang)) {
                return locale;
            }
        }

        return Locale.ENGLISH;
    }

    private static String getPrefLanguage(Context context) {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
        // With no stored value, "en" is used, which goes to the device-locale fallback above.
        String language = p.getString(app_language_pref_key, "en");

        return language;
    }

    private static Locale getPrefLocale(Context context) {
        String language = getPrefLanguage(context);
        return getLocaleByLanguage(language);
    }

    /**
     * Any code that is not a key in the table becomes "en".
     */
    private static String getSupportLanguage(String language) {
        if (isSupportLanguage(language)) {
            return language;
        }

        return "en";
    }

    private static boolean isSupportLanguage(String language) {
        return mAllLanguages.containsKey(language);
    }

    /**
     * On API 24 and above, the locale list is replaced as well, so the single locale takes
     * precedence over the device list. The returned context carries the new configuration, while
     * updateConfiguration also changes the resources of the context passed in.
     */
    public static Context updateResource(Context context, Locale locale) {
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        int sdkInt = Build.VERSION.SDK_INT;

        configuration.setLocale(locale);
        if (sdkInt >= Build.VERSION_CODES.N) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        }

        context = context.createConfigurationContext(configuration);
        res.updateConfiguration(configuration, res.getDisplayMetrics());

        return context;
    }
}
