package com.melvolio.o2o.mvp.ui.activity.home;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * 首页扫一扫的扫码界面（IntentIntegrator.setCaptureActivity），沿用zxing的扫码界面
 */
public class CustomScanActivity extends CaptureActivity {
}
