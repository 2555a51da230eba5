/*
 * Shows a white dialog with a title and a DragImageView, and from its constructor fetches a
 * captcha whose two Base64 images become the background and the piece. The response's token and
 * secret key are kept in fields. When the user lets go of the slider, the reported x goes to
 * OnResultsListener together with them and the DragImageView, so the listener can show the outcome
 * on that view.
 */
package com.cyveren.yunclient.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.base.BaseResponse;
import com.cyveren.yunclient.entity.CaptchaGetIt;
import com.cyveren.yunclient.http.ApiClient2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 滑块验证码：从服务端取底图和拼图块，拖动结束后把横坐标、token 和密钥交给 OnResultsListener
 */
public class BlockPuzzleDialog extends Dialog {
    private DragImageView dragView;
    /**
     * Filled by each captcha response; null until the first one arrives.
     */
    private String token;
    private String secretKey;
    private OnResultsListener mOnResultsListener;

    public interface OnResultsListener {
        void checkCapteCha(double x, String token, String secretKey, DragImageView dragImageView);
    }

    public BlockPuzzleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 15 dp in pixels for this screen's density, used for the root padding and the gap under
        // the title.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText("请完成安全验证");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.parseColor("#333333"));
        title.setPadding(0, 0, 0, padding);
        root.addView(title);
        dragView = new DragImageView(context);
        root.addView(dragView);
        setContentView(root);

        // The listener field is read only when a drag ends, so setOnResultsListener may be called
        // after construction.
        dragView.setDragListener(new DragImageView.DragListener() {
            @Override
            public void onDrag(double x) {
                if (mOnResultsListener != null) {
                    mOnResultsListener.checkCapteCha(x, token, secretKey, dragView);
                }
            }
        });
        loadCaptcha();
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        mOnResultsListener = onResultsListener;
    }

    public void loadCaptcha() {
        ApiClient2.getVerify().getCaptcah().enqueue(new Callback<BaseResponse<CaptchaGetIt>>() {
            @Override
            public void onResponse(Call<BaseResponse<CaptchaGetIt>> call, Response<BaseResponse<CaptchaGetIt>> response) {
                // An empty body or missing data shows a toast and keeps any earlier token, key and
                // images.
                if (response.body() == null || response.body().getData() == null) {
                    Toast.makeText(getContext(), "验证码加载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                CaptchaGetIt data = response.body().getData();
                token = data.getToken();
                secretKey = data.getSecretKey();
                Bitmap cover = decode(data.getOriginalImageBase64());
                Bitmap block = decode(data.getJigsawImageBase64());
                // If either image fails to decode, the new token and key are kept but the view
                // still shows the old images, with its slider unchanged.
                if (cover != null && block != null) {
                    dragView.setUp(cover, block);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CaptchaGetIt>> call, Throwable t) {
                Toast.makeText(getContext(), "验证码加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private Bitmap decode(String base64) {
        // Null text gives null, and so do bytes BitmapFactory can't read; in both cases
        // loadCaptcha skips setUp.
        if (base64 == null) return null;
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
