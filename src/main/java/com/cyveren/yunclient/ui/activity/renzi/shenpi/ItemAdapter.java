/*
 * Shows one row per attachment name and, on tap, turns the stored path at that index into a full
 * address before opening it in NewWebExcelActivity. Names and paths are two parallel lists matched
 * only by index.
 */
package com.cyveren.yunclient.ui.activity.renzi.shenpi;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.widget.excel.NewWebExcelActivity;

import java.util.List;

/**
 * Attachment names of an application; a tap opens the file at the same index of the paths.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
    private List<String> names;
    private List<String> paths;
    private Context context;

    public ItemAdapter(List<String> names, List<String> paths, Context context) {
        this.names = names;
        this.paths = paths;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_document, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = paths.get(position);
                // Empty paths and ones already starting with "http" (which also covers "https") go
                // through unchanged.
                if (!TextUtils.isEmpty(path) && !path.startsWith("http")) {
                    // Paths beginning "/M00" are appended straight to the image host, so
                    // "/M00/a.pdf" becomes host plus "/M00/a.pdf". Any other relative path gets
                    // the serverimages folder in between, so "doc/a.pdf" becomes host plus
                    // "/serverimages/doc/a.pdf".
                    if (path.startsWith("/M00")) {
                        path = "http://img.example" + path;
                    } else {
                        path = "http://img.example/serverimages/" + path;
                    }
                }
                NewWebExcelActivity.show(context, path);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counting the shorter list keeps both get calls in range: 3 names with 2 paths give 2
        // rows.
        return Math.min(names.size(), paths.size());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.filename);
        }
    }
}
