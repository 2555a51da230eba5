/*
 * Shows the details of one after-sale request (return, exchange or refund) and lets the user act
 * on it. initData reads the "csnum" extra and calls AfterSale, which loads an AfterSaleBean from
 * the mall API. On success the bean is stored in afterSaleBean and initCreateView fills the
 * screen, choosing the header text and buttons from the bean's type and status. onClick picks an
 * action from the current button labels. OrderConfirm and the logistics dialog reload through
 * AfterSale, which rebuilds the view, while OrderReturn sends a broadcast and closes the screen.
 * afterSaleBean has to be loaded before initCreateView, onClick or QuickAdapter_Pic read it.
 */
package com.cyveren.yunclient.ui.mall_new

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyveren.yunclient.R
import com.cyveren.yunclient.config.ImageLoader
import com.cyveren.yunclient.entity.base.ResultBean
import com.cyveren.yunclient.entity.mall.AfterSaleBean
import com.cyveren.yunclient.http.ApiClient
import com.cyveren.yunclient.http.callback.MyCallback
import com.cyveren.yunclient.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_after_detials.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AfterDetials : BaseActivity() {
    /**
     * Nullable because the "ordernum" extra may be missing; it is only sent back in OrderReturn's
     * broadcast.
     */
    private var orderNum : String? = null
    /**
     * Set once in initData and reused as the request key for AfterSale, OrderConfirm, OrderReturn
     * and the logistics dialog.
     */
    private lateinit var csnum : String
    /**
     * Assigned only in AfterSale's success callback, so reading it before the first response
     * arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var afterSaleBean : AfterSaleBean

    override fun setContentView() {
        setContentView(R.layout.activity_after_detials)
    }

    override fun initData(savedInstance: Bundle?) {
        // The !! makes "csnum" a required extra: without it the screen throws NullPointerException
        // during setup.
        csnum = intent.getStringExtra("csnum")!!
        orderNum = intent?.getStringExtra("ordernum")
        // The load is asynchronous, so the views keep their layout defaults until the response
        // arrives.
        AfterSale(csnum)
    }

    /**
     * Runs after every successful AfterSale, so it can run several times on the same views.
     * Nothing is reset first, so any visibility or text that the new status branch does not set
     * keeps its value from the layout or an earlier run.
     */
    fun initCreateView() {
        if (afterSaleBean != null) {
            // Only the first reason is shown, and a null or empty reason list throws.
            tv_cause!!.text = afterSaleBean.reason!![0]
            tv_site!!.text = afterSaleBean.product!!.address
            tv_state!!.text = afterSaleBean.getReturnMessage()
            // tv_content is written only when shopAddress is non-empty and the status is "2" (the
            // shop address) or "5" (courier name and tracking number); otherwise it keeps its
            // previous text.
            if (!TextUtils.isEmpty(afterSaleBean.shopAddress)) {
                when (afterSaleBean.getStatus()) {
                    "2" -> tv_content!!.text = "寄送地址：" + afterSaleBean.shopAddress
                    "5" -> tv_content!!.text = "物流名称:" + afterSaleBean.etype + "  物流单号：" + afterSaleBean.enumX
                }
            }
            tv_time!!.text = afterSaleBean.create_time
            tv_number!!.text = afterSaleBean.product!!.maxnum
            name!!.text = afterSaleBean.product!!.name
            // The spec is added to the line only when it is non-empty, for example "数量：2  规格：红色"
            // versus "数量：2".
            if (!TextUtils.isEmpty(afterSaleBean.product!!.spec)) {
                tip!!.text = "数量：" + afterSaleBean.product!!.maxnum + "  规格：" + afterSaleBean.product!!.spec
            } else {
                tip!!.text = "数量：" + afterSaleBean.product!!.maxnum
            }
            price!!.text = "¥" + afterSaleBean.product!!.price
            Glide.with(this).load(afterSaleBean.product!!.pic).into(logo!!)
            // All four views share one listener, and onClick tells them apart by view id.
            btn_solid!!.setOnClickListener(this)
            btn_rec!!.setOnClickListener(this)
            btn_red!!.setOnClickListener(this)
            arraw!!.setOnClickListener(this)
            mRecyclerView!!.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // A new adapter is created on each rebuild, and its constructor takes the current
            // returnPic list as its initial data.
            var quickAdapter_Pic = QuickAdapter_Pic()
            mRecyclerView!!.adapter = quickAdapter_Pic
            // Throws if returnPic is null; an empty list skips setNewData.
            if (afterSaleBean.returnPic!!.size > 0) quickAdapter_Pic.setNewData(afterSaleBean.returnPic)
            // Type "1", "2" or "3" chooses the page title, section labels and status branch. Any
            // other type leaves them as they were.
            when (afterSaleBean.getType()) {
                "1" -> {
                    initTitle("退货申请")
                    // Each status sets the header text and which of btn_solid, btn_rec and btn_red
                    // show. A status with no branch here, such as "4", changes neither.
                    when (afterSaleBean.getStatus()) {
                        "1" -> {
                            tv_title!!.text = "申请成功，等待商家审核同意"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            btn_red!!.background = resources.getDrawable(R.drawable.shape_btn_rec_red)
                            btn_red!!.setTextColor(resources.getColor(R.color.red_my))
                            btn_red!!.text = "取消申请"
                        }
                        "2" -> {
                            tv_title!!.text = "您的申请商家已同意，请按照地址寄回"
                            // These labels drive onClick: "填写物流" opens the logistics dialog and
                            // "取消申请" sends the request to OrderReturn.
                            btn_solid!!.text = "填写物流"
                            btn_rec!!.text = "取消申请"
                        }
                        "3" -> {
                            tv_title!!.text = "您的申请商家已拒绝，退货关闭"
                            // With this label, btn_solid dials the shop's tel number.
                            btn_solid!!.text = "联系客服"
                            btn_rec!!.text = "取消申请"
                            ic_status!!.setBackgroundResource(R.mipmap.icon_cancel)
                        }
                        "5" -> {
                            tv_title!!.text = "您的快递已寄出，等待商家收货"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                        "6" -> {
                            tv_title!!.text = "商家已签收，安排退款中"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            // Labelled for confirming receipt, so a tap goes to OrderConfirm when
                            // neither button label reads "取消申请".
                            btn_red!!.text = "确认收货"
                            btn_red!!.setTextColor(resources.getColor(R.color.white))
                        }
                        "7" -> {
                            tv_title!!.text = "退货成功"
                            btn_rec!!.visibility = View.GONE
                            btn_solid!!.visibility = View.GONE
                            btn_red!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                    }
                    tv_reaseon!!.text = "退货原因"
                    tv_address!!.text = "退货寄送地址"
                    tv_explain!!.text = "退货说明"
                }
                "2" -> {
                    initTitle("换货申请")
                    when (afterSaleBean.getStatus()) {
                        "1" -> {
                            tv_title!!.text = "申请成功，等待商家审核同意"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            btn_red!!.background = resources.getDrawable(R.drawable.shape_btn_rec_red)
                            btn_red!!.setTextColor(resources.getColor(R.color.red_my))
                            btn_red!!.text = "取消申请"
                        }
                        "2" -> {
                            tv_title!!.text = "您的申请商家已同意，请按照地址寄回"
                            btn_solid!!.text = "填写物流"
                            btn_rec!!.text = "取消申请"
                        }
                        "3" -> {
                            tv_title!!.text = "您的申请商家已拒绝，换货关闭"
                            btn_solid!!.text = "联系客服"
                            btn_rec!!.text = "取消申请"
                            ic_status!!.setBackgroundResource(R.mipmap.icon_cancel)
                        }
                        "5" -> {
                            tv_title!!.text = "您的快递已寄出，等待商家收货"
                            btn_rec!!.visibility = View.GONE
                            btn_solid!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                        "6" -> {
                            tv_title!!.text = "商家已签收，重新安排物流配送"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            btn_red!!.text = "确认收货"
                            btn_red!!.setTextColor(resources.getColor(R.color.white))
                        }
                        "7" -> {
                            tv_title!!.text = "换货成功，用户已确认收货"
                            btn_rec!!.visibility = View.GONE
                            btn_solid!!.visibility = View.GONE
                            btn_red!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                    }
                    tv_reaseon!!.text = "换货原因"
                    tv_address!!.text = "换货寄送地址"
                    tv_explain!!.text = "换货说明"
                }
                "3" -> {
                    initTitle("退款申请")
                    when (afterSaleBean.getStatus()) {
                        "1" -> {
                            tv_title!!.text = "申请成功，等待商家审核同意"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            btn_red!!.background = resources.getDrawable(R.drawable.shape_btn_rec_red)
                            btn_red!!.setTextColor(resources.getColor(R.color.red_my))
                            btn_red!!.text = "取消申请"
                        }
                        "2" -> {
                            tv_title!!.text = "商家同意退款，安排退款操作"
                            btn_solid!!.text = "填写物流"
                            btn_rec!!.text = "取消申请"
                        }
                        "3" -> {
                            tv_title!!.text = "您的申请商家已拒绝，退款关闭"
                            btn_solid!!.text = "联系客服"
                            btn_rec!!.text = "取消申请"
                            ic_status!!.setBackgroundResource(R.mipmap.icon_cancel)
                        }
                        "5" -> {
                            tv_title!!.text = "您的快递已寄出，等待商家收货"
                            btn_rec!!.visibility = View.GONE
                            btn_solid!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                        "6" -> {
                            tv_title!!.text = "商家已签收，重新安排物流配送"
                            btn_solid!!.visibility = View.GONE
                            btn_rec!!.visibility = View.GONE
                            btn_red!!.visibility = View.VISIBLE
                            btn_red!!.text = "确认收货"
                            btn_red!!.setTextColor(resources.getColor(R.color.white))
                        }
                        "7" -> {
                            tv_title!!.text = "退款成功，期待您下次光临"
                            btn_rec!!.visibility = View.GONE
                            btn_solid!!.visibility = View.GONE
                            btn_red!!.visibility = View.GONE
                            tv_content!!.visibility = View.GONE
                        }
                    }
                    tv_reaseon!!.text = "退款内容"
                    tv_address!!.text = "退款金额"
                    tv_explain!!.text = "详细说明"
                    tv_cause!!.text = "仅退款"
                    tv_site!!.setTextColor(resources.getColor(R.color.red_my))
                    tv_site!!.gravity = Gravity.RIGHT
                    tv_site!!.text = "¥" + afterSaleBean.product!!.price
                    tv_state!!.text = afterSaleBean.getReturnMessage()
                    layout_refund!!.visibility = View.VISIBLE
                    layout_apply!!.visibility = View.VISIBLE
                    tv_apply_reaseon!!.text = afterSaleBean.reason!![0]
                }
            }
        }
    }

    /**
     * Both button branches decide by comparing the label text that initCreateView set. Changing
     * those strings there changes which action runs here.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_solid -> if (btn_solid!!.text.toString() == "联系客服") {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // without the user.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + afterSaleBean.tel)))
            } else if (btn_solid!!.text.toString() == "填写物流") {
                // When the dialog reports a message, it is shown as a toast and the record is
                // reloaded so the page matches the new status.
                AfterEmsDialog.newInstance(uid, csnum, object : AfterEmsDialog.OnSelectListener {
                    override fun onMsg(msg: String) {
                        showToast(msg)
                        AfterSale(csnum)
                    }
                }).show(supportFragmentManager, "")
            }
            R.id.btn_red, R.id.btn_rec ->                 //确认收货或取消申请
                if (btn_red!!.text.toString() == "取消申请" || btn_rec!!.text.toString() == "取消申请") OrderReturn() else OrderConfirm()
            R.id.arraw -> {
                val bundle = Bundle()
                // The history list is copied into an ArrayList because putParcelableArrayList
                // needs one; CompromiseActivity reads it under the "history" key.
                bundle.putParcelableArrayList("history", ArrayList(afterSaleBean!!.getHistory())!!)
                gotoActivity(CompromiseActivity::class.java, bundle)
            }
            else -> {
            }
        }
    }

    //确认收货
    fun OrderConfirm() {
        // Any HTTP response, including an error status, triggers a reload. A network failure does
        // nothing, so the screen stays as it was.
        ApiClient.getApis_Mall().OrderConfirm(uid, csnum).enqueue(object : Callback<ResultBean<Any?>> {
            override fun onResponse(call: Call<ResultBean<Any?>>, response: Response<ResultBean<Any?>>) {
                AfterSale(csnum)
            }

            override fun onFailure(call: Call<ResultBean<Any?>>, t: Throwable) {}
        })
    }

    fun OrderReturn() {
        // On any HTTP response, a message is shown, a broadcast is sent and the screen is closed.
        // A network failure does nothing and the screen stays open.
        ApiClient.getApis_Mall().OrderReturn(uid, csnum).enqueue(object : Callback<ResultBean<Any?>> {
            override fun onResponse(call: Call<ResultBean<Any?>>, response: Response<ResultBean<Any?>>) {
                // body() is null for non-2xx responses, so the HTTP status message is shown
                // instead.
                showToast(response.body()?.msg ?: response.message())
                val intent = Intent()
                intent.putExtra("ordernum", orderNum)
                intent.action = "1"
                // The broadcast carries action "1" and the order number, so receivers filtering on
                // action "1" get it.
                sendBroadcast(intent)
                finish()
            }

            override fun onFailure(call: Call<ResultBean<Any?>>, t: Throwable) {}
        })
    }

    //信息模块
    fun AfterSale(csnum: String) {
        // MyCallback turns the response into onSuccess or onFailure. A failure does nothing, so
        // the previous content stays on screen.
        ApiClient.getApis_Mall().AfterSale(getUid(), csnum).enqueue(object : MyCallback<AfterSaleBean>() {
            override fun onSuccess(model: AfterSaleBean?, message: String?) {
                // Throws if a success arrives without a model; otherwise the stored bean is
                // replaced before the view is rebuilt from it.
                afterSaleBean = model!!
                initCreateView()
            }

            override fun onFailure(responseStatus: Int, errMsg: String?) {}
        })
    }

    /**
     * Reads afterSaleBean when it is constructed, so it may only be created after a load has
     * succeeded, as initCreateView does.
     */
    inner class QuickAdapter_Pic : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_swbl_pic, afterSaleBean!!.getReturnPic()) {
        override fun convert(helper: BaseViewHolder, item: String) {
            // The delete icon in the shared picture item layout is hidden, so the pictures can
            // only be viewed here.
            helper.getView<ImageView>(R.id.del).visibility = View.GONE
            val view = helper.getView<ImageView>(R.id.image)
            // Logs each URL with the current picture count appended.
            Log.i("itemURL", item + afterSaleBean!!.getReturnPic()!!.size)
            // An empty URL hides the image instead of loading it.
            if (!TextUtils.isEmpty(item)) {
                ImageLoader.displayByUrl(mContext, item, view)
            } else {
                helper.getView<ImageView>(R.id.image).visibility = View.GONE
            }
        }
    }
}
