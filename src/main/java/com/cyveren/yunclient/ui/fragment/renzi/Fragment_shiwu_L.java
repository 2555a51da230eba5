/*
 * Collects a request form and posts it to the server: a type picked from a dialog, free text,
 * pictures and one copy recipient. The click handlers set up in Fragment_shiwu_L_ViewBinding call
 * layout_type, chaosongren, del and submit. The recipient comes back from DepartmentActivity
 * through a preference entry, which onActivityResult reads. After a successful post, the optional
 * ToRightFragment callback is invoked. The picture strip keeps an add-picture placeholder as its
 * last entry, which getPics leaves out.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.entity.chat.Department;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.widget.SpacesItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Fragment_shiwu_L extends BaseFragment {
    LinearLayout parent;
    TextView mType;
    EditText mContent;
    RecyclerView mRecyclerviewPic;
    ImageView mChaosongren;
    ImageView del;
    QuickAdapter_Pic mQuickAdapter_pic;

    List<String> list_pic = new ArrayList<>();

    ToRightFragment mToRightFragment;
    /**
     * 0 means no type has been chosen yet. A pick from cc sets it to the index + 1, so it ranges
     * from 1 to 4.
     */
    private int type;//提交类型
    /**
     * Dialog labels in order, so that index + 1 gives the type code. These are the same codes that
     * Fragment_blcx maps to the same labels.
     */
    String cc[] = {"收入证明", "在职证明", "公积金提取", "其它"};

    /**
     * Holds at most one uid. onActivityResult clears it before adding, del empties it, and submit
     * sends only the first entry.
     */
    private List<String> list_chaosongren = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        initAdapter_Pic();

    }


    public void layout_type() {

        new AlertDialog.Builder(mContext)

                .setItems(cc, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        mType.setText(cc[which]);
                        // For example, choosing "公积金提取" at index 2 sets type to 3.
                        type = which + 1;

                    }
                })

                .create()
                .show();


    }

    public void chaosongren() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("chao_selected", true);
        // The current selection is passed to DepartmentActivity under "selected", with request
        // code 111.
        bundle.putSerializable("selected", (Serializable) list_chaosongren);
        gotoActivityForResult(DepartmentActivity.class, 111, bundle);
    }


    public void del() {
        del.setVisibility(View.GONE);
        // Puts the add icon back in place of the recipient's picture and hides the remove button,
        // so the form shows no recipient.
        mChaosongren.setImageResource(R.mipmap.tianjia_xiaoxi);
        list_chaosongren.clear();
    }

    public void submit() {
        // Both checks run before the loading dialog appears, so a rejected form only shows a toast
        // and sends nothing.
        if (type == 0) {
            showToast("请选择办理类型");
            return;
        }
        if (list_chaosongren.size() == 0) {
            showToast("请选择抄送人");

            return;
        }
        showLoadingDialog();
        // The content is trimmed, the pictures go as one comma-joined string, and the single
        // recipient uid is the last argument.
        ApiClient.getApis_Renzi().post_shiwu(getUid(), type, mContent.getText().toString().trim(), getPics(), list_chaosongren.get(0)).enqueue(new MyCallback<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel useritems, String resultMsg) {
                dismissLoadingDialog();
                showToast(resultMsg);
                if (mToRightFragment != null) {
                    mToRightFragment.toRight();
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                showRequestError(errorCode, msg);
            }
        });


    }


    public void setToRightFragment(ToRightFragment toRightFragment) {
        this.mToRightFragment = toRightFragment;
    }

    public interface ToRightFragment {
        void toRight();
    }

    /**
     * Joins every entry except the last one, the placeholder, with commas and then trims the final
     * comma. For example, ["a", "b", null] gives "a,b," and then "a,b".
     */
    public String getPics() {

        String pics = "";

        // the last entry is the "add picture" placeholder
        for (int i = 0; i < list_pic.size() - 1; i++) {
            pics += list_pic.get(i) + ",";
        }

        if (pics.endsWith(",")) {
            pics = pics.substring(0, pics.length() - 1);
        }


        return pics;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The pick is read from the "chaosongren" preference rather than from the Intent, whatever
        // the request code. Only a non-empty parsed list changes the form.
        String perosnJson = AppContext.getPreUtils().getString("chaosongren", "");
        // Any exception in this block is swallowed, which leaves the earlier recipient in place.
        try {
            List<Department.DepartmentBean> list = new Gson().fromJson(perosnJson, new TypeToken<List<Department.DepartmentBean>>() {
            }.getType());

            // Only the first chosen person is kept. The preference entry is removed after use, so
            // a later result does not pick it up again.
            if (list != null && list.size() != 0) {
                ImageLoader.displayByUrlWithErrorPortrait_Round(mContext, list.get(0).getPic(), mChaosongren);
                del.setVisibility(View.VISIBLE);
                list_chaosongren.clear();
                list_chaosongren.add(list.get(0).getUid());
                AppContext.getPreUtils().remove("chaosongren");

            }
        } catch (Exception e) {

        }


    }



    public void initAdapter_Pic() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewPic.setLayoutManager(mLayoutManager);
        mRecyclerviewPic.addItemDecoration(new SpacesItemDecoration(5));
        mQuickAdapter_pic = new QuickAdapter_Pic();
        mRecyclerviewPic.setAdapter(mQuickAdapter_pic);
        // The null entry is the add-picture placeholder. It is added before setNewData, so the
        // strip starts with only that cell.
        list_pic.add(null);
        mQuickAdapter_pic.setNewData(list_pic);
        mRecyclerviewPic.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                list_pic.size();
            }
        });


        mRecyclerviewPic.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert wires a del listener only on real pictures, so the placeholder cannot be
                // removed here. notifyDataSetChanged rebinds every cell, so the new last cell is
                // drawn as the placeholder.
                if (view.getId() == R.id.del) {
                    list_pic.remove(position);
                    mQuickAdapter_pic.notifyDataSetChanged();
                }


            }
        });


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_shiwu_l;
    }


    class QuickAdapter_Pic extends BaseQuickAdapter<String, BaseViewHolder> {
        public QuickAdapter_Pic() {
            super(R.layout.item_swbl_pic, list_pic);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {


            int position = helper.getPosition();
            // The cell at the last position is drawn as the placeholder whatever its item, with
            // its delete button hidden. Every other cell loads its URL and shows a delete button
            // that feeds the child-click handler.
            if (position == list_pic.size() - 1) {
                helper.setImageResource(R.id.image, R.mipmap.tianjiazhaoxiangji_banlishiwu);
                helper.setVisible(R.id.del, false);
            } else {
                ImageView imageView = helper.getView(R.id.image);

                ImageLoader.displayByUrl(mContext, item, imageView);
                helper.setVisible(R.id.del, true).addOnClickListener(R.id.del);
            }


        }
    }

}
