/*
 * The url list and start index arrive through the intent. A pager adapter loads each url with
 * Glide into a new ImageView, and a page counter follows the selected page. The save button loads
 * the current page's url again as a bitmap and hands it to ShareUtil.saveBitmap, toasting the
 * result.
 */
package com.cyveren.yunclient.ui.activity.others;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.ui.view.ViewPagerFixed;
import com.cyveren.yunclient.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen gallery of image urls; a tap closes it, "save" stores the shown image in the album.
 */
public class PhotoBroserActivity extends BaseActivity {
    /**
     * Pager, counter text and save button; initData uses all three, so they must be set before it
     * runs.
     */
    ViewPagerFixed mViewPagerFixed;
    TextView mHint;
    TextView mSave;
    private List<String> mUrls;

    public static void startActivity(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, PhotoBroserActivity.class);
        // The list is copied into an ArrayList because the intent extra takes that type; a null
        // urls list fails on this copy.
        intent.putStringArrayListExtra("urls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_photo_broser);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mUrls = getIntent().getStringArrayListExtra("urls");
        // The start index defaults to 0 when the extra is missing.
        int position = getIntent().getIntExtra("position", 0);
        mViewPagerFixed.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // Glide loads asynchronously into the view. The pager creates and destroys pages
                // as they move in and out of range, each time with a fresh ImageView.
                Glide.with(mContext).load(mUrls.get(position)).into(imageView);
                // Tapping any image closes the gallery.
                imageView.setOnClickListener(v -> finish());
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the same view that instantiateItem returned keeps the container in step
                // with the identity check in isViewFromObject.
                container.removeView((View) object);
            }
        });
        mViewPagerFixed.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 2 of 5 urls shows 3/5.
                mHint.setText((position + 1) + "/" + mUrls.size());
            }
        });
        mViewPagerFixed.setCurrentItem(position);
        // Set directly because setCurrentItem raises onPageSelected only when the index changes,
        // which a start index of 0 does not.
        mHint.setText((position + 1) + "/" + mUrls.size());
        // Saving loads the url of the page shown at tap time again as a bitmap, rather than
        // reading it from the ImageView.
        mSave.setOnClickListener(v -> Glide.with(mContext).load(mUrls.get(mViewPagerFixed.getCurrentItem())).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // A true result from saveBitmap shows the saved-to-album toast, and false shows
                // the failure toast.
                showToast(ShareUtil.saveBitmap(mContext, resource) ? "已保存到相册" : "保存失败");
            }
        }));
    }
}
