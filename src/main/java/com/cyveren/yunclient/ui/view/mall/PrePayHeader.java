/*
 * Shows the delivery address for an order being prepared, or an add-address panel if there is
 * none. On creation it inflates its layout, binds the child views and requests the user's address
 * list. It then displays the first address, or the add-address panel on an empty list or a failed
 * request. The shown address's id and region codes are kept for callers, and setData can replace
 * them. Taps on either panel go to one ClickListener, and AddressChange is told each time an
 * address is filled in.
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
import com.cyveren.yunclient.entity.mall.Address;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;

import java.util.List;

public class PrePayHeader extends RelativeLayout {

    Context mContext;
    RelativeLayout mLayoutAddaddress;
    ImageView mArraw1;
    TextView mAddress;
    TextView mNameShouhuo;
    TextView mPhoneShouhuo;
    RelativeLayout mLayoutCurrentAddr;

    public String getAddrId() {
        return rid;
    }

    private String rid;
    /**
     * Four region codes in province, city, county, town order; null until an address has been
     * filled in.
     */
    private  int addrIds[];

    public int[] getAddrIds() {
        return addrIds;
    }

    ClickListener mClickListener;
    AddressChange mAddressChange;
    public interface ClickListener{
        void click();
    }
    public interface AddressChange{
        void selectedChange();
    }

    public PrePayHeader(Context context,AddressChange addressChange) {
        this(context, null, 0,addressChange);
    }

    public PrePayHeader(Context context, AttributeSet attrs, int defStyleAttr,AddressChange addressChange) {
        super(context, attrs, defStyleAttr);
        mContext = context;
          // Stored before initView starts the request so that the success callback can notify it.
          mAddressChange=addressChange;
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attrs) {
        // Inflating must come before binding, because the binding looks up this view's children
        // and fails on any it cannot find.
        LayoutInflater.from(context).inflate(R.layout.header_paysubmit, this);
        ButterKnife.bind(this);
        ApiClient.getApis_Mall().mallAddressList().enqueue(new MyCallback<List<Address>>() {
            @Override
            public void onSuccess(List<Address> data, String msg) {
                if (data!=null&&data.size()>0){
                    mLayoutAddaddress.setVisibility(View.GONE);
                    mLayoutCurrentAddr.setVisibility(View.VISIBLE);
                    // Only the first address in the list is used; the others are ignored here.
                    Address address=data.get(0);
                    PrePayHeader.this.rid=address.getId();
                    addrIds=new int[]{address.getJd_province(),address.getJd_city(),address.getJd_county(),address.getJd_town()};
                    mAddress.setText("收货地址：" + address.getRegion() + address.getAddress());
                    mNameShouhuo.setText("收货人：" + address.getName());
                    mPhoneShouhuo.setText(address.getMobile());
                    if (mAddressChange!=null){
                        mAddressChange.selectedChange();
                    }
                }else {
                    // A null or empty list means there is nothing to show, so the add-address
                    // panel takes the place of the current one.
                    mLayoutAddaddress.setVisibility(View.VISIBLE);
                    mLayoutCurrentAddr.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A failed request only switches panels and leaves rid and addrIds as they were.
                mLayoutAddaddress.setVisibility(View.VISIBLE);
                mLayoutCurrentAddr.setVisibility(View.GONE);
            }
        });
    }

    public String getRid() {
        return rid;
    }

    public void layout_addaddress() {
        if (mClickListener!=null){
            mClickListener.click();
        }
    }
    public void layout_current_addr() {
        if (mClickListener!=null){
            mClickListener.click();
        }
    }

    public void setClickListener(ClickListener clickListener) {
        mClickListener = clickListener;
    }

    public ClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Judged by the current-address panel's visibility, so the answer follows whichever of the
     * list response and setData ran last.
     */
    public boolean hasSelect(){
        return mLayoutCurrentAddr.getVisibility()== View.VISIBLE;
    }

    /**
     * address is shown as given, so the caller passes region and street already joined; a list
     * response arriving later overwrites these values with the first listed address.
     */
    public void setData(String rid, String address, String name, String phone,int[] addrIds) {
        this.rid=rid;
        this.addrIds=addrIds;
        mAddress.setText("收货地址：" + address);
        mNameShouhuo.setText("收货人：" + name);
        mPhoneShouhuo.setText(phone);
        mLayoutCurrentAddr.setVisibility(View.VISIBLE);
        mLayoutAddaddress.setVisibility(View.GONE);
        if (mAddressChange!=null){
            mAddressChange.selectedChange();
        }
    }
}
