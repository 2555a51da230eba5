/*
 * Holds one expense item (category, route and times, hotel, amounts and ids) together with the
 * loan records linked to it, and lets it pass between Android components as a Parcelable. The
 * linked loans are kept both as full BorrCodes objects and as code strings, one comma-separated
 * string and one ArrayList. The parcel order starts with categoryName and does not follow the
 * declaration order, so writeToParcel and the Parcel constructor must be changed together. No
 * no-argument constructor is declared, so the code shown creates instances only through CREATOR.
 */
package com.cyveren.yunclient.ui.verification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CategoryBean implements Parcelable {

    private String origin;// "origin": "宜昌东",
    private String destination;// "destination": "深圳",
    private String startTime;// "startTime": "2020-05-02 11:12",
    private String endTime;// "endTime": "2020-05-02 11:12",
    private String categoryName;//演示": "其他",
    private int corporateId;//演示": 4114,
    private int id;//演示": 52998,
    private int itemId;//演示": 109803,
    private double itemPay;//演示": 12,
    private double supplyPay;//演示": 1,
    /**
     * money is kept as text, while itemPay and supplyPay are doubles.
     */
    private String money;//演示": "12.00",
    private String type;//演示": "飞机",
    private String hotelName;// "hotelName": "慧忠客栈",

    private boolean isSingCheck;//是否是单项check
    private String borrcodes;//"ASDASD,DAS,FADFADASD,DASD,AD",
    private double borrowMoney;//"borrowMoney": 2332,
    private double cancelMoney;//"cancelMoney": 0,
    private double realityMoney;//"realityMoney": 0,
    /**
     * Each element is parcelled by BorrCodes' own writeToParcel, so a change to BorrCodes' field
     * order also changes what this class writes and reads.
     */
    private List<BorrCodes> borrCodesList;//借款单

    public double getBorrowMoney() {
        return borrowMoney;
    }

    public void setBorrowMoney(double borrowMoney) {
        this.borrowMoney = borrowMoney;
    }

    public double getCancelMoney() {
        return cancelMoney;
    }

    public void setCancelMoney(double cancelMoney) {
        this.cancelMoney = cancelMoney;
    }

    public double getRealityMoney() {
        return realityMoney;
    }

    public void setRealityMoney(double realityMoney) {
        this.realityMoney = realityMoney;
    }

    public List<BorrCodes> getBorrCodesList() {
        return borrCodesList;
    }

    public void setBorrCodesList(List<BorrCodes> borrCodesList) {
        this.borrCodesList = borrCodesList;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getCorporateId() {
        return corporateId;
    }

    public void setCorporateId(int corporateId) {
        this.corporateId = corporateId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public double getItemPay() {
        return itemPay;
    }

    public void setItemPay(double itemPay) {
        this.itemPay = itemPay;
    }

    public double getSupplyPay() {
        return supplyPay;
    }

    public void setSupplyPay(double supplyPay) {
        this.supplyPay = supplyPay;
    }

    private int exborrowId;//"exborrowId": 5

    public int getExborrowId() {
        return exborrowId;
    }

    public void setExborrowId(int exborrowId) {
        this.exborrowId = exborrowId;
    }

    public ArrayList<String> getBorrCodes() {
        return borrCodes;
    }

    public void setBorrCodes(ArrayList<String> borrCodes) {
        this.borrCodes = borrCodes;
    }

    /**
     * Declared as ArrayList so that createStringArrayList's result can be assigned directly when
     * reading from a parcel.
     */
    private ArrayList<String> borrCodes;

    public boolean isSingCheck() {
        return isSingCheck;
    }

    public void setSingCheck(boolean singCheck) {
        isSingCheck = singCheck;
    }

    public String getBorrcodes() {
        return borrcodes;
    }

    public void setBorrcodes(String borrcodes) {
        this.borrcodes = borrcodes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Values are matched by position, not by name. Each write below is paired with the read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.categoryName);
        dest.writeInt(this.corporateId);
        dest.writeInt(this.id);
        dest.writeInt(this.itemId);
        dest.writeDouble(this.itemPay);
        dest.writeDouble(this.supplyPay);
        dest.writeString(this.money);
        dest.writeString(this.origin);
        dest.writeString(this.destination);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.type);
        dest.writeString(this.hotelName);
        // The single-check flag is stored as one byte, 1 or 0, and read back as byte != 0.
        dest.writeByte(this.isSingCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.borrcodes);
        dest.writeDouble(this.borrowMoney);
        dest.writeDouble(this.cancelMoney);
        dest.writeDouble(this.realityMoney);
        // writeTypedList writes -1 for a null list, and createTypedArrayList returns null for it,
        // so a null borrCodesList stays null after the round trip.
        dest.writeTypedList(this.borrCodesList);
        dest.writeStringList(this.borrCodes);
        // exborrowId is written last, so its read must also stay last in the constructor.
        dest.writeInt(this.exborrowId);
    }

    protected CategoryBean(Parcel in) {
        this.categoryName = in.readString();
        this.corporateId = in.readInt();
        this.id = in.readInt();
        this.itemId = in.readInt();
        this.itemPay = in.readDouble();
        this.supplyPay = in.readDouble();
        this.money = in.readString();
        this.origin = in.readString();
        this.destination = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.type = in.readString();
        this.hotelName = in.readString();
        this.isSingCheck = in.readByte() != 0;
        this.borrcodes = in.readString();
        this.borrowMoney = in.readDouble();
        this.cancelMoney = in.readDouble();
        this.realityMoney = in.readDouble();
        // Rebuilding the loan list needs BorrCodes.CREATOR to create each element.
        this.borrCodesList = in.createTypedArrayList(BorrCodes.CREATOR);
        this.borrCodes = in.createStringArrayList();
        this.exborrowId = in.readInt();
    }

    /**
     * Android finds this factory by the field name CREATOR when rebuilding the object from a
     * parcel.
     */
    public static final Creator<CategoryBean> CREATOR = new Creator<CategoryBean>() {
        @Override
        public CategoryBean createFromParcel(Parcel source) {
            return new CategoryBean(source);
        }

        @Override
        public CategoryBean[] newArray(int size) {
            return new CategoryBean[size];
        }
    };
}
