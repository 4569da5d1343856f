/*
 * Checks run on each subscription; missing permissions go to a RequestFragment, which removes
 * itself and emits true only when every answer is a grant.
 */
package com.tbruyelle.rxpermissions2;
// Stands in for the RxPermissions library: asks for the missing permissions through a headless fragment.

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(Fragment fragment) {
        this.context = fragment.getContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    public RxPermissions(FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    /**
     * Emits true when every permission is granted: at once when all already are, otherwise
     * after the user answers the request for the missing ones.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                // An empty permission list also emits true here, whereas the library's request
                // throws IllegalArgumentException.
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.emitter = emitter;
                fragmentManager.beginTransaction().add(fragment, RequestFragment.class.getName()).commitNow();
                fragment.requestPermissions(missing.toArray(new String[0]), 42);
            }
        });
    }

    public static class RequestFragment extends Fragment {

        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitNow();
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
