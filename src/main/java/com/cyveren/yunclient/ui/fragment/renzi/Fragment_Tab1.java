/*
 * Hosts a MyConversationFragment in R.id.rong_content and acts as its ClickListener. It routes
 * department, version and service clicks to activities, to a delete dialog or to KefuUtil. It also
 * pushes data into that child: the last message from Unicorn at start, and version notices through
 * setUpdateData. bindClick handles the search, back and add views bound by
 * Fragment_Tab1_ViewBinding.
 */
package com.cyveren.yunclient.ui.fragment.renzi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.base.EmptyModel;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.activity.MainActivity;
import com.cyveren.yunclient.ui.activity.contact.DepartmentActivity;
import com.cyveren.yunclient.ui.activity.contact.SearchContactActivity;
import com.cyveren.yunclient.ui.activity.contact.UpdateListActivity;
import com.cyveren.yunclient.ui.base.BaseFragment;
import com.cyveren.yunclient.ui.view.MorePopWindow;
import com.cyveren.yunclient.util.KefuUtil;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.msg.UnicornMessage;

import java.util.List;

import io.rong.imkit.utilities.OptionsPopupDialog;

public class Fragment_Tab1 extends BaseFragment implements MyConversationFragment.ClickListener {
    MyConversationFragment mConversationListFragment;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The child is created and given this fragment as listener before it is placed in the
        // container, so its callbacks reach this fragment from the start.
        mConversationListFragment = new MyConversationFragment();
        mConversationListFragment.setClickListener(this);
        instantiateFrament(R.id.rong_content, mConversationListFragment);
        // Runs after the child field is assigned, so the null check inside setServiceData passes
        // on this call.
        setServiceData();
        // As a tab of the main screen there is nothing to go back to.
        if (getActivity() instanceof MainActivity) {
            mBaseview.findViewById(R.id.back).setVisibility(View.GONE);
        }
    }


    /**
     * Queries the last message and passes it to the child together with mContext. Before initData
     * has created the child, this does nothing.
     */
    public void setServiceData() {
        UnicornMessage lastMessage = Unicorn.queryLastMessage();
        if (mConversationListFragment != null) {
            mConversationListFragment.updateServiceContent(mContext, lastMessage);
        }
    }

    /**
     * Passes topshow, content and id to the child unchanged. A call made before initData is
     * dropped.
     */
    public void setUpdateData(boolean topshow, String content, String id) {
        if (mConversationListFragment != null) {
            mConversationListFragment.updateVersionContent(mContext, topshow, content, id);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_tab1;
    }

    /**
     * Dispatches on the view id; any id other than the three listed does nothing. The add case
     * opens a MorePopWindow anchored at the tapped view, which needs mContext to be an Activity.
     */
    public void bindClick(View view) {
        switch (view.getId()) {
            case R.id.root_search:
                gotoActivity(SearchContactActivity.class);
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.add:
                MorePopWindow morePopWindow = new MorePopWindow((Activity) mContext);
                morePopWindow.showPopupWindow(view);
                break;
        }
    }

    @Override
    public void departmentClick() {
        gotoActivity(DepartmentActivity.class);
    }

    @Override
    public void versionLongCick() {
        // Shows a one-option dialog. Choosing index 0 sends versionHide with the current uid and
        // cid. Only on success does the child hide its update layout; on failure the error is
        // shown and the layout stays.
        OptionsPopupDialog options = OptionsPopupDialog.newInstance(getActivity(), new String[]{"删除"})
                .setOptionsPopupDialogListener(new OptionsPopupDialog.OnOptionsItemClickedListener() {

                    @Override
                    public void onOptionsItemClicked(int which) {
                        if (which == 0) {
                            ApiClient.getApis_Contact().versionHide(getUid(), AppContext.getInstance().getCid()).enqueue(new MyCallback<List<EmptyModel>>() {
                                @Override
                                public void onSuccess(List<EmptyModel> responseData, String msg) {
                                    if (mConversationListFragment != null) {
                                        mConversationListFragment.hideUpdateLayout();
                                    }
                                }

                                @Override
                                public void onFailure(int code, String msg) {
                                    showRequestError(code, msg);
                                }
                            });
                        }
                    }
                });
        options.show();
    }

    @Override
    public void versionClick() {
        gotoActivity(UpdateListActivity.class);
    }

    @Override
    public void serviceClick() {
        KefuUtil.openWYQY(mContext);
    }

}
