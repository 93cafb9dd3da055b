/*
 * Stand-in for the RxPermissions 2 library (com.tbruyelle.rxpermissions2), which Maven Central does
 * not serve: asks for Android runtime permissions through a headless Fragment and emits the
 * combined result as an Observable (true only when every permission is granted).
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private FragmentActivity mActivity;
    private Fragment mFragment;

    public RxPermissions(FragmentActivity activity) {
        mActivity = activity;
    }

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Emits once: true when all permissions are (or get) granted, false when any is refused.
     * Permissions already granted are not asked again; the request is made on subscription.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            Context context = mActivity != null ? mActivity : mFragment.requireContext();
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            return getPermissionsFragment().request(missing.toArray(new String[0]));
        });
    }

    private RxPermissionsFragment getPermissionsFragment() {
        FragmentManager fragmentManager = mActivity != null
                ? mActivity.getSupportFragmentManager() : mFragment.getChildFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        if (fragment instanceof RxPermissionsFragment) {
            return (RxPermissionsFragment) fragment;
        }
        RxPermissionsFragment permissionsFragment = new RxPermissionsFragment();
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNowAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction().add(permissionsFragment, TAG).commitNow();
        }
        return permissionsFragment;
    }
}
