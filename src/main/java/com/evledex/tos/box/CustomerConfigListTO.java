/*
 * Wraps a list of customer configuration entries, parsed by Gson from "customerConfigList" or sent
 * through an Android Parcel. The list is the only parcel content: writeToParcel writes it with
 * writeTypedList. The Parcel constructor reads it back with CustomerConfigTO.CREATOR, so a null
 * list returns as null and an empty one as empty.
 */
package com.evledex.tos.box;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomerConfigListTO implements Parcelable {

    @SerializedName("customerConfigList")
    private List<CustomerConfigTO> customerConfigList;

    public CustomerConfigListTO() {
    }

    public int describeContents() {
        return 0;
    }

    public List<CustomerConfigTO> getCustomerConfigList() {
        return customerConfigList;
    }

    public void setCustomerConfigList(List<CustomerConfigTO> customerConfigList) {
        this.customerConfigList = customerConfigList;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(customerConfigList);
    }

    public CustomerConfigListTO(Parcel in) {
        customerConfigList = in.createTypedArrayList(CustomerConfigTO.CREATOR);
    }

    /**
     * Android reads this field to rebuild instances from a parcel. newArray only allocates an
     * array of nulls.
     */
    public static final Creator<CustomerConfigListTO> CREATOR = new Creator<CustomerConfigListTO>() {
        public CustomerConfigListTO createFromParcel(Parcel source) {
            return new CustomerConfigListTO(source);
        }

        public CustomerConfigListTO[] newArray(int size) {
            return new CustomerConfigListTO[size];
        }
    };
}
