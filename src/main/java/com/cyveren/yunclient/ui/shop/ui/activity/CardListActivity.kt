/*
 * Lets the user pick stored cards to pay part of an order and returns the selection to the calling
 * screen. initData restores earlier state from the intent, namely previous checks, chosen ids, the
 * selected count, the end date and the accumulated amount. getData fetches the user's cards on
 * every resume, and setCellData ties each row's checkbox to the itemCheck map, keyed by adapter
 * position. isCheckData updates the running amount monmey, the count cardPostion, carDIds and
 * EndDate, and the confirm button packs these into the result intent and finishes.
 */
package com.cyveren.yunclient.ui.shop.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.SimpleItemAnimator
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

import com.chad.library.adapter.base.BaseViewHolder
import com.cyveren.yunclient.R
import com.cyveren.yunclient.app.AppContext
import com.cyveren.yunclient.entity.mall.SearchSuyingCardListBean
import com.cyveren.yunclient.http.ApiClient
import com.cyveren.yunclient.http.StatusCode
import com.cyveren.yunclient.http.service.MallService
import com.cyveren.yunclient.ui.base.BaseRefreshActivity
import com.cyveren.yunclient.util.CommonUtil
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil

import kotlinx.android.synthetic.main.activity_card_list.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * BaseRefreshActivity handles loading and paging; this class supplies the cell layout, the row
 * binding and the request, and onSuccess is left empty because getData passes results straight to
 * finishLoading.
 */
class CardListActivity : BaseRefreshActivity<SearchSuyingCardListBean.DataBean, List<SearchSuyingCardListBean.DataBean>>(), View.OnClickListener {
    override fun onSuccess(mode: List<SearchSuyingCardListBean.DataBean>?, pageInt: String?) {

    }

    private var cardList: List<SearchSuyingCardListBean.DataBean>? = null
    /**
     * Number of cards currently selected, including those restored from the cardPosition extra; a
     * value of exactly 1 is the case in which EndDate is returned.
     */
    private var cardPostion: Int = 0
    private var flag: Boolean = false
    private var monmey: Double = 0.0
    private var wquota: Double = 0.0
    private var leixing: String = ""
    private var temp_list_pos: ArrayList<Int> = ArrayList()
    private var totalpay: String = ""
    private var totalMoney: String = ""
    /**
     * End date of the card whose check moved the count from 0 to 1; it is cleared when the count
     * returns to 0.
     */
    private var EndDate: String = ""
    private var carDIds: ArrayList<String> = ArrayList()
    /**
     * Selection keyed by adapter position rather than by card id, so a restored map lines up with
     * the rows only when the server returns the cards in the same order.
     */
    private var itemCheck: HashMap<Int, Boolean> = HashMap()


    override fun setContentView() {
        setContentView(R.layout.activity_card_list)
    }

    override fun initData(savedInstance: Bundle?) {
        initTitle("选择苏鹰卡")

        StatusBarUtil.setColor(this, resources.getColor(R.color.white))
        (recyclerView.getItemAnimator() as SimpleItemAnimator).setSupportsChangeAnimations(false)
        initAdapter(recyclerView, 6)

        // totalMoney is required, because the !! throws when the extra is absent; wquota defaults
        // to 0.0.
        totalMoney = intent.getStringExtra("totalMoney")!!
        wquota = intent.getDoubleExtra("wquota", 0.00)


        if (intent.getSerializableExtra("itemCheck") != null) {
            // Restores the map returned by an earlier visit, so rows come back checked when the
            // list is bound.
            itemCheck = intent.getSerializableExtra("itemCheck") as HashMap<Int, Boolean>
        }
        cardPostion = intent.getIntExtra("cardPosition", 0)

        if (intent.getStringArrayListExtra("cardIds") != null) {
            carDIds.addAll(intent.getStringArrayListExtra("cardIds")!!)
        }

        if (intent.getStringExtra("cardDate") != null) {
            EndDate = intent.getStringExtra("cardDate")!!
        }


        // Restored running total of the selected balances; isCheckData adds to it or subtracts
        // from it on each change.
        monmey = intent.getDoubleExtra("cardMoeny", 0.0)


        btn_confirm.setOnClickListener(this)
        btn_addCard.setOnClickListener(this)
    }


    /**
     * Requests the cards for userId_2; a transport failure shows a network error, a null body
     * shows a server error, and otherwise the data goes to finishLoading to fill the adapter.
     */
    override fun getData() {
        var api: MallService = ApiClient.getApis_Mall()
        api.lists(AppContext.getInstance().userId_2).enqueue(object : Callback<SearchSuyingCardListBean> {
            override fun onFailure(call: Call<SearchSuyingCardListBean>, t: Throwable) {
                showRequestError(StatusCode.ERROR_NETWORK, "")
            }

            override fun onResponse(call: Call<SearchSuyingCardListBean>, response: Response<SearchSuyingCardListBean>) {
                if (response.body() == null) {
                    showRequestError(StatusCode.ERROR_SERVER, "")
                    return
                }
                cardList = response.body()!!.data


                finishLoading(response.body()!!.data)

            }
        })
    }

    override fun setCellData(viewHolder: BaseViewHolder, item: SearchSuyingCardListBean.DataBean) {

        // Clears the old listener first, so setting isChecked on a recycled row cannot fire the
        // previous binding's listener into isCheckData.
        val position = viewHolder.adapterPosition
        viewHolder.setOnCheckedChangeListener(R.id.checkbox, null)
        // Positions seen for the first time are recorded as unchecked.
        if (itemCheck.get(position) != null) {
            viewHolder.getView<CheckBox>(R.id.checkbox).isChecked = itemCheck.get(position)!!
        } else {
            itemCheck.put(position, false)
            viewHolder.getView<CheckBox>(R.id.checkbox).isChecked = false
        }

        viewHolder.setText(R.id.value, item.total)
                .setText(R.id.tv_name, item.name)
                .setText(R.id.card_no, item.card_num)
                .setText(R.id.total, "¥" + item.total)
                .setText(R.id.balance, "¥" + item.balance)
                .setOnClickListener(R.id.item_card, object : View.OnClickListener{
                    override fun onClick(v: View?) {

                        // Row taps mark the checkbox non-clickable, so the onCheckedChanged call
                        // triggered by the isChecked change below is ignored and isCheckData runs
                        // once, from this handler.
                        viewHolder.getView<CheckBox>(R.id.checkbox).isClickable = false
                        if (viewHolder.getView<CheckBox>(R.id.checkbox).isChecked) {
                            viewHolder.getView<CheckBox>(R.id.checkbox).isChecked = false
                            itemCheck.put(position, false)
                        } else {
                            viewHolder.getView<CheckBox>(R.id.checkbox).isChecked = true
                            itemCheck.put(position, true)
                        }
                        isCheckData(viewHolder.getView<CheckBox>(R.id.checkbox), itemCheck.get(position)!!, item, position)
                    }
                })

                .setOnCheckedChangeListener(R.id.checkbox, object : CompoundButton.OnCheckedChangeListener{
                    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

                        // Only direct taps on a checkbox that is still clickable reach isCheckData
                        // through this listener.
                        if (buttonView!!.isClickable) {
                            isCheckData(viewHolder.getView(R.id.checkbox), isChecked, item, position)
                        }
                    }
                })
    }

    /**
     * Applies one check or uncheck to the totals. A new check is refused when monmey plus wquota
     * already exceeds the order total: monmey 80, wquota 30 and total 100 give a limit of 110 >
     * 100, so the box is reverted and a toast is shown. Otherwise a check adds the card balance to
     * monmey, increments cardPostion and records the id, and an uncheck reverses each step.
     */
    fun isCheckData(checkBox: CheckBox,isChecked: Boolean,item: SearchSuyingCardListBean.DataBean,position: Int){
        itemCheck.put(position, isChecked)
        var balance = CommonUtil.formatDoule(item.balance).toDouble()
        var limit = CommonUtil.formatDoule(monmey + wquota).toDouble()
        var total = CommonUtil.formatDoule(this.totalMoney).toDouble()
        if (limit > total && isChecked) {
            itemCheck.put(position, false)
            checkBox.isChecked = false
            showToast("你选择的苏鹰卡够抵扣订单金额")
            Log.i("isOnclick", itemCheck.get(position).toString() + "   " + monmey + "    " + wquota)
        } else {
            if (itemCheck.get(position)!!) {
                monmey =  CommonUtil.formatDoule(monmey + balance).toDouble()
                // The card that brings the count to 1 supplies EndDate, which stays until the
                // count drops back to 0.
                if (++cardPostion == 1) {
                    EndDate = item.end_date
                }
                carDIds.add(item.id)
            } else {
                monmey = CommonUtil.formatDoule(monmey - balance).toDouble()
                if (--cardPostion == 0) {
                    EndDate = ""
                }
                carDIds.remove(item.id)
            }

            Log.i("isOnclick", "价格：" + itemCheck.get(position).toString() + "   " + monmey + "    " + wquota)
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_addCard -> gotoActivity(AddCardActivity::class.java)

            // Always returns money, position and carDIds; date is added only when exactly one card
            // is selected, and itemCheck only when at least one is.
            R.id.btn_confirm -> {
                val intent = Intent()
                if (cardPostion >= 1) {
                    Log.i("cardPosition", cardPostion.toString())
                } else if (cardPostion == 0) {
                    Log.i("cardPosition", "0")
                }


                if (cardPostion == 1) {
                    intent.putExtra("date", EndDate)
                }

                if (cardPostion >= 1) {
                    intent.putExtra("itemCheck", itemCheck)
                }

                intent.putStringArrayListExtra("carDIds", carDIds)
                intent.putExtra("money", monmey)
                intent.putExtra("position", cardPostion)

                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Reloading on every resume refreshes the list after returning from AddCardActivity.
     */
    override fun onResume() {
        super.onResume()
        autoGetData()
    }

    override fun setEmptyViewRes(): Int {

        return R.mipmap.nodetail
    }

    override fun getCellLayout(): Int {

        return R.layout.item_suyingcardlist
    }
}
