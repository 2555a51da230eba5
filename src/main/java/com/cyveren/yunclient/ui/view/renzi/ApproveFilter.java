/*
 * Popup filter panel with three parts: sections of option buttons built from a list of filter
 * entities, a start and an end date picker, and a submitter text field. Each non-header section
 * shows a grid of buttons, and tapping one makes it the only selected button in that section. show
 * dims the background, changes the caller's text view to 确定 and drops below an anchor. Any
 * dismissal restores 筛选, resets the alpha and notifies the optional DismissListener. Callers then
 * read the choices through getStarttime, getEndtime, getSubmiter and getSelected.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.ApproveFilterInner;
import com.cyveren.yunclient.ui.base.BasePopupWindow;
import com.cyveren.yunclient.util.ContainsEmojiEditText;
import com.cyveren.yunclient.widget.SpacesItemDecoration_Grid;
import com.cyveren.yunclient.widget.pickerview.helper.PopDateHelperYMDHM;

import java.util.List;

public class ApproveFilter extends BasePopupWindow {
    private RecyclerView mRecyclerView;
    private SectionAdapter mSectionAdapter;
    private TextView mTextView;
    /**
     * Start-date picker, created on the first tap of startTime and reused afterwards.
     */
    private PopDateHelperYMDHM mPopDateHelperYM;
    /**
     * End-date picker, created lazily like the start one; only its OK callback triggers the
     * date-order check.
     */
    private PopDateHelperYMDHM mPopDateHelperYM1;
    private DismissListener mDismissListener;
    /**
     * Anchor for the date pickers. It is separate from the view that show drops the panel below.
     */
    private View view;
    TextView startTime;
    TextView endTime;
    private ContainsEmojiEditText submitter;


    /**
     * init runs after the content view is set and before the adapter is created, because the
     * adapter is attached to the RecyclerView that init looks up.
     */
    public ApproveFilter(Context mContext, List<com.cyveren.yunclient.entity.renzi.ApproveFilter> list, TextView textView, View view) {
        this.mContext = mContext;
        this.mTextView = textView;
        this.view = view;
        setContentView(getView(R.layout.dialog_approve_filter));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initPopup();
        setAnimationStyle(R.style.popupwindowAnimation);
        init();
        mSectionAdapter = new SectionAdapter(R.layout.item_approve_filter_body, R.layout.item_approve_filter_header, list);
        mRecyclerView.setAdapter(mSectionAdapter);
    }

    /**
     * Same setup as the four-argument constructor, then hides the submitter field.
     */
    public ApproveFilter(Context mContext, List<com.cyveren.yunclient.entity.renzi.ApproveFilter> list, TextView textView, View view, Boolean hasSubmit) {
        this.mContext = mContext;
        this.mTextView = textView;
        this.view = view;
        setContentView(getView(R.layout.dialog_approve_filter));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        initPopup();
        setAnimationStyle(R.style.popupwindowAnimation);
        init();
        mSectionAdapter = new SectionAdapter(R.layout.item_approve_filter_body, R.layout.item_approve_filter_header, list);
        mRecyclerView.setAdapter(mSectionAdapter);
        submitter.setVisibility(View.GONE);
    }

    private void init() {
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recyclerview);
        startTime = (TextView) mView.findViewById(R.id.startTime);
        endTime = (TextView) mView.findViewById(R.id.endTime);
        submitter = (ContainsEmojiEditText) mView.findViewById(R.id.search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopDateHelperYM == null) {
                    mPopDateHelperYM = new PopDateHelperYMDHM(mContext, true);
                    mPopDateHelperYM.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                        @Override
                        public void onClickOk(String date) {
                            // Keeps only the first 10 characters of the picked value, the
                            // yyyy-MM-dd part, which caculateDays later slices by position.
                            startTime.setText(date.substring(0,10));
                        }
                    });
                }
                mPopDateHelperYM.show(ApproveFilter.this.view);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopDateHelperYM1 == null) {
                    mPopDateHelperYM1 = new PopDateHelperYMDHM(mContext, true);
                    mPopDateHelperYM1.setOnClickOkListener(new PopDateHelperYMDHM.OnClickOkListener() {
                        @Override
                        public void onClickOk(String date) {
                            // The end date is written first and checked afterwards, so an end
                            // earlier than the start is shown briefly and then reset.
                            endTime.setText(date.substring(0,10));
                            caculateDays();

                        }
                    });
                }
                mPopDateHelperYM1.show(ApproveFilter.this.view);
            }
        });

        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
                if (mDismissListener != null) {
                    mDismissListener.dismiss();
                }
                // Puts back the caller's text that show changed to 确定.
                mTextView.setText("筛选");
            }
        });
    }

    /**
     * Compares the start and end text field by field as yyyy-MM-dd: year in characters 0-4, month
     * in 5-7, day in 8-10. An equal date is accepted. An earlier end shows a toast and resets the
     * end text to 结束时间. For example, start month 5 and end month 4 in the same year is rejected.
     */
    public void caculateDays() {
        String sttime = startTime.getText().toString();
        String endtime = endTime.getText().toString();
            // An empty start field means no start has been picked; the end is reset so the pair
            // never holds only an end.
            if ("".equals(sttime)) {
                Toast.makeText(AppContext.getInstance().getBaseContext(), "请选择开始时间", Toast.LENGTH_LONG).show();
                endTime.setText("结束时间");
            } else {
                if (Integer.parseInt(sttime.substring(0, 4)) > Integer.parseInt(endtime.substring(0, 4))) {
                    Toast.makeText(AppContext.getInstance().getBaseContext(), "时间需晚于开始时间", Toast.LENGTH_LONG).show();
                    endTime.setText("结束时间");
                } else if (Integer.parseInt(sttime.substring(0, 4)) == Integer.parseInt(endtime.substring(0, 4))) {
                    if (Integer.parseInt(sttime.substring(5, 7)) > Integer.parseInt(endtime.substring(5, 7))) {
                        Toast.makeText(AppContext.getInstance().getBaseContext(), "时间需晚于开始时间", Toast.LENGTH_LONG).show();
                        endTime.setText("结束时间");
                    } else if (Integer.parseInt(sttime.substring(5, 7)) == Integer.parseInt(endtime.substring(5, 7))) {
                        if (Integer.parseInt(sttime.substring(8, 10)) > Integer.parseInt(endtime.substring(8, 10))) {
                            Toast.makeText(AppContext.getInstance().getBaseContext(), "时间需晚于开始时间", Toast.LENGTH_LONG).show();
                            endTime.setText("结束时间");
                        }
                    }
                }
            }
    }

    public void setDismissListener(DismissListener s) {
        this.mDismissListener = s;
    }

    public void show(View view) {
        // Dims the background to 0.85 while open; the dismiss listener sets it back to 1.
        backgroundAlpha(0.85f);
        mTextView.setText("确定");
        showAsDropDown(view);
    }

    public interface DismissListener {
        void dismiss();
    }

    class SectionAdapter extends BaseSectionQuickAdapter<com.cyveren.yunclient.entity.renzi.ApproveFilter, BaseViewHolder> {
        List<com.cyveren.yunclient.entity.renzi.ApproveFilter> data;

        public SectionAdapter(int layoutResId, int sectionHeadResId, List<com.cyveren.yunclient.entity.renzi.ApproveFilter> data) {
            super(layoutResId, sectionHeadResId, data);
            this.data = data;
        }

        @Override
        protected void convertHead(BaseViewHolder helper, com.cyveren.yunclient.entity.renzi.ApproveFilter item) {
            helper.setText(R.id.title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, final com.cyveren.yunclient.entity.renzi.ApproveFilter item) {
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerview);
            // The inner RecyclerView's setup is only done the first time it is bound, so a reused
            // holder does not stack extra decorations or touch listeners.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.addItemDecoration(new SpacesItemDecoration_Grid(1, 30));
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Keeps exactly one selected item in the tapped section by marking only
                        // the item at the tapped position.
                        List<ApproveFilterInner> list = (List<ApproveFilterInner>) adapter.getData();
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setSelected(i == position);
                        }
                        // Rebinds the outer list, so each section gets a fresh QuickAdapter that
                        // draws the new selection colours.
                        notifyDataSetChanged();
                    }
                });
            }
            // The adapter wraps the section's own item list, so selection flags set by taps remain
            // on the entity objects that getSelected reads.
            QuickAdapter quickAdapter = new QuickAdapter(item.t);
            recyclerView.setAdapter(quickAdapter);
        }

        class QuickAdapter extends BaseQuickAdapter<ApproveFilterInner, BaseViewHolder> {

            public QuickAdapter(List<ApproveFilterInner> data) {
                super(R.layout.item_approve_filter_button, data);
            }

            @Override
            protected void convert(BaseViewHolder helper, ApproveFilterInner item) {
                // A selected item is drawn with white text on the theme background; other items
                // get gray text on the gray background.
                helper.setText(R.id.button, item.getName())
                        .setTextColor(R.id.button, ContextCompat.getColor(mContext, item.isSelected() ? R.color.white : R.color.gray))
                        .setBackgroundRes(R.id.button, item.isSelected() ? R.drawable.bg_theme_radio02 : R.drawable.bg_gray_radio0);
            }
        }
    }

    public String getStarttime() {
        return startTime.getText().toString();
    }

    public String getEndtime() {
        return endTime.getText().toString();
    }

    public String getSubmiter() {
        return submitter.getText().toString();
    }

    /**
     * Collects the id of the selected item from each non-header section, in order, into a two-slot
     * array. Sections with nothing selected are skipped, and unfilled slots stay 0. A third
     * section with a selection overflows the array; the exception is printed and the first two ids
     * are returned.
     */
    public int[] getSelected() {
        int[] num = new int[2];
        List<com.cyveren.yunclient.entity.renzi.ApproveFilter> data = mSectionAdapter.getData();
        int j = 0;
        try {
            for (int i = 0; i < data.size(); i++) {
                com.cyveren.yunclient.entity.renzi.ApproveFilter item = data.get(i);
                if (!item.isHeader) {
                    List<ApproveFilterInner> list = item.t;
                    for (ApproveFilterInner inner : list) {
                        if (inner.isSelected()) {
                            num[j] = inner.getId();
                            j++;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return num;
    }
}
