package io.fennemex.oversea.customer;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Superseded by SupportedLanguageCompat, which has the same codes and also accepts codes missing
 * from this list.
 */
@Deprecated
enum SupportedLanguage {
    zh("zh", Locale.SIMPLIFIED_CHINESE), // 中文 Chinese
    /**
     * The code tw selects Traditional Chinese, not a locale built from the code.
     */
    tw("tw", Locale.TRADITIONAL_CHINESE), // 繁体中文 Chinese Traditional
    en("en", Locale.ENGLISH), // 英文 English
    de("de", Locale.GERMANY), // 德文 German
    fr("fr", Locale.FRANCE), // 法文 French
    ja("ja", Locale.JAPAN), // 日文 Japanese
    ko("ko", Locale.KOREA), // 韩文 Korean
    es("es", new Locale("es")), // 西班牙文 Spanish

    it("it", Locale.ITALY), // 意大利文 Italian
    ru("ru", new Locale("ru")), // 俄罗斯文 Russian
    pt("pt", new Locale("pt")), // 葡萄牙 Portuguese
    tr("tr", new Locale("tr")), // 土耳其 Turkish
    ms("ms", new Locale("ms")), // 马来文 Malay
    nl("nl", new Locale("nl")), // 荷兰文 Dutch
    vi("vi", new Locale("vi")), // 越南文 Vietnamese
    hi("hi", new Locale("hi")), // 印度文 Hindi
    ar("ar", new Locale("ar")), // 阿拉伯文 Arabic
    th("th", new Locale("th")), // 泰文 Thai
    fa("fa", new Locale("fa", "IR")), // 波斯语 Persian Farsi
    id("id", new Locale("id", "ID")), // 印尼语 Indonesian
    pl("pl", new Locale("pl", "PL")), // 波兰语 Polish
    no("no", new Locale("no", "NO")), // 挪威语 Norsk
    tl("tl", new Locale("tl", "PH")); // 菲律宾语 Tagalog

    /**
     * Matching ignores case, so "EN" gives en. A null, empty or unknown name falls back to en, so
     * this never returns null.
     */
    public static SupportedLanguage getByName(String name) {
        if (TextUtils.isEmpty(name)) return en;
        SupportedLanguage[] values = SupportedLanguage.values();
        for (SupportedLanguage each : values) {
            if (name.equalsIgnoreCase(each.getName())) return each;
        }
        return en;
    }

    private final String name;
    private final Locale locale;

    SupportedLanguage(String name, Locale locale) {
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
