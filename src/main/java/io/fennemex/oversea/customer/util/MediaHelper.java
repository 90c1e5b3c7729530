/*
 * Lets the user pick a picture or an MP4 video with the system content picker, copies the pick
 * into the app's external cache, and hands the cached path, the size and, for videos, a saved
 * first-frame JPEG to an ISendMedia callback on the UI thread. An instance comes from create() and
 * the game activity; choosePic, chooseSubmitPic or chooseVideo open the picker after a storage
 * permission grant, and the host fragment must forward its results to onActivityResult. Static
 * methods separately extract and cache video first frames keyed by URL, sharing loadingUrls and
 * firstFrames under the class lock and reporting through ILoadFirstFrame. onDestroy drops the
 * callbacks and clears that shared static state.
 */
package io.fennemex.oversea.customer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;

import io.fennemex.oversea.adj.PromoteAdjUtil;
import io.fennemex.oversea.customer.CsSdkHelper;
import io.fennemex.oversea.customer.download.FileUtils;
import io.fennemex.oversea.customer.fragment.CsMainFragment;
import io.fennemex.oversea.customer.util.permission.PermissionUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import com.evledex.util.ThreadPoolUtil;

public class MediaHelper {

    /**
     * Request codes that let onActivityResult tell picture results from video results;
     * onActivityResult here acts only on REQ_CHOOSE_PIC and REQ_CHOOSE_VIDEO.
     */
    private static final int REQ_CHOOSE_PIC = 1001;
    public static final int REQ_CHOOSE_SUBMIT_PIC = 1002;
    private static final int REQ_CHOOSE_VIDEO = 1003;

    /**
     * URLs whose first frame is being extracted right now, so loadFirstFrame never starts a second
     * task for the same URL; read and written only under the class lock.
     */
    private static Set<String> loadingUrls;
    /**
     * URL to saved first-frame path, where an empty string records a failed extraction; guarded by
     * the class lock.
     */
    private static Map<String, String> firstFrames;
    /**
     * Static, so the result of a static extraction reaches whichever listener was registered last.
     */
    private static ILoadFirstFrame loadFirstFrame;
    private Activity activity;
    private PermissionUtil permissionUtil;
    private ISendMedia sendMedia;
    /**
     * Computed once here and used when saving the first frame of a picked video.
     */
    private String videoFirstFrameDir;

    /**
     * Private; callers go through create(), which supplies the game activity.
     */
    private MediaHelper(Activity activity) {
        this.activity = activity;
        permissionUtil = new PermissionUtil.Builder()
                .with(activity)
                .build();
        videoFirstFrameDir = getVideoFirstFrameDir(activity);
    }

    /**
     * Passes each entry of the external-cache video directory that copy2Internal fills to
     * FileUtils.deleteFile; the directory itself is kept, and nothing happens when it does not
     * exist.
     */
    public static void clearCache(Activity activity) {
        String extCacheDir = activity.getExternalCacheDir().getAbsolutePath();
        File playDir = new File(extCacheDir, "video");
        if (!playDir.exists())
            return;
        File[] files = playDir.listFiles();
        for (File f : files) {
            FileUtils.deleteFile(f);
        }
    }

    /**
     * 将用户的图片/视频（通过输入流）拷贝到程序内部存储空间（External Cache）
     */
    public static String copy2Internal(Context context, Uri uri, String path, boolean isVideo) {
        // A null path means getFilePath rejected the type, so nothing is copied.
        if (path == null) return null;
        String extCacheDir = context.getExternalCacheDir().getAbsolutePath();
        // Example: path "/sdcard/DCIM/a.b.jpg" gives suffixName ".jpg" and name "a.b", because the
        // last dot and the last slash are used.
        int lastIndexOfDot = path.lastIndexOf(".");
        String suffixName = path.substring(lastIndexOfDot);
        String name = path.substring(path.lastIndexOf("/") + 1, lastIndexOfDot);

        File newFileDir = new File(extCacheDir, isVideo ? "video" : "img");
        if (!newFileDir.exists()) newFileDir.mkdirs();
        // Prefixing the MD5 of the URI keeps two picks with the same file name apart and sends a
        // repeat pick of the same URI to the same file, which the reuse check below relies on.
        File newFile = new File(newFileDir.getAbsoluteFile(), Util.md5(String.valueOf(uri)) + "_" + name + suffixName);
        // 已拷贝过且非空则直接复用
        if (newFile.exists() && newFile.length() > 0) {
            return newFile.getAbsolutePath();
        }

        InputStream is = null;
        FileOutputStream stream = null;
        boolean copied = false;
        try {
            is = context.getContentResolver().openInputStream(uri);
            stream = new FileOutputStream(newFile);
            byte[] buffer = new byte[1024];
            int byteRead;
            while (-1 != (byteRead = is.read(buffer))) {
                stream.write(buffer, 0, byteRead);
            }
            // Closing inside the try means copied is set only after flush and close succeed;
            // closeQuietly in finally covers the paths where an exception skipped these lines.
            is.close();
            stream.flush();
            stream.close();
            copied = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(is);
            closeQuietly(stream);
        }
        // A partly written file is removed so the reuse check above does not later take it for a
        // finished copy.
        if (!copied) {
            newFile.delete();
            return null;
        }
        return newFile.getAbsolutePath();
    }

    /**
     * Returns null when no game activity is available, so callers must check the result.
     */
    public static MediaHelper create() {
        if (CsSdkHelper.getGameActivity() == null) return null;
        Activity gameActivity = CsSdkHelper.getGameActivity();
        return new MediaHelper(gameActivity);
    }

    /**
     * Reads only the image header via inJustDecodeBounds, so no pixels are decoded; if opening or
     * reading fails, degree falls back to 0 and the sizes are whatever the options hold.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private int[] getBitmapSize(Activity activity, Uri uri) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        int degree;
        try {
            FileDescriptor fd = activity.getContentResolver().openFileDescriptor(uri, "r").getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fd, null, options);
            degree = readPicDegree(fd);
        } catch (Exception e) {
            e.printStackTrace();
            degree = 0;
        }
        // Width and height are swapped for a 90 or 270 degree EXIF rotation so the result is the
        // size as displayed: a 4000x3000 photo tagged 90 gives {3000, 4000}.
        if (degree == 90 || degree == 270) {
            size[1] = options.outWidth;
            size[0] = options.outHeight;
        } else {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        return size;
    }

    /**
     * Same header-only read and rotation swap as the Uri variant, but on a file path;
     * onActivityResult uses it on the cached copy.
     */
    private int[] getBitmapSize(String path) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int degree = readPicDegree(path);
        if (degree == 90 || degree == 270) {
            size[1] = options.outWidth;
            size[0] = options.outHeight;
        } else {
            size[0] = options.outWidth;
            size[1] = options.outHeight;
        }
        return size;
    }

    /**
     * Checks the in-memory map first, then a JPEG already on disk under the MD5-based name in the
     * first-frame directory; returns null when neither has it, and returns the empty string a
     * failed extraction stored in the map as is.
     */
    public static synchronized String getCacheFirstFrame(String url) {
        String firstFrame = null;
        if (firstFrames != null)
            firstFrame = firstFrames.get(url);
        if (firstFrame == null && CsSdkHelper.getGameActivity() != null) {
            Activity gameActivity = CsSdkHelper.getGameActivity();
            String dir = getVideoFirstFrameDir(gameActivity);
            File ff = new File(dir + getPicName(url));
            if (ff.exists()) {
                firstFrame = ff.getAbsolutePath();
                if (firstFrames == null) {
                    firstFrames = new HashMap<>();
                    firstFrames.put(url, firstFrame);
                }
            }
        }
        return firstFrame;
    }

    /**
     * 解析真实路径，类型不支持时返回 null
     */
    private static String getFilePath(Activity activity, Uri uri, boolean isVideo) {
        // The type is judged only by the suffix of the resolved path, through isSupportVideo or
        // isImage.
        String path = null;
        if (uri != null) {
            path = PhotoUriHelper.getRealPathFromUri(activity, uri, isVideo);
            if (isVideo) {
                if (!isSupportVideo(path))
                    path = null;
            } else {
                if (!isImage(path))
                    path = null;
            }
        }
        return path;
    }

    /**
     * Paths starting with "http" use the overload that takes a header map so remote URLs can be
     * read. Any failure returns null, and release runs in finally on every path.
     */
    public static Bitmap getFistFrame(String videoPath) {
        System.currentTimeMillis();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            if (videoPath.startsWith("http"))
                mmr.setDataSource(videoPath, new HashMap<String, String>());
            else
                mmr.setDataSource(videoPath);
            Bitmap bmp = mmr.getFrameAtTime();
            System.currentTimeMillis();
            return bmp;
        } catch (Exception e) {
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * MD5 of the URL plus ".jpg", so the same URL maps to the same file name on every run and the
     * disk cache can be found again.
     */
    private static String getPicName(String url) {
        return Util.md5(url) + ".jpg";
    }

    /**
     * Close errors are only printed, so cleanup in finally blocks cannot throw over the real
     * result.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lives under the internal files directory, not the cache; the trailing slash matters because
     * callers append getPicName by plain string concatenation.
     */
    private static String getVideoFirstFrameDir(Context context) {
        return context.getFilesDir() + "/dgcs/video_first_frame/";
    }

    /**
     * Case-sensitive suffix match, so "a.JPG" is not treated as an image.
     */
    public static boolean isImage(String path) {
        if (path == null) return false;
        String[] suffix = new String[]{".png", ".jpg", ".jpeg", ".gif", ".bmp"};
        boolean image = false;
        for (String s : suffix) {
            if (path.endsWith(s)) {
                image = true;
                break;
            }
        }
        return image;
    }

    /**
     * Only a lowercase ".mp4" suffix passes, matching the "video/mp4" picker filter in
     * chooseVideo.
     */
    public static boolean isSupportVideo(String path) {
        if (path == null) return false;
        return path.endsWith(".mp4");
    }

    /**
     * Runs at most one background extraction per URL at a time; a call for a URL already in
     * loadingUrls returns without any callback. msgKey and pos are only passed through to the
     * listener.
     */
    public static synchronized void loadFirstFrame(final String url, final String msgKey, final int pos) {
        if (loadingUrls == null)
            loadingUrls = new HashSet<>();
        if (loadingUrls.contains(url))
            return;
        loadingUrls.add(url);
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The URL is removed from loadingUrls on this early exit too, so a later call can
                // retry it.
                if (CsSdkHelper.getGameActivity() == null) {
                    synchronized (MediaHelper.class) {
                        if (loadingUrls != null)
                            loadingUrls.remove(url);
                    }
                    return;
                }
                // The empty string is what gets cached and reported when the frame cannot be
                // extracted or saved.
                String firstFrame = "";
                Activity gameActivity = CsSdkHelper.getGameActivity();
                String dir = getVideoFirstFrameDir(gameActivity);
                File ff = new File(dir + getPicName(url));
                // A frame saved on an earlier run is reused without decoding the video again.
                if (ff.exists()) {
                    firstFrame = ff.getAbsolutePath();
                } else {
                    Bitmap bmp = MediaHelper.getFistFrame(url);
                    if (bmp != null) {
                        firstFrame = MediaHelper.saveBitmap(bmp, MediaHelper.getVideoFirstFrameDir(gameActivity),
                                MediaHelper.getPicName(url));
                    }
                }
                // The map update and the loadingUrls removal happen together under the class lock,
                // so getCacheFirstFrame and a new loadFirstFrame call see a consistent state.
                synchronized (MediaHelper.class) {
                    if (firstFrames == null)
                        firstFrames = new HashMap<>();
                    firstFrames.put(url, firstFrame);
                    if (loadingUrls != null)
                        loadingUrls.remove(url);
                }
                final String firstFrameF = firstFrame;
                gameActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read on the UI thread, so a listener cleared by
                        // onDestroy before this runs receives nothing.
                        if (loadFirstFrame != null)
                            loadFirstFrame.loadFirstFrame(firstFrameF, msgKey, pos);
                    }
                });
            }
        });
    }

    public static void openVideo(String videoPath) {
        if (CsSdkHelper.getGameActivity() == null) return;
        Context context = CsSdkHelper.getGameActivity();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (videoPath.startsWith("http")) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(videoPath);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            intent.setDataAndType(Uri.parse(videoPath), mimeType);
        } else {
            intent.setDataAndType(PermissionUtil.getUri(context, intent, new File(videoPath)), "video/*");
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            CsToastUtil.showToast(context, Resource.string.dgcs_not_fount_player());
        }
    }

    /**
     * Maps the EXIF orientation tag to a clockwise rotation in degrees; any other orientation
     * value, a missing tag or an unreadable descriptor gives 0.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static int readPicDegree(FileDescriptor fd) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(fd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        return 0;
    }

    /**
     * Same mapping as the FileDescriptor variant, but reads EXIF from a file path.
     */
    public static int readPicDegree(String path) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (exifInterface != null) {
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        }
        return 0;
    }

    /**
     * An existing file is returned as is without being rewritten. On failure the partial file is
     * deleted and an empty string returned, the same failure value loadFirstFrame caches.
     */
    private static String saveBitmap(Bitmap bmp, String path, String fileName) {
        File imgFile = new File(path + fileName);
        if (!imgFile.getParentFile().exists()) {
            imgFile.getParentFile().mkdirs();
        }
        if (imgFile.exists())
            return imgFile.getAbsolutePath();
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(imgFile);
            // JPEG at quality 80; if compress returns false, saved stays false and the file is
            // deleted below.
            if (bmp.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                fos.flush();
                fos.close();
                saved = true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fos);
        }
        if (!saved) {
            imgFile.delete();
            return "";
        }
        return imgFile.getAbsolutePath();
    }

    public static void setLoadFirstFrame(ILoadFirstFrame loadFirstFrame) {
        MediaHelper.loadFirstFrame = loadFirstFrame;
    }

    /**
     * Asks for write storage permission, then opens the picker for any image type; a denied
     * permission ends silently.
     */
    public void choosePic(CsMainFragment fragment) {
        permissionUtil.request(Resource.string.dgcs_rw_file_permission(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void callback(boolean granted, boolean alwaysDenied) {
                if (!granted) return;
                // Paired with the PromoteAdjUtil.stop call that onActivityResult makes when a
                // REQ_CHOOSE_PIC result is not OK or has no data.
                PromoteAdjUtil.start(activity);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    fragment.startActivityForResult(intent, REQ_CHOOSE_PIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as choosePic but with REQ_CHOOSE_SUBMIT_PIC, for which onActivityResult here does
     * nothing.
     */
    public void chooseSubmitPic(CsMainFragment fragment) {
        permissionUtil.request(Resource.string.dgcs_rw_file_permission(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void callback(boolean granted, boolean alwaysDenied) {
                if (!granted) return;
                PromoteAdjUtil.start(activity);
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    fragment.startActivityForResult(intent, REQ_CHOOSE_SUBMIT_PIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike the picture pickers, no PromoteAdjUtil.start call is made before the video picker
     * opens.
     */
    public void chooseVideo(CsMainFragment fragment) {
        permissionUtil.request(Resource.string.dgcs_rw_file_permission(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtil.RequestPermissionListener() {
            @Override
            public void callback(boolean granted, boolean alwaysDenied) {
                if (!granted) return;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("video/mp4");
                try {
                    fragment.startActivityForResult(intent, REQ_CHOOSE_VIDEO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Only OK results with data are processed; path resolution, copying and decoding run on the
     * thread pool, and the ISendMedia callback is posted back to the UI thread.
     */
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            final Uri photoUri = data.getData();
            // Captured in a local so the background task keeps its own reference after onDestroy
            // sets the field to null.
            final Activity hostActivity = activity;
            if (requestCode == REQ_CHOOSE_PIC) {
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        String path = getFilePath(hostActivity, photoUri, false);
                        final String filePath = MediaHelper.copy2Internal(hostActivity, photoUri, path, false);
                        // An unsupported type or a failed copy ends the flow with no callback.
                        if (filePath == null) return;
                        final int[] size = getBitmapSize(filePath);
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sendMedia != null)
                                    sendMedia.sendPic(photoUri, filePath, size[0], size[1]);
                            }
                        });
                    }
                });
            } else if (requestCode == REQ_CHOOSE_VIDEO) {
                ThreadPoolUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        String path = getFilePath(hostActivity, photoUri, true);
                        final String filePath = MediaHelper.copy2Internal(hostActivity, photoUri, path, true);
                        if (filePath == null) return;
                        File file = new File(filePath);
                        // An empty copy is dropped without a callback.
                        if (file.length() == 0) return;
                        Bitmap bmp = MediaHelper.getFistFrame(filePath);
                        // The frame is stored under the MD5 of the cached file path; width and
                        // height come from the decoded frame, and are 0 with an empty firstFrame
                        // when decoding fails.
                        final String firstFrame = (bmp != null ? MediaHelper.saveBitmap(bmp, videoFirstFrameDir,
                                MediaHelper.getPicName(filePath)) : "");
                        final int width = bmp != null ? bmp.getWidth() : 0;
                        final int height = bmp != null ? bmp.getHeight() : 0;
                        hostActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (sendMedia != null)
                                    sendMedia.sendVideo(photoUri, filePath, firstFrame, width, height);
                            }
                        });
                    }
                });
            }
            return;
        }
        // For a cancelled or failed picture pick, stops what choosePic started.
        if (requestCode == REQ_CHOOSE_PIC) {
            if (activity != null)
                PromoteAdjUtil.stop(activity);
        }
    }

    /**
     * Also clears the static state; a task still running will recreate firstFrames and, with
     * loadFirstFrame now null, report to no one.
     */
    public void onDestroy() {
        activity = null;
        loadFirstFrame = null;
        synchronized (MediaHelper.class) {
            if (loadingUrls != null) {
                loadingUrls.clear();
                loadingUrls = null;
            }
            if (firstFrames != null) {
                firstFrames.clear();
                firstFrames = null;
            }
        }
        if (permissionUtil != null) {
            permissionUtil.removeListener();
            permissionUtil = null;
        }
        sendMedia = null;
    }

    public void setSendMediaCallback(ISendMedia st) {
        sendMedia = st;
    }

    /**
     * firstFrameFile is an absolute path, or an empty string when extraction failed; msgKey and
     * pos are echoed from loadFirstFrame.
     */
    public interface ILoadFirstFrame {
        void loadFirstFrame(String firstFrameFile, String msgKey, int pos);
    }

    /**
     * For pictures w and h are the EXIF-oriented image size; for videos they are the first-frame
     * size, with 0 and an empty firstFrameUrl when no frame was obtained.
     */
    public interface ISendMedia {
        void sendPic(Uri contentUri, String fileUrl, int w, int h);

        void sendVideo(Uri contentUri, String fileUrl, String firstFrameUrl, int w, int h);
    }
}
