/*
 * Binds each contract summary in the list to an item_hetong row, showing its id, a status label
 * derived from sign_state, and both party names. Each row is clickable. A click asks the server
 * through invokeExtSign, with the contract id and the current eId, for a signing URL; on success
 * it opens AgreementWebview with that URL and the contract id. The list is held by reference, so
 * after changing it the caller must use RecyclerView's notify methods for rows to update.
 */
package com.cyveren.yunclient.ui.activity.renzi.eAgreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.HeTongUrl;
import com.cyveren.yunclient.entity.renzi.SelectMyCount;
import com.cyveren.yunclient.http.ApiClient2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AgreementAdapter extends RecyclerView.Adapter<AgreementAdapter.MyViewHolder> {

    List<SelectMyCount.PageInfoBean.ListBean> list;
    Context context;
    /**
     * Scratch label written during each bind just before it is shown; it is shared across all rows
     * rather than held per holder.
     */
    private String statuss;

    public AgreementAdapter(List<SelectMyCount.PageInfoBean.ListBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_hetong, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // sign_state must be non-null, since equals is called on it. States "1" and "6" share the
        // archived label, and in this list "2" and "5" share the same party-A failure label.
        if (list.get(position).getSign_state().equals("0")) {
            statuss = "待签署";
        } else if (list.get(position).getSign_state().equals("1") || list.get(position).getSign_state().equals("6")) {
            statuss = "已归档";
        } else if (list.get(position).getSign_state().equals("2")) {
            statuss = "甲方签署失败 ";
        } else if (list.get(position).getSign_state().equals("3")) {
            statuss = "待发送 ";
        } else if (list.get(position).getSign_state().equals("4")) {
            statuss = " 乙方签署成功 ";
        } else if (list.get(position).getSign_state().equals("5")) {
            statuss = "甲方签署失败 ";
        }

        Log.e("类型", list.get(position).getId() + "");
        holder.bianhao.setText(list.get(position).getId() + "");
        holder.status.setText(statuss);
        holder.sendname.setText(list.get(position).getParty1_name());

        holder.takename.setText(list.get(position).getParty2_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured when the row is bound. The id is sent as text, while eId
                // comes from the app-wide AppContext.
                ApiClient2.getApis_Renzi().invokeExtSign(list.get(position).getId() + "", AppContext.getInstance().getEId()).enqueue(new Callback<HeTongUrl>() {
                    @Override
                    public void onResponse(Call<HeTongUrl> call, Response<HeTongUrl> response) {
                        // An HTTP error status or an empty body shows a toast instead of opening
                        // the web view.
                        if (!response.isSuccessful() || response.body() == null) {
                            Toast.makeText(context, "获取签署地址失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(context, AgreementWebview.class);
                        Bundle bundle = new Bundle();
                        // The URL and the int contract id travel as extras keyed "url" and "id".
                        bundle.putString("url", response.body().getSignUrl());
                        bundle.putInt("id", list.get(position).getId());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }

                    // On failure a short message is shown and no screen opens.
                    @Override
                    public void onFailure(Call<HeTongUrl> call, Throwable t) {
                        Toast.makeText(context, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView bianhao;
        TextView status;
        TextView sendname;

        TextView takename;

        public MyViewHolder(View view) {
            super(view);
            bianhao = view.findViewById(R.id.bianhao);
            status = view.findViewById(R.id.status);
            sendname = view.findViewById(R.id.sendname);
            takename = view.findViewById(R.id.takename);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Starts cls from the adapter's context with no extras.
     */
    public void gotoActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        context.startActivity(intent);
    }
}
