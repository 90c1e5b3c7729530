/*
 * Extends the response envelope with an actionId, a validModelType string and a nested content
 * object, all filled by Gson from one JSON response. Because it inherits code and msg, callers can
 * test isSuccess or isSessionError on the same object before reading content. The SDKContainer
 * fields have no SerializedName annotations, so Gson matches them by Java field name, and renaming
 * one leaves it null after parsing.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

public class CommonVerInputTo extends BaseResultTO {
    @SerializedName("actionId")
    public String actionId;
    @SerializedName("validModelType")
    public String validModelType;
    /**
     * Null when the JSON has no "content" key, so reading SDKContainer fields needs a null check
     * first.
     */
    @SerializedName("content")
    public SDKContainer content;

    public String getActionId() {
        return actionId;
    }

    public SDKContainer getContent() {
        return content;
    }

    public String getValidModelType() {
        return validModelType;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setContent(SDKContainer content) {
        this.content = content;
    }

    public void setValidModelType(String validModelType) {
        this.validModelType = validModelType;
    }

    /**
     * String bag with key, token, extra, secret, game id, user id and channel. It is declared
     * static, so Gson can create it without an enclosing CommonVerInputTo.
     */
    public static class SDKContainer {
        public String appKey;
        public String token;
        public String extra;
        public String appSecret;
        public String gameId;
        public String userId;
        public String channel;

        public String getAppKey() {
            return appKey;
        }

        public String getToken() {
            return token;
        }

        public String getExtra() {
            return extra;
        }

        public String getAppSecret() {
            return appSecret;
        }

        public String getGameId() {
            return gameId;
        }

        public String getUserId() {
            return userId;
        }

        public String getChannel() {
            return channel;
        }

        public void setAppKey(String appKey) {
            this.appKey = appKey;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public void setAppSecret(String appSecret) {
            this.appSecret = appSecret;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }
    }
}
