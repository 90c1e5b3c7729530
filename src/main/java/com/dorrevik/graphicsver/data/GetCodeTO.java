/*
 * Gson model of the getCode reply: a numeric status, an actionId, a validModelType string and a
 * nested content object. Keys missing from the reply leave fields at their Java defaults, so an
 * absent "code" reads as 0 and an absent "success" as false.
 */
package com.dorrevik.graphicsver.data;

import com.google.gson.annotations.SerializedName;

public class GetCodeTO {

    @SerializedName("code")
    public int statusCode;

    @SerializedName("actionId")
    public String actionId;

    @SerializedName("content")
    public ContentTO content;

    @SerializedName("validModelType")
    public String validModelType;

    public String getActionId() {
        return actionId;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ContentTO getContent() {
        return content;
    }

    public String getValidModelType() {
        return validModelType;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setContent(ContentTO content) {
        this.content = content;
    }

    public void setValidModelType(String validModelType) {
        this.validModelType = validModelType;
    }

    /**
     * Nested "content" object that holds the image string and selectionCode exactly as the server
     * sent them, with no decoding here, plus its own success flag.
     */
    public static class ContentTO {

        @SerializedName("image")
        public String image;

        @SerializedName("selectionCode")
        public String selectionCode;

        @SerializedName("success")
        public boolean success;

        public String getImage() {
            return image;
        }

        public String getSelectionCode() {
            return selectionCode;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSelectionCode(String selectionCode) {
            this.selectionCode = selectionCode;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }
    }

}
