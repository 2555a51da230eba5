/*
 * Shows a popup that lists the given strings in a vertical RecyclerView and closes when its close
 * image is tapped. The constructor does all the work: it inflates the layout, dims the host
 * activity to half opacity, fills the adapter and shows the popup centred over parent, so callers
 * only need to construct it. The overridden dismiss restores full opacity before closing, and
 * outside taps and the back key also go through dismiss, so the dimming is undone however the
 * popup closes.
 */
package com.cyveren.yunclient.ui.activity.officesp.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.activity.officesp.adapter.CardDetailedWindowAdapter;

import java.util.List;

public class CardDetailedWindow extends PopupWindow {
    private Activity activity;
    private ImageView img_finish;
    private RecyclerView recyclerView;
    public CardDetailedWindow(final Activity activity, Context context, View parent, List<String> list){
        this.activity = activity;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_card_detailed,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        backgroundAlpha(0.5f);

        img_finish = (ImageView) view.findViewById(R.id.img_finish);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CardDetailedWindowAdapter mAdapter = new CardDetailedWindowAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setmInfos(list);

        img_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Showing from the constructor means parent must already be attached to a window when the
        // popup is built.
        showAtLocation(parent, Gravity.CENTER,0,0);
    }

    @Override
    public void dismiss() {
        backgroundAlpha(1f);
        super.dismiss();
    }

    /**
     * Sets the alpha of the whole activity window, 0.5f for half-dimmed and 1f for opaque; it
     * relies on activity being assigned, which the constructor does first.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
