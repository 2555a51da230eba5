/*
 * Shows the order confirmation screen for a set of cart items and places the order. initView reads
 * userId, cid and cartIds from the launching intent and asks ShopPresenter for the prepay info.
 * The presenter answers through initData, which keeps the PrepayInfoBean and builds a list of a
 * shop header row, item rows, the PrePayHeader address block and the PrePayFooter2 payment block.
 * Address and card choices come back through onActivityResult and are kept in fields, and footer
 * switches recompute the payable total in tv_totalmoney. Submit sends the items, address, quota
 * flag and card ids to PlaceOrder, and initOrder then opens AdvancePayActivity.
 */
package com.cyveren.yunclient.ui.shop.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.cyveren.yunclient.R
import com.cyveren.yunclient.base.BaseMvpActivity
import com.cyveren.yunclient.config.ImageLoader
import com.cyveren.yunclient.entity.mall.ItemShopBean
import com.cyveren.yunclient.entity.mall.PrepayInfoBean
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject
import com.cyveren.yunclient.ui.shop.bean.PlaceOrderBean
import com.cyveren.yunclient.ui.shop.bean.orderItemBean
import com.cyveren.yunclient.ui.shop.presenter.ShopPresenter
import com.cyveren.yunclient.ui.shop.view.ShopView
import com.cyveren.yunclient.ui.view.mall.PrePayFooter2
import com.cyveren.yunclient.ui.view.mall.PrePayHeader
import com.cyveren.yunclient.util.CommonUtil
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil
import java.util.ArrayList
import java.util.HashMap

/**
 * The activity is the ShopView for its presenter, so server results come back through initData,
 * initOrder and showToast. It also handles the submit button and receives address changes from
 * PrePayHeader.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_pre_pay_info)

class PrePayInfoActivity : BaseMvpActivity<ShopPresenter>(), ShopView, View.OnClickListener, PrePayHeader.AddressChange {


    /**
     * The presenter gets this activity as its view, so each request it makes reports back through
     * the ShopView callbacks below.
     */
    override fun createPresenter(): ShopPresenter {
        return ShopPresenter(this)
    }

    /**
     * Stays null until initAdapter runs. Code that uses it with !! relies on the prepay info
     * having arrived first.
     */
    private var headerView: PrePayHeader? = null
    private var footerView: PrePayFooter2? = null
    /**
     * Holds the adapter rows: one shop header entity followed by one entity per product, in
     * display order.
     */
    private lateinit var itemShopBean: ArrayList<MultiItemEntity>
    private lateinit var mAdapter: ExpandableItemAdapter

    private lateinit var cartIds:String
    private lateinit var cid:String
    /**
     * Card selection state returned by CardListActivity, namely its money, position, checked map,
     * ids and date. It is sent back when the card list is opened again so the earlier choice can
     * be restored, and carDIds also becomes syCardIds in the order. cardPostion 0 means no card is
     * selected.
     */
    private var Cardmoney = 0.0
    private  var itemCheck :HashMap<Int,Boolean>? = null
    private lateinit var userId: String
    private var cardPostion: Int = 0

    private var carDIds=java.util.ArrayList<String>()
    private var CardDate=""

    override fun initView() {
        // Each of the three extras is required. A missing one throws here before any request is
        // made.
        userId = intent.getStringExtra("userId")!!
        cid = intent.getStringExtra("cid")!!
        cartIds = intent.getStringExtra("cartIds")!!
        presenter.getPrePayInfo(userId, cartIds, cid)
        initTitle("确认订单")
        StatusBarUtil.setColor(this,resources.getColor(R.color.white))

        findViewById<Button>(R.id.tv_submit_pay).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_submit_pay -> {
                var list = java.util.ArrayList<orderItemBean>()
                // Reads infoBean, which is only set once initData has run; a tap before the prepay
                // info arrives is ignored.
                if (!::infoBean.isInitialized) return
                // Every product in every group of the prepay info becomes one orderItemBean,
                // carrying its skuId, quantity and specifications.
                infoBean.item.forEach { itemBean ->
                    itemBean.forEach {
                        var skuId  = it.skuId
                        var num = it.num
                        var specifications  = it.specifications
                        list.add(orderItemBean(skuId , num , specifications))
                    }
                }
                // Joins the chosen card ids. One id is sent as is, and several ids are each
                // followed by a comma, so ["a","b"] gives "a,b,". With no card the string stays
                // empty.
                var strs = StringBuilder()
                if (carDIds.size > 0) {
                    if (carDIds.size == 1) {
                        strs.append(carDIds[0])
                    } else {
                        carDIds.forEach {
                            strs.append(it).append(",")
                        }
                    }
                }
                // The server gets the footer's quota switch as 1 for on and 0 for off.
                var isUseQuota = footerView!!.isWquotaChecked()
                var isQue: Int
                if (isUseQuota)
                    isQue = 1
                else
                    isQue = 0
                var map = HashMap<String ,Any>()
                map.put("orderItemDTOList", list)
                map.put("userId", userId)
                // The address id is whatever the header currently holds, whether set from the
                // prepay info or from the address picker result.
                map.put("receiverAddressId", headerView!!.getAddrId())
                map.put("isUseQuota",isQue)
                map.put("syCardIds",strs.toString())
                map.put("cid",cid)
                presenter.PlaceOrder(map)
                Log.i("syCardIds", strs.toString())
            }
        }
    }

    override fun showToast(msg: String) {
        showtoast(msg)
    }

    private lateinit var infoBean: PrepayInfoBean

    override fun initData(bean: PrepayInfoBean) {
        infoBean = bean
        initAdapter(bean)
    }

    /**
     * The placed order is passed to the payment screen. Calling finish keeps this confirmation
     * screen out of the back stack, so the same order can't be submitted twice from it.
     */
    override fun initOrder(bean: PlaceOrderBean) {
        val intent = Intent(this,AdvancePayActivity::class.java)
        intent.putExtra("bean",bean)
        startActivity(intent)
        finish()

    }

    /**
     * Only groups 0 and 1 of bean.item are turned into rows. The last product of each group gets
     * isShowExpress, which makes the adapter show that group's delivery footer. For example,
     * groups of 2 and 3 products flag rows 1 and 4 of itemMult.
     */
    fun initAdapter(bean: PrepayInfoBean) {
        itemShopBean = java.util.ArrayList()
        val it = ItemShopBean()
        val shopBean = it.ShopBean()
        var itemMult  = java.util.ArrayList<ItemShopBean.ItemBean>()
        // Every product row sits under this single header row, which has a fixed shop name and
        // type.
        shopBean.sname = "苏鹰商城-苏宁频道"
        shopBean.shopType = "SuNing"
        Log.i("ShowStatus",bean.item.size.toString())
            if(bean.item.size == 1){
                bean.item[0].forEach {
                    // Each ItemBean is an inner class and needs an ItemShopBean instance. The
                    // local bean shadows the parameter, while it is the source product.
                    val bean = ItemShopBean()
                    var brightSpot  = it.brightSpot
                    var isFactorySend  = it.isFactorySend
                    var num  = it.num
                    var price  = it.price
                    var productImage  = it.productImage
                    var productName  = it.productName
                    var skuId  = it.skuId
                    var specifications  = it.specifications
                    itemMult.add(bean.ItemBean(brightSpot,isFactorySend,num,price,productImage,productName,skuId,specifications))
                }
                for (i in 0 until itemMult.size) {
                    if (i==itemMult.size -1) {
                        itemMult[i].isShowExpress = true
                        val productName = itemMult[i].productName
                        Log.i("ShowTime",productName!!)
                    }
                }
            }else {
                bean.item[0].forEach {
                    val bean = ItemShopBean()
                    var brightSpot  = it.brightSpot
                    var isFactorySend  = it.isFactorySend
                    var num  = it.num
                    var price  = it.price
                    var productImage  = it.productImage
                    var productName  = it.productName
                    var skuId  = it.skuId
                    var specifications  = it.specifications
                    itemMult.add(bean.ItemBean(brightSpot,isFactorySend,num,price,productImage,productName,skuId,specifications))
                }
                // Flags the last product of the first group before the second group is appended,
                // so the boundary between the two groups keeps its footer.
                for (i in 0 until bean.item[0].size){
                    if (i==bean.item[0].size-1) {
                        itemMult[i].isShowExpress = true
                        val productName = itemMult[i].productName
                        Log.i("ShowTime",productName!!)
                    }
                }
                bean.item[1].forEach {
                    var bean = ItemShopBean()
                    var brightSpot  = it.brightSpot
                    var isFactorySend  = it.isFactorySend
                    var num  = it.num
                    var price  = it.price
                    var productImage  = it.productImage
                    var productName  = it.productName
                    var skuId  = it.skuId
                    var specifications  = it.specifications
                    itemMult.add(bean.ItemBean(brightSpot,isFactorySend,num,price,productImage,productName,skuId,specifications))
                }
                for (i in 0 until itemMult.size){
                    if (i==itemMult.size-1) {
                        itemMult[i].isShowExpress = true
                        val productName = itemMult[i].productName
                        Log.i("ShowTime",productName!!)
                    }
                }
            }



        itemShopBean.add(shopBean)
        itemMult.forEach {
            itemShopBean.add(it)
            val productName = it.productName
            Log.i("ShowTime",productName!!)
        }
        // The header and footer are created anew each time prepay info arrives, and the listeners
        // below are bound to this bean's prices.
        headerView = PrePayHeader(this, this)
        footerView = PrePayFooter2(this)

        findViewById<RecyclerView>(R.id.recyclerView).apply {

            layoutManager = LinearLayoutManager(this@PrePayInfoActivity, OrientationHelper.VERTICAL, false)

        }
        mAdapter = ExpandableItemAdapter(itemShopBean)

        mAdapter.setHeaderView(headerView)
        mAdapter.setFooterView(footerView)
        // Tapping the address block opens the address list in selection mode with request code
        // 101, which onActivityResult handles.
        headerView!!.setClickListener(object : PrePayHeader.ClickListener {
            override fun click() {
                var bundle = Bundle()
                bundle.putBoolean("select", true)
                gotoActivityForResult(AddressActivity::class.java, 101, bundle)
            }
        })
        footerView!!.setFreight(bean.freightFare)
        footerView!!.setWelfare(bean.wquota)
        footerView!!.setMoney(bean.productTotalPrice)
        footerView!!.actualPay =bean.totalPrice
        // Whenever the footer recalculates, its actual pay is copied into the bottom total label.
        footerView!!.setPayChanged { findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay()) }
        footerView!!.setSuyingCardClick(object :PrePayFooter2.SuyingCardClick{
            override fun click(isChecked:Boolean) {
                // If the card is switched on while the welfare quota already exceeds the total,
                // only a toast appears. The toast says the chosen welfare beans cover the order.
                // Otherwise the card list opens.
                if (isChecked && bean.wquota.toDouble()>bean.totalPrice.toDouble()){
                    showtoast( " 你选择的福利豆够抵扣订单金额")
                }else{
                    if (!isChecked){
                        val intent = Intent(this@PrePayInfoActivity,CardListActivity::class.java)
                        intent.putExtra("totalMoney",bean.totalPrice)
                        // The previous card selection is forwarded only when one exists. The
                        // switched-on branch also forwards the formatted quota.
                        if(cardPostion!=0){
                            itemCheck?.let {
                                intent.putExtra("itemCheck",itemCheck)
                            }

                            intent.putExtra("cardMoeny",Cardmoney)
                            intent.putExtra("cardPosition",cardPostion)
                            intent.putExtra("cardDate",CardDate)
                            intent.putStringArrayListExtra("cardIds",carDIds)
                        }
                        startActivityForResult(intent, CARD_SUYING)
                    }else{
                        val intent = Intent(this@PrePayInfoActivity,CardListActivity::class.java)
                        intent.putExtra("totalMoney",bean.totalPrice)
                        if(cardPostion!=0){
                            itemCheck?.let {
                                intent.putExtra("itemCheck",itemCheck)
                            }

                            intent.putExtra("cardMoeny",Cardmoney)
                            intent.putExtra("cardPosition",cardPostion)
                            intent.putExtra("cardDate",CardDate)
                            intent.putStringArrayListExtra("cardIds",carDIds)
                            intent.putExtra("wquota",CommonUtil.formatDoule(bean.wquota).toDouble())
                        }
                        startActivityForResult(intent, CARD_SUYING)
                    }
                }
            }
        })
        footerView!!.setWelfareClick(object : PrePayFooter2.WelfareClick {
            override fun click(isChecked: Boolean, theQuota: Double, isMianyajin: Boolean) {
                when {
                    // With a positive quota, the footer title and total are recomputed from the
                    // switch state. For example, with isMianyajin, a checked quota of 50 against a
                    // total of 30 shows a toast and turns the switch back off. A quota exactly
                    // equal to the total matches no branch and leaves the total as it is.
                    bean.wquota.toDouble() > 0 -> {
                        when {
                            isMianyajin -> {
                                when {
                                    isChecked && theQuota > bean.totalPrice.toDouble() -> {
                                        showtoast(" 你选择的苏鹰卡够抵扣订单金额")
                                        footerView!!.setSwitchWelfare(false)
                                    }
                                    isChecked && theQuota < bean.totalPrice.toDouble() -> {
                                        Log.i("是不是这里的福利豆","true")
                                        footerView!!.setFooterTitle(bean.totalPrice.toDouble())
                                        findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())
                                    }
                                    !isChecked -> {
                                        footerView!!.setFooterTitle(bean.wquota)
                                        findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())

                                    }
                                }
                            }
                            !isMianyajin  && isChecked ->{
                                footerView!!.setFooterTitle()
                                findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())

                            }
                            !isMianyajin && !isChecked ->{
                                footerView!!.setActualPay(bean.totalPrice)
                                findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())

                            }

                        }
                    }
                    else -> {
                        // A quota of zero or less can't be used, so the switch is forced off and a
                        // toast reports the empty balance.
                        footerView!!.setSwitchWelfare(false)
                        showtoast("福利豆余额为0，不能使用")
                    }
                }
                Log.i("WelfareClick" ,isChecked.toString()+"   "+theQuota)
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = mAdapter
        }
        // This is the first total shown. Later changes replace it with the footer's getActualPay
        // value.
        findViewById<TextView>(R.id.tv_totalmoney).text = "¥${bean.totalPrice}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers change nothing. Request codes 101 and CARD_SUYING (1) tell the address
        // result from the card result.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                101 -> {
                    var id = data!!.getStringExtra("address_id")
                    var address = data!!.getStringExtra("addressAll")
                    var name = data!!.getStringExtra("name")
                    var phone = data!!.getStringExtra("phone")
                    var ids = data!!.getIntArrayExtra("ids")
                    // The header shows the chosen address, and its id becomes receiverAddressId at
                    // submit.
                    headerView!!.setData(id, address, name, phone, ids)
                }

                CARD_SUYING -> {
                    // Position defaults to 0 and money to 0.0, but the card id list must be
                    // present. The footer quota is reset before the new card state is applied.
                    cardPostion = data!!.getIntExtra("position", 0)
                    Cardmoney = data.getDoubleExtra("money",0.0)
                    carDIds = data.getStringArrayListExtra("carDIds")!!
                    footerView!!.setwQuota(infoBean.wquota)
                    Log.i("CardMoney", Cardmoney.toString())
                    // Position 1 also carries a date for the footer. Any higher position passes an
                    // empty date. Position 0 restores the footer from the plain total and quota. A
                    // negative position only resets the quota.
                    if (cardPostion >=1) {
                        itemCheck = data.getSerializableExtra("itemCheck") as HashMap<Int, Boolean>
                        if (cardPostion == 1) {
                            CardDate = data.getStringExtra("date")!!
                            footerView!!.setFooterTitle(userId,CardDate,Cardmoney,cardPostion)
                        }else{
                            footerView!!.setFooterTitle(userId,"",Cardmoney,cardPostion)
                        }
                        findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())
                    }else if(cardPostion == 0){
                        footerView!!.setFooterTitle(infoBean.totalPrice,infoBean.wquota)
                        findViewById<TextView>(R.id.tv_totalmoney).setText(footerView!!.getActualPay())
                    }
                }
            }
        }
    }

    /**
     * Rows are chosen by each entity's item type. Type 0 is the shop header and type 1 is a
     * product row, matching the casts in convert.
     */
    inner class ExpandableItemAdapter(data: java.util.ArrayList<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

        init {
            addItemType(0, R.layout.item_order_header)
            addItemType(1, R.layout.item_order2)
        }

        override fun convert(viewHolder: BaseViewHolder, item: MultiItemEntity) {
            val pos = viewHolder.adapterPosition

            when (viewHolder.itemViewType) {
                0 -> {
                    viewHolder.setText(R.id.shopname, (item as ItemShopBean.ShopBean).sname)
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so they
                    // are set to its minimum size first.
                    var nav_up = resources.getDrawable(R.mipmap.ic_suning)
                    nav_up.setBounds(0, 0, nav_up.minimumWidth, nav_up.minimumHeight)
                    viewHolder.getView<TextView>(R.id.shopname).setCompoundDrawables(nav_up, null, null, null)
                }
                1 -> {
                    var it = item as ItemShopBean.ItemBean
                    ImageLoader.displayByUrl(mContext, it.productImage, viewHolder.getView<ImageView>(R.id.item_goordsicon))
                    viewHolder.setText(R.id.goodstitle, it.productName)
                            .setText(R.id.goodstip, it.specifications)
                            .setText(R.id.moneytitle, CommonUtil.formatDoule(it.price))
                            .setText(R.id.number, "x${it.num}")
                    // Only a group's last product shows the footer. isFactorySend 0, 1 and 2 label
                    // delivery as unknown, factory or Suning express, and any other value leaves
                    // the label as it was.
                    if (it.isShowExpress) {
                        viewHolder.setGone(R.id.footer, true)
                        when (it.isFactorySend) {
                            0 -> {
                                viewHolder.setText(R.id.type, "未知配送")
                            }
                            1 -> {
                                viewHolder.setText(R.id.type, "厂家配送")
                            }
                            2 -> {
                                viewHolder.setText(R.id.type, "苏宁快递")
                            }
                        }
                    } else {
                        viewHolder.setGone(R.id.footer, false)
                    }
                }
            }
        }
    }


    /**
     * Address changes from the header need no action here, because the address id is read from the
     * header at submit time.
     */
    override fun selectedChange() {

    }

    companion object {

        /**
         * This is the request code for CardListActivity. It must differ from the address request
         * code 101.
         */
        private val CARD_SUYING = 1

    }
}
