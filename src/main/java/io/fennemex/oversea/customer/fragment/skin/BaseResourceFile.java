/*
 * Reads skin resources (colors, localized strings, PNG and nine-patch drawables) from two unpacked
 * zip directories under the app's files directory, and builds emoji page lists from folders. The
 * constructor schedules update, which on a single worker thread extracts the bundled asset zip and
 * the server or bundled zip, then dealResource fills the color and string maps. Lookups try the
 * server directory first and fall back to the default one. Subclasses supply the zip names,
 * directory names and file prefix through the abstract getters. Callers can poll isUpdateComplete
 * to know the maps were refilled.
 */
package io.fennemex.oversea.customer.fragment.skin;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;

import androidx.collection.LruCache;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.fennemex.oversea.customer.data.EmojiInfo;
import io.fennemex.oversea.customer.data.EmojiPageInfo;
import io.fennemex.oversea.customer.util.GsonUtil;
import io.fennemex.oversea.customer.util.IoUtil;
import io.fennemex.oversea.customer.util.LinkedProperties;
import io.fennemex.oversea.customer.util.LogUtil;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 资源读取工具类
 */
public abstract class BaseResourceFile implements IResourceFileUtil {
    public static final String TAG = "ResourceManager";

    /**
     * Folder under each res directory that holds the PNG and .9.png drawables for getDrawableFile.
     */
    public static final String DRAWABLE = "drawable-xxhdpi";
    public static final String STRING = "string";
    public static final String COLOR = "color";
    /**
     * Version file inside each zip; its first line is read as a decimal long to decide whether the
     * bundled assets must be re-extracted.
     */
    public static final String SKIN_RES_V_CODE_FILE = "skin_res_vcode.txt";

    protected Context context;
    protected Resources resources;
    /**
     * The maps are synchronized because the worker thread clears and refills them while UI callers
     * read them through getString and getColor.
     */
    protected Map<String, String> strValue = Collections.synchronizedMap(new HashMap<String, String>());
    protected Map<String, String> colorValue = Collections.synchronizedMap(new HashMap<String, String>());
    protected Map<String, String> defaultStrValue = Collections.synchronizedMap(new HashMap<String, String>());
    protected Map<String, String> englishStrValue = Collections.synchronizedMap(new HashMap<String, String>());
    protected Map<String, String> defaultColorValue = Collections.synchronizedMap(new HashMap<String, String>());

    /**
     * Decoded drawables keyed by file path, so repeated getDrawable calls for the same plain PNG
     * reuse one Bitmap.
     */
    private LruCache<String, Bitmap> bmCache = new LruCache<>(10 * 1024 * 1024);

    protected String resDir;
    protected String defaultResDir;
    protected ExecutorService executorService;

    /**
     * Set false at the start of each update task and true only after both extraction and parsing
     * finish without an exception.
     */
    protected boolean resourceLoadComplete;

    public BaseResourceFile(Context context) {
        this.context = context.getApplicationContext();
        this.resources = context.getApplicationContext().getResources();
        this.defaultResDir = getDefaultResDir();
        this.resDir = getResDir();
        // One worker thread runs update tasks in submission order, so two updates never extract or
        // parse at the same time.
        this.executorService = Executors.newFixedThreadPool(1);
        // The first load runs asynchronously; right after construction the maps may still be empty
        // and getString returns the key itself.
        update(false);
    }

    // 方法区 ---------------------------------------------------------------------------------------------------------

    /**
     * 删除某个目录和其子文件
     */
    private boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            // Children are removed first because File.delete fails on a non-empty directory.
            for (String child : dir.list()) {
                // 递归删除目录中的子目录下
                boolean success = deleteDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
        }
        // Returns false on the first child that cannot be deleted, leaving the rest of the tree in
        // place.
        return dir.delete();
    }

    /**
     * 获取assets中默认资源压缩包内的资源版本号，相当于游戏包的资源版本
     */
    private long getAssetResVCode(Context context) {
        ZipInputStream zipInputStream = null;
        try {
            zipInputStream = new ZipInputStream(context.getAssets().open(getDefaultAssetZipName()));
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // Matches the version file at any depth inside the zip, since only the end of the
                // entry name is compared.
                if (zipEntry.getName().endsWith(SKIN_RES_V_CODE_FILE)) {
                    // Reading from the zip stream at this point yields only the bytes of the
                    // current entry.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(zipInputStream));
                    String vCode = reader.readLine();
                    // A missing first line or non-numeric text throws, is caught below, and the
                    // method returns 0.
                    return Long.parseLong(vCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 0 means no version could be read; initDefaultRes compares it like any other value.
        return 0;
    }

    /**
     * 获取已解压缩的默认图片的缓存资源
     *
     * @param file 图片File
     * @return 返回Bitmap
     */
    private Bitmap getBitmapFromFile(File file) {
        // The cache is checked before the existence test, so a bitmap stays served from memory
        // even after its file is deleted.
        Bitmap bitmap = bmCache.get(file.getPath());
        if (bitmap != null) {
            return bitmap;
        } else {
            if (!file.exists()) {
                Log.e("TAG", String.format("文件【%s】不存在", file.getPath()));
                return null;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 uses two bytes per pixel and has no alpha channel, so transparent pixels in
            // the PNG are not kept.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inSampleSize = 1;
            // Images are taken as xxhdpi (480 dpi) and scaled to the screen; on a 320 dpi device a
            // 96 px wide image decodes to 96 * 320 / 480 = 64 px.
            options.inDensity = 480;
            options.inTargetDensity = resources.getDisplayMetrics().densityDpi;

            bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap != null) {
                bmCache.put(file.getPath(), bitmap);
            }

            return bitmap;
        }
    }

    /**
     * 获取默认包资源路径
     *
     * @return 默认包资源路劲
     */
    private String getDefaultResDir() {
        if (defaultResDir == null) {
            defaultResDir = new File(context.getFilesDir(), getDefaultResourcePath()).getAbsolutePath();
        }
        return defaultResDir;
    }

    /**
     * 获取资源版本号，相当于游戏包的资源版本
     *
     * @param context 上下文
     * @return 返回资源版本号
     */
    private long getDefaultResVCode(Context context) {
        // The version file sits at res/skin_res_vcode.txt inside the extracted default directory.
        File file = new File(getDefaultResDir(), "/res/" + SKIN_RES_V_CODE_FILE);
        if (!file.exists()) return 0;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            String vCode = reader.readLine();
            // Any read or parse failure ends in return 0, the same value as a missing file.
            return Long.parseLong(vCode);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fileReader);
        }
        return 0;
    }

    /**
     * 获取图片File，优先取服务器资源文件，然后才取默认资源
     *
     * @param name 图片名字
     * @return 返回File
     */
    private File getDrawableFile(String name) {
        // .png
        String pngName = String.format("%s/res/%s/%s.png", resDir, DRAWABLE, name);
        // Lookup order is server .png, server .9.png, default .png, default .9.png; for name
        // "btn_ok" the first try is resDir/res/drawable-xxhdpi/btn_ok.png.
        File pg = new File(pngName);
        if (!pg.exists()) {
            // .9.png
            pngName = String.format("%s/res/%s/%s.9.png", resDir, DRAWABLE, name);
            pg = new File(pngName);
        }
        if (!pg.exists()) {
            // 有可能是shape和selector，或者服务端没有
            LogUtil.i(TAG, "getDrawableFile(" + name + ") fallback to default, maybe this file is a shape or selector");
            // .png
            pngName = String.format("%s/res/%s/%s.png", defaultResDir, DRAWABLE, name);
            pg = new File(pngName);
            if (!pg.exists()) {
                // .9.png
                pngName = String.format("%s/res/%s/%s.9.png", defaultResDir, DRAWABLE, name);
                pg = new File(pngName);
            }
        }
        // The last candidate is returned even when it does not exist, so callers must check exists
        // before using it.
        return pg;
    }

    /**
     * 获取指定目录下的英文Strings.xml
     *
     * @param zipDir 地址
     * @return 返回File
     */
    private File getEnglishStringXmlFile(String zipDir) {
        // The unqualified values folder is used as the English table; getStringXmlFileByLocale
        // maps "en" to this same folder.
        return new File(zipDir, "/res/values/" + getPrefixName() + "_strings.xml");
    }

    private Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale;
        // From API 24 the configuration holds a locale list, and its first entry is the user's
        // primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }
        return locale;
    }

    /**
     * 资源压缩文件解压路径,存放服务器下载下来的资源文件解压后的路径
     *
     * @return 返回路径
     */
    private String getResDir() {
        if (resDir == null) {
            resDir = new File(context.getFilesDir(), getResourcePath()).getAbsolutePath();
        }
        return resDir;
    }

    /**
     * 获取服务器下载zip的文件地址
     *
     * @param context 上下文
     * @return 返回文件
     */
    private File getServerResZipFile(Context context) {
        return new File(context.getFilesDir(), getServerAssetZipName());
    }

    private File getStringXmlFileByLocale(Context context, String zipDir) {
        return getStringXmlFileByLocaleWithFallback(context, zipDir, null);
    }

    /**
     * 获取语言相关Strings.xml，优先取zipDir下对应语言的文件，其次取fallbackZipDir下对应语言的文件，
     * 都没有则取zipDir下默认的Strings.xml
     *
     * @param context 上下文
     * @return 返回File
     */
    private File getStringXmlFileByLocaleWithFallback(Context context, String zipDir, @Nullable String fallbackZipDir) {
        File file;

        Locale locale = getLocale(context);
        Log.d(TAG, "locale = " + locale);
        String filePostfix;
        // Suffix examples: English maps to plain values, zh-TW to values-zh-rTW, any other Chinese
        // to values-zh-rCN, fr to values-fr.
        if ("en".equalsIgnoreCase(locale.getLanguage())) {
            filePostfix = "";
        } else if ("zh".equalsIgnoreCase(locale.getLanguage())) {
            if ("TW".equals(locale.getCountry())) {
                filePostfix = "-zh-rTW";
            } else {
                filePostfix = "-zh-rCN";
            }
        } else if ("in".equalsIgnoreCase(locale.getLanguage())) {
            // Java reports Indonesian with the legacy code "in", so it is mapped to the values-id
            // folder name.
            filePostfix = "-id";
        } else {
            filePostfix = "-" + locale.getLanguage();
        }

        String stringsFileName = String.format("%s/res/values%s/" + getPrefixName() + "_strings.xml", zipDir, filePostfix);
        file = new File(stringsFileName);
        // The second directory is tried only when it is given and differs from the first, with the
        // same locale suffix.
        if (!file.exists() && fallbackZipDir != null && !fallbackZipDir.equals(zipDir)) {
            stringsFileName = String.format("%s/res/values%s/" + getPrefixName() + "_strings.xml", fallbackZipDir, filePostfix);
            file = new File(stringsFileName);
        }
        // When no localized file exists, the unqualified values file in the first directory is
        // used, which may itself be absent.
        if (!file.exists()) {
            file = new File(zipDir, "/res/values/" + getPrefixName() + "_strings.xml");
        }
        return file;
    }

    /**
     * 初始化默认包
     *
     * @param context 上下文
     * @throws IOException
     */
    private boolean initDefaultRes(Context context) throws IOException {
        // Returns true whenever it extracts the bundled zip, which unzipResource treats as a
        // reason to rebuild the server directory too.
        File defResFile = new File(getDefaultResDir());
        //判断默认包是否存在，不存在就在拷贝一份
        if (!defResFile.exists()) {
            // First run: the default directory does not exist yet, so the bundled zip is extracted
            // without any version check.
            unZip(context.getAssets().open(getDefaultAssetZipName()), defaultResDir);
            return true;
        }
        //判断本地已解压的资源版本号是否与游戏内保持一致，不一致就重新拷贝一份
        long localResVcode = getDefaultResVCode(context);
        Log.d(TAG, "initDefRes localResVcode=" + localResVcode); // 本地已解压的默认资源版本号
        long assetsVCode = getAssetResVCode(context);
        Log.d(TAG, "initDefRes assetsVCode=" + assetsVCode); // assets内默认资源压缩包的资源版本号
        // Any difference re-extracts, including an older asset version; if both reads fail they
        // are both 0 and nothing is extracted.
        if (localResVcode != assetsVCode) {
            // 默认资源压缩包有更新
            unZip(context.getAssets().open(getDefaultAssetZipName()), defaultResDir);
            return true;
        }
        return false;
    }

    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void loadColorXml(File file, Map<String, String> map) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            xmlPullParser.setInput(inputStream, "utf-8");
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName();
                        if (tagName.equals(COLOR)) {
                            // The first attribute is taken as the name whatever it is called, and
                            // the element text becomes the value, such as "#FF0000".
                            String name = xmlPullParser.getAttributeValue(0);
                            String value = xmlPullParser.nextText();
                            map.put(name, value);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
    }

    private void loadStringXml(File file, Map<String, String> map) {
        XmlPullParser xmlPullParser = Xml.newPullParser();
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            xmlPullParser.setInput(inputStream, "utf-8");
            int event = xmlPullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        String tagName = xmlPullParser.getName();
                        if (tagName.equals(STRING)) {
                            String name = xmlPullParser.getAttributeValue(0);
                            String value = xmlPullParser.nextText();

                            // Undoes Android-style escaping: the text Don\'t becomes Don't.
                            if (value.contains("\'")) {
                                value = value.replace("\\'", "\'");
                            }
                            // A literal backslash followed by n in the XML becomes a real line
                            // break; replaceAll takes a regex, hence the doubled escapes.
                            if (value.contains("\\n")) {
                                value = value.replaceAll("\\\\n", "\n");
                            }
                            map.put(name, value);
                        }
                        break;
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
    }

    /**
     * 解压资源
     *
     * @param isUpdate 是否更新资源
     * @throws IOException
     */
    private void unzipResource(boolean isUpdate) throws IOException {
        // 初始化默认包
        if (initDefaultRes(context)) {
            // default res changed, force update
            Log.d(TAG, "assets changed, force update");
            isUpdate = true;
        }

        File file = new File(getResDir());
        // On update the old server directory is removed before extraction so files dropped from
        // the new zip do not linger.
        if (isUpdate) {
            // 删除原文件夹
            if (file.exists()) {
                deleteDir(file);
            }

            // 解压网络包到指定目录files/resDir/
            File serverFile = getServerResZipFile(context);
            // Without a downloaded server zip, the bundled asset zip also fills the server
            // directory, so resDir always has content after an update; unZip closes this stream.
            InputStream inputStream = serverFile.exists() ? new FileInputStream(serverFile) : context.getAssets().open(getDefaultAssetZipName());
            unZip(inputStream, resDir);
        } else if (!file.exists()) {
            //从默认的zip包中将资源解压到对应的目录下
            unZip(context.getAssets().open(getDefaultAssetZipName()), resDir);
        }
    }

    //方法区 ---------------------------------------------------------------------------------------------------------

    /**
     * 重新加载颜色和字符串资源
     */
    @Keep
    public void dealResource() {
        // Colors are read only from the unqualified values folder of each directory; they are not
        // chosen by locale.
        defaultColorValue.clear();
        String defaultColors = defaultResDir + "/res/values/" + getPrefixName() + "_colors.xml";
        loadColorXml(new File(defaultColors), defaultColorValue);

        colorValue.clear();
        String colors = resDir + "/res/values/" + getPrefixName() + "_colors.xml";
        loadColorXml(new File(colors), colorValue);

        // Strings are reloaded after colors, and updateStringResource can also be called on its
        // own to reload strings only.
        updateStringResource();
    }

    @Override
    public int getColor(String name) {
        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; a present but
        // malformed value throws IllegalArgumentException to the caller.
        if (colorValue.containsKey(name)) {
            return Color.parseColor(colorValue.get(name));
        } else {
            // 服务端资源没有该颜色
            LogUtil.w(TAG, "getColor(" + name + ") fallback to default");
            String defaultVal = defaultColorValue.get(name);
            if (!TextUtils.isEmpty(defaultVal)) {
                return Color.parseColor(defaultVal);//防止服务器拿不到
            }
            // 0 is fully transparent black, returned when neither map has a non-empty value.
            return 0;
        }
    }

    @Override
    public Drawable getDrawable(String name) {
        Drawable drawable;
        File file = getDrawableFile(name);
        if (!file.exists()) return null;
        // Nine-patch files are decoded without the cache or density options so the chunk bytes
        // embedded in the PNG stay available.
        if (file.getName().endsWith(".9.png")) {
            try {
                FileInputStream inputStream = new FileInputStream(file);
                Bitmap bmp;
                try {
                    bmp = BitmapFactory.decodeStream(inputStream);
                } finally {
                    closeQuietly(inputStream);
                }
                if (bmp == null) {
                    return null;
                }
                byte[] ninePatchChunk = bmp.getNinePatchChunk();
                // A plain PNG that merely ends in .9.png has no chunk, so null is returned instead
                // of a drawable.
                if (NinePatch.isNinePatchChunk(ninePatchChunk)) {
                    NinePatchChunk chunk = new NinePatchChunk();
                    // The padding rectangle is read from the same chunk bytes passed to
                    // NinePatchDrawable.
                    final Rect padding = chunk.deserialize(ninePatchChunk);
                    drawable = new NinePatchDrawable(resources, bmp, ninePatchChunk, padding, null);
                } else {
                    Log.e("ResourceManager", String.format("【%s】不是.9图片", file.getName()));
                    return null;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            // getDrawableFile is resolved again and gives the same path; if decoding fails the
            // BitmapDrawable wraps a null bitmap.
            drawable = new BitmapDrawable(resources, getBitmapFromFile(getDrawableFile(name)));
        }
        return drawable;
    }

    @Override
    public String getString(String name) {
        String result = strValue.get(name);
        // TextUtils.isEmpty treats an empty string like a missing key, so an empty translation
        // falls through to the next table.
        if (TextUtils.isEmpty(result)) {
            result = defaultStrValue.get(name);
        }

        // 添加英语字典，设置第三个
        if (TextUtils.isEmpty(result)) {
            result = englishStrValue.get(name);
        }

        if (TextUtils.isEmpty(result)) {
            LogUtil.w(TAG, "getString(" + name + ") fallback to default");
            // Last resort returns the key, so an unknown "title_home" is shown as "title_home"
            // rather than null.
            result = name;
        }
        return result;
    }

    public boolean isUpdateComplete() {
        return resourceLoadComplete;
    }

    public List<EmojiPageInfo> loadEmoji(String dirPath) {
        List<EmojiPageInfo> emojis = new ArrayList<>();
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return emojis;
        }

        // Each subfolder holding an emoji.ini becomes one page; folders without it and plain files
        // are skipped.
        for (File dir : dirFile.listFiles()) {
            if (!dir.isDirectory()) {
                continue;
            }
            File iniFile = new File(dir, "emoji.ini");

            if (!iniFile.exists()) {
                continue;
            }

            FileReader reader = null;
            try {
                LinkedProperties linkedProperties = new LinkedProperties();
                reader = new FileReader(iniFile);
                linkedProperties.load(reader);

                List<EmojiInfo> list = new ArrayList<>();
                String path = dir.getAbsolutePath() + "/";

                // Reserved keys are removed before the loop so that only emoji entries remain; a
                // non-numeric value throws NumberFormatException out of the method, since only IO
                // errors are caught.
                String typeStr = (String) linkedProperties.remove("__type__");
                int type = 0;
                if (!TextUtils.isEmpty(typeStr)) {
                    type = Integer.parseInt(typeStr);
                }

                String sortStr = (String) linkedProperties.remove("__sort__");
                int sort = 0;
                if (!TextUtils.isEmpty(sortStr)) {
                    sort = Integer.parseInt(sortStr);
                }

                String iconIndexStr = (String) linkedProperties.remove("__icon_index__");
                int iconIndex = 0;
                if (!TextUtils.isEmpty(iconIndexStr)) {
                    iconIndex = Integer.parseInt(iconIndexStr);
                }

                // Each remaining key is the emoji name and its value is the file stem;
                // "smile=face01" gives <folder>/face01.png.
                for (Map.Entry entry : linkedProperties.entrySet()) {
                    String fileName = (String) entry.getValue();
                    String key = (String) entry.getKey();
                    list.add(new EmojiInfo(key, path + fileName + ".png", type));
                }
                emojis.add(new EmojiPageInfo(list, sort, iconIndex));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // sort by sort
        Collections.sort(emojis, new Comparator<EmojiPageInfo>() {
            @Override
            public int compare(EmojiPageInfo o1, EmojiPageInfo o2) {
                // Pages are ordered by ascending sort value; Collections.sort is stable, so equal
                // values keep directory listing order.
                int s1 = o1.getSort();
                int s2 = o2.getSort();
                return s1 < s2 ? -1 : (s1 == s2 ? 0 : 1);
            }
        });

        return emojis;
    }

    /**
     * json贴图，读取目录下的emoji_config.json配置
     * <pre>
     * [
     *     {
     *         "emojiList": [
     *             {
     *                 "code": "10"
     *             },
     *             {
     *                 "code": "11"
     *             }
     *         ],
     *         "groupIconCode": "10", //作为分组图标的emoji
     *         "groupId": 1,          //sort，按照数值排序显示
     *         "embedType": 1         //type
     *     }
     * ]
     * </pre>
     */
    public List<EmojiPageInfo> loadEmojiJson(String dirPath) {
        List<EmojiPageInfo> result = new ArrayList<>();
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return result;
        }

        // The JSON file sits in dirPath itself, and each code names a PNG in that same folder.
        File jsonFile = new File(dirFile, "emoji_config.json");
        if (!jsonFile.exists()) return result;

        try {
            FileInputStream inputStream = new FileInputStream(jsonFile);
            String json = IoUtil.readTextStream(inputStream, "UTF-8");
            Type type = new TypeToken<List<EmojiPageConfig>>() {
            }.getType();
            // Only FileNotFoundException is caught; a page without emojiList gives a null list and
            // fails at its size call.
            List<EmojiPageConfig> emojiPageConfigs = (List<EmojiPageConfig>) GsonUtil.fromJson(json, type);
            int pageSize = emojiPageConfigs.size();
            String filePath;
            EmojiConfig emojiConfig;
            for (int i = 0; i < pageSize; i++) {
                EmojiPageConfig pageConfig = emojiPageConfigs.get(i);
                List<EmojiInfo> list = new ArrayList<>();
                List<EmojiConfig> emojuConfigList = pageConfig.getEmojis();
                String groupIcon = pageConfig.getGroupIcon();
                int listSize = emojuConfigList.size();
                int iconPos = 0;
                for (int j = 0; j < listSize; j++) {
                    emojiConfig = emojuConfigList.get(j);
                    // The index of the emoji whose code equals groupIconCode becomes the page
                    // icon; if none matches, index 0 is used.
                    if (!TextUtils.isEmpty(groupIcon) && groupIcon.equals(emojiConfig.getCode())) {
                        iconPos = j;
                    }
                    filePath = dirPath + File.separator + emojiConfig.getCode() + ".png";
                    list.add(new EmojiInfo(emojiConfig.getCode(), filePath, pageConfig.getType()));
                }
                // Pages keep the order of the JSON array; no sort is applied here, unlike the
                // other two loaders.
                result.add(new EmojiPageInfo(list, pageConfig.getSort(), iconPos));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 读取指定目录下以type_sort_name命名的贴图，按sort分组
     *
     * @return 返回按sort排序的分组集合
     */
    public List<EmojiPageInfo> loadEmojiZip(String dirPath) {
        List<EmojiPageInfo> emojiPageInfos = new ArrayList<>();
        File dirFile = new File(dirPath);
        if (!dirFile.exists() || !dirFile.isDirectory()) {
            return emojiPageInfos;
        }
        // Extensions are compared in lower case, so "1_2_A.PNG" is accepted too.
        File[] files = dirFile.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                String newName = name.toLowerCase();
                return newName.endsWith(".png") || newName.endsWith(".jpg") || newName.endsWith(".gif");
            }
        });
        SparseArray<List<EmojiInfo>> dict = new SparseArray<>();
        for (File file : files) {
            if (!file.isDirectory()) {
                String absolutePath = file.getAbsolutePath();
                String fileName = file.getName();
                int pos = fileName.lastIndexOf(".");
                if (pos > 0) {
                    fileName = fileName.substring(0, pos);
                    // "1_3_smile.png" gives type 1, page sort 3, and keeps "1_3_smile" as the
                    // emoji name; fewer than three parts are skipped, non-numeric ones throw
                    // NumberFormatException.
                    String[] info = fileName.split("_");
                    int infoLength = info.length;
                    if (infoLength >= 3) {
                        int type = Integer.parseInt(info[0]);
                        int sort = Integer.parseInt(info[1]);
                        List<EmojiInfo> listInfo = dict.get(sort);
                        if (listInfo == null) {
                            listInfo = new ArrayList<>();
                            dict.put(sort, listInfo);
                        }
                        listInfo.add(new EmojiInfo(fileName, absolutePath, type));
                    }
                }
            }
        }
        // SparseArray keeps its keys in ascending order, so pages are built in sort order, each
        // with icon index 0.
        for (int i = 0; i < dict.size(); i++) {
            int key = dict.keyAt(i);
            List<EmojiInfo> listInfo = dict.get(key);
            emojiPageInfos.add(new EmojiPageInfo(listInfo, key, 0));
        }
        Collections.sort(emojiPageInfos, new Comparator<EmojiPageInfo>() {
            @Override
            public int compare(EmojiPageInfo o1, EmojiPageInfo o2) {
                int s1 = o1.getSort();
                int s2 = o2.getSort();
                return s1 < s2 ? -1 : (s1 == s2 ? 0 : 1);
            }
        });
        return emojiPageInfos;
    }

    /**
     * 解压压缩包
     *
     * @param zipIs     压缩包输入流
     * @param directory 解压到文件夹
     */
    public void unZip(InputStream zipIs, String directory) {
        String dir = directory;
        try {
            // The canonical form resolves links and "..", so the prefix test below compares real
            // locations; on failure the path is used as given.
            dir = new File(directory).getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Closeable[] closeables = new Closeable[2];
        try {
            ZipInputStream zipInputStream = new ZipInputStream(zipIs);
            closeables[0] = zipInputStream;
            ZipEntry zipEntry = null;
            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                String fileName = zipEntry.getName();
                File file = new File(dir, fileName);
                // For directory /files/skin, entry "../x.png" resolves to /files/x.png and is
                // skipped; the trailing separator also rejects a sibling such as /files/skin2.
                String canonicalPath = file.getCanonicalPath();
                // 防止条目解压到目标目录之外
                if (!canonicalPath.startsWith(dir + File.separator)) {
                    Log.e("unzip", "illegal zipEntry " + fileName);
                    continue;
                }
                // Directory entries only create folders; file entries create missing parents and
                // overwrite existing files.
                if (zipEntry.isDirectory()) {
                    file.mkdirs();
                } else {
                    if (!file.exists()) {
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    closeables[1] = fileOutputStream;
                    int len = -1;
                    // Copies the current entry in chunks until the zip stream reports -1 at the
                    // end of that entry.
                    byte[] buffer = new byte[8096];
                    while ((len = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, len);
                        fileOutputStream.flush();
                    }
                    fileOutputStream.close();
                }
            }
            if (zipIs != null) {
                zipIs.close();
            }

            if (closeables[0] != null) {
                ((ZipInputStream) closeables[0]).close();
            }

            if (closeables[1] != null) {
                ((FileOutputStream) closeables[1]).close();
            }
        } catch (Exception e) {
            // Any failure stops extraction at that entry; files written before it remain on disk.
            e.printStackTrace();
        } finally {
            try {
                if (zipIs != null) {
                    zipIs.close();
                }

                if (closeables[0] != null) {
                    ((ZipInputStream) closeables[0]).close();
                }

                if (closeables[1] != null) {
                    ((FileOutputStream) closeables[1]).close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 更新资源包
     *
     * @param isUpdate true , 本地资源有变更，需要重新解压
     */
    public void update(final boolean isUpdate) {
        // The flag is reset inside the task, not at submit time, so it reads true until the queued
        // task starts.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    //更新资源的标示 默认为false
                    resourceLoadComplete = false;
                    //判断是否需要强制更新，删除本地已存在的解压目录，重新解压服务器下载的压缩包
                    unzipResource(isUpdate);
                    //重新加载strings.xml与colors.xml
                    dealResource();
                    //更新资源的标示 为true 表示更新完毕
                    resourceLoadComplete = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void updateStringResource() {
        // Three tables are loaded: default locale, default English, and server locale falling back
        // to the default directory's locale file.
        defaultStrValue.clear();
        File xmlFile = getStringXmlFileByLocale(context, defaultResDir);
        loadStringXml(xmlFile, defaultStrValue);

        englishStrValue.clear();
        xmlFile = getEnglishStringXmlFile(defaultResDir);
        loadStringXml(xmlFile, englishStrValue);

        strValue.clear();
        // Between clear and reload, a getString call on another thread sees an empty server table
        // and uses the lower tiers.
        xmlFile = getStringXmlFileByLocaleWithFallback(context, resDir, defaultResDir);
        loadStringXml(xmlFile, strValue);
    }

    /**
     * Name of the zip inside assets, used for the version check and for every bundled extraction.
     */
    public abstract String getDefaultAssetZipName();

    /**
     * Folder under the files directory where the bundled zip is extracted.
     */
    public abstract String getDefaultResourcePath();

    /**
     * Prefix of the XML names; a prefix "chat" reads chat_strings.xml and chat_colors.xml.
     */
    public abstract String getPrefixName();

    /**
     * Folder under the files directory where the server or bundled zip is extracted for lookups.
     */
    public abstract String getResourcePath();

    /**
     * File name under the files directory of the downloaded zip; its presence decides which zip a
     * forced update extracts.
     */
    public abstract String getServerAssetZipName();

    //内部类 --------------------------------------------------------------------------------------------------------

    /**
     * emoji配置项
     */
    public static class EmojiConfig {
        /**
         * Maps the JSON "code" field; the code is both the emoji name and the PNG file stem.
         */
        @SerializedName("code")
        private String code;

        /**
         * Gson builds instances through this private no-argument constructor by reflection.
         */
        private EmojiConfig() {
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }

    /**
     * emoji配置内部的解析类
     */
    public static class EmojiPageConfig {
        /**
         * JSON keys differ from field names: groupId is used as the page sort and embedType as the
         * emoji type.
         */
        @SerializedName("emojiList")
        private List<EmojiConfig> emojis;

        @SerializedName("groupIconCode")
        private String groupIcon;

        @SerializedName("groupId")
        private int sort;

        @SerializedName("embedType")
        private int type;

        private EmojiPageConfig() {
        }

        public List<EmojiConfig> getEmojis() {
            return emojis;
        }

        public String getGroupIcon() {
            return groupIcon;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public void setEmojis(List<EmojiConfig> emojis) {
            this.emojis = emojis;
        }

        public void setGroupIcon(String groupIcon) {
            this.groupIcon = groupIcon;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 九宫格内部类
     */
    public static class NinePatchChunk {
        /**
         * Color markers as used in nine-patch chunk color arrays.
         */
        public static final int NO_COLOR = 0x00000001;
        public static final int TRANSPARENT_COLOR = 0x00000000;

        private final Rect mPaddings = new Rect();

        private int[] mDivX;
        private int[] mDivY;
        private int[] mColor;

        private void checkDivCount(int length) {
            // Each axis needs a non-zero, even count of divider values, since they come in start
            // and end pairs.
            if (length == 0 || (length & 0x01) != 0) {
                throw new RuntimeException("invalid nine-patch: " + length);
            }
        }

        private void readIntArray(int[] data, ByteBuffer buffer) {
            for (int i = 0, n = data.length; i < n; ++i) {
                data[i] = buffer.getInt();
            }
        }

        public Rect deserialize(byte[] data) {

            // The chunk returned by Bitmap.getNinePatchChunk is read in the device's native byte
            // order.
            final ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());

            // wasDeserialized
            if (buffer.get() == 0) {
                return null;
            }

            // These three single bytes are the X divider, Y divider and color counts that size the
            // arrays read at the end.
            mDivX = new int[buffer.get()];
            mDivY = new int[buffer.get()];
            mColor = new int[buffer.get()];

            checkDivCount(mDivX.length);
            checkDivCount(mDivY.length);

            // skip 8 bytes
            buffer.getInt();
            // Padding follows in left, right, top, bottom order, not the order of Rect's
            // constructor.
            buffer.getInt();

            mPaddings.left = buffer.getInt();
            mPaddings.right = buffer.getInt();
            mPaddings.top = buffer.getInt();
            mPaddings.bottom = buffer.getInt();

            // skip 4 bytes
            buffer.getInt();

            // Arrays are read in order X dividers, Y dividers, then colors, each as 4-byte ints.
            readIntArray(mDivX, buffer);
            readIntArray(mDivY, buffer);
            readIntArray(mColor, buffer);

            // The same Rect instance is returned on every call and updated in place by later
            // deserializations.
            return mPaddings;
        }
    }
}
