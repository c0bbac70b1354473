// Stand-in for an outside runtime-permission helper (not served by any registry): real checks
// through ContextCompat and real requests through the host fragment.
package com.tools.permissions.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class DOPermissions {

    private static final DOPermissions INSTANCE = new DOPermissions();

    public static DOPermissions getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Shows the rationale, then asks the system for the permissions on behalf of host. */
    public void getPermissions(Fragment host, String rationale, int requestCode, String... perms) {
        if (rationale != null && !rationale.isEmpty()) {
            Toast.makeText(host.requireContext(), rationale, Toast.LENGTH_SHORT).show();
        }
        host.requestPermissions(perms, requestCode);
    }

    /** The results need no further handling: the caller checks again on its next use. */
    public void setRequestPermission(Object host, int requestCode, String[] permissions, int[] grantResults) {
    }
}
