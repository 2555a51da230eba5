/*
 * Fetches a PersonnalInfo record for getUid() and the cid from AppContext and shows it as seven
 * single-column lists, one per section, each inside its own container layout. initData sends one
 * asynchronous request, and its success callback does all the screen work. That callback gives
 * every RecyclerView a layout manager, builds one adapter per section from the matching list in
 * the body, hides each container whose list is empty, and then attaches the adapters. The adapters
 * share one row layout and differ only in the item type they read, except the personal-material
 * adapter, whose rows open an edit dialog when tapped. The view fields the callback uses are
 * filled when ButterKnife.bind runs in onCreate.
 */
package com.cyveren.yunclient.ui.activity.mine;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyveren.yunclient.R;
import com.cyveren.yunclient.app.AppContext;
import com.cyveren.yunclient.entity.renzi.PersonnalInfo;
import com.cyveren.yunclient.http.ApiClient2;
import com.cyveren.yunclient.ui.base.BaseActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonnalInfoActivity extends BaseActivity {
    /**
     * Package-private rather than private so PersonnalInfoActivity_ViewBinding can assign them,
     * and they stay null until ButterKnife.bind has run.
     */
    RecyclerView jibenxinxi;
    RecyclerView gongzuoxinxi;
    RecyclerView gerenxinxi;
    RecyclerView xuelixinxi;
    RecyclerView gongzika;
    RecyclerView gerencailiao;
    RecyclerView jinjilianxiren;
    /**
     * Assigned last in onResponse from getData(), after all adapters are attached.
     */
    private PersonnalInfo.DataBean value;
    /**
     * Recreated on every successful response, each paired with the RecyclerView of the same
     * section in onResponse.
     */
    private Adapter0 adapter0;
    private Adapter1 adapter1;
    private Adapter2 adapter2;
    private Adapter3 adapter3;
    private Adapter4 adapter4;
    private Adapter6 adapter6;
    private Adapter7 adapter7;
    /**
     * Container of each section; onResponse sets one to GONE when its list is empty, and nothing
     * in this class makes it visible again.
     */
    LinearLayout llJbxx;
    LinearLayout llGzxx;
    LinearLayout llGrxx;
    LinearLayout llXlxx;
    LinearLayout llGzk;
    LinearLayout llGrcl;
    LinearLayout llJjlxr;

    @Override
    protected void setContentView() {
        // The layout must contain every id the binder looks up, otherwise binding throws.
        setContentView(R.layout.activity_info_new_personnal);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initTitle("我的");

        // The request is keyed by the uid from BaseActivity and the cid held by the AppContext
        // singleton.
        Call<PersonnalInfo> perdetail = ApiClient2.getApis_Renzi().perdetail(getUid(), AppContext.getInstance().getCid());
        // enqueue runs the call off the main thread, and Retrofit's Android default delivers
        // onResponse or onFailure back on the main thread, so the callback may touch views.
        perdetail.enqueue(new Callback<PersonnalInfo>() {
            @Override
            public void onResponse(Call<PersonnalInfo> call, Response<PersonnalInfo> response) {
                // Retrofit gives a null body for a non-2xx status or an empty reply, and this case
                // returns with every section left as the layout declares it and no adapters set.
                if (response.body() == null) {
                    return;
                }
                // A span count of 1 makes each GridLayoutManager lay rows out as one vertical
                // column, that is, a plain list.
                jibenxinxi.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                gongzuoxinxi.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                gerenxinxi.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                xuelixinxi.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                gongzika.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                gerencailiao.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));
                jinjilianxiren.setLayoutManager(new GridLayoutManager(PersonnalInfoActivity.this, 1));

                // Each constructor stores the body's list reference as given and does not keep the
                // first argument, which here is this Callback object.
                adapter0 = new Adapter0(this, response.body().getField0());
                adapter1 = new Adapter1(this, response.body().getField1());
                adapter2 = new Adapter2(this, response.body().getField2());
                adapter3 = new Adapter3(this, response.body().getField3());
                adapter4 = new Adapter4(this, response.body().getField4());
                adapter6 = new Adapter6(this, response.body().getField6());
                adapter7 = new Adapter7(this, response.body().getField7());
                // An empty list hides the whole section container, not just the list. For example,
                // zero elements in getField3() sets llXlxx to GONE.
                if (response.body().getField0().size() == 0) {
                    llJbxx.setVisibility(View.GONE);
                }

                if (response.body().getField1().size() == 0) {
                    llGzxx.setVisibility(View.GONE);
                }
                if (response.body().getField2().size() == 0) {
                    llGrxx.setVisibility(View.GONE);
                }
                if (response.body().getField3().size() == 0) {
                    llXlxx.setVisibility(View.GONE);
                }
                if (response.body().getField4().size() == 0) {
                    llGzk.setVisibility(View.GONE);
                }
                if (response.body().getField6().size() == 0) {
                    llGrcl.setVisibility(View.GONE);
                }
                if (response.body().getField7().size() == 0) {
                    llJjlxr.setVisibility(View.GONE);
                }
                // Attached after the visibility pass, so a hidden section still receives its
                // adapter with zero rows.
                jibenxinxi.setAdapter(adapter0);
                gongzuoxinxi.setAdapter(adapter1);
                gerenxinxi.setAdapter(adapter2);
                xuelixinxi.setAdapter(adapter3);
                gongzika.setAdapter(adapter4);
                gerencailiao.setAdapter(adapter6);
                jinjilianxiren.setAdapter(adapter7);
                value = response.body().getData();
            }

            @Override
            public void onFailure(Call<PersonnalInfo> call, Throwable t) {

            }
        });
    }

    /**
     * Maps a code to a label: "1" gives 男, "2" gives 女, and null, empty or any other value gives
     * "". The isEmpty check must come first because a switch on a null String throws
     * NullPointerException.
     */
    public String getSex(String sex) {
        if (TextUtils.isEmpty(sex)) {
            return "";
        }
        switch (sex) {
            case "1":
                return "男";
            case "2":
                return "女";
            default:
                return "";
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind searches the window's decor view, so the content layout must already be
        // set when this runs. The bound fields are read only in the request callback, which the
        // main thread cannot run before this method returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 基本信息
     */
    public class Adapter0 extends RecyclerView.Adapter<Adapter0.Myholder> {

        /**
         * Rows of the 基本信息 section, one per element; getItemCount returns its size, and each row
         * shows the element's getName().
         */
        private List<PersonnalInfo.Field0Bean> list;
        /**
         * Reassigned by every holder this adapter creates, so it refers to the most recently
         * created row; onBindViewHolder looks the view up on the item instead of reading this
         * field.
         */
        private TextView daysTitle;

        /**
         * Keeps only the list; the callback argument is not stored.
         */
        public Adapter0(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field0Bean> field0) {
            this.list = field0;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false because RecyclerView attaches item views itself,
            // and passing parent still applies item_personnal_info's layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        /**
         * Every bind looks daysTitle up again on the recycled item view and writes the name of the
         * element at position.
         */
        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * The holder stores no views of its own; its constructor only updates the adapter's shared
         * daysTitle field.
         */
        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }

    /**
     * 工作信息
     */
    public class Adapter1 extends RecyclerView.Adapter<Adapter1.Myholder> {

        /**
         * Same row layout and binding as Adapter0, reading Field1Bean names for the 工作信息 section.
         */
        private List<PersonnalInfo.Field1Bean> list;
        private TextView daysTitle;

        /**
         * Stores the list reference only.
         */
        public Adapter1(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field1Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }

    /**
     * 个人信息
     */
    public class Adapter2 extends RecyclerView.Adapter<Adapter2.Myholder> {

        /**
         * Same pattern as Adapter0, showing the Field2Bean names of the 个人信息 section.
         */
        private List<PersonnalInfo.Field2Bean> list;
        private TextView daysTitle;

        public Adapter2(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field2Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }


    /**
     * 学历信息
     */
    public class Adapter3 extends RecyclerView.Adapter<Adapter3.Myholder> {

        /**
         * Same pattern as Adapter0, showing the Field3Bean names of the 学历信息 section.
         */
        private List<PersonnalInfo.Field3Bean> list;
        private TextView daysTitle;

        public Adapter3(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field3Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }

    /**
     * 工资卡
     */
    public class Adapter4 extends RecyclerView.Adapter<Adapter4.Myholder> {

        /**
         * Same pattern as Adapter0, showing the Field4Bean names of the 工资卡 section.
         */
        private List<PersonnalInfo.Field4Bean> list;
        private TextView daysTitle;

        public Adapter4(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field4Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }

    /**
     * 个人材料
     */
    public class Adapter6 extends RecyclerView.Adapter<Adapter6.Myholder> {

        /**
         * Rows of the 个人材料 section; unlike the other adapters, a tapped row opens a dialog that
         * sets text in its days view.
         */
        private List<PersonnalInfo.Field6Bean> list;
        private TextView daysTitle;
        /**
         * Like daysTitle, these two fields are reassigned by each new holder, so they point at the
         * most recently created row.
         */
        private TextView days;
        private RelativeLayout item;

        public Adapter6(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field6Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        /**
         * Besides writing the name, every bind installs a new click listener that captures this
         * holder and the position it was bound at, replacing any listener from an earlier bind.
         */
        @Override
        public void onBindViewHolder(final Myholder holder, final int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh EditText is built on each tap, so the dialog always opens empty.
                    final EditText mEdittext = new EditText(PersonnalInfoActivity.this);
                    //设置Editext的类型，如：Text 、Number、Date、Time、Phone
                    mEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

                    // setView insets the field by 50, 20, 50 and 0 pixels inside the dialog, and
                    // the negative button's null listener means that button only dismisses.
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(PersonnalInfoActivity.this).setTitle("修改邮箱")
                            .setView(mEdittext, 50, 20, 50, 0)
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The trimmed input is written straight into the row's days
                                    // view; the list element itself is left unchanged.
                                    String charSequence = mEdittext.getText().toString().trim();
                                    ((TextView) holder.itemView.findViewById(R.id.days)).setText(charSequence);
                                    // Asks the RecyclerView to rebind the row at the position
                                    // captured when the listener was installed.
                                    notifyItemChanged(position);
                                }
                            });
                    mBuilder.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
                days = (TextView) itemView.findViewById(R.id.days);
                item = (RelativeLayout) itemView.findViewById(R.id.item);
            }
        }
    }

    /**
     * 紧急联系人
     */
    public class Adapter7 extends RecyclerView.Adapter<Adapter7.Myholder> {

        /**
         * Same pattern as Adapter0, showing the Field7Bean names of the 紧急联系人 section.
         */
        private List<PersonnalInfo.Field7Bean> list;
        private TextView daysTitle;

        public Adapter7(Callback<PersonnalInfo> retrofitCallback, List<PersonnalInfo.Field7Bean> list) {
            this.list = list;
        }

        @Override
        public Myholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnal_info, parent, false);

            return new Myholder(view);
        }

        @Override
        public void onBindViewHolder(Myholder holder, int position) {

            ((TextView) holder.itemView.findViewById(R.id.daysTitle)).setText(list.get(position).getName());

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class Myholder extends RecyclerView.ViewHolder {
            public Myholder(View itemView) {
                super(itemView);
                daysTitle = (TextView) itemView.findViewById(R.id.daysTitle);
            }
        }
    }
}
