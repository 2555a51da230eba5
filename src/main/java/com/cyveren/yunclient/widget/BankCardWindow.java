/*
 * Shows a bottom-sheet style popup that lists bank cards in a RecyclerView and dims the host
 * activity while it exists. The card list, the chosen index and the item-click listener go
 * straight into a BankCardAdapter. Tapping rl_content or the close icon dismisses the popup, and
 * the overridden dismiss restores the activity's full opacity.
 */
package com.cyveren.yunclient.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mine.BankListBean;
import com.cyveren.yunclient.ui.adapter.BankCardAdapter;

import java.util.List;

/**
 * 选择银行卡
 */
public class BankCardWindow extends PopupWindow{

    private ImageView img_finish;
    private RecyclerView recyclerView;
    private LinearLayout ll_bottom;
    private RelativeLayout rl_content;
    /**
     * Host activity whose window alpha is lowered here and raised again in dismiss.
     */
    private Activity activity;
    public BankCardWindow(Activity activity, Context context, List<BankListBean>list, BankCardAdapter.OnBankItemClickListener listener, int select){
        this.activity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bank_card, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the inflated layout is drawn.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // Dimming happens at construction rather than at show time, so the activity stays at 0.5
        // alpha from creation until dismiss.
        backgroundAlpha(0.5f);

        img_finish = view.findViewById(R.id.img_finish);
        recyclerView = view.findViewById(R.id.recycler);
        ll_bottom = view.findViewById(R.id.ll_bottom);
        rl_content = view.findViewById(R.id.rl_content);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        BankCardAdapter mAdapter = new BankCardAdapter(context, listener);
        recyclerView.setAdapter(mAdapter);
        // The list and the select value are passed to the adapter unchanged; this class does not
        // interpret them.
        mAdapter.setData(list, select);

        rl_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Setting even a null listener marks ll_bottom clickable, so taps on it are consumed there
        // instead of reaching a click handler behind it such as rl_content's.
        ll_bottom.setOnClickListener(null);

        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void dismiss() {
        // Restores full opacity first; otherwise the activity would stay dimmed after the popup
        // closes.
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * 添加黑色半透明背景
     */
    public void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5 shows it half transparent, and 1
        // returns it to normal.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
}
