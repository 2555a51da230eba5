/*
 * Checks runtime permissions and asks, only for those not yet granted, through a fragment added
 * without a view. Call with(), then permissions(), optionally result(), then request(). The
 * fragment asks in onCreate, reports a single onGranted or onDenied for the whole set, and removes
 * itself.
 */
package com.cyveren.yunclient.ui.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment and reports the answer to a PermissionResult.
 */
public class PermissionReq {
    private Activity activity;
    private String[] permissions;
    private PermissionResult result;

    public static PermissionReq with(Activity activity) {
        PermissionReq req = new PermissionReq();
        req.activity = activity;
        return req;
    }

    public PermissionReq permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionReq result(PermissionResult result) {
        this.result = result;
        return this;
    }

    /**
     * permissions() must have been called first; the loop dereferences the array.
     */
    public void request() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        // When every permission is already held, the callback runs at once on the calling thread
        // and no fragment is added; an empty array also takes this path.
        if (denied.isEmpty()) {
            if (result != null) {
                result.onGranted();
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = denied.toArray(new String[0]);
        fragment.result = result;
        // commitAllowingStateLoss lets the request go ahead even after the activity has saved its
        // state, where commit() would throw.
        activity.getFragmentManager().beginTransaction().add(fragment, "PermissionReq").commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionResult result;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // If the system recreates this fragment, its fields are not restored and permissions
            // is null; it then removes itself without asking or calling back.
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is the only one used, and the result handler does not check it.
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Starting from length > 0 makes a cancelled request with no results count as denied.
            // For results [GRANTED, DENIED] the flag goes true, true, false, so onDenied runs; one
            // refusal denies the whole set.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                granted &= r == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment is removed before reporting, so it is gone whichever way the callback
            // goes and whatever it does next.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (result != null) {
                if (granted) {
                    result.onGranted();
                } else {
                    result.onDenied();
                }
            }
        }
    }
}
