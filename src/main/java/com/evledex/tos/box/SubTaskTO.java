/*
 * Represents one step of a novice-guide task, read from JSON and passed between Android components
 * as a Parcelable. The string constants name event values that eventName can be compared against,
 * while eventParam carries a separate string. Nothing in this class compares them. All seven
 * fields travel through the Parcel in one fixed order, and isFinishTask turns taskStatus into a
 * completion flag.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SubTaskTO implements Parcelable {
    /**
     * The event keys are plain strings, so comparing eventName to them needs equals; == only tests
     * identity for strings read from JSON or a Parcel.
     */
    public static final String TASK_EVENT_SEARCH_GAME = "event_search_game";//搜索游戏
    public static final String TASK_EVENT_DOWNLOAD_GAME = "event_download_game";//下载游戏
    public static final String TASK_EVENT_BIND_QQ_WX = "event_bind_qq_wx";//绑定QQ、微信
    public static final String TASK_EVENT_RECEIVE_GIFT = "event_receive_gift";//领取游戏礼包
    public static final String TASK_EVENT_RECHARGE_GAME = "event_recharge_game";//购买游戏
    public static final String TASK_EVENT_CERTIFICATION = "event_certification";//实名认证
    public static final String TASK_EVENT_LOOK_THROUGH_BENEFIT_PAGE = "event_look_through_benefit_page";//浏览福利页

    @SerializedName("id")
    private int id;
    @SerializedName("noviceGuideTaskId")
    private int noviceGuideTaskId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("eventName")
    private String eventName;
    @SerializedName("eventParam")
    private String eventParam;
    @SerializedName("taskStatus")//1 表示已完成
    private int taskStatus;

    /**
     * An empty constructor for Gson and for hand-built objects; fields start as null or 0, so
     * isFinishTask is false until taskStatus is set.
     */
    public SubTaskTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDescription() {
        return description;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventParam() {
        return eventParam;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNoviceGuideTaskId() {
        return noviceGuideTaskId;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    /**
     * Only the exact value 1 counts as finished; 0, 2 or any other status returns false.
     */
    public boolean isFinishTask() {
        return taskStatus == 1;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setEventParam(String eventParam) {
        this.eventParam = eventParam;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNoviceGuideTaskId(int noviceGuideTaskId) {
        this.noviceGuideTaskId = noviceGuideTaskId;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /**
     * The order here is int, int, four strings, int, and the Parcel constructor reads the same
     * sequence; any new field must go at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.noviceGuideTaskId);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.eventName);
        dest.writeString(this.eventParam);
        dest.writeInt(this.taskStatus);
    }

    public SubTaskTO(Parcel in) {
        this.id = in.readInt();
        this.noviceGuideTaskId = in.readInt();
        this.name = in.readString();
        this.description = in.readString();
        this.eventName = in.readString();
        this.eventParam = in.readString();
        this.taskStatus = in.readInt();
    }

    public static final Parcelable.Creator<SubTaskTO> CREATOR = new Parcelable.Creator<SubTaskTO>() {
        @Override
        public SubTaskTO createFromParcel(Parcel source) {
            return new SubTaskTO(source);
        }

        @Override
        public SubTaskTO[] newArray(int size) {
            return new SubTaskTO[size];
        }
    };
}
