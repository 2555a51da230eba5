/*
 * Shows one hospital's name, grade and address above a map, using the hospital object that the
 * list and search screens send under the extra key "item". The map view receives the activity's
 * create, resume, pause and destroy callbacks so that it follows the activity's lifecycle.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.MapView;
import com.cyveren.yunclient.R;
import com.cyveren.yunclient.entity.renzi.Hospital;
import com.cyveren.yunclient.ui.base.BaseActivity;
import com.cyveren.yunclient.widget.navigation.Location;

public class DetailHospitalActivity extends BaseActivity {

    Hospital item;


    @BindView(R.id.back_map)
    ImageView back_map;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.grade)
    TextView mGrade;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.call)
    Button mCall;
    @BindView(R.id.navigation)
    Button mNavigation;


    Location loc_now;
    Location loc_end;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_detail_hospital);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The map view gets the saved state here, before any other map call, so its own create
        // step runs together with the activity's.
        mMapView.onCreate(savedInstanceState);
        // If no "item" extra exists, getSerializableExtra returns null and the setText calls below
        // throw.
        item = (Hospital) getIntent().getSerializableExtra("item");
        mName.setText(item.getName());
        // With ispublic "1" and type "A" this shows "医院等级：公立/A". Any other ispublic value, null
        // included, gives the private label.
        mGrade.setText("医院等级：" + ("1".equals(item.getIspublic()) ? "公立" : "私立") + "/" + item.getType());
        // City, district and area are joined with no separator between them.
        mAddress.setText("医院地址："+item.getCity() + item.getDistrict() + item.getArea());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }


}
