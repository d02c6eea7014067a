/*
 * Checks the in-app purchase path. iapBuy has the billing helper start the store screen for
 * result, and the test answers that request. The activity's result handling then reports to Unity,
 * Facebook, Adjust and the billing log. Each outcome depends only on the result code the test
 * feeds in.
 */
package com.zalririx.fever.magicschool.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.common.util.GooglePlayBillingUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class PurchaseTest extends ActivityTestBase {

    /**
     * Checks the started intent's product id and returns the intent, so a test can answer it,
     * possibly more than once.
     */
    Intent buy(String productId) {
        activity.iapBuy(productId);
        Intent purchase = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(productId, purchase.getStringExtra(GooglePlayBillingUtil.EXTRA_PRODUCT_ID));
        return purchase;
    }

    @Test
    public void paidPurchaseIsSentAndLogged() {
        shadowOf(activity).receiveResult(buy("com.match3.magic.school.gold550"), Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("Aux_UnityAndroid.onIapOk()"), log("Unity"));
        String purchase = log("Facebook").get(0);
        assertTrue(purchase, purchase.startsWith("logPurchase 4.99 USD "));
        assertTrue(purchase, purchase.contains("fb_content_id=com.match3.magic.school.gold550"));
        // Adjust rejects "purchase" as an event token, so its message shows the activity tried to
        // track the purchase.
        assertTrue(log("Adjust").contains("Malformed Event Token 'purchase'"));
        assertEquals("onActivityResult " + GooglePlayBillingUtil.REQUEST_CODE + " " + Activity.RESULT_OK, log("Billing").get(0));
    }

    @Test
    public void cancelledPurchaseIsSentAsCancel() {
        shadowOf(activity).receiveResult(buy("com.match3.magic.school.pack1"), Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("Aux_UnityAndroid.onIapCancel(unknown)"), log("Unity"));
        assertEquals(Collections.emptyList(), log("Facebook"));
    }

    @Test
    public void resultForAnUnknownOrFinishedPurchaseLogsNoPurchase() {
        // An OK result for a product outside the price table is expected to send onIapOk but log
        // no Facebook purchase.
        Intent unknown = buy("com.match3.magic.school.gold999");
        shadowOf(activity).receiveResult(unknown, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("Aux_UnityAndroid.onIapOk()"), log("Unity"));
        shadowOf(activity).receiveResult(buy("com.match3.magic.school.noad"), Activity.RESULT_CANCELED, null);
        // Answering the earlier intent again, after another purchase was cancelled, is expected to
        // add no message.
        shadowOf(activity).receiveResult(unknown, Activity.RESULT_OK, new Intent());
        assertEquals(Arrays.asList("Aux_UnityAndroid.onIapOk()", "Aux_UnityAndroid.onIapCancel(unknown)"), log("Unity"));
        assertEquals(Collections.emptyList(), log("Facebook"));
    }
}
