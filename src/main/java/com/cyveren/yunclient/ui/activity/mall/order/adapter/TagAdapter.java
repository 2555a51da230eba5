/*
 * Holds a growing list of picture entries and turns each into a thumbnail row. An entry whose text
 * form is empty becomes the add-picture tile with its delete mark hidden. Any other entry is
 * loaded by Glide as an image URL, with the delete mark shown.
 */
package com.cyveren.yunclient.ui.activity.mall.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image tags of one review: an empty entry is the "add picture" tag, any other entry a picture with
 * its delete mark.
 */
public class TagAdapter<T> extends BaseAdapter {
    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call, with no parent and without using convertView, so each
        // returned view is built fresh.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_swbl_pic, null);
        ImageView image = view.findViewById(R.id.image);
        ImageView del = view.findViewById(R.id.del);
        String url = String.valueOf(mDataList.get(position));
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(R.mipmap.icon_add_pic);
            del.setVisibility(View.GONE);
        } else {
            Glide.with(mContext).load(url).into(image);
            del.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Appends to the current entries without clearing them, so duplicates stay, then refreshes any
     * attached view.
     */
    public void onlyAddAll(List<T> datas) {
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
