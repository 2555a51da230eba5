/*
 * Contacts home screen. It shows Fragment_Tab1 in R.id.fragment_content and requests version
 * information for the current user and cid. It passes that fragment whether to show the
 * information (is_display equal to 1), its title and its time.
 */
package com.cyveren.yunclient.ui.activity.contact;

import android.os.Bundle;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.mine.Version;
import com.cyveren.yunclient.http.ApiClient;
import com.cyveren.yunclient.http.callback.MyCallback;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.fragment.renzi.Fragment_Tab1;

public class ContactHomeActivity extends BaseActivity {


    Fragment_Tab1 fragment1;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_contact_home);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getUpdateData();
        fragment1 = new Fragment_Tab1();
        instantiateFrament(R.id.fragment_content, fragment1);
    }

    private void getUpdateData() {
        ApiClient.getApis_Contact().versionIndex(getUid(), AppContext.getInstance().getCid())
                .enqueue(new MyCallback<Version>() {
                    @Override
                    public void onSuccess(Version o, String message) {
                        // The null check covers a response that arrives before fragment1 is
                        // assigned.
                        if (fragment1 != null) {
                            fragment1.setUpdateData(o.getIs_display() == 1, o.getTitle(), o.getTime());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failure only shows the request error; the fragment is not told.
                        showRequestError(code, msg);
                    }
                });

    }

}
