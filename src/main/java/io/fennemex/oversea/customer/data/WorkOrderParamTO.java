/*
 * One named parameter of a work order: display name, value, sort key and value type.
 * ServerProgressTO holds a list of these.
 */
package io.fennemex.oversea.customer.data;

// 工单参数
public class WorkOrderParamTO {
    // 参数名称
    private String displayName;
    private int id;
    private int paramModeId;
    // 参数值
    private String paramValue;
    /**
     * Stored only. Nothing in this class orders parameters by it.
     */
    private int sort;
    /**
     * Numeric type code. Its values are not interpreted anywhere in this class.
     */
    private int valueType;

    public WorkOrderParamTO() {
    }

    /**
     * Presets only valueType. Every other field keeps its default of null or 0.
     */
    public WorkOrderParamTO(int valueType) {
        this.valueType = valueType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getId() {
        return id;
    }

    public int getParamModeId() {
        return paramModeId;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getSort() {
        return sort;
    }

    public int getValueType() {
        return valueType;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setParamModeId(int paramModeId) {
        this.paramModeId = paramModeId;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }
}
