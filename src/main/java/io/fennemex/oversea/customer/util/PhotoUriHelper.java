/*
 * Converts between file paths and Android URIs for picked photos and videos. getRealPathFromUri
 * checks what kind of URI it has: document-provider URIs, other content URIs, or file URIs. It
 * turns each into a filesystem path through a MediaStore _data query, FileProvider's internal path
 * mapping reached by reflection, or the URI itself. getFileUriCompat goes the other way and builds
 * a URI for a path that can be shared. copyFile copies a file stream into a target file,
 * getOutFile derives a cache file name from a URI, and the class keeps no state.
 */
package io.fennemex.oversea.customer.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;

public class PhotoUriHelper {
    /**
     * Copies the whole input channel into outFile, which the output stream creates or truncates,
     * with one transferTo call. It returns false for a null stream or for any Exception during the
     * copy; an Error is rethrown after the channels are closed.
     */
    public static boolean copyFile(final FileInputStream ins, final File outFile) throws IOException {
        if (ins == null) {
            return false;
        }

        FileChannel fileChannel = null;
        FileChannel outChannel = null;
        try {
            fileChannel = ins.getChannel();
            outChannel = new FileOutputStream(outFile).getChannel();
            fileChannel.transferTo(0, fileChannel.size(), outChannel);

            fileChannel.close();
        } catch (Exception e) {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
            return false;
        } catch (Throwable th) {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
            throw th;
        }
        fileChannel.close();
        if (outChannel != null) {
            outChannel.close();
        }
        return true;
    }

    /**
     * Asks only for the legacy _data column and returns its value from the first row. A null
     * cursor, an empty cursor or any Exception from the query yields null, and the cursor is
     * closed on each of these paths.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = new String[]{column};
        String str;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(cursor.getColumnIndexOrThrow(column));
                cursor.close();
                return str;
            } else if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        return null;
    }

    /**
     * Recovers the file behind a FileProvider content URI in two reflective steps: it calls
     * FileProvider's private static getPathStrategy for the URI's authority, then the strategy's
     * getFileForUri. Any scheme other than content, or any failure in the reflective calls, gives
     * null.
     */
    private static String getFilePathFromFileProvider(Context context, Uri uri) {
        String str = "getPathStrategy";
        String str2 = "content";
        if (!str2.equals(uri.getScheme())) {
            return null;
        }
        try {
            Method method = FileProvider.class.getDeclaredMethod(str, new Class[]{Context.class, String.class});
            method.setAccessible(true);
            Object invoke = method.invoke(null, new Object[]{context, uri.getAuthority()});
            Method declaredMethod = invoke.getClass().getDeclaredMethod("getFileForUri", new Class[]{Uri.class});
            declaredMethod.setAccessible(true);
            File file = (File) declaredMethod.invoke(invoke, new Object[]{uri});
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Uri getFileUriCompat(final Context context, final String path) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = context.getPackageName();
            try {
                ProviderInfo[] providers = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers;
                int length = providers.length;
                boolean isSdkProvider = false;
                for (int i = 0; i < length; i++) {
                    ProviderInfo info = providers[i];
                    LogUtil.d("PhotoUriHelper", "provider.name： " + info.name +
                            ", provider.authorities： " + info.authority);
                    // Declaring a provider with this class name selects the "fennemex" authority.
                    // For example, package "a.b" gives "a.b.fennemex.android7.fileprovider";
                    // otherwise it is "a.b.android7.fileprovider".
                    if ("io.fennemex.oversea.distribute.FennemexFileProvider".equals(info.name)) {
                        LogUtil.d("PhotoUriHelper", "get sdk provider");
                        isSdkProvider = true;
                        break;
                    }
                }
                String packageAuthority;
                String appAuthority;
                if (isSdkProvider) {
                    appAuthority = "fennemex.android7.fileprovider";
                    packageAuthority = packageName + "." + appAuthority;
                } else {
                    appAuthority = "android7.fileprovider";
                    packageAuthority = packageName + "." + appAuthority;
                }

                if (Build.VERSION.SDK_INT >= 29) {
                    uri = FileProvider.getUriForFile(context, packageAuthority, new File(path));
                } else {
                    PackageManager pkManager = context.getPackageManager();
                    ApplicationInfo appInfo = pkManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                    if (appInfo.targetSdkVersion >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(context, packageAuthority, new File(path));
                    } else {
                        uri = Uri.parse("file://" + path);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                uri = Uri.parse("file://" + path);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.parse("file://" + path);
            }
        } else {
            uri = Uri.parse("file://" + path);
        }
        return uri;
    }

    private static File getOutFile(Context context, Uri uri, boolean isVideo) {
        File file = new File(context.getCacheDir() + "/cachePic");
        String uriStr = uri.toString();
        if (!file.exists()) {
            file.mkdirs();
        }

        String suffix = ".png";
        if (isVideo) {
            suffix = ".mp4";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(file.getAbsolutePath());
        sb.append("/");

        // start is 0 when the URI has no slash, and end falls back to the string's length when no
        // dot follows start.
        int start = uriStr.lastIndexOf("/") + 1;
        int end = uriStr.indexOf(".", start);
        if (end == -1) {
            end = uriStr.length();
        }
        sb.append(uriStr.substring(start, end));
        sb.append(suffix);

        String outFilePath = sb.toString();
        file = new File(outFilePath);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    /**
     * Returns a filesystem path for uri, or null when no branch can resolve it.
     */
    @SuppressLint("NewApi")
    public static String getRealPathFromUri(Context context, Uri uri, boolean isVideo) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId;
            String[] split;
            if (isExternalStorageDocument(uri)) {
                // External-storage document ids look like primary:DCIM/a.jpg, which gives
                // <external storage dir>/DCIM/a.jpg. Ids for non-primary volumes fall through to
                // the final null.
                split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                try {
                    // The downloads document id is parsed as a number and appended to the public
                    // downloads URI. A non-numeric id throws NumberFormatException and yields
                    // null.
                    return getDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return null;
                }
            } else if (isMediaDocument(uri)) {
                // Media document ids have the form type:rowId; for example, image:42 queries the
                // images table for _id 42. A type other than image, video or audio leaves uri2
                // null.
                split = DocumentsContract.getDocumentId(uri).split(":");
                docId = split[0];
                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};
                Uri uri2 = null;
                if ("image".equals(docId)) {
                    uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(docId)) {
                    uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(docId)) {
                    uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                return getDataColumn(context, uri2, selection, selectionArgs);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // For the photos-app authority, the last path segment itself is returned as the path.
            if (isGooglePhotosUri(uri)) {
                return uri.getLastPathSegment();
            }
            // Other content URIs try the _data column first and use the FileProvider mapping only
            // when that returns null.
            String dataColumn = getDataColumn(context, uri, null, null);
            if (dataColumn == null) {
                return getFilePathFromFileProvider(context, uri);
            }

            return dataColumn;
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // File URIs already carry the path.
            return uri.getPath();
        }
        return null;
    }

    /**
     * These helpers compare the URI authority exactly with the system document providers'
     * authorities to choose a branch in getRealPathFromUri.
     */
    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }
}
