/*
 * Connects DetailHospitalActivity's annotated view fields to the views in its layout and clears
 * them again on unbind. Each lookup throws if its id is missing or the view has another type, so
 * the layout must contain all seven ids.
 */
package com.cyveren.yunclient.ui.activity.renzi.more_search;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyveren.yunclient.R;

public class DetailHospitalActivity_ViewBinding implements Unbinder {
    private DetailHospitalActivity target;

    @UiThread
    public DetailHospitalActivity_ViewBinding(DetailHospitalActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailHospitalActivity_ViewBinding(DetailHospitalActivity target, View source) {
        this.target = target;

        target.back_map = Utils.findRequiredViewAsType(source, R.id.back_map, "field 'back_map'", ImageView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mGrade = Utils.findRequiredViewAsType(source, R.id.grade, "field 'mGrade'", TextView.class);
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
        target.mCall = Utils.findRequiredViewAsType(source, R.id.call, "field 'mCall'", Button.class);
        target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", Button.class);
    }

    @Override
    public void unbind() {
        DetailHospitalActivity target = this.target;
        // unbind can run only once. Target is cleared before the fields, so a second call finds
        // null and throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer refers to the views, even if the
        // activity object outlives its layout.
        target.back_map = null;
        target.mMapView = null;
        target.mName = null;
        target.mGrade = null;
        target.mAddress = null;
        target.mCall = null;
        target.mNavigation = null;
    }
}
