/*
 * Runs an after-sales request screen for one ordered product in one of three modes chosen by the
 * "method" extra: "1" return, "2" exchange, "3" refund only. initData relabels and hides views for
 * the mode, shows the product, builds the picture strip and then calls SubmitReturn, whose
 * response supplies csnum. Pictures live in list_pic, which the inner adapter shares; its last
 * entry is the "null" add-button placeholder, uploads go in before it and deletions remove from
 * it. On submit, onClick checks the form, joins picture URLs into stringBuilder, maps the chosen
 * reason to a code and calls Submit, which needs csnum to be set already and then opens
 * AfterDetials.
 */
package com.cyveren.yunclient.ui.mall_new

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyveren.yunclient.R
import com.cyveren.yunclient.base.TakePhotoActivity
import com.cyveren.yunclient.entity.base.ResultBean
import com.cyveren.yunclient.entity.mall.AfterSaleBean
import com.cyveren.yunclient.entity.mall.OrderInfoBean
import com.cyveren.yunclient.http.ApiClient

import retrofit2.Call
import retrofit2.Response

class BarterActivity : TakePhotoActivity() {

    /**
     * Mode code from the intent: "1" return, "2" exchange, "3" refund only. It drives labels,
     * visibility, reason prompts and which quantity is sent.
     */
    private lateinit var method:String

    private var address:String? = null

    private var orderNum: String? = null

    /**
     * Product being handled. Its num caps the quantity that can be requested and its price feeds
     * the amount shown.
     */
    private lateinit var bean: OrderInfoBean.DataBean.ProductBean

    internal lateinit var mQuickAdapter_pic: QuickAdapter_Pic

    lateinit var afterSaleBean: AfterSaleBean;

    /**
     * Adapter data whose final element is the "null" placeholder used as the add button, so real
     * pictures sit at indices 0 until size - 1.
     */
    internal var list_pic: MutableList<String> = ArrayList()

    /**
     * Comma-joined picture URLs, filled in onClick and read by Submit.
     */
    var stringBuilder = StringBuilder()

    /**
     * After-sales number assigned only in the SubmitReturn response. Submit and the navigation
     * bundle read it, so it must arrive before the user submits.
     */
    private lateinit var csnum:String

    /**
     * Reason choices shown in the dialog. onClick maps these exact strings to codes 2 to 5, so any
     * edit here must match that when block.
     */
    internal var info = arrayOf("商品质量问题", "商品过期/接近有效期", "商品发错", "其他")

    override fun setContentView() {
        setContentView(R.layout.activity_barter)

    }

    override fun initData(savedInstance: Bundle?) {
        // The "method" extra is required; a missing value throws here through the non-null
        // assertion.
        method = intent.getStringExtra("method")!!
        bean = intent.getSerializableExtra("bean") as OrderInfoBean.DataBean.ProductBean
        address = intent.getStringExtra("address")
        orderNum = intent.getStringExtra("orderNum")

        when (method) {
            "1" -> {//退货
                initTitle("退换申请")
                findViewById<TextView>(R.id.tv_address).setText("退货寄送地址")
                findViewById<RelativeLayout>(R.id.layout_amount).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_address).visibility = View.GONE
                // Live amount preview for returns: with price 12.5 and input 2 the label shows
                // ¥25.0. A count above bean.num only shows a toast and keeps the previous amount.
                findViewById<EditText>(R.id.et_num).addTextChangedListener(object :TextWatcher{
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        if (!TextUtils.isEmpty(s.toString())){
                            if (bean.num.toInt()>=s.toString().toInt()){
                                findViewById<TextView>(R.id.tv_amount).setText("¥"+bean.price.toDouble()*s.toString().toDouble())
                            }else{
                                showToast("请输入正确数量")

                            }
                        }else{
                            findViewById<TextView>(R.id.tv_amount).setText("")
                        }
                    }

                })
            }

            "2" -> {//换货
                initTitle("换货申请")
                findViewById<TextView>(R.id.tv_apply).setText("换货数量")
                findViewById<TextView>(R.id.tv_explain).setText("换货说明")
                findViewById<EditText>(R.id.et_num).hint = "申请换货数量"
                findViewById<TextView>(R.id.tv_cause).setText("换货原因")
                findViewById<TextView>(R.id.tv_address).setText("换货寄送地址")
                findViewById<RelativeLayout>(R.id.layout_refund).visibility = View.GONE

            }

            "3" -> {//仅退款
                initTitle("退款申请")
                findViewById<TextView>(R.id.tv_explain).setText("退款说明")
                findViewById<TextView>(R.id.tv_apply).setText("退款内容")
                findViewById<EditText>(R.id.et_num).visibility = View.GONE
                findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_amount).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_address).visibility = View.GONE
                // Refund only covers the whole line, so the amount is price times the full
                // purchased quantity and no count is typed.
                findViewById<TextView>(R.id.tv_amount).setText("¥${bean.price.toDouble()*bean.num.toDouble()}")
                findViewById<TextView>(R.id.tv_cause).setText("申请原因")
                findViewById<RelativeLayout>(R.id.layout_address).visibility = View.GONE

            }
        }


        Glide.with(this).load(bean.pic)
                .into(findViewById<ImageView>(R.id.ic_logo))
        findViewById<TextView>(R.id.tv_title).setText(bean.name)
        if (TextUtils.isEmpty(bean.specifications)) {
            findViewById<TextView>(R.id.tv_spec).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_spec).setText(bean.specifications)

        }
        findViewById<TextView>(R.id.tv_price).setText("¥" + bean.price)
        findViewById<TextView>(R.id.tv_number).setText("x" + bean.num)

        findViewById<TextView>(R.id.address_detials).text = address
        // The activity itself is the click listener; onClick dispatches on the view id.
        findViewById<RelativeLayout>(R.id.layout_reason).setOnClickListener(this)
        findViewById<Button>(R.id.btn_submit).setOnClickListener(this)

        initAdapter_Pic()
        // Runs as soon as the screen opens because the csnum it obtains is needed later by Submit.
        SubmitReturn()

    }

    /**
     * Receives the uploaded URL. Inserting at size - 1 keeps the placeholder last, so [a, null]
     * becomes [a, url, null].
     */
    override fun uploadSuccess(url: String) {
        list_pic.add(list_pic.size - 1, url)
        mQuickAdapter_pic.notifyDataSetChanged()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.layout_reason -> {
                val dialog = AlertDialog.Builder(mContext)
                        .setItems(info) { dialog, which ->
                            findViewById<TextView>(R.id.tv_type).setText(info[which])

                        }.create()

                dialog.show()
                // Attributes are applied after show, which caps the list dialog at half the screen
                // height.
                dialog.window!!.attributes = getLayoutParams(dialog)
            }

            R.id.btn_submit -> {
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_content).text.toString())){
                    showToast("请输入详细问题原因")
                    return
                }

                // An empty reason blocks submission in every mode, but only modes 1 and 2 show a
                // prompt.
                if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_type).text.toString())){
                    when (method) {
                        "1" -> {
                            showToast("请选择退货原因")
                        }
                        "2" -> {
                            showToast("请选择换货原因")
                        }
                    }
                    return

                }
                if (list_pic.size > 1) {
                    for (i in list_pic.indices) {
                            if (i != list_pic.size - 1) {
                                if (!TextUtils.isEmpty(list_pic[i]) && !list_pic[i].startsWith("http")) {
                                    if (list_pic[i].startsWith("/M00")) {
                                        list_pic[i] = "http://img.shopimages.example" + list_pic[i]
                                    } else {
                                        list_pic[i] = "http://img.shopimages.example/serverimages/" +
                                                list_pic[i]
                                    }
                                }
                                stringBuilder.append(list_pic[i])
                                        .append(",")
                            } else if (i == list_pic.size - 1 && list_pic[i] != "null") {
                                stringBuilder.append(list_pic[i])
                            }
                    }

                }
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    stringBuilder.append("")
                }
                // Maps the reason text to a server code: the four dialog choices give 2 to 5 and
                // anything else gives 0.
                val index = when (findViewById<TextView>(R.id.tv_type).text.toString()) {
                    "商品质量问题" -> {
                        2
                    }
                    "商品过期/接近有效期" -> {
                        3
                    }
                    "商品发错" -> {
                        4
                    }
                    "其他" -> {
                        5
                    }
                    else -> {
                        0
                    }
                }
                // Refund only sends the full purchased quantity. Other modes send the typed count,
                // which must be 1 to bean.num; with num 3, an entry of 0, 4, blank or non-numeric
                // text is rejected.
                if (method == "3"){
                    Submit(index,bean.num.toInt())

                }else{
                    val count = findViewById<EditText>(R.id.et_num).text.toString().trim().toIntOrNull() ?: 0
                    if (count>0 &&
                            count<=bean.num.toInt()){
                        Log.i("退货数据",csnum+"   "+getUid()+"   "+findViewById<EditText>(R.id.et_num)
                                .text.toString() + "    "+findViewById<EditText>(R.id.et_content)
                                .text.toString() + "    "+findViewById<TextView>(R.id.tv_type)
                                .text.toString() + "     "+stringBuilder.toString())
                        Submit(index,count)
                    }else{
                        showToast("请输入正确数量")
                    }

                }

            }
        }

    }

    /**
     * Sends the completed request with csnum, user id, quantity, description, reason code and
     * picture string. On any response it shows the server message, opens AfterDetials with csnum
     * and ordernum, then closes this screen. On failure nothing happens and the user stays on the
     * form.
     */
    fun Submit(index:Int,num:Int){
        ApiClient.getApis_Mall().CompleteReturn(csnum,getUid(),num,
                findViewById<EditText>(R.id.et_content).text.toString(),index,stringBuilder.toString())
                .enqueue(object :retrofit2.Callback<ResultBean<Any>>{
                    override fun onResponse(call: Call<ResultBean<Any>>, response: Response<ResultBean<Any>>) {
                        showToast(response.body()!!.msg)
                        val bundle = Bundle()
                        bundle.putString("csnum", csnum)
                        bundle.putString("ordernum",orderNum)
                        gotoActivity(AfterDetials::class.java,bundle)
                        finish()
                    }

                    override fun onFailure(call: Call<ResultBean<Any>>, t: Throwable) {

                    }


                })

    }

    /**
     * Takes the dialog's current attributes and sets the height to half the display, so a 1920 px
     * display gives 960.
     */
    fun getLayoutParams (dialog:AlertDialog) : WindowManager.LayoutParams {
        val display = windowManager.defaultDisplay
        val layoutParams: WindowManager.LayoutParams = dialog.window!!.attributes
        layoutParams.height = (display.height * 0.5).toInt()
        return layoutParams
    }

    /**
     * Joins the real pictures with commas, leaving out the trailing placeholder, then drops the
     * last comma, so [a, b, null] gives a,b.
     */
    fun getPics(): String {
        val builder = StringBuilder()

        for (i in 0 until list_pic.size - 1) {
            builder.append(list_pic[i])
            builder.append(",")
        }


        return (if (builder.toString().endsWith(",")) StringBuilder(builder.substring(0, builder.length - 1)) else builder).toString()
    }

    /**
     * Builds a horizontal strip. Tapping the last item opens the picker unless three pictures are
     * already present, and tapping the delete child removes that entry.
     */
    public fun initAdapter_Pic() {
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        mQuickAdapter_pic = QuickAdapter_Pic()
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mQuickAdapter_pic
        // last item is a placeholder shown as the add-picture button
        list_pic.add("null")
        mQuickAdapter_pic.setNewData(list_pic)
        findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (position == list_pic.size - 1) {
                    // size - 1 counts the real pictures, so the limit is three.
                    if (list_pic.size - 1 == 3) {
                        showToast("最多3张")
                    } else {
                        selectFromGalleryAndCapture()
                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.recyclerView).addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.del -> {
                        // Only real items show the delete control, so this removes a picture and
                        // leaves the placeholder in place.
                        list_pic.removeAt(position)
                        mQuickAdapter_pic.notifyDataSetChanged()
                    }
                }
            }
        })
    }



    /**
     * Binds list_pic directly, so activity changes followed by notifyDataSetChanged redraw the
     * strip. The last position draws the camera icon without a delete control; the rest load their
     * URL and register the delete child click.
     */
    inner class QuickAdapter_Pic : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_swbl_pic, list_pic) {
        protected override fun convert(helper: BaseViewHolder, item: String) {
            if (helper.position == list_pic.size - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu)
                helper.setVisible(R.id.del, false)
            } else {
                val view = helper.getView<ImageView>(R.id.image)
                Log.i("itemURL", item)
                displayByUrl(mContext, item, view)
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del)
            }
        }
    }

    /**
     * Relative paths get the same host prefixes as in onClick, and values that already start with
     * http load unchanged.
     */
    fun displayByUrl(mContext: Context, url: String, imageView: ImageView) {
        var mUrl = url
        if (!TextUtils.isEmpty(mUrl) && !mUrl.startsWith("http")) {
            if (mUrl.startsWith("/M00")) {
                mUrl = "http://img.shopimages.example" + url
            } else {
                mUrl = "http://img.shopimages.example/serverimages/" + url
            }
        }
        Glide.with(mContext)
                .load(mUrl)
                .crossFade()
                .into(imageView)
    }

    /**
     * Opens the after-sales request with mode, order number, product id, user id and spec. A
     * non-null body's data is stored as csnum; any other outcome leaves csnum unset.
     */
    fun SubmitReturn(){
        ApiClient.getApis_Mall().SubmitReturn(method,orderNum,bean.pid,getUid(),bean.specv)
                .enqueue(object :retrofit2.Callback<ResultBean<Any>>{
                    override fun onResponse(call: Call<ResultBean<Any>>, response: Response<ResultBean<Any>>) {
                        if (response.body() != null){
                           csnum = response.body()!!.data as String
                        }
                    }

                    override fun onFailure(call: Call<ResultBean<Any>>, t: Throwable) {

                    }
                })

    }

}
