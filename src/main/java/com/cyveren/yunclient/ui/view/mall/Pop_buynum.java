/*
 * Quantity control that inflates its layout into itself and forwards presses on its plus and minus
 * images to a BtnClick listener. The count itself is read from and written to a text view.
 */
package com.cyveren.yunclient.ui.view.mall;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;

/**
 * 购买数量的控件
 */
public class Pop_buynum extends RelativeLayout {
    Context mContext;
    TextView num;
    ImageView imagDel;
    ImageView imgAdd;
    BtnClick mBtnClick;

    public Pop_buynum(Context context) {
        this(context, null);
    }

    public Pop_buynum(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Both shorter constructors end here, so the layout is inflated once whichever constructor is
     * used.
     */
    public Pop_buynum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.item_pop_numbuy, this);
        // Bind runs after inflation so the child views it looks up already exist; the click
        // listeners below use those fields.
        ButterKnife.bind(this);
        imgAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClick!=null){
                    mBtnClick.add();
                }
            }
        });

        imagDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBtnClick!=null){
                    mBtnClick.del();
                }
            }
        });
    }

    /**
     * Any parse failure, such as empty or non-numeric text, yields 0.
     */
    public int getNum(){
        int val=0;
        try {
            val=Integer.parseInt(num.getText().toString());
        }catch (Exception e){
        }
        return val;
    }

    public void setNum(int number){
        if (num!=null){
            // Written as a plain decimal string so that getNum can parse it back.
            num.setText(""+number);
        }
    }

    public interface BtnClick {
        void add();

        void del();
    }

    public void setBtnClick(BtnClick BtnClick) {
        mBtnClick = BtnClick;
    }
}
