/*
 * Compound menu row inflated into itself: a left icon, a main label and a right-hand sub text with
 * an optional trailing icon, all configured from MenuItemView XML attributes at construction. Row
 * clicks go to a MenuClick listener set through setMenuClick, labels can be changed later with
 * setText and setSubText, and two string slots hold caller data through the hideId accessors.
 */
package com.cyveren.yunclient.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class MenuItem extends RelativeLayout {

    TextView menuText;
    ImageView iconLeft;
    /**
     * Opaque black in ARGB, used when a color attribute is absent.
     */
    public static final int DEFAULT_TEXTCOLOR = 0xff000000;
    MenuClick mMenuClick;
    TextView subText;

    /**
     * Only stored and returned; nothing in this class reads either value.
     */
    private String hideId;
    private String hideId2;

    public String getHideId() {
        return hideId;
    }

    public void setHideId(String hideId) {
        this.hideId = hideId;
    }

    public String getHideId2() {
        return hideId2;
    }

    public void setHideId2(String hideId2) {
        this.hideId2 = hideId2;
    }

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MenuItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }


    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as root attaches the layout's children to the row itself, so
        // initView must run afterwards for findViewById to find them.
        LayoutInflater.from(context).inflate(R.layout.layout_menuitem,
                MenuItem.this);
        initView();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MenuItemView);
        // Attributes are read by position in the MenuItemView array: 0 left icon, 1 sub icon, 2
        // sub text, 3 text, 4 text color, 5 sub text color, 6 text size, 7 sub text size.
        String text = ta.getString(3);
        // getDimension returns pixels, so the later setTextSize calls use COMPLEX_UNIT_PX to avoid
        // scaling twice.
        float textSize = ta.getDimension(6, getResources().getDimension(R.dimen.default_menuitem_textSize));
        int textColor = ta.getColor(4, DEFAULT_TEXTCOLOR);

        float subTextSize = ta.getDimension(7, getResources().getDimension(R.dimen.default_menuitem_textSize));
        int subTextColor = ta.getColor(5, DEFAULT_TEXTCOLOR);

        // -1 marks an absent resource for both icon checks below.
        int iconid = ta.getResourceId(0, -1);

        int subiconid = ta.getResourceId(1, -1);
        String subTextValue = ta.getString(2);

        // Every value is read before recycling, since the TypedArray must not be used afterwards.
        ta.recycle();
        menuText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        menuText.setTextColor(textColor);
        menuText.setText(text);

        // The left icon becomes visible only when given, and is applied as a background rather
        // than an image.
        if (iconid != -1) {
            iconLeft.setVisibility(VISIBLE);
            iconLeft.setBackgroundResource(iconid);
        }

        subText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTextSize);
        subText.setTextColor(subTextColor);
        // A missing or empty sub text keeps whatever the layout supplied.
        if (!TextUtils.isEmpty(subTextValue)) {
            subText.setText(subTextValue);
        }
        if (subiconid != -1) {
            Drawable drawable = getResources().getDrawable(subiconid);
            // setCompoundDrawables draws within the drawable's bounds, which start empty, so they
            // are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            subText.setCompoundDrawables(null, null, drawable, null);
        }


        setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Until setMenuClick is called, clicks do nothing.
                if (mMenuClick != null)
                    mMenuClick.click(MenuItem.this);
            }
        });
    }

    public void initView() {
        iconLeft = (ImageView) findViewById(R.id.icon_left);
        menuText = (TextView) findViewById(R.id.menu_text);
        subText = (TextView) findViewById(R.id.txt_right);

    }

    public void setText(String text) {
        if (menuText != null)
            menuText.setText(text);
    }

    public void setSubText(String subText) {
        if (this.subText != null)
            this.subText.setText(subText);
    }

    public String getSubText() {
        if (this.subText != null) {
            // Returns trimmed text, or an empty string if the view was not found.
            return this.subText.getText().toString().trim();
        }
        return "";
    }

    public void setMenuClick(MenuClick menuClick) {
        this.mMenuClick = menuClick;
    }

    public interface MenuClick {
        void click(MenuItem menuItem);
    }
}
