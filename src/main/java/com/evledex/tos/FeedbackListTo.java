/*
 * Gson-mapped record of one feedback entry: its text, creation timestamp, type, id, image list, a
 * mid string, the official reply and two status integers. Besides the accessors it derives two
 * flags from those integers, isReplied and isProblemSolved. solveProblem is read only through
 * isProblemSolved.
 */
package com.evledex.tos;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FeedbackListTo {
    @SerializedName("content")
    public String content;
    @SerializedName("createDate")
    public long createDate;
    @SerializedName("feedBackType")
    public int feedBackType;
    @SerializedName("id")
    public int id;
    @SerializedName("imgList")
    public List<String> imgList;
    @SerializedName("mid")
    public String mid;
    @SerializedName("officialReply")
    public String officialReply;
    @SerializedName("replyStatus")
    public int replyStatus;
    @SerializedName("solveProblem")
    public int solveProblem;

    public String getContent() {
        return content;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFeedBackType() {
        return feedBackType;
    }

    public int getId() {
        return id;
    }

    /**
     * Null, not empty, when the JSON omits "imgList", so iterating it needs a null check.
     */
    public List<String> getImgList() {
        return imgList;
    }

    public String getMid() {
        return mid;
    }

    public String getOfficialReply() {
        return officialReply;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    /**
     * Only replyStatus exactly 1 counts as replied; 0, 2 or any other value gives false.
     */
    public boolean isReplied() {
        return replyStatus == 1;
    }

    /**
     * Any positive value counts as solved: 1 or 2 give true, while 0 or -1 give false.
     */
    public boolean isProblemSolved() {
        return solveProblem > 0;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFeedBackType(int feedBackType) {
        this.feedBackType = feedBackType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setOfficialReply(String officialReply) {
        this.officialReply = officialReply;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setSolveProblem(int solveProblem) {
        this.solveProblem = solveProblem;
    }
}
