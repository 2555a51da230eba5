/*
 * Inflates the shared empty-state layout and fills it with an image and optional text, or inflates
 * any given layout without changes.
 */
package com.cyveren.yunclient.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;

public class EmptyViewUtil {
    /**
     * Sets only the image; the layout's text view keeps whatever the layout defines.
     */
    public static View getEmptyView(Context context,int imageId){
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty,null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(imageId);
        return view;
    }

    public static View getEmptyView(Context context,int imageId,String content,int txtColor) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_empty, null);
        ImageView imageView = view.findViewById(R.id.image);
        imageView.setImageResource(imageId);
        TextView textView = view.findViewById(R.id.text);
        // A null or empty content hides the text view entirely rather than leaving it blank.
        if (!TextUtils.isEmpty(content)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(content);
        } else {
            textView.setVisibility(View.GONE);
        }
        // Zero means "keep the layout's color", so a color value of 0 cannot be applied through
        // this method.
        if (txtColor !=0){
            textView.setTextColor(txtColor);
        }
        return view;
    }

    /**
     * Inflates the given resource with no parent and no changes.
     */
    public static View getEmptyView2(Context context,int resourceId) {
        return LayoutInflater.from(context).inflate(resourceId, null);
    }
}
