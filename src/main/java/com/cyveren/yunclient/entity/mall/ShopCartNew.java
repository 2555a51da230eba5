/*
 * Models cart contents for an expandable, multi-type list: ShopCartNew pairs one ShopsBean with a
 * list of ProductBean. ShopsBean extends the adapter library's AbstractExpandableItem with
 * ProductBean children and reports item type 0 at level 0. ProductBean reports item type 1, so an
 * adapter can draw shop headers and product rows differently. Both beans keep check flags and
 * other values behind setters, so callers can change selection, quantities and prices in place.
 */
package com.cyveren.yunclient.entity.mall;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

public class ShopCartNew {
    private ShopsBean shops;
    /**
     * This top-level product list is separate from the child list held by the ShopsBean base
     * class; setting one does not fill the other.
     */
    private List<ProductBean> product;

    public ShopsBean getShops() {
        return shops;
    }

    public void setShops(ShopsBean shops) {
        this.shops = shops;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public void setProduct(List<ProductBean> product) {
        this.product = product;
    }

    public static class ShopsBean extends AbstractExpandableItem<ProductBean> implements MultiItemEntity {
        private String sid;
        private String sname;
        private String pic;
        private String mobile;
        private String smobile;
        private String shopType;
        /**
         * ischeck is an int flag changed through setIscheck; nothing here keeps it in step with
         * the ischeck values of the shop's products.
         */
        private int ischeck;
        /**
         * Settable so a caller can store a per-shop freight figure; the class does not compute it.
         */
        private double freightInShop;

        public String getSid() {
            return sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getPic() {
            return pic;
        }

        public String getMobile() {
            return mobile;
        }

        public String getSmobile() {
            return smobile;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public double getFreightInShop() {
            return freightInShop;
        }

        public void setFreightInShop(double freightInShop) {
            this.freightInShop = freightInShop;
        }

        /**
         * Fixed at 0 for every shop, so each shop sits at the outermost level of the expandable
         * hierarchy whatever its data.
         */
        @Override
        public int getLevel() {
            return 0;
        }
        /**
         * Item type 0 separates shop rows from product rows, which return 1.
         */
        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static class ProductBean implements MultiItemEntity {
        private String id;
        private String pid;
        private String sid;
        private String skuId;
        private String name;
        private String pic;
        /**
         * price is a double while cost_price and companyPrice are strings. Multiplying price 9.5
         * by num 2 gives 19.0 with no parsing, but double arithmetic can leave rounding error,
         * such as 0.1 * 3 giving 0.30000000000000004.
         */
        private double price;
        private String cost_price;
        private String companyPrice;
        private int num;
        /**
         * ischeck is an int flag, not a boolean, and is changed through setIscheck.
         */
        private int ischeck;
        private String specifications;
        private String fltype;
        private String shoptype;
        /**
         * needFapiao, typeFapiao, codeFapiao and contentFapiao all have setters, so they can be
         * filled per product after parsing; typeFapiao reads 0 until set.
         */
        private boolean needFapiao;
        private int typeFapiao;
        private String codeFapiao;
        private String contentFapiao;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPid() {
            return pid;
        }

        public String getSid() {
            return sid;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getCost_price() {
            return cost_price;
        }

        public String getCompanyPrice() {
            return companyPrice;
        }

        public void setCompanyPrice(String companyPrice) {
            this.companyPrice = companyPrice;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIscheck() {
            return ischeck;
        }

        public void setIscheck(int ischeck) {
            this.ischeck = ischeck;
        }

        public String getSpecifications() {
            return specifications;
        }

        public void setSpecifications(String specifications) {
            this.specifications = specifications;
        }

        public String getFltype() {
            return fltype;
        }

        public String getShoptype() {
            return shoptype;
        }

        public void setShoptype(String shoptype) {
            this.shoptype = shoptype;
        }

        public boolean isNeedFapiao() {
            return needFapiao;
        }

        public void setNeedFapiao(boolean needFapiao) {
            this.needFapiao = needFapiao;
        }

        public int getTypeFapiao() {
            return typeFapiao;
        }

        public void setTypeFapiao(int typeFapiao) {
            this.typeFapiao = typeFapiao;
        }

        public String getCodeFapiao() {
            return codeFapiao;
        }

        public void setCodeFapiao(String codeFapiao) {
            this.codeFapiao = codeFapiao;
        }

        public String getContentFapiao() {
            return contentFapiao;
        }

        public void setContentFapiao(String contentFapiao) {
            this.contentFapiao = contentFapiao;
        }

        /**
         * Item type 1 marks products apart from shops, which return 0; an adapter keyed on these
         * values needs the two kept distinct.
         */
        @Override
        public int getItemType() {
            return 1;
        }
    }
}
