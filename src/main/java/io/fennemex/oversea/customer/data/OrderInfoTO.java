/*
 * Holds one labeled value of an order, with a local name and an optional cnName.
 */
package io.fennemex.oversea.customer.data;

public class OrderInfoTO {
    private String localName;
    private String value;
    private String cnName;

    /**
     * Sets only the local name and the value; cnName stays null until setCnName is called.
     */
    public OrderInfoTO(String localName, String value) {
        this.localName = localName;
        this.value = value;
    }

    public String getCnName() {
        return cnName;
    }

    public String getLocalName() {
        return localName;
    }

    public String getValue() {
        return value;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
