/*
 * Collects name, ID number, occupation, address, bank card and phone for opening an account,
 * uploads both sides of an ID photo, then runs a two-step server exchange through the presenter. A
 * photo goes from a camera-or-album choice through optional compression to upload, and the
 * returned file ids are kept in frontSide and backSide. A valid submit opens a code popup. Asking
 * for a code sends the form and image ids, and the reply's order numbers are stored. Entering the
 * code sends those numbers back with the form to create the account, and the screen then closes.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.base.BaseMvpActivity;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.mine.CodeBean;
import com.cyveren.yunclient.entity.mine.CreateAccountBean;
import com.cyveren.yunclient.entity.mine.OccupationBean;
import com.cyveren.yunclient.entity.mine.WalletPhoneBean;
import com.cyveren.yunclient.ui.base.annotation.ActivityFragmentInject;
import com.cyveren.yunclient.ui.mall_new.presenter.OpenAccountPresenter;
import com.cyveren.yunclient.ui.mall_new.view.OpenAccountView;
import com.cyveren.yunclient.util.RegexUtil;
import com.cyveren.yunclient.util.TakePictureManager;
import com.cyveren.yunclient.widget.CodePopup;
import com.cyveren.yunclient.widget.ExaminePopup;
import com.cyveren.yunclient.widget.pickerview.helper.PopOccupationHelper;

import io.rong.imkit.utilities.OptionsPopupDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view, receiving results through OpenAccountView, and as the listener for
 * both popups: getCode and submit come from the code popup, thisFinish from the exit popup.
 */
@ActivityFragmentInject(contentViewId = R.layout.ac_open_account)
public class OpenAccountActivity extends BaseMvpActivity<OpenAccountPresenter> implements OpenAccountView, CodePopup.PopupClickListener, ExaminePopup.PopupClickListener {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_idCard)
    EditText et_idCard;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_bank_card)
    EditText et_bank_card;
    @BindView(R.id.tv_submit)
    Button tv_submit;
    @BindView(R.id.img_id_positive)
    ImageView img_id_positive;
    @BindView(R.id.img_id_back)
    ImageView img_id_back;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.check_a)
    CheckBox check_a;
    @BindView(R.id.tv_grxy)
    TextView tv_grxy;
    @BindView(R.id.check_b)
    CheckBox check_b;
    @BindView(R.id.tv_paxy)
    TextView tv_paxy;
    @BindView(R.id.tv_sqtk)
    TextView tv_sqtk;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Occupation list shown by the picker, replaced whole by each getOccupation response.
     */
    private List<OccupationBean> data = new ArrayList<>();
    private PopOccupationHelper mPopListHelper;
    /**
     * Set to true only by a pick in the occupation picker; submit refuses to continue while it is
     * false.
     */
    private boolean isOccupation = false;
    /**
     * Server file ids from uploadPhotoSuccess; an empty string means that side has not been
     * uploaded yet, which the submit checks test with "".equals.
     */
    private String frontSide = "";
    private String backSide = "";
    private String occupation = "";
    /**
     * Base64 copies of uploaded images, appended once per upload, so retaking a side adds a second
     * entry rather than replacing the first.
     */
    public List<String> pick_pic = new ArrayList<>();
    /**
     * These three stay empty until the code request's response fills them; submit sends whatever
     * they hold at that moment.
     */
    private String otpOrderNo = "";
    private String imageOrderNo = "";
    private String businessNo = "";
    private CodePopup popup;
    /**
     * Used as the media type for every text part in the request maps, including plain strings that
     * are not JSON.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private ExaminePopup examinePopup;

    /**
     * One handler for every clickable view; the agreement links only open AgreementActivity with a
     * title and a page address in the bundle.
     */
    @OnClick({R.id.img_id_positive, R.id.img_id_back, R.id.tv_occupation, R.id.tv_submit, R.id.tv_fwgrxx, R.id.tv_grxy, R.id.tv_paxy, R.id.tv_sqtk, R.id.title_back_tv})
    public void onClick(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            //点击选择照片
            case R.id.img_id_positive:
                selectFromGalleryAndCapture(img_id_positive, 1);
                break;
            case R.id.img_id_back:
                selectFromGalleryAndCapture(img_id_back, 2);
                break;
            case R.id.tv_occupation:
                // The helper is built on the first tap after each occupation list response and
                // reused, together with the list that data held at that time.
                if (mPopListHelper == null) {
                    // The callback shows the second string in tv_occupation but stores the third
                    // as the occupation value later sent to the server.
                    mPopListHelper = new PopOccupationHelper(context, data, new PopOccupationHelper.OnClickOkListener() {
                        @Override
                        public void onClickOk(int position, String province, String city) {
                            tv_occupation.setText(province);
                            occupation = city;
                            isOccupation = true;
                        }
                    });
                }
                mPopListHelper.show(v);
                break;
            case R.id.tv_fwgrxx:
                bundle = new Bundle();
                bundle.putString("title", "开立平安银行II类户服务个人信息授权协议");
                bundle.putString("url", "file:android_asset/wugrxx.html");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_grxy:
                bundle = new Bundle();
                bundle.putString("title", "个人银行结算账户跨行收付款服务协议");
                bundle.putString("url", "https://www.openaccount.example/conceal/PersonalBankSettlement.html");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_paxy:
                bundle = new Bundle();
                bundle.putString("title", "平安银行电子II、III类服务协议");
                bundle.putString("url", "https://www.openaccount.example/conceal/PingAnBankElectronicService.html");
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_sqtk:
                bundle = new Bundle();
                bundle.putString("title", "授权条款");
                bundle.putString("url", "https://www.openaccount.example/conceal/EnablingClause.html");
                startActivity(AgreementActivity.class, bundle);
                break;
            //开户申请
            case R.id.tv_submit:
                // Checks run in this order and the first failure shows its toast and stops, so
                // only one message appears per tap; for example a 15-digit card number passes the
                // empty check but fails the length check of at least 16.
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    showtoast("请输入姓名");
                } else if (TextUtils.isEmpty(et_idCard.getText().toString())) {
                    showtoast("请输入身份证号");
                } else if (!RegexUtil.checkIdCard(et_idCard.getText().toString())) {
                    showtoast("请输入正确的身份证号");
                } else if (!isOccupation) {
                    showtoast("请选择职业");
                } else if (TextUtils.isEmpty(et_address.getText().toString())) {
                    showtoast("请输入家庭住址");
                } else if (TextUtils.isEmpty(et_bank_card.getText().toString())) {
                    showtoast("请输入银行卡号");
                } else if (et_bank_card.getText().toString().length() < 16) {
                    showtoast("请输入正确的银行卡号");
                } else if ("".equals(frontSide)) {
                    showtoast("请上传身份证正面图片");
                } else if ("".equals(backSide)) {
                    showtoast("请上传身份证反面图片");
                } else if (TextUtils.isEmpty(et_phone.getText().toString())) {
                    showtoast("请输入手机号码");
                } else if (et_phone.getText().toString().length() != 11) {
                    showtoast("请输入正确的手机号码");
                } else if (!check_a.isChecked()) {
                    showtoast("请仔细阅读协议");
                } else if (!check_b.isChecked()) {
                    showtoast("请仔细阅读协议");
                } else {
                    // The popup is built once and reused; the phone is pushed in on every show so
                    // an edited number reaches it, and a second tap while it is open does nothing.
                    if (popup == null) {
                        popup = new CodePopup(this, this, this, v);
                    }
                    if (!popup.isShowing()) {
                        popup.setPhone(et_phone.getText().toString());
                        popup.show(v);
                    }
                }
                break;
            case R.id.title_back_tv:
                // Created lazily and shared with the back-key path in onKeyDown.
                if (examinePopup == null) {
                    examinePopup = new ExaminePopup(this, context, this);
                }
                examinePopup.show(v);
                break;
        }
    }

    //获取验证码
    private void sendCode(View v) {
        // Reached from getCode after the popup starts its countdown; the loading indicator is
        // hidden in the sendCode(CodeBean) callback.
        showLoading();
        Map<String, RequestBody> params = new HashMap<>();
        JSONObject bizKey = new JSONObject();
        params.put("idNo", RequestBody.create(JSON, et_idCard.getText().toString()));
        // The ID type "1" is sent both as its own part and inside bizKey, and submit sends the
        // same value.
        params.put("idType", RequestBody.create(JSON, "1"));
        params.put("frontSide", RequestBody.create(JSON, frontSide));
        params.put("backSide", RequestBody.create(JSON, backSide));
        params.put("trueName", RequestBody.create(JSON, et_name.getText().toString()));
        params.put("occupation", RequestBody.create(JSON, occupation));
        params.put("homeAddress", RequestBody.create(JSON, et_address.getText().toString()));
        params.put("scene1", RequestBody.create(JSON, "RH"));
        try {
            bizKey.put("trueName", et_name.getText().toString());
            bizKey.put("idType", "1");
            bizKey.put("idNo", et_idCard.getText().toString());
            bizKey.put("bindCardNo", et_bank_card.getText().toString());
            bizKey.put("mobileNo", et_phone.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // bizKey travels as one part whose body is the JSON text of name, ID type and number, card
        // and phone.
        params.put("bizKey", RequestBody.create(JSON, bizKey.toString()));
        // submit reuses "OA001" as its scene value, so the code and the account request share it.
        params.put("scene2", RequestBody.create(JSON, "OA001"));
        params.put("mobileNo", RequestBody.create(JSON, et_phone.getText().toString()));
        presenter.sendCode(params, v);

    }

    /**
     * These two values only choose the branch in takePhotoWithAlbum; they are not the request
     * codes forwarded in onActivityResult.
     */
    private static final int REQUEST_CODE_TAKE_CAMERA = 0x70;
    private static final int REQUEST_CODE_OPEN_ALBUM = 0x71;
    private TakePictureManager takePictureManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request codes 101 or 102 go to the picture manager; any other result
        // gets only the superclass handling.
        if (requestCode == 101 || requestCode == 102) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to whichever manager the latest photo pick created.
        takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //选择身份证照片
    public void selectFromGalleryAndCapture(final ImageView imageView, final int num) {
        String[] items = {"拍照", "图库选择"};
        OptionsPopupDialog.newInstance(context, items).setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {
            @Override
            public void onOptionsItemClicked(int which) {
                // Option 0 opens the camera; any other index opens the album.
                if (which == 0) {
                    takePhotoWithAlbum(REQUEST_CODE_TAKE_CAMERA, imageView, num);
                } else {
                    takePhotoWithAlbum(REQUEST_CODE_OPEN_ALBUM, imageView, num);
                }
            }
        }).show();
    }

    public void takePhotoWithAlbum(final int id, final ImageView imageView, final int num) {
        // A fresh manager per pick, so results and permission callbacks reach the latest one, and
        // the imageView and num captured in its callback decide which ID side the photo fills.
        takePictureManager = new TakePictureManager(this);
        switch (id) {
            case REQUEST_CODE_TAKE_CAMERA:
                takePictureManager.startTakeWayByCarema();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isSuccesses, File outFile, Uri imageFilePath) {
                        preUpload(outFile, imageFilePath.getPath(), imageView, num);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {

                    }
                });
                break;
            case REQUEST_CODE_OPEN_ALBUM:
                takePictureManager.startTakeWayByAlbum();
                takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
                    @Override
                    public void successful(boolean isSuccess, File outFile, Uri imageFilePath) {
                        preUpload(outFile, imageFilePath.getPath(), imageView, num);
                    }

                    @Override
                    public void failed(int errorCode, List<String> deniedPermissions) {
                    }
                });
                break;
        }
    }


    public void preUpload(File ff, final String imageFilePath, final ImageView imageView, final int num) {
        showLoading();
        // Files over 500000 bytes are compressed toward that size before upload; for example a
        // 1200000-byte photo is compressed first, a 400000-byte one is uploaded as is. Loading is
        // hidden on a compression error or later in uploadPhotoSuccess.
        if (ff.length() > 500000) {
            Luban.compress(context, ff).setMaxSize(500000).launch(new OnCompressListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    uploadPic(file, imageFilePath, imageView, num);
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    showtoast("压缩失败");
                }
            });
        } else {
            uploadPic(ff, imageFilePath, imageView, num);
        }
    }

    public void uploadPic(File ff, String imageFilePath, final ImageView imageView, final int num) {
        InputStream inputStream = null;
        try {

            // The Base64 copy is read from the original picture path, not from ff, which may be
            // the compressed file.
            inputStream = new FileInputStream(imageFilePath);  //文件路径
            byte[] buffer = null;
            // The buffer is sized from available(), and one read call is made to fill it.
            buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            pick_pic.add(Base64.encodeToString(buffer, Base64.DEFAULT));
            Log.e("pic result", "" + pick_pic.size());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }

        // The upload itself uses ff, which is the compressed file when compression ran, sent as
        // the form part "file" with an image/png type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), ff);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", ff.getName(), requestFile);
        Map<String, RequestBody> params = new HashMap<>();
        // The logged-in user's id is sent alongside the file.
        params.put("userid", RequestBody.create(JSON, AppContext.getInstance().getUserId_2()));
        // imageView and num are passed to the presenter so the upload result can be tied to the
        // right ID side and preview.
        presenter.WalletPhoto(params, body, imageView, num);

    }

    @Override
    public void initView() {
        super.initView();
        title.setText("申请开户");
        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The occupation list is fetched again on every resume, including after returning from an
        // agreement page.
        presenter.getOccupation();
    }


    @Override
    protected OpenAccountPresenter createPresenter() {
        return new OpenAccountPresenter(this);
    }


    @Override
    public void getOccupation(List<OccupationBean> data) {
        this.data = data;
        // Dropping the helper makes the next occupation tap build a new picker over the fresh
        // list.
        mPopListHelper = null;
    }


    @Override
    public void uploadPhotoSuccess(WalletPhoneBean walletPhonebean, final String imageFilePath, final ImageView imageView, int number) {
        hideLoading();
        // Number 1 is the front side; any other number is stored as the back side.
        if (number == 1) {
            frontSide = walletPhonebean.getFileId();
        } else {
            backSide = walletPhonebean.getFileId();
        }
        // The preview shows the local image path, not the server copy, and is posted to the UI
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageLoader.displayByUrl(context, imageFilePath, imageView);
            }
        });

    }

    @Override
    public void sendCode(CodeBean bean, View v) {
        hideLoading();
        // Kept for submit, which sends these three values with the entered code.
        otpOrderNo = bean.getOtpOrderNo();
        imageOrderNo = bean.getImageOrderNo();
        businessNo = bean.getBusinessNo();

    }

    @Override
    public void createAccount(CreateAccountBean bean) {
        hideLoading();
        // The popup exists here because account creation can only start from its submit callback.
        if (popup.isShowing()) {
            popup.zDismiss();
        }
        showtoast("开户成功");
        finish();
    }

    @Override
    public void getCode(View v) {
        // The countdown starts before the request is sent, whether or not the request succeeds.
        popup.runTimer();
        sendCode(v);
    }

    @Override
    public void submit(String number) {
        // number is the code typed in the popup; loading is hidden in the createAccount callback.
        showLoading();
        Map<String, RequestBody> params = new HashMap<>();
        params.put("thirdId", RequestBody.create(JSON, AppContext.getInstance().getUserId_2()));//三方用户id
        params.put("businessNo", RequestBody.create(JSON, businessNo));//开户请求唯一标识
        params.put("imageOrderNo", RequestBody.create(JSON, imageOrderNo));//影像订单号
        params.put("trueName", RequestBody.create(JSON, et_name.getText().toString()));//姓名
        params.put("idNo", RequestBody.create(JSON, et_idCard.getText().toString()));//证件号
        params.put("idType", RequestBody.create(JSON, "1"));//证件类型
        params.put("bindCardNo", RequestBody.create(JSON, et_bank_card.getText().toString()));//银行卡号
        params.put("mobileNo", RequestBody.create(JSON, et_phone.getText().toString()));//手机号
        params.put("scene", RequestBody.create(JSON, "OA001"));//业务场景
        params.put("otpOrderNo", RequestBody.create(JSON, otpOrderNo));//验证码流水号
        params.put("otpValue", RequestBody.create(JSON, number));//验证码
        params.put("occupation", RequestBody.create(JSON, occupation));//职业
        params.put("homeAddress", RequestBody.create(JSON, et_address.getText().toString()));//家庭住址
        presenter.createAccount(params);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and the exit popup shown over ll_content; the screen only
        // closes when that popup calls thisFinish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (examinePopup == null) {
                examinePopup = new ExaminePopup(this, context, this);
            }
            examinePopup.show(ll_content);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void thisFinish() {
        // Called from ExaminePopup once the user confirms leaving.
        finish();
    }
}
