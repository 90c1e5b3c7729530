/*
 * Models one input field of a work-order form, built by Gson from the server's JSON and stored as
 * a table row through CsLitePalSupport. Each instance carries the field's label, input type,
 * dropdown choices, hint, required flag, length limit, sort key, language code and the ids of its
 * work order and work-order type. CsDbHelper saves and loads these rows per language code.
 * WorkOrderComparator puts a list of fields into ascending sort order.
 */
package io.fennemex.oversea.customer.data;

import com.google.gson.annotations.SerializedName;

import io.fennemex.oversea.customer.db.CsLitePalSupport;

import java.util.Comparator;

public class WorkOrderTO extends CsLitePalSupport {

    /**
     * Candidate codes for valueType; code 3 matches the dropdown case noted on chooseValue, the
     * only type whose chooseValue holds data.
     */
    public static final int TYPE_INPUT_SMALL= 1;
    public static final int TYPE_INPUT_BIG = 2;
    public static final int TYPE_INPUT_SPINNER = 3;
    public static final int TYPE_INPUT_IMAGE = 4;

    //输入框名字
    @SerializedName("displayName")
    private String displayName;

    //输入框值类型
    @SerializedName("valueType")
    private int valueType;

    //下拉框数值用逗号隔开显示 valueType=3有数据
    @SerializedName("chooseValue")
    private String chooseValue;
    //提示
    @SerializedName("tip")
    private String tip;

    //是否必须填写  1 必填
    private int isRequired;

    //文本框长度 最小为1
    @SerializedName("lengthLimit")
    private int lengthLimit;

    //排序
    @SerializedName("sort")
    private int sort;

    //语言
    @SerializedName("languageCode")
    private String languageCode;

    /**
     * Orders fields by ascending sort, so sorting a list with this comparator puts the lowest sort
     * value first; equal sort values compare as 0, so their relative order depends on the sorting
     * algorithm used.
     */
    public static class WorkOrderComparator implements Comparator<WorkOrderTO> {
        @Override
        public int compare(WorkOrderTO o1, WorkOrderTO o2) {
            // A null on either side compares as equal to anything rather than throwing, so nulls
            // stay mixed in among the real entries.
            if(o1 == null || o2==null) return 0;
            int o1s = o1.getSort();
            int o2s = o2.getSort();
            // Compares explicitly instead of returning o1s - o2s; for example sort 2 against 5
            // gives -1, 5 against 5 gives 0 and 7 against 5 gives 1.
            return o1s<o2s? -1: (o1s==o2s? 0: 1);
        }
    }


    @SerializedName("updateBy")
    private String updateBy;
    @SerializedName("updateTime")
    private long updateTime;


    public String getChooseValue() {
        return chooseValue;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    /**
     * Only the value 1 counts as required; 0, 2 or any other value reads as optional.
     */
    public boolean isMust() {
        return isRequired == 1;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    /**
     * Clamps the stored limit to at least 1, so a missing or zero value from the server reads as
     * 1, while 40 stays 40.
     */
    public int getLengthLimit() {
        return lengthLimit>1?lengthLimit:1;
    }

    public int getSort() {
        return sort;
    }

    public String getTip() {
        return tip;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getValueType() {
        return valueType;
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public int getWorkOrderTypeId() {
        return workOrderTypeId;
    }

    public String getWorkOrderTypeName() {
        return workOrderTypeName;
    }

    public void setChooseValue(String chooseValue) {
        this.chooseValue = chooseValue;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setLengthLimit(int lengthLimit) {
        this.lengthLimit = lengthLimit;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public void setWorkOrderTypeId(int workOrderTypeId) {
        this.workOrderTypeId = workOrderTypeId;
    }

    public void setWorkOrderTypeName(String workOrderTypeName) {
        this.workOrderTypeName = workOrderTypeName;
    }

    //服务端请求到的问答项
    @SerializedName("id")
    private int workOrderId;

    @SerializedName("workOrderTypeId")
    private int workOrderTypeId;

    @SerializedName("workOrderTypeName")
    private String workOrderTypeName;

    public WorkOrderTO() {
    }

    /**
     * Sets only the input type and sort key; every other field keeps its default until set.
     */
    public WorkOrderTO(int valueType, int sort) {
        this.valueType = valueType;
        this.sort = sort;
    }


}
