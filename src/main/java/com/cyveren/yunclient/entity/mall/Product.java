/*
 * Models a product page response: Product ties together the product itself, its shop, an evaluates
 * entry and receipt_data, each a nested bean. ProductBean carries text and int fields, an image
 * list, a list of SpecBean groups whose SaleAttrListBean options hold selection state, and an
 * optional ActivityBean. Every class here implements Serializable, so the whole tree can be
 * serialized if its list objects can. @SerializedName keeps the JSON keys apart from the
 * X-suffixed Java field names. Most fields are read-only; only the selection flags and shop fields
 * have setters.
 */
package com.cyveren.yunclient.entity.mall;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    private ProductBean product;
    private ShopBean shop;
    private EvaluatesBean evaluates;
    private ReceiptDataBean receipt_data;

    public ProductBean getProduct() {
        return product;
    }

    public ShopBean getShop() {
        return shop;
    }

    public EvaluatesBean getEvaluates() {
        return evaluates;
    }

    public ReceiptDataBean getReceipt_data() {
        return receipt_data;
    }

    public static class ProductBean implements Serializable {
        private String pid;
        /**
         * The JSON key stays "sku" even though the field is skuX. Renaming the field does not
         * affect parsing, but changing the annotation value does.
         */
        @SerializedName("sku")
        private String skuX;
        @SerializedName("name")
        private String nameX;
        @SerializedName("price")
        private String priceX;
        @SerializedName("jd_price")
        private String jd_priceX;
        /**
         * cost_price and the other unannotated fields use their Java names as JSON keys, so
         * renaming them changes what gets parsed.
         */
        private String cost_price;
        private String introduction;
        private String param;
        private String wareQD;
        private String htmlProduct;
        /**
         * These int fields read 0 when absent from the JSON, so a missing flag looks the same as a
         * 0 value.
         */
        private int type;
        private int isJD;
        private int state;
        private int saleState;
        private int stock_status;
        private int act_status;
        private int collection;
        private int is7ToReturn;
        /**
         * May be null when the response has no banner list.
         */
        private List<String> skuBanner;
        private List<SpecBean> spec;
        /**
         * Null when the response has no activity object; check before reading its price or times.
         */
        private ActivityBean activity;

        public String getPid() {
            return pid;
        }

        public String getSkuX() {
            return skuX;
        }

        public String getNameX() {
            return nameX;
        }

        public String getPriceX() {
            return priceX;
        }

        public String getJd_priceX() {
            return jd_priceX;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getIntroduction() {
            return introduction;
        }

        public String getParam() {
            return param;
        }

        public String getWareQD() {
            return wareQD;
        }

        public String getHtmlProduct() {
            return htmlProduct;
        }

        public int getType() {
            return type;
        }

        public int getIsJD() {
            return isJD;
        }

        public int getState() {
            return state;
        }

        public int getSaleState() {
            return saleState;
        }

        public int getStock_status() {
            return stock_status;
        }

        public int getAct_status() {
            return act_status;
        }

        public int getCollection() {
            return collection;
        }

        public int getIs7ToReturn() {
            return is7ToReturn;
        }

        public List<String> getSkuBanner() {
            return skuBanner;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public static class ActivityBean implements Serializable {
            private int type;
            /**
             * This uses the same key "price" as ProductBean's priceX, but it is read from the
             * activity object, so the two prices come from different JSON objects.
             */
            @SerializedName("price")
            private String priceX;
            /**
             * start_time, end_time and stock are kept as strings and must be parsed for any
             * comparison.
             */
            private String start_time;
            private String end_time;
            private String stock;

            public int getType() {
                return type;
            }

            public String getPriceX() {
                return priceX;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getStock() {
                return stock;
            }
        }

        /**
         * Groups a list of option entries under one saleName.
         */
        public static class SpecBean implements Serializable {
            private String saleName;
            private List<SaleAttrListBean> saleAttrList;

            public String getSaleName() {
                return saleName;
            }

            public List<SaleAttrListBean> getSaleAttrList() {
                return saleAttrList;
            }

            public static class SaleAttrListBean implements Serializable {
                private String saleValue;
                private String imagePath;
                /**
                 * Holds this option's sku id strings; may be null.
                 */
                private List<String> skuIds;
                /**
                 * Stored as an int from the JSON but exposed as a boolean by getSelect.
                 */
                private int select;
                /**
                 * Parsing sets it only if the JSON has a canSelect key; otherwise it stays false
                 * until setCanSelect is called.
                 */
                private boolean canSelect;

                public String getSaleValue() {
                    return saleValue;
                }

                public String getImagePath() {
                    return imagePath;
                }

                public List<String> getSkuIds() {
                    return skuIds;
                }

                public boolean isCanSelect() {
                    return canSelect;
                }

                public void setCanSelect(boolean canSelect) {
                    this.canSelect = canSelect;
                }

                /**
                 * Returns true only when select is exactly 1: for example 1 gives true, while 0
                 * (the default) and 2 both give false.
                 */
                public boolean getSelect() {
                    return select == 1;
                }
                /**
                 * Takes an int, not a boolean, so callers pass 1 to select and any other value to
                 * clear; getSelect then reads it back as a boolean.
                 */
                public void setSelect(int select) {
                    this.select = select;
                }
            }
        }
    }

    /**
     * Unlike the other nested beans, it has setters for id, name, pic and mobile, so a caller can
     * fill or change a shop after parsing; count stays read-only.
     */
    public static class ShopBean implements Serializable {
        private String id;
        /**
         * Maps the JSON key "name" to nameX, as ProductBean does.
         */
        @SerializedName("name")
        private String nameX;
        private String pic;
        private String mobile;
        private String count;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNameX() {
            return nameX;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCount() {
            return count;
        }
    }

    /**
     * A single evaluation object, not a list; star is a string and needs parsing for numeric use.
     */
    public static class EvaluatesBean implements Serializable {
        private String id;
        private String name;
        private String content;
        private String star;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getStar() {
            return star;
        }
    }

    /**
     * Holds region and address as separate strings; combining them is up to the caller.
     */
    public static class ReceiptDataBean implements Serializable {
        private String id;
        private String region;
        private String address;

        public String getId() {
            return id;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }
    }
}
