// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android for the permissions not
// yet granted and emits true only when every one of them is granted.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryOwner;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RxPermissions {

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final Activity activity;

    /**
     * Any Activity is accepted here, where RxPermissions' constructor takes a FragmentActivity; an
     * Activity that is not a ComponentActivity fails only when a request actually has to ask.
     */
    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * The request goes through the activity's ActivityResultRegistry, which calls
     * ActivityCompat.requestPermissions and hands back the result from the activity's
     * onRequestPermissionsResult. It is made on the main thread, whatever thread subscribes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.<Boolean>create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            // An empty permission list also lands here and emits true, unlike RxPermissions, which
            // throws IllegalArgumentException for a request with no permissions.
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            if (!(activity instanceof ActivityResultRegistryOwner)) {
                throw new IllegalStateException(
                        "RxPermissions needs an androidx ComponentActivity to ask for permissions");
            }
            ActivityResultRegistry registry =
                    ((ActivityResultRegistryOwner) activity).getActivityResultRegistry();
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = registry.register("rxpermissions#" + NEXT_KEY.incrementAndGet(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> result) -> {
                        launcher[0].unregister();
                        boolean granted = true;
                        for (String permission : missing) {
                            if (!Boolean.TRUE.equals(result.get(permission))) {
                                granted = false;
                            }
                        }
                        emitter.onNext(granted);
                        emitter.onComplete();
                    });
            emitter.setCancellable(() -> launcher[0].unregister());
            launcher[0].launch(missing.toArray(new String[0]));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
