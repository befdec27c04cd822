/*
 * Maps a group name to its permissions, keeps those not yet granted, and either answers the
 * callback at once or hands the missing ones to a RequestFragment added to the activity. The
 * fragment asks in onCreate and, on the reply, reports granted only if every result is granted,
 * then removes itself. Calls go create, setCallback, request: request copies the callback into the
 * fragment, so a later setCallback does not reach a request already under way.
 */
package com.renrorex.ims.utils.pemission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the runtime permissions of a permission group (location, camera, storage) and answers
 * the callback once: granted when the user already allowed all of them or allows them now, denied
 * otherwise. The answer comes through a small fragment added to the asking screen.
 */
public final class PermissionRequestUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    private final Context context;
    private final Activity activity;
    private final String[] permissions;
    private PermissionCallback callback;

    private PermissionRequestUtils(Context context, Activity activity, String group) {
        this.context = context;
        this.activity = activity;
        // The permission list is fixed here; a group string the switch does not know is asked for
        // as a single permission name.
        this.permissions = permissionsOf(group);
    }

    public static PermissionRequestUtils create(Context context, Activity activity, String group) {
        return new PermissionRequestUtils(context, activity, group);
    }

    public PermissionRequestUtils setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // Only permissions still missing are passed on, so a partly granted group asks only for
        // the rest.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, onGranted runs inside request itself and no fragment is added;
        // with a null callback nothing is reported.
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // The activity must be a FragmentActivity or the cast below throws;
        // commitNowAllowingStateLoss runs the add at once, even after the activity's state was
        // saved.
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, "permission").commitNowAllowingStateLoss();
    }

    private static String[] permissionsOf(String group) {
        switch (group) {
            case Manifest.permission_group.LOCATION:
                return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            case Manifest.permission_group.CAMERA:
                return new String[]{Manifest.permission.CAMERA};
            case Manifest.permission_group.STORAGE:
                return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                return new String[]{group};
        }
    }

    /** Holds one request: asks when created, answers and removes itself when the user replied. */
    public static final class RequestFragment extends Fragment {
        /**
         * These are set before the fragment is added and are not saved, so a fragment rebuilt by
         * the system has them null, asks nothing and reports to no one.
         */
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions != null) {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            // An empty results array counts as denied, and one refusal makes the whole group
            // denied: results {GRANTED, DENIED} give false.
            boolean granted = results.length > 0;
            for (int result : results) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                if (granted) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
            // Removing the fragment after answering keeps one fragment per request; allowing state
            // loss lets this run even if the reply comes after the state was saved.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
