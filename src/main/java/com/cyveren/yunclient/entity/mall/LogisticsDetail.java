/*
 * Holds four string fields and two lists of nested beans, and can be passed between Android
 * components as a Parcelable. Each of the three classes writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same order. The two lists are rebuilt through
 * each nested class's CREATOR, so the outer class depends on both nested classes staying
 * Parcelable.
 */
package com.cyveren.yunclient.entity.mall;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LogisticsDetail implements Parcelable{

    
    /**
     * expressCompany : string	物流公司名称
     * logisticNumber : string	物流单号
     * receiveTime : string	收件时间
     * shippingTime : string	发货时间
     * logisticsInfoList : [
     * {
     * operateState: string	操作状态
     * operateTime: string	操作时间
     * }
     * ]
     * packageList : [
     * {
     * image：string	商品图片
     * name: string	名称
     * skuId： string	sku-id
     * }
     * ]
     */

    private String expressCompany;
    private String logisticNumber;
    private String receiveTime;
    private String shippingTime;
    private List<LogisticsInfoListBean> logisticsInfoList;
    private List<PackageListBean> packageList;

    
    /**
     * Reads fields in exactly the order writeToParcel wrote them: four strings, then the two typed
     * lists; changing the order, or adding a field on one side only, misaligns every later read.
     * The only constructor takes a Parcel, so code outside this package and its subclasses creates
     * instances through CREATOR.
     */
    protected LogisticsDetail(Parcel in) {
        expressCompany = in.readString();
        logisticNumber = in.readString();
        receiveTime = in.readString();
        shippingTime = in.readString();
        // createTypedArrayList returns null when the list was written as null, so a null list
        // survives the round trip as null rather than empty.
        logisticsInfoList = in.createTypedArrayList(LogisticsInfoListBean.CREATOR);
        packageList = in.createTypedArrayList(PackageListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(expressCompany);
        dest.writeString(logisticNumber);
        dest.writeString(receiveTime);
        dest.writeString(shippingTime);
        // writeTypedList accepts null and records it, so an empty list and a missing list stay
        // distinct after unparceling.
        dest.writeTypedList(logisticsInfoList);
        dest.writeTypedList(packageList);
    }

    /**
     * Zero means the contents hold no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform looks up this field by name to rebuild instances, so it must stay public static
     * final; newArray lets it build arrays of this type.
     */
    public static final Creator<LogisticsDetail> CREATOR = new Creator<LogisticsDetail>() {
        @Override
        public LogisticsDetail createFromParcel(Parcel in) {
            return new LogisticsDetail(in);
        }

        @Override
        public LogisticsDetail[] newArray(int size) {
            return new LogisticsDetail[size];
        }
    };

    public String getExpressCompany() {
        return expressCompany;
    }

    public void setExpressCompany(String expressCompany) {
        this.expressCompany = expressCompany;
    }

    public String getLogisticNumber() {
        return logisticNumber;
    }

    public void setLogisticNumber(String logisticNumber) {
        this.logisticNumber = logisticNumber;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by callers to the list affect
     * this object.
     */
    public List<LogisticsInfoListBean> getLogisticsInfoList() {
        return logisticsInfoList;
    }

    public void setLogisticsInfoList(List<LogisticsInfoListBean> logisticsInfoList) {
        this.logisticsInfoList = logisticsInfoList;
    }

    public List<PackageListBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageListBean> packageList) {
        this.packageList = packageList;
    }

    /**
     * Must implement Parcelable because the outer class writes lists of it with writeTypedList,
     * which requires Parcelable elements.
     */
    public static class LogisticsInfoListBean implements Parcelable{
        /**
         * operateState : string	操作状态
         * operateTime: string	操作时间
         */

        private String operateState;
        private String operateTime;

        /**
         * Reads the two strings in the same order writeToParcel writes them.
         */
        protected LogisticsInfoListBean(Parcel in) {
            operateState = in.readString();
            operateTime = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(operateState);
            dest.writeString(operateTime);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each entry of
         * logisticsInfoList.
         */
        public static final Creator<LogisticsInfoListBean> CREATOR = new Creator<LogisticsInfoListBean>() {
            @Override
            public LogisticsInfoListBean createFromParcel(Parcel in) {
                return new LogisticsInfoListBean(in);
            }

            @Override
            public LogisticsInfoListBean[] newArray(int size) {
                return new LogisticsInfoListBean[size];
            }
        };

        public String getOperateState() {
            return operateState;
        }

        public void setOperateState(String operateState) {
            this.operateState = operateState;
        }

        public String getOperateTime() {
            return operateTime;
        }

        public void setOperateTime(String operateTime) {
            this.operateTime = operateTime;
        }
    }

    /**
     * Adds expressName beyond the fields in the sample comment; it is carried through the parcel
     * like the other three.
     */
    public static class PackageListBean implements Parcelable{
        /**
         * image：string	商品图片
         * name: string	名称
         * skuId： string	sku-id
         */

        private String image;
        private String name;
        private String skuId;
        private String expressName;

        /**
         * Reads four strings in the order writeToParcel writes them; a field added to one method
         * but not the other shifts every later read.
         */
        protected PackageListBean(Parcel in) {
            image = in.readString();
            name = in.readString();
            skuId = in.readString();
            expressName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(name);
            dest.writeString(skuId);
            dest.writeString(expressName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by the outer constructor's createTypedArrayList to rebuild each entry of
         * packageList.
         */
        public static final Creator<PackageListBean> CREATOR = new Creator<PackageListBean>() {
            @Override
            public PackageListBean createFromParcel(Parcel in) {
                return new PackageListBean(in);
            }

            @Override
            public PackageListBean[] newArray(int size) {
                return new PackageListBean[size];
            }
        };

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }
    }
}
