/*
 * Models one shop and its products for a two-level expandable list built with the BaseQuickAdapter
 * library's multi-item entities. ShopBean is the expandable header (item type 0, level 0) and each
 * ItemBean is a child row (item type 1). Both are inner classes, so each instance needs an outer
 * ItemShopBean. shopBean and itemBeans are lateinit and throw if read before they are assigned.
 */
package com.cyveren.yunclient.entity.mall

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class ItemShopBean {

    lateinit var shopBean:ShopBean
    lateinit var itemBeans:List<ItemBean>
    /**
     * Header row; as an AbstractExpandableItem it can hold ItemBean children beneath it.
     */
    inner class ShopBean : AbstractExpandableItem<ItemBean>(),MultiItemEntity, Serializable{
        var shopType:String? = null
        var sname:String? = null

        override fun getItemType(): Int {
            return 0
        }

        override fun getLevel(): Int {
            return 0
        }

    }


    inner class ItemBean:MultiItemEntity,Serializable{
        var brightSpot:String? = ""
        var freightFare:Int = 0
        var isFactorySend:Int = 0
        var num:Int = 0
        var price:String = ""
        var productImage: String? = ""
        var productName: String? = ""
        var skuId:String? = ""
        var specifications:String? = ""
        var isShowExpress:Boolean = false

        /**
         * Every argument is non-null even though the matching properties accept null;
         * isShowExpress always starts false here.
         */
        constructor(brightSpot: String, isFactorySend: Int, num: Int, price: String, productImage: String, productName: String, skuId: String, specifications: String) {
            this.brightSpot = brightSpot
            this.freightFare = freightFare
            this.isFactorySend = isFactorySend
            this.num = num
            this.price = price
            this.productImage = productImage
            this.productName = productName
            this.skuId = skuId
            this.specifications = specifications
        }

        /**
         * 1 marks a child row and 0 marks the shop header, so the adapter can pick a layout per
         * row.
         */
        override fun getItemType(): Int {
            return 1
        }
    }
}
