/*
 * Holds shared preference keys, intent and bundle keys, package names, page addresses and small
 * numeric values used across the app. AccountManager reads the login keys from here when it
 * records and returns the last signed-in account.
 */
package com.evledex.datas;

/**
 * 公共常量
 */

public interface AppConstants {
    String APP_ID_KEY = "appId";
    String APP_NAME_KEY = "appName";

    String PAGE_INDEX_KEY = "page_index";
    /**
     * Paging starts at 1, not 0, when paired with PAGE_INDEX_KEY.
     */
    int PAGE_START = 1;
    String FROM_KEY = "key_from";

    String VIP_CODE = "JKSY-VIP";
    String DEFAULT_CODE = "wzTQJi2F";


    // 首页tag
    String HOME_GAME_TAG_KEY = "home_game_tag";

    String FIRST_OPEN_KEY = "FIRST_OPEN";
    // 首次登录的键值
    String FIRST_LOGIN_KEY = "KEY_FIRST_LOGIN";
    // 自动安装后删除文件
    String AUTO_INSTALL_KEY = "auto_install";
    /**
     * Default for AUTO_INSTALL_KEY when no stored value exists.
     */
    boolean AUTO_INSTALL_ENABLED = true;
    String AUTO_DELETE_KEY = "auto_delete_package_after_install";
    /**
     * Default for AUTO_DELETE_KEY, paired the same way.
     */
    boolean AUTO_DELETE_ENABLED = true;

    //隐私版本
    String PRIVACY_VERSION_KEY = "key_privacy_version";
    //协议版本
    String AGREEMENT_VERSION_KEY = "key_agreement_version";

    //隐私政策
    String PRIVACY_URL_KEY = "key_privacy_url";
    //用户协议
    String AGREEMENT_URL_KEY = "key_agreement_url";

    /**
     * login writes the uid under this key, and getLastLoginAccount reads it back with "" as the
     * default.
     */
    String LAST_LOGIN_ACCOUNT_KEY = "KEY_LAST_LOGIN_ACCOUNT";

    String LOGIN_PHONE_KEY = "LOGIN_PHONE";

    String USER_GUILD_KEY = "USER_GUILD";

    String APK_MD5_KEY = "KEY_APK_MD5";

    String DATA_KEY = "data";
    String METHOD_KEY = "method";
    String PKG_KEY = "pkg";

    int VALUE_TWO = 2;

    String AUTH_KEY = "dgboxauth";

    /**
     * Prefix that is followed by a suffix to form a package name.
     */
    String AUTH_PACKAGE_PREFIX = "com.calvenia.gamebox.auth.";
    String AUTH_PATH = "/auth";

    //解决方案地址
    String UNBAN_WAY_URL = "https://login.partner.example/auth/unBanWay.html";

    /**
     * 1024 * 1024 = 1,048,576 bytes.
     */
    int BUFFER_SIZE_1MB = 1024 * 1024;
    int VALUE_ONE = 1;

    int VALUE_TEN = 10;

    String APP_PACKAGE = "com.calvenia.gamebox";
    String WECHAT_PACKAGE = "com.tencent.mm";

    String SEARCH_HISTORY_KEY = "search_history";

    String RESULT_KEY = "dgboxresult";
    String SDK_NAME = "dgboxsdk";
    String SDK_TAG = "sdk";
    /**
     * 隐私
     **/
    String PRIVACY_PAGE_URL = "https://www.appsite.example/privacy.html";
    /**
     * 用户协议
     **/
    String TERMS_PAGE_URL = "https://www.appsite.example/terms.html";
    String FROM_SOURCE_KEY = "from";
    String SOURCE_ONE = "1";
    String SOURCE_TWO = "2";
    String MEMBER_CENTER_URL = "https://www.appsite.example/appem/memberCenter.html";

    String MEMBER_CARD_URL = "https://www.appsite.example/appem/memberCard.html";
    int COUNT_TWO = 2;

    int COUNT_TEN = 10;
}
