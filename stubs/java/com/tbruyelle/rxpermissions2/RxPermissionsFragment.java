/*
 * Stand-in for the RxPermissions 2 library (com.tbruyelle.rxpermissions2): the headless Fragment
 * that calls ActivityCompat/Fragment requestPermissions and hands the answer to the waiting
 * subscriber.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE_BASE = 42;

    private final SparseArray<PublishSubject<Boolean>> mSubjects = new SparseArray<>();
    private int mNextRequestCode = REQUEST_CODE_BASE;

    public RxPermissionsFragment() {
        setRetainInstance(true);
    }

    @SuppressWarnings("deprecation")
    Observable<Boolean> request(String[] permissions) {
        PublishSubject<Boolean> subject = PublishSubject.create();
        int requestCode = mNextRequestCode;
        // Request codes of fragments are limited to the lower 16 bits.
        mNextRequestCode = mNextRequestCode >= 0xFFFF ? REQUEST_CODE_BASE : mNextRequestCode + 1;
        mSubjects.put(requestCode, subject);
        return subject.doOnSubscribe(d -> requestPermissions(permissions, requestCode));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PublishSubject<Boolean> subject = mSubjects.get(requestCode);
        if (subject == null) {
            return;
        }
        mSubjects.remove(requestCode);
        // An empty result means the request was interrupted, which counts as refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        subject.onNext(granted);
        subject.onComplete();
    }
}
