/*
 * A home menu entry: it inflates view_home_menu, reads its name and icon from the MenuHome
 * attributes, and forwards taps on the lin_menu container to one registered listener. A number
 * badge, a red dot and a selected state can be set from code. The selected flag is kept in a field
 * and pushed to the name and icon views.
 */
package com.cyveren.yunclient.ui.view.renzi;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class HomeMenuView extends LinearLayout implements View.OnClickListener {

    /**
     * The single click listener; setting a new one replaces the old one, and null stops callbacks.
     */
    OnMenuClickLisenter l;
    private TextView txtName;
    private TextView txtNum;
    private ImageView imgValue;
    private View redTip;

    private  RelativeLayout linLayout;

    private boolean isSelected;

    public HomeMenuView(Context context) {
        this(context, null);
    }

    public HomeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public HomeMenuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_home_menu, this);
        linLayout = (RelativeLayout) findViewById(R.id.lin_menu);
        txtName = (TextView) findViewById(R.id.txt_name);
        imgValue = (ImageView) findViewById(R.id.img_icon);
        txtNum = (TextView) findViewById(R.id.txt_num);
        redTip = findViewById(R.id.red_tip);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MenuHome);
        // Only lin_menu gets this view as its click handler, so onClick only sees that id.
        linLayout.setOnClickListener(this);
        // styleable index 1: menu name
        String value_name = typedArray.getString(1);
        if (null != value_name) {
            txtName.setText(value_name);
        }

        // styleable index 0: menu icon
        int value_icon = typedArray.getResourceId(0, -1);
        imgValue.setImageResource(value_icon);

        // Returns the attribute array for reuse; it must not be read after this call.
        typedArray.recycle();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lin_menu:
                if (l != null) {
                    l.onMenuClick(this);
                }
                break;

        }
    }

    public void setName(String name) {
        txtName.setText(name);
    }

    /**
     * Reads the badge back from its text: empty or non-numeric text gives 0, and "12" gives 12.
     */
    public int getNum() {
        if (txtNum == null) {
            return 0;
        }
        try {
            return Integer.parseInt(txtNum.getText().toString());
        }catch (NumberFormatException e){
            return 0;
        }
    }

    public void setNum(int num) {
        // Zero and negative counts hide the badge; a positive count writes the number and shows
        // it.
        if (num > 0) {
            txtNum.setText(String.valueOf(num));
            txtNum.setVisibility(View.VISIBLE);
        } else {
            txtNum.setVisibility(View.GONE);
        }
    }

    /**
     * Both red-dot methods check for null, so a layout without red_tip is tolerated.
     */
    public void showRedTip(){
        if (redTip != null) {
            redTip.setVisibility(View.VISIBLE);
        }
    }

    public void hideRedTip(){
        if (redTip != null) {
            redTip.setVisibility(View.GONE);
        }
    }

    public void setImgIcon(int res) {
        imgValue.setImageResource(res);
    }

    public void setOnMenuClickLisenter(OnMenuClickLisenter l) {
        this.l = l;
    }

    /**
     * Stores the flag and passes it to the name and icon so their state-based styling follows;
     * isSelected below reads this field rather than the view's own selected state.
     */
    @Override
    public void setSelected(boolean selected) {
        this.isSelected = selected;
        txtName.setSelected(isSelected);
        imgValue.setSelected(isSelected);
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    public interface OnMenuClickLisenter {

        void onMenuClick(HomeMenuView v);
    }

}
