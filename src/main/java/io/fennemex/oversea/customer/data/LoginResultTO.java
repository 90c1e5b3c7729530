/*
 * Holds what the login reply carries: the session token, player id, current talking id and default
 * work-order type, update times for the FAQ and for wopm, a game resource, upload size limits, a
 * notice, FAQ and phrase lists, local string configs, an emoji zip download URL and a number of
 * days of game orders to load. Two fields use Gson's SerializedName, and the rest are plain fields
 * with getters and setters. QuickWordTO and FileLimitTO are nested holders used by phraseList and
 * uploadFileLimit.
 */
package io.fennemex.oversea.customer.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResultTO {

    private int defaultWorkOrderType;
    private int talkingId;
    private String token;
    private String playerId;
    /**
     * Both update times are longs that this class only stores and never compares.
     */
    private long cnFaqUpdateTime;
    private long wopmUpdateTime;
    /**
     * A ClientResourceTO carrying the resource's size, URL and vcode.
     */
    private ClientResourceTO gameResource;
    private FileLimitTO uploadFileLimit;
    /**
     * Stored as a String, unlike the int flags in CheckNewMsgTO.
     */
    private String needCheckNewMsg;
    /**
     * A day count held as an int; it reads 0 until set.
     */
    private int loadGameOrderDays;
    private NoticeTO notice;
    private List<FaqTO> faqList;
    private List<QuickWordTO> phraseList;
    /**
     * The keys match the field names, so renaming these Java fields keeps the JSON keys the same.
     */
    @SerializedName("localConfigs")
    private List<StringConfig> localConfigs;


    @SerializedName("emojiZipDownloadUrl")
    private String emojiZipDownloadUrl;

    public long getCnFaqUpdateTime() {
        return cnFaqUpdateTime;
    }

    public int getDefaultWorkOrderType() {
        return defaultWorkOrderType;
    }

    public List<FaqTO> getFaqList() {
        return faqList;
    }

    public ClientResourceTO getGameResource() {
        return gameResource;
    }

    public int getLoadGameOrderDays() {
        return loadGameOrderDays;
    }

    public String getNeedCheckNewMsg() {
        return needCheckNewMsg;
    }

    public NoticeTO getNotice() {
        return notice;
    }

    public List<QuickWordTO> getPhraseList() {
        return phraseList;
    }

    public String getPlayerId() {
        return playerId;
    }

    public int getTalkingId() {
        return talkingId;
    }

    public String getToken() {
        return token;
    }

    public FileLimitTO getUploadFileLimit() {
        return uploadFileLimit;
    }

    public long getWopmUpdateTime() {
        return wopmUpdateTime;
    }

    public String getEmojiZipDownloadUrl() {
        return emojiZipDownloadUrl;
    }

    public List<StringConfig> getLocalConfigs() {
        return localConfigs;
    }

    public void setCnFaqUpdateTime(long cnFaqUpdateTime) {
        this.cnFaqUpdateTime = cnFaqUpdateTime;
    }

    public void setDefaultWorkOrderType(int defaultWorkOrderType) {
        this.defaultWorkOrderType = defaultWorkOrderType;
    }

    public void setEmojiZipDownloadUrl(String emojiZipDownloadUrl) {
        this.emojiZipDownloadUrl = emojiZipDownloadUrl;
    }

    public void setFaqList(List<FaqTO> faqList) {
        this.faqList = faqList;
    }

    public void setGameResource(ClientResourceTO gameResource) {
        this.gameResource = gameResource;
    }

    public void setLoadGameOrderDays(int loadGameOrderDays) {
        this.loadGameOrderDays = loadGameOrderDays;
    }

    public void setLocalConfigs(List<StringConfig> localConfigs) {
        this.localConfigs = localConfigs;
    }

    public void setNeedCheckNewMsg(String needCheckNewMsg) {
        this.needCheckNewMsg = needCheckNewMsg;
    }

    public void setNotice(NoticeTO notice) {
        this.notice = notice;
    }

    public void setPhraseList(List<QuickWordTO> phraseList) {
        this.phraseList = phraseList;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public void setTalkingId(int talkingId) {
        this.talkingId = talkingId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUploadFileLimit(FileLimitTO uploadFileLimit) {
        this.uploadFileLimit = uploadFileLimit;
    }

    public void setWopmUpdateTime(long wopmUpdateTime) {
        this.wopmUpdateTime = wopmUpdateTime;
    }

    /**
     * One entry of phraseList, with its own id, a name and a faqId.
     */
    public static class QuickWordTO {

        private int faqId;
        private int id;
        private String name;

        public int getFaqId() {
            return faqId;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setFaqId(int faqId) {
            this.faqId = faqId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 文件大小限制，图片，视频
     */
    public static class FileLimitTO {
        /**
         * Image and video limits as ints; this class does not state their unit.
         */
        private int imageLimit;
        private int videoLimit;

        public int getImageLimit() {
            return imageLimit;
        }

        public int getVideoLimit() {
            return videoLimit;
        }

        public void setImageLimit(int imageLimit) {
            this.imageLimit = imageLimit;
        }

        public void setVideoLimit(int videoLimit) {
            this.videoLimit = videoLimit;
        }
    }
}
