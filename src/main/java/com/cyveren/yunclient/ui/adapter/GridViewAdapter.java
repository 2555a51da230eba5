/*
 * Shows one page of a Subject list in a grid. currentIndex is the zero-based page number and
 * pageSize is the number of items per page. Every method maps a cell's local position to position
 * + currentIndex*pageSize in the full list. Each cell shows the subject's name, a circular icon
 * and a hot marker.
 */
package com.cyveren.yunclient.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.config.ImageLoader;
import com.cyveren.yunclient.entity.Subject;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {
    private List<Subject> subjectList;
    private LayoutInflater layoutInflater;
    private Context mContext;
    private int currentIndex;
    private int pageSize;

    public GridViewAdapter(final Context context, List<Subject> subjectList, int currentIndex, int pageSize) {
        /*
        得到数据源List、当前页、页大小、Context
         */
        layoutInflater = LayoutInflater.from(context);
        this.subjectList = subjectList;
        this.currentIndex = currentIndex;
        this.pageSize = pageSize;
        mContext = context;
    }

    @Override
    public int getCount() {
        // Full pages return pageSize and the last page returns the rest. With 23 subjects and
        // pageSize 10, page 0 gives 10 because 23 > 10, and page 2 gives 23 - 20 = 3. A page past
        // the end gives a negative count, for example -7 for page 3.
        return subjectList.size() > (currentIndex + 1) * pageSize ?
                pageSize : (subjectList.size() - currentIndex * pageSize);
    }

    @Override
    public Object getItem(int position) {
        return subjectList.get(position + currentIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the subject's index in the full list, not its position within the page.
        return position + currentIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled cell brings its ViewHolder in its tag, so views are looked up only when a
        // cell is first inflated.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_grid_view, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_subject = convertView.findViewById(R.id.tv_subject);
            viewHolder.iv_subject = convertView.findViewById(R.id.iv_subject);
            viewHolder.ishot_subject=convertView.findViewById(R.id.hot);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // From here on, position is an index into the full list, not into the page.
        position = position + currentIndex * pageSize;
        if (!subjectList.get(position).getIshot()){
            // INVISIBLE keeps the marker's space, so cells with and without the marker keep the
            // same layout.
            viewHolder.ishot_subject.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ishot_subject.setVisibility(View.VISIBLE);
        }
        viewHolder.tv_subject.setText(subjectList.get(position).getName());
        ImageLoader.displayCircleByUrl(mContext, subjectList.get(position).getIcon(), viewHolder.iv_subject);
        return convertView;
    }

    private class ViewHolder {
        private TextView tv_subject;
        private ImageView iv_subject;
        private ImageView ishot_subject;
    }
}
