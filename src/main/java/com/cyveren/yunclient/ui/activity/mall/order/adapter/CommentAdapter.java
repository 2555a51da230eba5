/*
 * Turns a list of CommentsInfo into evaluation rows, each with a product picture, a tag strip of
 * comment images, a rating bar and a text box. Because RecyclerView reuses row views, typed text,
 * ratings and which positions have been bound are kept in maps keyed by adapter position, and
 * onBindViewHolder detaches old listeners before restoring values. Tag taps and rating changes go
 * out through OnStatusListener, and callers read results back with getContent and getCommentImgs.
 */
package com.cyveren.yunclient.ui.activity.mall.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.mall.CommentsInfo;
import com.cyveren.yunclient.widget.flowtaglayout.FlowTagLayout;
import com.cyveren.yunclient.widget.flowtaglayout.OnTagSelectListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private ArrayList<CommentsInfo> list;
    private Context context;
    /**
     * Parallel to list: each bind reads images.get(position) for every position below list.size(),
     * so images needs at least that many entries.
     */
    private ArrayList<String> images;
    private Map<Integer, String> contents = new HashMap<>();
    /**
     * Rating per position; a position with no entry gets 5 on its first bind.
     */
    Map<Integer, Integer> mRatMap = new HashMap<>();
    /**
     * Gains an entry for each position bound, set to false at the end of every bind and to true
     * when the rating listener fires; only its size is read.
     */
    Map<Integer,Boolean> isRatingBars = new HashMap<>();
    private OnStatusListener onStatusListener;
    public void setOnStatusListener(OnStatusListener onStatusListener) {
        this.onStatusListener = onStatusListener;
    }
    /**
     * The lists are stored by reference, so changes made by the caller show up at the next bind.
     */
    public CommentAdapter(ArrayList<String> images, ArrayList<CommentsInfo> list, Context context) {
        this.list = list;
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evalution, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.flComment.setTagCheckedMode(1);
        TagAdapter tagAdapter = new TagAdapter<String>(context);
        holder.flComment.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(list.get(position).getCommentImgs());
        Glide.with(context).load(images.get(position)).into(holder.mIcPic);
        final boolean[] isRatingBar = {false};
        // The previous watcher is kept in the view's tag; removing it before setText stops the
        // restored text from being written into another position's entry.
        if (holder.mEtContent.getTag() instanceof TextWatcher){
            holder.mEtContent.removeTextChangedListener((TextWatcher) (holder.mEtContent.getTag()));
        }
        if (!TextUtils.isEmpty(contents.get(position))){
            holder.mEtContent.setText(contents.get(position));
        }else {
            holder.mEtContent.setText("");
        }
        // Cleared so the setRating calls below do not report to initRating or change the maps.
        holder.mRatComment.setOnRatingBarChangeListener(null);
        // The sizes match once every position has been bound at least once. Example: with three
        // rows, the first bind of row 0 finds size 0, takes the else branch and stores and shows
        // 5.
        if (isRatingBars.size()==images.size()){
            holder.mRatComment.setRating(mRatMap.get(position));
            Log.i("mRatMap",mRatMap.get(position)+"评分");
            Log.i("mRatMap",isRatingBars.size()+"多少");
        }else {
            // Whichever path runs, the row ends up showing the rating stored for its position.
            if (mRatMap.get(position)!=null){
                if (mRatMap.get(position)!=5){
                    holder.mRatComment.setRating(mRatMap.get(position));
                }
            }else {
                mRatMap.put(position,5);
            }
            holder.mRatComment.setRating(mRatMap.get(position));
        }

        holder.flComment.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Only the first selected index is used. An empty image string calls
                // onSetStatusListener with the row; any other string calls onDeleteListener with
                // the row and the image index. A listener must be set before the first tap.
                String imgUrl = list.get(position).getCommentImgs().get(selectedList.get(0));
                if(imgUrl.equals("")){
                    onStatusListener.onSetStatusListener(position);
                }else{
                    onStatusListener.onDeleteListener(position,selectedList.get(0));
                }

            }
        });

       TextWatcher textWatcher = new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(Editable s) {
               // Stores the whole text on each edit, under the position captured when this row was
               // bound.
               contents.put(position, s.toString());
           }
       };

        RatingBar.OnRatingBarChangeListener ratingBarListener = new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The listener is told before the map is updated, and any change marks the
                // position true.
                onStatusListener.initRating(position, (int) rating);
                mRatMap.put(position,(int)rating);
                Log.i("RatingBar",rating+"");
                   isRatingBar[0] =true;
                isRatingBars.put(position,isRatingBar[0]);

            }
        };
        holder.mEtContent.addTextChangedListener(textWatcher);
        // Kept in the tag so the next bind of this view can remove it.
        holder.mEtContent.setTag(textWatcher);
        holder.mRatComment.setOnRatingBarChangeListener(ratingBarListener);
        // Runs after the listeners are attached and records the position as bound with false.
        isRatingBars.put(position,isRatingBar[0]);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        FlowTagLayout flComment;
        ImageView mIcPic;
        RatingBar mRatComment;
        EditText mEtContent;

        public ViewHolder(View itemView) {
            super(itemView);
            flComment = (FlowTagLayout) itemView.findViewById(R.id.fl_comment);
            mIcPic = (ImageView) itemView.findViewById(R.id.ic_pic);
            mRatComment = (RatingBar) itemView.findViewById(R.id.rat_comment);
            mEtContent = (EditText) itemView.findViewById(R.id.et_content);
        }
    }
    /**
     * Returns a new list of full URLs and leaves the stored paths untouched.
     */
    public   ArrayList<String>  getCommentImgs(int position){
        ArrayList<String> images  = new ArrayList<>();
        for (int i=0; i< list.get(position).getCommentImgs().size(); i++){
            images.add(geturl(list.get(position).getCommentImgs().get(i)));
        }
        return  images;
    }
    /**
     * Returns null for a row whose text was never edited.
     */
    public String getContent(int position){
        return  contents.get(position);
    }
    /**
     * A null or empty path, or one that already starts with "http", is returned unchanged. A path
     * starting with "/M00" gets the image host prepended. Any other path gets the host plus an
     * extra directory segment prepended.
     */
    public  String  geturl(String url){
        String imgUrl = "";
        if(!TextUtils.isEmpty(url)&&!url.startsWith("http")){
            if(url.startsWith("/M00")){
                imgUrl = "http://img.shop.example"+url;
            }else{
                imgUrl = "http://img.shop.example/serverimages/"+url;
            }
        }else{
            imgUrl = url;
        }
        return imgUrl;
    }
    public interface OnStatusListener {
        void onSetStatusListener(int position);

        void onDeleteListener(int parentPosition,int position);

        void initRating(int position,int rating);

    }

}
