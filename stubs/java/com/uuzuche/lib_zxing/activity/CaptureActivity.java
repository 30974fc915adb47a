// Stand-in for com.uuzuche.lib_zxing.activity.CaptureActivity (zxing-library; the device camera
// is not rebuilt): "scans" at once and returns RESULT_OK with the library's bundle:
// result_type 1 (success) and result_string = the code a run or test set with setScanResult, or
// result_type 2 (failed) when none is set.
package com.uuzuche.lib_zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {
    private static volatile String scanResult;

    /** Sets the code the camera sees next (null: nothing readable). */
    public static void setScanResult(String code) {
        scanResult = code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = new Bundle();
        String code = scanResult;
        bundle.putInt("result_type", code != null ? 1 : 2);
        bundle.putString("result_string", code != null ? code : "");
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
