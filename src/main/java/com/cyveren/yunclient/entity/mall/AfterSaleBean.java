/*
 * Models an after-sale record with status strings, reason and picture lists, a ProductBean and a
 * list of HistoryBean entries. Gson's @SerializedName maps the key enum onto the field enumX,
 * because enum is a reserved Java word. Only HistoryBean implements Parcelable, so history entries
 * can be written to a Parcel on their own, while the outer bean and ProductBean cannot.
 */
package com.cyveren.yunclient.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class AfterSaleBean {
    private String status;
    private String type;
    private String returnMessage;
    private String shopAddress;
    private String etype;
    /**
     * Without this annotation Gson would look for a key named enumX, and the field would stay
     * null.
     */
    @SerializedName("enum")
    private String enumX;
    private String create_time;
    private String tel;
    private List<String> reason;
    private List<String> returnPic;
    private ProductBean product;
    private List<HistoryBean> history;

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getReturnMessage() {
        return returnMessage;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getEtype() {
        return etype;
    }

    public String getEnumX() {
        return enumX;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getTel() {
        return tel;
    }

    public List<String> getReason() {
        return reason;
    }

    public List<String> getReturnPic() {
        return returnPic;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public static class ProductBean {
        private String address;
        private String maxnum;
        private String name;
        private String spec;
        private String price;
        private String pic;

        public String getAddress() {
            return address;
        }

        public String getMaxnum() {
            return maxnum;
        }

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }

        public String getPrice() {
            return price;
        }

        public String getPic() {
            return pic;
        }
    }

    /**
     * An entry is rebuilt from a Parcel by the protected constructor through CREATOR. The
     * constructor and writeToParcel must handle the same fields in the same order, or the values
     * shift.
     */
    public static class HistoryBean implements Parcelable {
        private List<String> message;
        private String date;

        public List<String> getMessage() {
            return message;
        }

        public String getDate() {
            return date;
        }

        /**
         * Reads in the order writeToParcel writes: the string list first, then the date string.
         */
        protected HistoryBean(Parcel in) {
            message = in.createStringArrayList();
            date = in.readString();
        }
        /**
         * A null message list is written as a null marker, and createStringArrayList reads it back
         * as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(message);
            dest.writeString(date);
        }
        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }
        /**
         * The Android framework looks up CREATOR by name to rebuild instances, so it must keep
         * this name and stay public static final.
         */
        public static final Creator<HistoryBean> CREATOR = new Creator<HistoryBean>() {
            @Override
            public HistoryBean createFromParcel(Parcel in) {
                return new HistoryBean(in);
            }
            // Allocates an array of the requested size whose slots all start null.
            @Override
            public HistoryBean[] newArray(int size) {
                return new HistoryBean[size];
            }
        };
    }
}
