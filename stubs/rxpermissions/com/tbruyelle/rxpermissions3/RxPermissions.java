// Stand-in for RxPermissions (RxJava 3): request() asks the Activity's current permission state when
// subscribed and emits true only if every permission is granted (no system dialog is shown).
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.rxjava3.core.Observable;
import java.util.concurrent.Callable;

public class RxPermissions {
    private final Callable<Context> context;

    public RxPermissions(FragmentActivity activity) {
        context = () -> activity;
    }

    public RxPermissions(Fragment fragment) {
        context = fragment::requireContext;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            Context c = context.call();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(c, p) != PackageManager.PERMISSION_GRANTED) return false;
            }
            return true;
        });
    }
}
