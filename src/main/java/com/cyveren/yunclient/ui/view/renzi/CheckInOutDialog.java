/*
 * Shows a check-in or check-out dialog with a title, a labelled time, a remark box and a
 * horizontal strip of photos, and reports the confirm and add-photo taps through BindClick. The
 * dialog and its PicsAdapter share list_pics: photo paths come first and a null placeholder is
 * kept last, drawn as the add-photo tile. The caller sets BindClick and answers selectPic by
 * calling addNewPic. In ok it can read getRemark and getPics.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 外勤打卡弹框：地点、打卡时间、备注、照片
 */
public class CheckInOutDialog extends Dialog {
    private TextView mTitle;
    private TextView mTime;
    private EditText mRemark;
    private String title;
    private String time;
    private int work;
    private BindClick bindClick;
    private List<String> list_pics = new ArrayList<>();
    private PicsAdapter mAdapter;

    public interface BindClick {
        void ok(String addr, String time);

        void selectPic();
    }

    public CheckInOutDialog(Context context, String title, String time, int work) {
        super(context, R.style.ActionDialogStyle);
        this.title = title;
        this.time = time;
        this.work = work;
        // Seeds the placeholder. addNewPic inserts in front of it, and the adapter draws it as the
        // add tile.
        list_pics.add(null);
    }

    public void setBindClick(BindClick bindClick) {
        this.bindClick = bindClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_check_in_out);
        mTitle = (TextView) findViewById(R.id.title);
        mTime = (TextView) findViewById(R.id.time);
        mRemark = (EditText) findViewById(R.id.remark);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mTitle.setText(title);
        // A work value of 2 labels a clock-out; any other value labels a clock-in.
        mTime.setText((work == 2 ? "外勤下班打卡 " : "外勤上班打卡 ") + time);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mAdapter = new PicsAdapter());
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the last slot, the add tile, asks the caller for a photo.
                if (position == list_pics.size() - 1 && bindClick != null) bindClick.selectPic();
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The del button is shown and wired only on photo items, so the placeholder is not
                // removed this way.
                if (view.getId() == R.id.del) {
                    list_pics.remove(position);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first. The ok callback then receives title as addr, plus
                // time; the remark and photos are read through getRemark and getPics.
                dismiss();
                if (bindClick != null) bindClick.ok(title, time);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is also stored in the field, because onCreate runs on first show and sets the
        // view from it. Before that, mTitle is null.
        this.title = title == null ? null : title.toString();
        if (mTitle != null) mTitle.setText(title);
    }

    public void addNewPic(String pic) {
        // Inserts before the placeholder: [a, null] becomes [a, b, null].
        list_pics.add(list_pics.size() - 1, pic);
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    public String getRemark() {
        // Returns an empty string before onCreate has built the views.
        return mRemark == null ? "" : mRemark.getText().toString().trim();
    }

    public String getPics() {
        // The list passed on still ends with the null placeholder.
        return CommonUtil.list2Str(list_pics);
    }

    class PicsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicsAdapter() {
            super(R.layout.item_swbl_pic, list_pics);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Compares the holder's position with the last index to pick the add tile.
            if (helper.getPosition() == list_pics.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);
                ImageLoader.displayByUrlWithError(mContext, item, R.color.bg_color, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }
        }
    }
}
