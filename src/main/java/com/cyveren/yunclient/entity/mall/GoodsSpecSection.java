/*
 * Section entry for the adapter library holding either a header string or a list of
 * SaleAttrListBean, plus an extra string id with its own accessors.
 */
package com.cyveren.yunclient.entity.mall;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class GoodsSpecSection extends SectionEntity<List<Product.ProductBean.SpecBean.SaleAttrListBean>> {


    /**
     * id : 80L
     * isHeader : true
     * t : header
     */

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public GoodsSpecSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Only this constructor sets id; sections built as headers through the other constructor keep
     * id null until setId is called.
     */
    public GoodsSpecSection(List<Product.ProductBean.SpecBean.SaleAttrListBean> list, String id) {
        super(list);
        this.id=id;
    }
}
