/*
 * Shows an after-sale negotiation history as a vertical timeline. initData reads the list stored
 * under "history" in the intent extras and hands it to an adapter with a single row layout. Each
 * row hides the connector line above the first entry and below the last, and marks the first entry
 * in red.
 */
package com.cyveren.yunclient.ui.mall_new

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.cyveren.yunclient.R
import com.cyveren.yunclient.entity.mall.AfterSaleBean
import com.cyveren.yunclient.ui.base.BaseActivity
import kotlinx.android.synthetic.main.activity_compromise.*

import java.util.ArrayList

class CompromiseActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.activity_compromise)
    }

    override fun initData(savedInstance: Bundle?) {
        initTitle("协商历史")
        // The !! throws if the extras are missing or hold no "history" list, so the caller must
        // always supply it.
        arrayList = intent.extras?.getParcelableArrayList<AfterSaleBean.HistoryBean>("history")!!
        val adapter = QuickAdapter()
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        adapter.setNewData(arrayList)
    }

    /**
     * Replaced in initData; setNewData then gives the adapter this same list as its data.
     */
    var arrayList: ArrayList<AfterSaleBean.HistoryBean> = arrayListOf()
    inner class QuickAdapter : BaseQuickAdapter<AfterSaleBean.HistoryBean, BaseViewHolder>(R.layout.item_step_service, arrayListOf()) {
        override fun convert(viewHolder: BaseViewHolder, item: AfterSaleBean.HistoryBean) {
            val position = viewHolder.adapterPosition
            val top = viewHolder.getView<View>(R.id.top)
            val bottom = viewHolder.getView<View>(R.id.bottom)
            // With a one-item list both the top and bottom lines are hidden, because position 0 is
            // also data.size - 1.
            top.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            bottom.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
            // Only index 0 of message is shown, so an entry with no message fails here.
            viewHolder.setText(R.id.text,item.message[0])
                    .setText(R.id.time,item.date)
                    .setTextColor(R.id.text, mContext.resources.getColor(if (position == 0) R.color.red_my else R.color.m333333))
        }

    }
}
