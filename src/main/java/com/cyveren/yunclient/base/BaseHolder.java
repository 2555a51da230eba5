/*
 * View holder that caches child-view lookups per item and offers chainable setters for text,
 * images and click listeners. getHolder inflates a layout into a new holder for the adapter. Each
 * setter finds its target through getViewId, so when a recycled row is bound again, findViewById
 * is skipped after the first lookup.
 */
package com.cyveren.yunclient.base;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.app.AppContext;

public class BaseHolder extends RecyclerView.ViewHolder {
    private View itemView;
    /**
     * Keyed by view id, filled lazily by getViewId, and kept for the holder's lifetime.
     */
    private SparseArray<View> views;// 对象优化

    public View getItemView() {
        return itemView;
    }

    public BaseHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        views = new SparseArray<>();
    }

    /**
     * 获得控件
     */
    public <T extends View> View getViewId(int id) {
        // The first call for an id searches the item's view tree and stores the result. Later
        // calls return the stored view.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * 指定holder
     * @param layoutId
     * @param parent
     * @param <T>
     * @return
     */
    public static <T extends BaseHolder> T getHolder(int layoutId, ViewGroup parent) {

        // Inflates with the application context. The parent supplies layout params, while
        // attachToRoot false leaves attaching to the RecyclerView. The object created is always a
        // plain BaseHolder, cast to the caller's T.
        return (T) new BaseHolder(LayoutInflater.from(AppContext.getAppContext()).inflate(layoutId,parent,false));
    }


    /***********这里加常用的事件********************/
    /**
     * 单击事件
     * @param id
     * @param listener
     * @return
     */
    public BaseHolder setOnClickListener(int id, View.OnClickListener listener) {
        getViewId(id).setOnClickListener(listener);
        // Returning this allows chains such as holder.setText(nameId, name).setImageView(iconId,
        // url).
        return this;
    }

    /**
     * 设置文字事件
     * @param id
     * @param text
     * @return
     */
    public BaseHolder setText(int id, String text) {
        ((TextView) getViewId(id)).setText(text);
        // The view with this id must be a TextView, otherwise the cast throws ClassCastException.
        return this;
    }

    /**
     * 设置文字事件
     * @param id
     * @param textId
     * @return
     */
    public BaseHolder setText(int id, int textId) {
        ((TextView) getViewId(id)).setText(textId);
        // textId is a string resource id, not a number to display.
        return this;
    }

    /**
     * 设置图片
     * @param id
     * @param url
     * @return
     */
    public BaseHolder setImageView(int id,String url){
        // Glide loads the URL asynchronously into the ImageView, tied to the application context.
        Glide.with(AppContext.getAppContext()).load(url).into((ImageView)getViewId(id));
        return this;
    }

    /**
     * 设置图片
     * @param id
     * @param resource
     * @return
     */
    public BaseHolder setImageView(int id,int resource){
        ((ImageView)getViewId(id)).setImageResource(resource);
        // resource is a drawable resource id, and the view must be an ImageView.
        return this;
    }

    /**
     * 设置图片
     * @param id
     * @param bitmap
     * @return
     */
    public BaseHolder setImageView(int id,Bitmap bitmap){
        ((ImageView)getViewId(id)).setImageBitmap(bitmap);
        return this;
    }
}
