/*
 * Holds one order's header data (ids, int status and active codes, address, contact, creation time
 * and several fee strings) and a list of item entries. Each item has a SKU, an item id, a name, an
 * image, a price, a quantity, a spec, status codes, a type and a list of integers. Both classes
 * implement Serializable so an instance can pass through Java serialization. The item type
 * implements it too so the list's elements can be written, but the runtime list instance must
 * itself be a serializable implementation, as ArrayList is.
 */
package com.cyveren.yunclient.entity.mall;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding or
 * removing a field changes it, and earlier serialized copies then fail to read with
 * InvalidClassException.
 */
public class OrderDetailBean implements Serializable {
    private String orderId;
    private String orderNum;
    /**
     * status and active are ints that read 0 when absent.
     */
    private int status;
    private int active;
    private String activeGetType;
    private String address;
    private String addressName;
    private String phone;
    private String createTime;
    private String freightFareFee;
    /**
     * isConfirm and isSyCard are strings, not booleans, so tests on them compare text.
     */
    private String isConfirm;
    private String isSyCard;
    private String useQuotaId;
    /**
     * orderFee, totalFee, freightFareFee and packagePrice are all strings. Nothing here checks
     * that they add up, so parse them before any arithmetic.
     */
    private String orderFee;
    private String totalFee;
    private String packagePrice;
    private List<OrderItemDTOListBean> orderItemDTOList;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public int getActive() {
        return active;
    }

    public String getActiveGetType() {
        return activeGetType;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFreightFareFee() {
        return freightFareFee;
    }

    public String getIsConfirm() {
        return isConfirm;
    }

    public String getIsSyCard() {
        return isSyCard;
    }

    public String getUseQuotaId() {
        return useQuotaId;
    }

    public String getOrderFee() {
        return orderFee;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public List<OrderItemDTOListBean> getOrderItemDTOList() {
        return orderItemDTOList;
    }

    public static class OrderItemDTOListBean implements Serializable {
        private String skuId;
        private String snOrderItemId;
        private String productName;
        private String productImage;
        private String price;
        private String num;
        private String specifications;
        private String isFactorySend;
        /**
         * after_status is a string while orderItemStatus is an int, and the two are stored and
         * read separately.
         */
        private String after_status;
        private int orderItemStatus;
        private int type;
        /**
         * This holds boxed Integers, so an element may be null, and unboxing it to int would throw
         * NullPointerException.
         */
        private List<Integer> afterSaleList;

        public String getSkuId() {
            return skuId;
        }

        public String getSnOrderItemId() {
            return snOrderItemId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductImage() {
            return productImage;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getSpecifications() {
            return specifications;
        }

        public String getIsFactorySend() {
            return isFactorySend;
        }

        public String getAfter_status() {
            return after_status;
        }

        public int getOrderItemStatus() {
            return orderItemStatus;
        }

        public int getType() {
            return type;
        }

        public List<Integer> getAfterSaleList() {
            return afterSaleList;
        }
    }
}
