/*
 * Collects one expense record (its category, trip or hotel details, date range, amount and an
 * optional write-off against open borrow codes) and hands it back to the caller through setResult.
 * initView reads the intent extras. In edit mode it fills the form from the passed CategoryBean,
 * posts the currently checked codes to the ExpendedhxAudit endpoint and, unless the server answers
 * with an error, asks the presenter for open borrow codes, which arrive in initSuccess. A Handler
 * starts one background thread that parses the province/city asset into the picker lists and then
 * sets isLoaded, which lets the origin and destination pickers open. The borrow-code selection
 * screen answers through onActivityResult, which recomputes the borrowed, written-off and
 * remaining sums on the shared categoryBean; the save click then validates that bean and returns
 * it.
 */
package com.cyveren.yunclient.ui.verification.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.verification.bean.BorrCodes;
import com.cyveren.yunclient.ui.verification.bean.CategoryBean;
import com.cyveren.yunclient.ui.verification.bean.ExpendedhxAudit;
import com.cyveren.yunclient.ui.verification.bean.JsonBean;
import com.cyveren.yunclient.ui.verification.presenter.AddConsumptionPresenter;
import com.cyveren.yunclient.ui.verification.ui.dialog.CategoryDialog;
import com.cyveren.yunclient.ui.verification.utils.DateTimeClick;
import com.cyveren.yunclient.ui.verification.utils.GetJsonDataUtil;
import com.cyveren.yunclient.ui.verification.view.AddConsumptionView;
import com.cyveren.yunclient.util.CommonUtil;
import com.cyveren.yunclient.util.MoneyEditText;
import com.cyveren.yunclient.widget.statusbar.StatusBarUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The content view comes from this annotation, not from a setContentView call in this class; the
 * presenter made in createPresenter answers through initData, initSuccess and initFailure.
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_add_consumption)
public class AddConsumptionActivity extends BaseMvpActivity<AddConsumptionPresenter> implements AddConsumptionView {
    /**
     * Local mirror of the write-off switch; each toggle also copies it to
     * categoryBean.setSingCheck, but the save check reads the flag on the bean, not this field.
     */
    private boolean isSingCheck=false;

    @BindView(R.id.layout_type)
    LinearLayout mSwitchTypeLayout;

    @BindView(R.id.layout_trip)
    LinearLayout mTripLayout;

    @BindView(R.id.layout_hotel_name)
    RelativeLayout mHotelNameLayout;  //  酒店名称

    @BindView(R.id.et_hotel_name)
    EditText mEtHotelName;

    @BindView(R.id.tv_origin)
    TextView mTvOrigin;

    @BindView(R.id.tv_destination)
    TextView mTvDestination;

    @BindView(R.id.et_money)
    EditText mEtMoney;

    @BindView(R.id.tv_start_time)
    TextView mTvTimeStart;

    @BindView(R.id.tv_end_time)
    TextView mTvTimeEdn;

    @BindView(R.id.image_select)  // 是否开启核销
    ImageView mImageSelect;

    @BindView(R.id.layout_borrow)
    LinearLayout mBorrowLayout;

    @BindView(R.id.layout_borrow_number)
    RelativeLayout mBorrowNumberLayout;
    
    @BindView(R.id.tv_supply_pay)
    TextView mTvAllowances;   // 补贴

    @BindView(R.id.tv_item_pay)
    TextView mTvTraffic;      // 机 酒 金额 ( 交通金额)

    @BindView(R.id.tv_borrow_number)
    TextView mTvBoorrowNumber; // 借款编号

    @BindView(R.id.tv_borrow_amount)
    TextView mTvBoorrowAmount;

    @BindView(R.id.tv_amout)
    TextView mTvAmout;

    @BindView(R.id.tv_actual_amount)
    TextView mTvActualAmount; // 实际金额

    @BindView(R.id.tv_amount)
    TextView mTvType;  // 费用类型

    /**
     * Passed as the argument to CategoryDialog.show in initData.
     */
    View mActivity;

    /**
     * Record being built or edited, first read from the intent extra. initData replaces it with a
     * category from the server list when the user picks a different type; pickers, the write-off
     * logic and the save click all write into it, and it is the extra returned to the caller.
     */
    private CategoryBean categoryBean;
    /**
     * In add mode holds the open codes set in initSuccess; it is later replaced by the list the
     * selection screen returns.
     */
    private ArrayList<BorrCodes> borrCodesList;
    /**
     * Set when the edit-mode audit call is rejected, so the follow-up QueryBorrCodes is skipped.
     */
    private boolean isDataCheck=false;
    /**
     * Edit-mode copy of the open codes from initSuccess, merged with the bean's own codes before
     * the selection screen opens.
     */
    private ArrayList<BorrCodes> borrCodesArrayList;
    /**
     * Codes the user checked, rebuilt on every selection result in onActivityResult.
     */
    private ArrayList<String> borrCodes;
    /**
     * Codes from the intent that initSuccess removes from the open-code list.
     */
    private ArrayList<String> totalBorrowCodes;
    /**
     * True when an existing record is edited. It decides whether the audit call runs, which list
     * feeds the selection screen and which write-off amount the save check compares against.
     */
    private boolean isMyEditor;
    /**
     * Defaults to 0 when absent; it is sent with the company id when categories are requested.
     */
    private int itemId;
    /**
     * Echoed back unchanged in the result; it is -1 when the extra is missing.
     */
    private int position;

    /**
     * Picker data: provinces, then the city names of each province, then the area names of each
     * city. Index i at every level refers to the same province, and all three are filled on the
     * background thread.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Created only once; the null check in handleMessage stops a second parse from starting.
     */
    private Thread thread;
    /**
     * handleMessage has no branch for MSG_LOAD_FAILED. A parse failure still ends with
     * MSG_LOAD_SUCCESS from initJsonData, with empty lists.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;

    /**
     * Guards the origin and destination clicks until the picker lists are ready.
     */
    private boolean isLoaded = false;
    /**
     * Write-off total from the last selection result, which the add-mode save requires the amount
     * to reach. Example: one code written off in full for 300.00 and one partly for 50.00 give
     * 350.00.
     */
    private double cancelMoney=0.00;
    /**
     * One date picker serves both time fields; the view passed to show decides which bean field
     * the callback writes.
     */
    private TimePickerView pvTime;

    /**
     * Request code for the borrow-code selection screen, checked in onActivityResult.
     */
    private static final int RECORDS = 1;

    /**
     * Created on the activity's thread and bound to its looper. MSG_LOAD_DATA starts the parse,
     * and MSG_LOAD_SUCCESS marks the picker data as ready.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    // The message from initView is sent empty, so obj and therefore type are null;
                    // initJsonData never reads its parameter.
                    String type = (String) msg.obj;
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 子线程中解析省市区数据
                                initJsonData(type);
                            }
                        });
                        // Parsing runs off the UI thread and reports back by posting
                        // MSG_LOAD_SUCCESS to this handler.
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Set on the handler's own thread, the same one the click handlers read it on.
                    isLoaded = true;
                    break;
            }
        }
    };


    @Override
    protected AddConsumptionPresenter createPresenter() {
        // The presenter gets this activity as its AddConsumptionView.
        return new AddConsumptionPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        initTitle("添加消费记录");
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);

        Intent intent = getIntent();
        // isMyEditor defaults to false, which selects add mode.
        isMyEditor = intent.getBooleanExtra("isMyEditor",false);
        categoryBean = intent.getParcelableExtra("categoryBean");
        totalBorrowCodes = intent.getStringArrayListExtra("totalBorrowCodes");
        itemId = intent.getIntExtra("itemId",0);
        position = intent.getIntExtra("position", -1);

        // Edit mode fills the form from the passed bean and restores the write-off switch before
        // the stored codes are checked with the server.
        if(isMyEditor){
            initType(categoryBean.getType(),categoryBean);
            isSingCheck = categoryBean.isSingCheck();

            // Body shape is {expendedhxs: [...], employeeId: ...}, with one audit entry for each
            // code whose item check flag is set; a null code list sends an empty array.
            Map<String, Object> param = new HashMap<>();
            List<ExpendedhxAudit> expendedhxAudits = new ArrayList<>();
            if(categoryBean.getBorrCodesList() != null){
                for (int i = 0; i < categoryBean.getBorrCodesList().size(); i++) {
                    if(categoryBean.getBorrCodesList().get(i).isItemChekc()){
                        ExpendedhxAudit audit = new ExpendedhxAudit();

                        audit.setExborrowId(categoryBean.getBorrCodesList().get(i).getExborrowId());
                        audit.setBorrcode(categoryBean.getBorrCodesList().get(i).getBorrcode());
                        audit.setEmployeeId(AppContext.getInstance().getEId());
                        audit.setIscancellation(categoryBean.getBorrCodesList().get(i).isSelectAll()? 1 : 2); // 2部分核销 1核销

                        // A full write-off sends the code's remaining amount, and a partial one
                        // sends the amount the user entered for that code. Example: remaining 500
                        // with a partial amount of 120 sends 120 formatted by formatDoule.
                        if(categoryBean.getBorrCodesList().get(i).isSelectAll()){
                            audit.setCancelMoney(CommonUtil.formatDoule(categoryBean.getBorrCodesList().get(i).getRemain_amount()));
                        }else{
                            audit.setCancelMoney(CommonUtil.formatDoule(categoryBean.getBorrCodesList().get(i).getAmount()));
                        }
                        expendedhxAudits.add(audit);
                    }
                }
            }

            param.put("expendedhxs",expendedhxAudits);
            param.put("employeeId",AppContext.getInstance().getEId());
            Gson gson = new Gson();
            // The map is serialized with Gson and sent as a UTF-8 JSON body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));
            // enqueue runs the call asynchronously; Retrofit on Android delivers the callbacks on
            // the main thread, so the views below can be changed there.
            ApiClient2.getExpenseServide()
                    .ExpendedhxAudit(body)
                    .enqueue(new Callback<BaseResponse>() {
                        @Override
                        public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                            // A missing body or any non-zero code counts as a rejection. The
                            // server message is shown when a body exists; otherwise the HTTP
                            // status message is shown.
                            if(response.body() == null || response.body().getCode() != 0){
                                showtoast(response.body() != null ? response.body().getMsg() : response.message());

                                // On rejection the switch is turned off and the borrow fields are
                                // cleared on screen and on the bean, so the record can still be
                                // saved without codes.
                                isSingCheck = false;
                                mImageSelect.setImageResource(R.mipmap.ic_unselect_config);
                                mBorrowLayout.setVisibility(View.GONE);

                                mTvBoorrowNumber.setText("");
                                mTvBoorrowAmount.setText("0.00元");
                                mTvAmout.setText("0.00元");
                                mTvActualAmount.setText("0.00元");

                                categoryBean.setBorrCodesList(null);
                                categoryBean.setSingCheck(isSingCheck);

                                // Records the rejection so the open-code query below is not sent.
                                isDataCheck = true;
                            }

                            // isMyEditor is always true here, because the call is made only inside
                            // the edit branch; open codes load only after the server accepted the
                            // audit.
                            if (isMyEditor) {
                                if (!isDataCheck) {
                                    presenter.QueryBorrCodes(AppContext.getInstance().getEId());
                                }
                            }
                        }

                        // On failure the error is shown and the open codes are still reloaded.
                        @Override
                        public void onFailure(Call<BaseResponse> call, Throwable t) {
                            // The network error toast comes first; the code list still loads
                            // unless a rejection was recorded earlier.
                            showtoast("网络请求失败");
                            if (isMyEditor && !isDataCheck) {
                                presenter.QueryBorrCodes(AppContext.getInstance().getEId());
                            }
                        }
                    });

        }
        // The province/city parse starts in both modes, once per activity.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);

        //时间选择器
        initTimePicker();
    }

    /**
     * One handler serves every bound view, and each id listed here has a case below.
     */
    @OnClick({R.id.btn_save,R.id.layout_type,R.id.tv_origin,R.id.tv_destination,R.id.tv_start_time,R.id.tv_end_time,R.id.image_select,R.id.layout_borrow_number})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.layout_type:
                // The double-click guard keeps a second category request from being sent; the list
                // arrives in initData.
                if (!DateTimeClick.isDoubleClick()) {
                    presenter.ExpendedCategory(AppContext.getInstance().getCid(),itemId);
                }
                break;
            case R.id.tv_origin:  //出发地
                // The picker opens only after parsing has finished; earlier taps do nothing.
                if (isLoaded) {
                    showPickerView(mTvOrigin,"origin");
                }
                break;
            case R.id.tv_destination: //目的地
                if (isLoaded) {
                    showPickerView(mTvDestination,"destination");
                }
                break;
            case R.id.tv_start_time:
            case R.id.tv_end_time:  //时间选择
                // The clicked view goes to the picker so its callback can tell the start field
                // from the end field.
                pvTime.show(view);
                break;
            // Checks run in order: type-specific fields, both dates, date order, amount, a borrow
            // code when write-off is on, then an amount not below the write-off. The first failure
            // shows a toast and returns without a result.
            case R.id.btn_save: //保存
                // 验证数据
                String startTime = categoryBean.getStartTime();
                String endTime = categoryBean.getEndTime();
                // Transport ("交通") needs origin, destination and both dates. Lodging ("住宿") needs
                // a hotel name, which is stored on the bean here. Other types need nothing extra.
                switch (categoryBean.getType()) {
                    case "交通":
                        String origin = categoryBean.getOrigin();
                        String destination = categoryBean.getDestination();

                        if (TextUtils.isEmpty(origin) || TextUtils.isEmpty(destination) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                            showtoast("请完善行程和时间信息");
                            return;
                        }
                        break;
                    case "住宿":
                        String hotelName = mEtHotelName.getText().toString().trim();
                        if (TextUtils.isEmpty(hotelName)) {
                            showtoast("请填写酒店名称");
                            return;
                        }
                        categoryBean.setHotelName(hotelName);  // 住宿名称
                        break;
                    default:
                        break;
                }
                // Applies to every type, including the ones the switch let through.
                if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    showtoast("请完善时间信息");
                    return;
                }

                // 比较时间先后
                boolean isCompareTime = initCompareTime(startTime,endTime);
                // Start and end on the same day pass; only an end before the start fails.
                if (!isCompareTime) {
                    showtoast("结束时间要大于开始时间");
                    return;
                }

                String money = mEtMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    showtoast("请输入消费金额");
                    return;
                }

                // With write-off on, the comma-joined code string set in onActivityResult must not
                // be empty.
                if(categoryBean.isSingCheck()){
                    if(TextUtils.isEmpty(categoryBean.getBorrcodes())){
                        showtoast("请选择借款编号");
                        return;
                    }
                }

                // A trailing dot, such as "12.", is cut to "12" before the value is parsed and
                // formatted.
                if(money.endsWith(".")){
                    money = money.substring(0,money.length()-1);
                }

                // Add mode compares against cancelMoney from the last selection. Edit mode
                // compares against the cancel money stored on the bean, which may have come with
                // the record. Example: an amount of 300 against a write-off of 350 is refused.
                if(categoryBean.isSingCheck() && !isMyEditor){
                    if( Double.parseDouble(money)  < cancelMoney){
                        showtoast("消费金额必须大于等于核销金额");
                        return;
                    }
                }else if(categoryBean.isSingCheck()){
                    if( Double.parseDouble(money) < categoryBean.getCancelMoney()){
                        showtoast("消费金额必须大于等于核销金额");
                        return;
                    }
                }

                // The result carries the formatted amount on the bean, the position and the mode;
                // finish then returns RESULT_OK to the caller.
                categoryBean.setMoney(CommonUtil.formatDoule(money));
                Intent intent = new Intent();
                intent.putExtra("position", position);
                intent.putExtra("isMyEditor", isMyEditor);
                intent.putExtra("categoryBean", categoryBean);
                setResult(RESULT_OK, intent);
                finish();

                break;
            case R.id.image_select:  // 是否开启核销
                // Turning the switch off drops the bean's code list. Turning it on only fetches
                // codes, and initSuccess decides whether the borrow layout appears.
                if(isSingCheck){
                    isSingCheck = false;
                    mImageSelect.setImageResource(R.mipmap.ic_unselect_config);
                    mBorrowLayout.setVisibility(View.GONE);
                    categoryBean.setBorrCodesList(null);
                }else{
                    isSingCheck = true;
                    mImageSelect.setImageResource(R.mipmap.ic_select_config);
                    presenter.QueryBorrCodes(AppContext.getInstance().getEId());
                }
                // The bean flag follows the switch in both directions.
                categoryBean.setSingCheck(isSingCheck);
                break;
            case R.id.layout_borrow_number: // 选择借款编号

                Intent intent1 = new Intent(context, SelectBorrowNumberActivity.class );
                // Edit mode sends the open codes from initSuccess, with each code the bean already
                // holds swapped for the bean's copy so that earlier choices reappear.
                if(isMyEditor){
                    // Created empty if initSuccess has not run yet, which leads to the no-records
                    // toast below.
                    if(borrCodesArrayList == null){
                        borrCodesArrayList = new ArrayList<>();
                    }
                    for (int i = 0; i < borrCodesArrayList.size(); i++) {
                        if(categoryBean.getBorrCodesList() != null){
                            for (int j = 0; j < categoryBean.getBorrCodesList().size(); j++) {
                                if(borrCodesArrayList.get(i).getBorrcode().equals( categoryBean.getBorrCodesList().get(j).getBorrcode())){
                                    borrCodesArrayList.remove(i);
                                    borrCodesArrayList.add( categoryBean.getBorrCodesList().get(j));
                                }
                            }
                        }
                    }

                    intent1.putParcelableArrayListExtra("borrCodesList",(ArrayList<? extends Parcelable>)borrCodesArrayList);
                    // With an empty list no screen opens and the bean's write-off flag is cleared;
                    // the isSingCheck field is left as it is.
                    if(borrCodesArrayList.size() >0){
                        startActivityForResult(intent1,RECORDS);
                    }else{
                        showtoast("暂无借款记录");
                        categoryBean.setSingCheck(false);
                    }
                }else{
                    // Add mode sends the bean's list, which initSuccess filled; a null or empty
                    // list counts as no records.
                    intent1.putParcelableArrayListExtra("borrCodesList",(ArrayList<? extends Parcelable>)categoryBean.getBorrCodesList());
                    if(categoryBean.getBorrCodesList() != null){
                        if(categoryBean.getBorrCodesList().size() > 0){
                            startActivityForResult(intent1,RECORDS);
                        }else{
                            showtoast("暂无借款记录");
                            categoryBean.setSingCheck(false);
                        }
                    }else{
                        showtoast("暂无借款记录");
                        categoryBean.setSingCheck(false);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void initData(List<CategoryBean> beans) {
        // Shows the category names in a dialog. Picking a name that differs from the current label
        // replaces categoryBean with that category before switchType updates the form.
        if(beans.size()>0){
            List<String> datas = new ArrayList<>();
            for (int i = 0; i < beans.size(); i++) {
                datas.add(beans.get(i).getCategoryName());
            }

            new CategoryDialog(this, datas, new CategoryDialog.OnClickOkListener() {
                @Override
                public void onClickOk(int position, String item) {
                    String types = mTvType.getText().toString().trim();
                    // Picking the same name keeps the bean and everything already entered; only
                    // the type is set again.
                    if(!types.equals(item)){// 做修改的时候
                        categoryBean = beans.get(position);
                    }
                    categoryBean.setType(item);
                    // types is the label from before the pick, which lets switchType tell whether
                    // the write-off must be reset.
                    switchType(types,item,categoryBean);
                }
            }).show(mActivity);
        }else{
            showtoast("暂无报销类型");
        }

    }

    /**
     * @Descript:  匹配报销类型
     */
    public void switchType(String  type,String newType,CategoryBean bean) {
        // Shows the fields for the new type: the trip row for "交通", the hotel name for "住宿", and
        // neither for any other type.
        mTvType.setText(newType);

        mSwitchTypeLayout.setVisibility(View.VISIBLE);

        switch (newType) {
            case "交通":
                mTripLayout.setVisibility(View.VISIBLE); //行程
                mHotelNameLayout.setVisibility(View.GONE);
                break;
            case "住宿":
                mHotelNameLayout.setVisibility(View.VISIBLE);  // 酒店名称
                mTripLayout.setVisibility(View.GONE);   //行程
                break;
            default:
                mHotelNameLayout.setVisibility(View.GONE);
                mTripLayout.setVisibility(View.GONE);
                break;
        }

        // Each time field is cleared to its hint only when the bean has no value, so a new bean
        // without dates empties the fields.
        if(bean.getStartTime() == null){
            mTvTimeStart.setText("");
            mTvTimeStart.setHint("开始时间");
        }

        if(bean.getEndTime() == null){
            mTvTimeEdn.setText("");
            mTvTimeEdn.setHint("结束时间");
        }

        mEtMoney.addTextChangedListener(new MoneyEditText(mEtMoney));

        // Shows the category's supplyPay and itemPay as daily CNY rates; for example, supplyPay
        // 100 reads "CNY100/天".
        mTvAllowances.setText("CNY" + bean.getSupplyPay() + "/天");
        mTvTraffic.setText("CNY" + bean.getItemPay()  + "/天");

        // Only a real change of type clears the write-off, both on screen and on the bean.
        if(!type.equals(newType)){
            isSingCheck = false;
            mImageSelect.setImageResource(R.mipmap.ic_unselect_config);
            mBorrowLayout.setVisibility(View.GONE);
            mTvBoorrowNumber.setText("");
            mTvBoorrowAmount.setText("0.00元");
            mTvAmout.setText("0.00元");
            mTvActualAmount.setText("0.00元");
            categoryBean.setBorrCodesList(null);
            categoryBean.setSingCheck(isSingCheck);
        }
    }

    /**
     * 初始数据（记录和修改）
     */
    public void initType(String type,CategoryBean bean) {
        // Fills the form from categoryBean for edit mode; bean and categoryBean are the same
        // object when called from initView. The visible rows follow the same rules as switchType,
        // and the dates and amount are copied in as stored.
        mTvType.setText(type);  //费用类型
        mSwitchTypeLayout.setVisibility(View.VISIBLE);

        switch (type) {
            case "交通":
                mTripLayout.setVisibility(View.VISIBLE); //行程
                mHotelNameLayout.setVisibility(View.GONE);

                mTvOrigin.setText(categoryBean.getOrigin());
                mTvDestination.setText(categoryBean.getDestination());
                break;
            case "住宿":
                mHotelNameLayout.setVisibility(View.VISIBLE);  // 酒店名称
                mTripLayout.setVisibility(View.GONE);   //行程

                mEtHotelName.setText(categoryBean.getHotelName());
                break;
            default:
                mHotelNameLayout.setVisibility(View.GONE);
                mTripLayout.setVisibility(View.GONE);
                break;
        }

        mEtMoney.setText(categoryBean.getMoney());   //消费金额
        mEtMoney.addTextChangedListener(new MoneyEditText(mEtMoney));

        mTvTimeStart.setText(categoryBean.getStartTime());  // 开始时间
        mTvTimeEdn.setText(categoryBean.getEndTime());   // 结束时间

        mTvAllowances.setText("CNY" + bean.getSupplyPay() + "/天");
        mTvTraffic.setText("CNY" + bean.getItemPay()  + "/天");

        // Borrow fields appear only when the stored record had write-off on. Inside this branch
        // the flag is true, so the icon is the selected one and the layout is visible.
        if(categoryBean.isSingCheck()){ // 修改时是否开启的核销
            mImageSelect.setImageResource(categoryBean.isSingCheck()? R.mipmap.ic_select_config : R.mipmap.ic_unselect_config);
            mBorrowLayout.setVisibility( categoryBean.isSingCheck() ? View.VISIBLE: View.GONE );
            mTvBoorrowNumber.setText(categoryBean.getBorrcodes()); // 借款编号
            mTvBoorrowAmount.setText(CommonUtil.formatDoule(categoryBean.getBorrowMoney()) + "元");
            mTvAmout.setText(CommonUtil.formatDoule(categoryBean.getCancelMoney())+"元");
            mTvActualAmount.setText(CommonUtil.formatDoule(categoryBean.getRealityMoney()) + "元");
        }
    }

    /***
     * 初始化时间
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        // The callback gets the chosen date and the view the picker was shown for. The start field
        // writes startTime and any other view writes endTime, both as dateToString output.
        pvTime = new TimePickerBuilder(this, (date, v) -> {
            if(v.getId() == R.id.tv_start_time){
                categoryBean.setStartTime(dateToString(date.toString()));
            }else{
                categoryBean.setEndTime(dateToString(date.toString()));
            }
            ((TextView) v).setText(dateToString(date.toString()));
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true) //透明度渐变
                .build();

        // In dialog mode the content is laid out at full width along the bottom, with the slide
        // animation and a 0.3 dim behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * @Descript: 比较时间大小
     */
    public boolean initCompareTime(String beginTime,String endTime) {
        // Parses both strings as yyyy-MM-dd and returns true when the begin date is on or before
        // the end date. Example: a begin date one day before the end gives a negative compareTo
        // and true; equal dates give 0 and true; reversed dates give false.
        boolean isCompare = false;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = null;
        Date endDate = null;
        try {
            beginDate = format.parse(beginTime);
            endDate = format.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // compareTo is negative, zero or positive, so the branches below reduce to returning date
        // <= 0.
        int date = beginDate.compareTo(endDate);
        if (date >= 0) {
            if (date == 0) {
                isCompare = true;
            } else {
                isCompare = false;
            }
        } else {
            isCompare = true;
        }
        Log.i("isCompare",""+isCompare);
        return isCompare;
    }

    /**
     * @Descript:  地址选择器 (省、市两级)
     * @param types
     */
    public void showPickerView(TextView tv,String types) {//弹出选择器
        // Builds a two-level picker from options1Items and options2Items. The chosen city name,
        // not the province, is written to the bean and to the text view.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(AddConsumptionActivity.this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = "";
            // If the chosen province has no cities, tx stays empty and an empty string is stored.
            if(options2Items.size()>0 && options2Items.get(options1).size()>0){
                // 如果改变第一个则第二个选择为该List中的第一个，如果第二个有数据则显示否则为""
                tx = options2Items.get(options1).get(option2);
            }

            // "origin" writes the origin; any other value writes the destination.
            if(types.equals("origin")){
                categoryBean.setOrigin(tx);
            }else{
                categoryBean.setDestination(tx);
            }
            tv.setText(tx);
        })
                .setTitleText("")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // Only two levels are passed, so options3Items is not shown in the picker.
        pvOptions.setPicker(options1Items, options2Items);
        pvOptions.show();
    }

    /**
     * @Descript: 获取可核销借款编号
     */
    @Override
    public void initSuccess(List<BorrCodes> borrCodes) {

        // Drops codes already listed in totalBorrowCodes, then passes the rest to the edit or add
        // list with every code reset to a full write-off and a partial amount of 0.
        if(borrCodes.size() >  0){
            // The nested loop compares every code from the intent with every open code by string
            // equality.
            for (int i = 0; i < totalBorrowCodes.size(); i++) {
                for (int j = 0; j < borrCodes.size(); j++) {
                    if(totalBorrowCodes.get(i).equals(borrCodes.get(j).getBorrcode())){
                        borrCodes.remove(j);
                    }
                }
            }

            // Edit mode keeps its own list and resets the flags only when codes remain and
            // write-off is on. Add mode shows the borrow layout and stores the list on the bean at
            // once.
            if(isMyEditor){
                borrCodesArrayList = new ArrayList<>();
                borrCodesArrayList.addAll(borrCodes);

                if(borrCodes.size() >0 && categoryBean.isSingCheck()){
                    mBorrowLayout.setVisibility(View.VISIBLE);
                    for (int j = 0; j < borrCodesArrayList.size(); j++) {
                        borrCodesArrayList.get(j).setSelect(false);
                        borrCodesArrayList.get(j).setSelectAll(true);
                        borrCodesArrayList.get(j).setAmount(0.00);
                    }
                }
            }else{
                borrCodesList = new ArrayList<>();
                borrCodesList.addAll(borrCodes);

                mBorrowLayout.setVisibility(View.VISIBLE);
                for (int j = 0; j < borrCodesList.size(); j++) {
                    borrCodesList.get(j).setSelect(false);
                    borrCodesList.get(j).setSelectAll(true);
                    borrCodesList.get(j).setAmount(0.00);
                }
                categoryBean.setBorrCodesList(borrCodesList);

            }

        }else{
            // With no open codes the switch is turned off, both here and on the bean, and the user
            // is told there are no records.
            isSingCheck = false;
            categoryBean.setSingCheck(isSingCheck);
            mImageSelect.setImageResource(R.mipmap.ic_unselect_config);
            showtoast("无借款记录");
        }
    }

    @Override
    public void initFailure(String msg) {
        // Presenter errors are only shown as a toast; no state changes.
        showtoast(msg);
    }

    //选择借款编号回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer from the selection screen is handled.
        if (resultCode == RESULT_OK && requestCode == RECORDS) {
            borrCodesList = data.getParcelableArrayListExtra("borrCodesList");
            StringBuilder borrCode = new StringBuilder();
            borrCodes = new ArrayList<>();

            double totalAmount = 0;
            double selectPartAmount = 0;
            double selectAllAmount = 0;

            // Sums over checked codes: the total remaining amount, the partial amounts where
            // isSelect is set, and the remaining amounts where isSelectAll is set. Example: A has
            // 500 remaining in full and B has 200 remaining with 50 partial, so the total is 700,
            // the write-off 550 and what is left 150.
            for (int i = 0; i < borrCodesList.size(); i++) {
                if(borrCodesList.get(i).isItemChekc()){
                    borrCodes.add(borrCodesList.get(i).getBorrcode());
                    totalAmount += borrCodesList.get(i).getRemain_amount();

                    if(borrCodesList.get(i).isSelect()){
                        selectPartAmount += borrCodesList.get(i).getAmount();
                    }
                    if(borrCodesList.get(i).isSelectAll()){
                        selectAllAmount += borrCodesList.get(i).getRemain_amount();
                    }
                }
            }

            // Joins the checked codes with commas and no trailing comma; for example, A and B give
            // "A,B".
            for (int i = 0; i < borrCodes.size(); i++) {

                if( i == borrCodes.size()-1){
                    borrCode.append(borrCodes.get(i));
                }else{
                    borrCode.append(borrCodes.get(i));
                    borrCode.append(",");
                }
            }
            // If nothing is checked, the bean and the screen keep their earlier values.
            if(!TextUtils.isEmpty(borrCode)){

                // The amount left is the checked total minus the write-off sum.
                Double cancelAmount = selectPartAmount + selectAllAmount;
                double realityAmount  =  totalAmount - cancelAmount;

                categoryBean.setBorrCodes(borrCodes);
                categoryBean.setBorrCodesList(borrCodesList);
                categoryBean.setBorrcodes(borrCode.toString());
                categoryBean.setBorrowMoney(totalAmount);
                categoryBean.setCancelMoney(cancelAmount);
                categoryBean.setRealityMoney(realityAmount);

                mTvBoorrowNumber.setText(borrCode); // 借款编号
                mTvBoorrowAmount.setText(CommonUtil.formatDoule(totalAmount) + "元");
                mTvAmout.setText(CommonUtil.formatDoule(cancelAmount) +"元");
                mTvActualAmount.setText(CommonUtil.formatDoule(realityAmount) + "元");
                // Kept for the add-mode save check on the amount.
                cancelMoney = cancelAmount;
                Log.i("金额数值", "selectPartAmount: "+selectPartAmount+ "    selectAllAmount: "+selectAllAmount + "      totalAmount:  "+cancelAmount) ;
            }
        }
    }

    private void initJsonData( String type) {//解析数据

        // Reads the province asset and builds all three picker levels; this runs on the thread
        // started by the handler.
        String JsonData = new GetJsonDataUtil().getJson(this, "address_province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            // For each city, its name goes to the second level and its area names to the third.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Tells the handler the lists are ready. This is also sent after a parse failure, in which
        // case the lists are empty.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);

    }

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        // Each array element is turned into a JsonBean with Gson. A failure keeps the elements
        // parsed so far and posts MSG_LOAD_FAILED.
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    /**
     * Rebuilds a Date from the text of Date.toString and formats it as "yyyy-MM-dd " with a
     * trailing space. If formatting throws, the toLocaleString text is returned instead.
     */
    public static String dateToString(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd ", Locale.PRC);
        Date date = new Date(time);
        String times = date.toLocaleString();
        try {
            times = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending handler messages so that none is handled after the activity is
        // destroyed.
        if(mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
