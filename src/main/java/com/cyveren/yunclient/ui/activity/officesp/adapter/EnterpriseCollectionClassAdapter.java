/*
 * Shows enterprise collection categories as rows built on DefaultAdapter, each inflated from
 * item_home_other_top with a picture from getPic and a name from getName. The Context given to the
 * constructor is handed to every holder, so its setData can pass it to ImageLoader.
 */
package com.cyveren.yunclient.ui.activity.officesp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.ui.activity.officesp.bean.JobMenuBean;
import com.cyveren.yunclient.ui.activity.officesp.view.EqualImageView;

/*
 * 描    述：企业收藏分类适配器
 */
public class EnterpriseCollectionClassAdapter extends DefaultAdapter<JobMenuBean.ListBean> {

    private Context context;

    public EnterpriseCollectionClassAdapter(Context context){
        this.context = context;
    }

    @Override
    public BaseHolder<JobMenuBean.ListBean> getHolder(View v, int viewType) {
        return new EnterpriseCollectionClassHolder(v,context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_home_other_top;
    }

    class EnterpriseCollectionClassHolder extends BaseHolder<JobMenuBean.ListBean>{
        EqualImageView img_picture;
        TextView tv_name;
        /**
         * Needed only for the image-loading call in setData.
         */
        private Context context;

        public EnterpriseCollectionClassHolder(View itemView,Context context) {
            super(itemView);
            this.context = context;
            img_picture = (EqualImageView) itemView.findViewById(R.id.img_picture);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }

        @Override
        public void setData(JobMenuBean.ListBean data, int position) {
            ImageLoader.displayByUrlWhile2(context,data.getPic(),img_picture);
            tv_name.setText(data.getName());
        }
    }
}
