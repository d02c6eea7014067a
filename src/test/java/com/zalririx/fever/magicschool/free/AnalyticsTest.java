/*
 * Checks what the activity reports to analytics: the Firebase user property chosen by remote
 * config, and level, payment, gold and event calls passed to Umeng. UmengRecorder shadows collect
 * the Umeng calls in a shared list, which is emptied before each test.
 */
package com.zalririx.fever.magicschool.free;

import static org.junit.Assert.assertEquals;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@Config(shadows = {UmengRecorder.ShadowMobclickAgent.class, UmengRecorder.ShadowUMGameAgent.class})
public class AnalyticsTest extends ActivityTestBase {

    @Before
    public void clearCalls() {
        UmengRecorder.calls.clear();
    }

    @Test
    public void remoteConfigChoosesTheLevelTestGroup() {
        // When this key has a server value before the activity starts, the key name is expected as
        // the test group; without one, the property reads "default".
        FirebaseRemoteConfig.SERVER_VALUES.put("Single_target_collect", "1");
        try {
            Robolectric.buildActivity(UnityPlayerActivity.class).setup();
            idle();
        } finally {
            // Cleared in finally because the map is static and would otherwise leak into later
            // tests.
            FirebaseRemoteConfig.SERVER_VALUES.clear();
        }
        assertEquals(Arrays.asList("setUserProperty 关卡测试类型=Single_target_collect"), log("FirebaseAnalytics"));
        ShadowLog.clear();
        Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        idle();
        assertEquals(Arrays.asList("setUserProperty 关卡测试类型=default"), log("FirebaseAnalytics"));
    }

    @Test
    public void levelStartFinishAndFail() {
        // Codes 0, 1 and 2 mean start, finish and fail; only the start is expected to log a
        // Firebase select_content event.
        activity.umengLevel("L1", 0);
        activity.umengLevel("L1", 1);
        activity.umengLevel("L2", 2);
        assertEquals(Arrays.asList("startLevel L1", "finishLevel L1", "failLevel L2"), UmengRecorder.calls);
        assertEquals(Arrays.asList("logEvent select_content Bundle[{level=L1}]"), log("FirebaseAnalytics"));
    }

    @Test
    public void payUsesTheTableAndSkipsUnknownSkus() {
        activity.umengPlayerPay("com.match3.magic.school.gold2560");
        activity.umengPlayerPay("com.match3.magic.school.gold999");
        // gold2560 is expected to pay 19.99 for 2500 gold, while gold999 records nothing at all.
        assertEquals(Arrays.asList("pay 19.99 com.match3.magic.school.gold2560 1 2500.0 1"), UmengRecorder.calls);
    }

    @Test
    public void goldLevelAndEventCountsArePassedOn() {
        activity.umengBonus_Gold(3, 50);
        activity.umengGoldCost("hammer", 2, 120);
        activity.umengPlayerLevel(7);
        activity.umengEvent_Count("open_shop");
        assertEquals(Arrays.asList("bonus 50.0 3", "buy hammer 2 120.0", "setPlayerLevel 7", "onEvent open_shop"), UmengRecorder.calls);
    }
}
