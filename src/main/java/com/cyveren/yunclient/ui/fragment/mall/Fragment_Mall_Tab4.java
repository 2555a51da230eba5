/*
 * Shows the mall's personal page: the logged-in user's avatar, the name, the phone number for
 * company users only, and a fulidou amount fetched from the server on every resume. onResume()
 * recomputes the visibility of the return, settings and fulidou entries from isInCompany(). Taps
 * from many rows arrive in bindClick(), which switches on the view id to open an activity, open
 * the order page at a given page, or fetch and dial the service number. The fulidou request writes
 * its result both to the label and back into the UserInfo held by AppContext.
 */
package com.cyveren.yunclient.ui.fragment.mall;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.UserInfo;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.mall.mine.AddressActivity;
import com.cyveren.yunclient.ui.activity.mall.order.OrderActivity;
import com.cyveren.yunclient.ui.activity.mall.order.ShouhouActivity;
import com.cyveren.yunclient.ui.activity.mine.SettingsActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.mall_new.FulidouActivity;
import com.cyveren.yunclient.ui.mall_new.MainSuyingCard;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.SystemUtil;

public class Fragment_Mall_Tab4 extends BaseFragment {

    /**
     * These fields are package-private so that Fragment_Mall_Tab4_ViewBinding, in the same
     * package, can assign and null them, and they are null after unbind().
     */
    ImageView mLogo;
    TextView mNickname;
    TextView mPhone;
    TextView mMoney;
    ImageView mTab1Redtip;
    ImageView mTab2Redtip;
    ImageView mTab3Redtip;
    ImageView mTab4Redtip;
    ImageView red_round;
    View mBackRenzi;
    View mLayoutSettings;
    View mLayoutFulidou;



    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab4_mall;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The phone shown two lines below comes from AppContext directly, not from this userInfo.
        UserInfo userInfo = AppContext.getInstance().getUserInfo();

        ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, userInfo.getPic(), mLogo);

        mNickname.setText(userInfo.getRealname());
        mPhone.setText(isInCompany()?AppContext.getInstance().getPhone():"");
    }



    public void updateNeedDo() {

    }


    @Override
    public void onResume() {
        super.onResume();
        //企业用户显示返回入口(其他用户不显示)
        mBackRenzi.setVisibility(isInCompany()?View.VISIBLE:View.GONE);
        //企业用户不可进入设置页面(设置包含修改用户密码等)
        mLayoutSettings.setVisibility(isInCompany()?View.GONE:View.VISIBLE);
        // The fulidou entry is shown only for company users, and the negated test gives the same
        // result as the backRenzi line above.
        mLayoutFulidou.setVisibility(!isInCompany()? View.GONE:View.VISIBLE);
        updateNeedDo();
        // Runs on every resume, so returning to this tab requests the amount again.
        getFuLidou();
    }

    public void bindClick(View view){
        switch (view.getId()) {
            case R.id.backRenzi:
                gotoActivity(MainActivity.class);
                break;
            case R.id.xiaoxi:
                break;
            case R.id.layoutAddr:
                gotoActivity(AddressActivity.class);
                break;
            case R.id.layoutCompay:

                break;
            case R.id.layoutKefu:
                // The service number is fetched from the server on each tap. On success the
                // returned string is passed to SystemUtil.call as the number, and on failure the
                // error code and message are shown.
                ApiClient.getApis_Mine().getService_tel_sc()
                         .enqueue(new MyCallback<String>() {
                             @Override
                             public void onSuccess(String response, String msg) {
                                 SystemUtil.call(mContext, "拨打客服电话",response);
                             }

                             @Override
                             public void onFailure(int errorCode, String msg) {
                                 showRequestError(errorCode, msg);
                             }
                         });
                break;
            // My orders and tab1 both open the order page at page 0, tab2 and tab3 use 1 and 2,
            // and tab4 opens ShouhouActivity instead.
            case R.id.myorder:
                gotoOrder(0);
                break;
            case R.id.tab1:
                gotoOrder(0);
                break;
            case R.id.tab2:
                gotoOrder(1);
                break;
            case R.id.layoutSuyingCard:
                gotoActivity(MainSuyingCard.class);
                break;
            case R.id.tab3:
                gotoOrder(2);
                break;
            case R.id.tab4:
                gotoActivity(ShouhouActivity.class);
                break;
            case R.id.layoutSettings:
                gotoActivity(SettingsActivity.class);
                break;
            case R.id.fulidou:
                gotoActivity(FulidouActivity.class);
                break;

        }
    }



    /**
     * Passes type under the key "page", and the callers in bindClick use 0, 1 or 2.
     */
    public void gotoOrder(int type){
        Bundle bundle=new Bundle();
        bundle.putInt("page",type);
        gotoActivity(OrderActivity.class,bundle);
    }

    public void getFuLidou(){
        // The amount arrives in msg, not in response, which is an EmptyModel.
        ApiClient.getApis_Mine().getFulidou(getUid())
                 .enqueue(new MyCallback<EmptyModel>() {
                     @Override
                     public void onSuccess(EmptyModel response, String msg) {
                         try {
                             // Formatting runs first, so if formatDoule throws, neither the label
                             // nor the stored UserInfo changes; the exception is only printed.
                             mMoney.setText(CommonUtil.formatDoule(msg));
                             UserInfo userInfo = AppContext.getInstance().getUserInfo();
                             // The updated UserInfo is handed back through setUserInfo rather than
                             // only being changed locally.
                             userInfo.setFulidou(msg);
                             AppContext.getInstance().setUserInfo(userInfo);
                         } catch (Exception e) {
                             e.printStackTrace();
                         }
                     }

                     // A failed request leaves the label at its previous text.
                     @Override
                     public void onFailure(int errorCode, String msg) {

                     }

                 });
    }


}
