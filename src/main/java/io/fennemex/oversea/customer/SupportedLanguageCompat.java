/*
 * Acts like an enum with an open set of values: each instance pairs a two-letter code with a
 * Locale. Instances are cached in a static map keyed by code, so a code always resolves to the
 * same object. The named constants register the built-in codes when the class loads. getByName
 * returns a cached instance, creates one for a new two-letter code using a Locale made from that
 * code, or falls back to en.
 */
package io.fennemex.oversea.customer;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SupportedLanguageCompat {
    /**
     * This must be declared before the constants, because static initializers run in text order
     * and create would otherwise meet a null map.
     */
    private static final Map<String, SupportedLanguageCompat> sValues = new HashMap<>();

    public static final SupportedLanguageCompat zh = create("zh", Locale.SIMPLIFIED_CHINESE);
    public static final SupportedLanguageCompat tw = create("tw", Locale.TRADITIONAL_CHINESE);
    public static final SupportedLanguageCompat en = create("en", Locale.ENGLISH);
    public static final SupportedLanguageCompat de = create("de", Locale.GERMANY);
    public static final SupportedLanguageCompat fr = create("fr", Locale.FRANCE);
    public static final SupportedLanguageCompat ja = create("ja", Locale.JAPAN);
    public static final SupportedLanguageCompat ko = create("ko", Locale.KOREA);
    public static final SupportedLanguageCompat es = create("es", new Locale("es"));
    public static final SupportedLanguageCompat it = create("it", Locale.ITALY);
    public static final SupportedLanguageCompat ru = create("ru", new Locale("ru"));
    public static final SupportedLanguageCompat pt = create("pt", new Locale("pt"));
    public static final SupportedLanguageCompat tr = create("tr", new Locale("tr"));
    public static final SupportedLanguageCompat ms = create("ms", new Locale("ms"));
    public static final SupportedLanguageCompat nl = create("nl", new Locale("nl"));
    public static final SupportedLanguageCompat vi = create("vi", new Locale("vi"));
    public static final SupportedLanguageCompat hi = create("hi", new Locale("hi"));
    public static final SupportedLanguageCompat ar = create("ar", new Locale("ar"));
    public static final SupportedLanguageCompat th = create("th", new Locale("th"));
    public static final SupportedLanguageCompat fa = create("fa", new Locale("fa", "IR"));
    public static final SupportedLanguageCompat id = create("id", new Locale("id", "ID"));
    public static final SupportedLanguageCompat pl = create("pl", new Locale("pl", "PL"));
    public static final SupportedLanguageCompat no = create("no", new Locale("no", "NO"));
    public static final SupportedLanguageCompat tl = create("tl", new Locale("tl", "PH"));

    private static SupportedLanguageCompat create(@NonNull String code, @NonNull Locale locale) {
        // A repeated code returns the cached instance and ignores the locale passed in.
        if (sValues.containsKey(code)) {
            return sValues.get(code);
        } else { // used for singleton
            if (code.length() != 2) {
                Log.e("language", "illegal language code according to ISO-639-1 !");
                // A code whose length is not two is neither created nor cached; the shared en
                // instance is returned instead. Every built-in code has two letters, so this
                // branch isn't reached while the constants are being set up.
                return en;
            }
            SupportedLanguageCompat supportedLanguageCompat = new SupportedLanguageCompat(code, locale);
            sValues.put(code, supportedLanguageCompat);
            return supportedLanguageCompat;
        }
    }

    public static SupportedLanguageCompat getByName(String name) {
        if (TextUtils.isEmpty(name)) return en;
        // The lookup is case-sensitive: "ZH" misses the "zh" entry and, being two letters long,
        // gets its own new instance cached under "ZH", with a Locale built from it.
        if (sValues.containsKey(name)) {
            return sValues.get(name);
        } else {
            // The new Locale carries only a language, with no country.
            return create(name, new Locale(name));
        }
    }

    private final String name;
    private final Locale locale;

    /**
     * Private, so every instance comes through create and lands in sValues unless the code is
     * rejected.
     */
    private SupportedLanguageCompat(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }
}
