// Stand-in for AndPermission 2.0.0-rc (not served): requests runtime permissions through a headless child fragment.
package com.yanzhenjie.permission;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AndPermission {
    private AndPermission() {
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment);
    }

    public static class Request {
        private final Fragment fragment;
        private String[] permissions = new String[0];
        private Action granted;
        private Action denied;

        Request(Fragment fragment) {
            this.fragment = fragment;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
                return;
            }
            RequestFragment requestFragment = new RequestFragment();
            requestFragment.request = this;
            requestFragment.missing = missing.toArray(new String[0]);
            fragment.getChildFragmentManager().beginTransaction().add(requestFragment, null).commitNowAllowingStateLoss();
        }

        void onResult(String[] requested, int[] results) {
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) refused.add(requested[i]);
            }
            if (refused.isEmpty()) {
                if (granted != null) granted.onAction(Arrays.asList(permissions));
            } else if (denied != null) {
                denied.onAction(refused);
            }
        }
    }

    public static class RequestFragment extends Fragment {
        private Request request;
        private String[] missing;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(missing, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            request.onResult(permissions, grantResults);
        }
    }
}
