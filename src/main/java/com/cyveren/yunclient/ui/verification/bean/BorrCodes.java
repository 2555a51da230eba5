/*
 * Holds one loan record (code, dates, money, department and employee ids, and status codes)
 * together with client-side selection flags, and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order and with the same types. That order differs from the declaration order. The nested
 * ExpendedhxsBean travels as its own parcelable inside it. No no-argument constructor is declared,
 * so the code shown creates instances only through CREATOR.
 */
package com.cyveren.yunclient.ui.verification.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BorrCodes implements Parcelable {
    private int muId;//"muId": 12,
    private String departmentName;
    private String borrowday;//"borrowday": "2020-06-16",
    private int exborrowId;//"exborrowId": 2,
    private int departmentId;//"departmentId": 2,
    private double borrowmoney;//"borrowmoney": 200,
    private int employeeId;//"employeeId": 277,
    private int borrtype;//"borrtype": 0,
    private String backday;//"backday": "2020-06-16",
    private String borrcode;//"borrcode": "CLDC-2106160001",
    private int applyStatue;//申请状态 -1 已撤回 -3已同意(报销完成）3，待审核(审批流程) 待审核1，待报销2，驳回3
    private int isCheck;//0未审核，1审核通过，2审核不通过

    public int getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(int isCheck) {
        this.isCheck = isCheck;
    }

    private double remain_amount;//报销总额
    private double cancel_moneys;//    待报销金额(未核销额)
    private double amount;
    private boolean isSelectAll;//全选

    public double getRemain_amount() {
        return remain_amount;
    }

    public void setRemain_amount(double remain_amount) {
        this.remain_amount = remain_amount;
    }

    public double getCancel_moneys() {
        return cancel_moneys;
    }

    public void setCancel_moneys(double cancel_moneys) {
        this.cancel_moneys = cancel_moneys;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    /**
     * These three flags are list selection state on the client side, and they are parcelled along
     * with the server fields.
     */
    public boolean isItemChekc() {
        return isItemChekc;
    }

    public void setItemChekc(boolean itemChekc) {
        isItemChekc = itemChekc;
    }

    private boolean isItemChekc;//list中的item是否check

    private String content;//"content": "日常借款",

    /**
     * No getter or setter exists for this field, so it is only carried through the parcel round
     * trip.
     */
    private ExpendedhxsBean expendedhxsBean; //expendedhxsBean核销页面根节点
    private boolean isSelect;
    //选择状态

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    /**
     * Nested parcelable with four fields, written in the order muId, employeeId, cancelMoney,
     * iscancellation. Its Parcel constructor must read them back in that same order.
     */
    public static class ExpendedhxsBean implements Parcelable {
        private int muId;
        private int employeeId;
        private double cancelMoney;
        private int iscancellation;

        public int getMuId() {
            return muId;
        }

        public void setMuId(int muId) {
            this.muId = muId;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public double getCancelMoney() {
            return cancelMoney;
        }

        public void setCancelMoney(double cancelMoney) {
            this.cancelMoney = cancelMoney;
        }

        public int getIscancellation() {
            return iscancellation;
        }

        public void setIscancellation(int iscancellation) {
            this.iscancellation = iscancellation;
        }

        /**
         * Returns 0 because no file descriptors are written, and the same holds for the outer
         * class.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.muId);
            dest.writeInt(this.employeeId);
            dest.writeDouble(this.cancelMoney);
            dest.writeInt(this.iscancellation);
        }

        public ExpendedhxsBean() {
        }

        protected ExpendedhxsBean(Parcel in) {
            this.muId = in.readInt();
            this.employeeId = in.readInt();
            this.cancelMoney = in.readDouble();
            this.iscancellation = in.readInt();
        }

        /**
         * Android finds this factory by the field name CREATOR when rebuilding the object from a
         * parcel, so the name and static modifier must stay.
         */
        public static final Creator<ExpendedhxsBean> CREATOR = new Creator<ExpendedhxsBean>() {
            @Override
            public ExpendedhxsBean createFromParcel(Parcel source) {
                return new ExpendedhxsBean(source);
            }

            @Override
            public ExpendedhxsBean[] newArray(int size) {
                return new ExpendedhxsBean[size];
            }
        };
    }

    public int getMuId() {
        return muId;
    }

    public void setMuId(int muId) {
        this.muId = muId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getBorrowday() {
        return borrowday;
    }

    public void setBorrowday(String borrowday) {
        this.borrowday = borrowday;
    }

    public int getExborrowId() {
        return exborrowId;
    }

    public void setExborrowId(int exborrowId) {
        this.exborrowId = exborrowId;
    }

    public int getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public double getBorrowmoney() {
        return borrowmoney;
    }

    public void setBorrowmoney(double borrowmoney) {
        this.borrowmoney = borrowmoney;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getBorrtype() {
        return borrtype;
    }

    public void setBorrtype(int borrtype) {
        this.borrtype = borrtype;
    }

    public String getBackday() {
        return backday;
    }

    public void setBackday(String backday) {
        this.backday = backday;
    }

    public String getBorrcode() {
        return borrcode;
    }

    public void setBorrcode(String borrcode) {
        this.borrcode = borrcode;
    }

    public int getApplyStatue() {
        return applyStatue;
    }

    public void setApplyStatue(int applyStatue) {
        this.applyStatue = applyStatue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel keeps no field names, only a sequence of values. Each write here is matched by
     * position to a read in the Parcel constructor. A new field must be added at the same position
     * in both, or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.muId);
        dest.writeString(this.departmentName);
        dest.writeString(this.borrowday);
        dest.writeInt(this.exborrowId);
        dest.writeInt(this.departmentId);
        dest.writeDouble(this.borrowmoney);
        dest.writeInt(this.employeeId);
        dest.writeInt(this.borrtype);
        dest.writeString(this.backday);
        dest.writeString(this.borrcode);
        dest.writeInt(this.applyStatue);
        dest.writeString(this.content);
        // Booleans are stored as one byte, 1 or 0, and read back as byte != 0, so true survives as
        // 1 and comes back as true.
        dest.writeByte(this.isItemChekc ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSelectAll ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.amount);
        dest.writeDouble(this.cancel_moneys);
        dest.writeDouble(this.remain_amount);
        // writeParcelable records the class name before the contents and writes a null marker for
        // a null bean, which readParcelable turns back into null.
        dest.writeParcelable(this.expendedhxsBean, flags);
        // isCheck is written last, so its read must also stay last in the constructor.
        dest.writeInt(this.isCheck);
    }

    protected BorrCodes(Parcel in) {
        this.muId = in.readInt();
        this.departmentName = in.readString();
        this.borrowday = in.readString();
        this.exborrowId = in.readInt();
        this.departmentId = in.readInt();
        this.borrowmoney = in.readDouble();
        this.employeeId = in.readInt();
        this.borrtype = in.readInt();
        this.backday = in.readString();
        this.borrcode = in.readString();
        this.applyStatue = in.readInt();
        this.content = in.readString();
        this.isItemChekc = in.readByte() != 0;
        this.isSelect = in.readByte() != 0;
        this.isSelectAll = in.readByte() != 0;
        this.amount = in.readDouble();
        this.cancel_moneys = in.readDouble();
        this.remain_amount = in.readDouble();
        // The class loader is needed to resolve the class name that writeParcelable stored for the
        // nested bean.
        this.expendedhxsBean = in.readParcelable(ExpendedhxsBean.class.getClassLoader());
        this.isCheck = in.readInt();
    }

    public static final Parcelable.Creator<BorrCodes> CREATOR = new Parcelable.Creator<BorrCodes>() {
        @Override
        public BorrCodes createFromParcel(Parcel source) {
            return new BorrCodes(source);
        }

        @Override
        public BorrCodes[] newArray(int size) {
            return new BorrCodes[size];
        }
    };
}
