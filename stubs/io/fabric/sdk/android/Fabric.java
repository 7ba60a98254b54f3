/*
 * Plain stand-in for Fabric (io.fabric.sdk.android), the crash-reporting host, which no registry
 * here serves and which has no service to report to here. Starting it with its kits records
 * nothing; it only lets the app's start-up call run.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    private Fabric() {
    }

    public static void with(Context context, Object... kits) {
    }
}
