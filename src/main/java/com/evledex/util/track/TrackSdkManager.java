/*
 * Acts as a single TrackPlatform that passes each lifecycle call on to the platform objects listed
 * in the asset track_sdk_config.json, in list order. init must come first because it loads and
 * instantiates those classes. Until then the list is empty, so forwarding calls do nothing and
 * getTracker(int) returns null. It also builds API-backed trackers by platform number without
 * touching the list.
 */
package com.evledex.util.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.evledex.util.FileUtil;
import com.evledex.util.GsonUtil;
import com.evledex.util.LOG;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class TrackSdkManager implements TrackPlatform {

    private final List<TrackPlatform> sdks = new ArrayList<>();

    private TrackSdkManager() {
    }

    public static TrackSdkManager getInstance() {
        return Holder.get();
    }

    @Override
    public void onCreate(Activity activity) {
        for (TrackPlatform sdk : sdks) {
            sdk.onCreate(activity);
        }
    }

    @Override
    public UserTracker getTracker(int platform) {
        // Returns the tracker of the first loaded sdk whose getPlatform equals the argument, or
        // null if none matches.
        for (TrackPlatform sdk : sdks) {
            if (sdk.getPlatform() == platform) {
                return sdk.getTracker(platform);
            }
        }
        return null;
    }

    @Override
    public void init(Application application) {
        loadSdks(application);
        for (TrackPlatform sdk : sdks) {
            sdk.init(application);
        }
    }

    @Override
    public int getPlatform() {
        return 0;
    }

    @Override
    public void setPlatform(int platform) {
        for (TrackPlatform sdk : sdks) {
            sdk.setPlatform(platform);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (TrackPlatform sdk : sdks) {
            sdk.onResume(activity);
        }
    }

    public UserTracker getTracker(int platform, int name) {
        UserTracker tracker;
        // name 2 builds a new API tracker for the platform; any other name looks up a loaded sdk,
        // so the result may be null.
        switch (name) {
            case 2:
                tracker = createApiTracker(platform);
                break;
            default:
                tracker = getTracker(platform);
                break;
        }
        LOG.logDebug("trackSdk", "getTracker " + tracker);
        return tracker;
    }

    public final UserTracker createApiTracker(int platform) {
        UserTracker result;
        // Platform 2 gives OeApiTrackerImpl, 1 gives BaiduApiTrackerImpl and anything else
        // DefaultApiTrackerImpl, as a fresh instance on each call.
        switch (platform) {
            case 2:
                result = new OeApiTrackerImpl();
                break;
            case 1:
                result = new BaiduApiTrackerImpl();
                break;
            default:
                result = new DefaultApiTrackerImpl();
        }
        return result;
    }

    public final void loadSdks(Context context) {
        try {
            // If the asset cannot be read or parsed, the exception is printed and sdks keeps its
            // earlier contents, because clear runs only after parsing succeeds.
            InputStream assets = context.getAssets().open("track_sdk_config.json");
            String s = FileUtil.readStream(assets, "UTF-8");
            TrackSdkConfig config = GsonUtil.fromJson2(s, TrackSdkConfig.class);
            sdks.clear();
            for (String clazz : config.sdks) {
                try {
                    // Each name must be a TrackPlatform with an accessible no-arg constructor; a
                    // failing name is printed and skipped, and the others still load.
                    Class<? extends TrackPlatform> Sdk = Class.forName(clazz).asSubclass(TrackPlatform.class);
                    sdks.add(Sdk.newInstance());
                    LOG.logDebug("trackSdk", "init " + clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        for (TrackPlatform sdk : sdks) {
            sdk.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * The JVM creates INSTANCE once, when getInstance first touches Holder.
     */
    private static final class Holder {
        private static final TrackSdkManager INSTANCE = new TrackSdkManager();

        private Holder() {
        }

        private static TrackSdkManager get() {
            return INSTANCE;
        }
    }

    /**
     * Gson maps the "sdks" array of class names in the JSON object onto this list.
     */
    public static class TrackSdkConfig {
        @SerializedName("sdks")
        private List<String> sdks;

        public List<String> getSdks() {
            return sdks;
        }

        public void setSdks(List<String> sdks) {
            this.sdks = sdks;
        }
    }
}
