// Stand-in for the game's Google Play billing helper: the store's billing service is not rebuilt here.
// It answers unpaid: it only starts the store's purchase screen; no call of its own ever reports a purchase.
package com.common.util;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class GooglePlayBillingUtil {
    public static final int REQUEST_CODE = 0xB1;
    public static final String EXTRA_PRODUCT_ID = "productId";
    private static final GooglePlayBillingUtil instance = new GooglePlayBillingUtil();
    private Activity activity;

    public static GooglePlayBillingUtil getInstance() {
        return instance;
    }

    public void init(Activity activity, String key, String productIds) {
        this.activity = activity;
        Log.i("Billing", "init " + productIds);
    }

    public void callLaunchPurchaseFlow(String productId) {
        Intent intent = new Intent("com.android.vending.billing.PURCHASE").putExtra(EXTRA_PRODUCT_ID, productId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Billing", "onActivityResult " + requestCode + " " + resultCode);
        return requestCode == REQUEST_CODE;
    }

    public void onDestroy() {
        activity = null;
        Log.i("Billing", "onDestroy");
    }
}
