/*
 * Checks how the activity wires the Unity player to the SDKs. Covered are the start-up order of ad
 * SDK settings, billing init and Facebook setup, and lifecycle calls passed to the engine, SDK,
 * Umeng and billing. Also covered are input events handed to the player view, the screen-unlock
 * broadcast and the answer to Unity messages.
 */
package com.zalririx.fever.magicschool.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class UnityPlayerActivityTest extends ActivityTestBase {

    @Test
    public void launcherStartsTheActivityAndSetsUpTheSdks() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry must name this activity, or the launch intent would start
        // another class.
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());

        UnityPlayerActivity started = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();
        idle();
        List<String> sdk = log("SDKAgent");
        // The settings must come in this exact order, ahead of setAdListener and onCreate.
        assertEquals(Arrays.asList("setUmengAnalyticsType 1", "setFacebookAnalytics true", "setUntiyZoneId rewardedVideo"), sdk.subList(0, 3));
        // Object.toString starts with the class name, so the listener is the activity or one of
        // its nested classes.
        assertTrue(sdk.get(3).startsWith("setAdListener " + UnityPlayerActivity.class.getName()));
        assertEquals("onCreate", sdk.get(4));
        // Billing init is expected to receive every product id, joined by commas.
        assertEquals("init " + String.join(",", UnityPlayerActivity.products_Ids), log("Billing").get(0));
        assertTrue(log("Unity").contains("Aux_UnityAndroid.onMsg(init sdk)"));
        assertEquals(Arrays.asList("addTestDevice YOUR_TEST_DEVICE_HASH", "activateApp " + context.getPackageName()), log("Facebook"));
        UnityPlayer view = started.mUnityPlayer;
        // The player view must be the content frame's first child and must hold focus.
        assertSame(view, ((ViewGroup) started.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(view.hasFocus());
        assertEquals(Arrays.asList("setUserProperty 关卡测试类型=default"), log("FirebaseAnalytics"));
    }

    @Test
    @Config(shadows = {UmengRecorder.ShadowMobclickAgent.class, UmengRecorder.ShadowUMGameAgent.class})
    public void lifecycleReachesEngineSdkUmengAndBilling() {
        UmengRecorder.calls.clear();
        controller.pause().resume();
        // A copy of the current configuration is passed, so the orientation in the expected text
        // stays the same.
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        controller.windowFocusChanged(true);
        controller.destroy();
        assertEquals(Arrays.asList("pause", "resume", "configurationChanged " + activity.getResources().getConfiguration().orientation,
                "windowFocusChanged true", "quit"), log("Unity"));
        assertEquals(Arrays.asList("onPause", "onResume", "onDestroy"), log("SDKAgent"));
        // Umeng gets only pause and resume, while destroy reaches the engine as quit and reaches
        // both the SDK and billing.
        assertEquals(Arrays.asList("onPause", "onResume"), UmengRecorder.calls);
        assertEquals(Arrays.asList("onDestroy"), log("Billing"));
    }

    @Test
    public void inputEventsReachTheEngineView() {
        long now = SystemClock.uptimeMillis();
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A);
        KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A);
        // This constructor makes an ACTION_MULTIPLE event carrying the characters "ab".
        KeyEvent multiple = new KeyEvent(now, "ab", 0, 0);
        MotionEvent touch = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0);
        MotionEvent scroll = MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 10, 10, 0);
        // A mouse source makes the scroll a generic motion event; each dispatch must return true
        // and log the event's text.
        scroll.setSource(InputDevice.SOURCE_MOUSE);
        assertTrue(activity.dispatchKeyEvent(down));
        assertTrue(activity.dispatchKeyEvent(up));
        assertTrue(activity.dispatchKeyEvent(multiple));
        assertTrue(activity.dispatchTouchEvent(touch));
        assertTrue(activity.dispatchGenericMotionEvent(scroll));
        assertEquals(Arrays.asList("injectEvent " + down, "injectEvent " + up, "injectEvent " + multiple,
                "injectEvent " + touch, "injectEvent " + scroll), log("Unity"));
    }

    @Test
    public void screenUnlockIsSentToUnity() {
        // The activity is expected to have a receiver for USER_PRESENT; idle delivers the
        // broadcast.
        activity.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        idle();
        assertEquals(Arrays.asList("Aux_UnityAndroid.onScreenUnlock()"), log("Unity"));
    }

    @Test
    public void unityMessagesAreAnswered() {
        // Any message text is expected to be answered with true.
        assertTrue(activity.onUnityMsg("any"));
    }
}
