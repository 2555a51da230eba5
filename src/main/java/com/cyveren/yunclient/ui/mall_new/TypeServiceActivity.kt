/*
 * Lets the user choose one service for an order product and forwards that choice. Three check
 * boxes map to method codes "1" (check), "2" (checkbox) and "3" (check_refund). The onClick
 * branches keep at most one choice in method. When active is non-empty, check_refund is always
 * unchecked again. On submit, the product bean, method, address and orderNum go to BarterActivity
 * and this screen closes.
 */
package com.cyveren.yunclient.ui.mall_new

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.cyveren.yunclient.R
import com.cyveren.yunclient.entity.mall.OrderInfoBean
import com.cyveren.yunclient.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_type_service.*

class TypeServiceActivity : BaseActivity() {

    private lateinit var bean:  OrderInfoBean.DataBean.ProductBean
    // An empty string means no service is chosen, and btn_submit checks for that.
    private var method: String = ""
    private var address: String ?= ""
    private var orderNum: String ?= ""
    private var active:String = ""

    override fun setContentView() {
        setContentView(R.layout.activity_type_service)
    }

    override fun initData(savedInstance: Bundle?) {
        initTitle("服务申请")
        bean = intent.getSerializableExtra("bean") as OrderInfoBean.DataBean.ProductBean
        address = intent.getStringExtra("address")
        orderNum = intent.getStringExtra("orderNum")
        active = intent.getStringExtra("active")!!

        check.setOnClickListener(this)
        checkbox.setOnClickListener(this)
        check_refund.setOnClickListener(this)
        btn_submit.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.check -> {
                // Clicking check while another box is on unchecks both check and check_refund.
                // method resets only if refund had been the choice, so a chosen "2" survives.
                if (!checkbox.isChecked && !check_refund.isChecked){
                    method = if(check.isChecked) "1" else ""
                }else{
                    if (!TextUtils.isEmpty(active)&&active.toDouble()>0 )showToast("套餐兑换 只能换货哦！")
                    if (check_refund.isChecked) method = ""
                    check.isChecked=false
                    check_refund.isChecked = false

                }
            }

            R.id.checkbox -> {
                // A second choice is refused by unchecking checkbox again, and method keeps its
                // earlier code.
                if (!check.isChecked && !check_refund.isChecked){
                    method = if(checkbox.isChecked) "2" else ""
                }else {
                    checkbox.isChecked=false
                }
            }

            R.id.check_refund -> {
                // A non-empty active blocks refund: both check and check_refund are cleared. The
                // toast appears only when active is above 0, e.g. "1" warns but "0" clears
                // silently.
                if (!TextUtils.isEmpty(active)){
                    if(active.toDouble()>0)showToast("套餐兑换 只能换货哦！")
                    if (check.isChecked) method = ""
                    check.isChecked=false
                    check_refund.isChecked = false
                }else{
                    // If another box is already on, nothing changes here, so check_refund stays
                    // checked while method keeps the other code.
                    if (!checkbox.isChecked && !check.isChecked){
                        method = if(check_refund.isChecked) "3" else ""
                    }
                }
            }
            R.id.btn_submit->{
                if (method!=""){
                    val bundle = Bundle()
                    bundle.putSerializable("bean",bean)
                    bundle.putString("method",method)
                    bundle.putString("address",address)
                    bundle.putString("orderNum",orderNum)
                  gotoActivity(BarterActivity::class.java,bundle)
                    // finish runs after starting BarterActivity, so pressing back from there skips
                    // this screen.
                    finish()
                    Log.i("method方法",method)
                }else{
                    showToast("请选择服务")
                }
            }
        }
    }
}
