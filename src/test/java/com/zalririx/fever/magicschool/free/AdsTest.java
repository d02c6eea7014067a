/*
 * Checks what the activity's ad methods ask of SDKAgent and what they send to Unity. SDKAgent here
 * has ads only between onCreate and onDestroy, and it plays a video or interstitial by calling the
 * listener at once. Every outcome is read back from the "SDKAgent" and "Unity" logs.
 */
package com.zalririx.fever.magicschool.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dordevo.adx.sdk.AdListener;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;
import java.util.Collections;

/**
 * A 1080x1920 dp screen at mdpi, where one dp is one pixel, so the icon coordinates below are
 * plain screen pixels.
 */
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class AdsTest extends ActivityTestBase {

    @Test
    public void videoEventsReachUnityInOrder() {
        assertTrue(activity.hasAdVideo());
        activity.showAdVideo();
        // SDKAgent.showVideo calls show, rewarded and closed in turn, so the three messages must
        // arrive in that order.
        assertEquals(Arrays.asList("Aux_UnityAndroid.onAdVideoShown()", "Aux_UnityAndroid.onAdVideoRewarded()",
                "Aux_UnityAndroid.onAdVideoClosed()"), log("Unity"));
    }

    @Test
    public void registeredListenerReportsVideoEventsOnlyWhileAVideoIsShown() throws Exception {
        // Reads the private listener the activity registers, so the test can call it the way the
        // SDK would, with a null ad.
        Field field = UnityPlayerActivity.class.getDeclaredField("m_AdListener");
        field.setAccessible(true);
        AdListener listener = (AdListener) field.get(activity);
        listener.onAdClicked(null);
        listener.onAdClosed(null);
        assertEquals(Collections.emptyList(), log("Unity"));

        activity.showAdVideo();
        ShadowLog.clear();
        listener.onAdClicked(null);
        listener.onAdLoadSucceeded(null);
        listener.onAdNoFound(null);
        // An error for the video zone is expected to send nothing to Unity, unlike click, load
        // success and no-fill.
        listener.onAdError(null, "rewardedVideo", new Exception());
        assertEquals(Arrays.asList("Aux_UnityAndroid.onAdVideoClick()", "Aux_UnityAndroid.onAdVideoLoadSucceeded()",
                "Aux_UnityAndroid.onAdVideoNotFound()"), log("Unity"));
    }

    @Test
    public void interstitialShowsAndItsCloseIsSent() {
        assertTrue(activity.showAdInter("level_end"));
        activity.showAdSelf();
        activity.cancelAdInterHome();
        // Two interstitials are logged, yet only one close reaches Unity. In SDKAgent, only the
        // overload that takes a listener reports show and close.
        assertEquals(Arrays.asList("Aux_UnityAndroid.onAdInterClosed()"), log("Unity"));
        assertEquals(Arrays.asList("showInterstitial level_end", "showInterstitial home", "setHomeShowInterstitial false"), log("SDKAgent"));
    }

    @Test
    public void nothingShowsWhenTheSdkHasNoAd() {
        // Destroy clears SDKAgent's started flag, so every has-check answers no and each show call
        // is expected to do nothing.
        controller.destroy();
        ShadowLog.clear();
        assertFalse(activity.showAdIcon(100, 50, 0, 0));
        assertFalse(activity.showAdInter("level_end"));
        assertFalse(activity.hasAdMore());
        activity.showAdVideo();
        activity.showAdMore();
        activity.showAdNative(300, 200, 10, 0);
        assertEquals(Collections.emptyList(), log("SDKAgent"));
        assertEquals(Collections.emptyList(), log("Unity"));
    }

    @Test
    public void iconIsScaledToScreenWidthAtTheBottomRight() {
        // With ratio 2.0, a 100x50 icon becomes 200x100 and sits at 1080-200=880, 1920-100=1820,
        // the bottom-right corner.
        assertEquals(2.0f, activity.getAdIconKeepRatio(), 0.0f);
        assertTrue(activity.showAdIcon(100, 50, 0, 0));
        activity.hideAdIcon();
        assertEquals(Arrays.asList("showIcon 200x100 at 880,1820", "hideIcon"), log("SDKAgent"));
    }

    @Test
    public void bannerShowsAtTopOrBottomAndHides() {
        // A true first argument shows the banner and false hides it; the second argument picks
        // between the gravity values 55 and 87.
        activity.showAdBanner(true, true);
        activity.showAdBanner(true, false);
        activity.showAdBanner(false, true);
        assertEquals(Arrays.asList("showBanner gravity=55", "showBanner gravity=87", "hideBanner"), log("SDKAgent"));
    }

    @Test
    public void nativeAdShowsAboveTheScreenByItsHeightShare() {
        activity.showAdNative(300, 200, 10, 500);
        activity.hideAdNative();
        assertEquals(Arrays.asList("showNative 300x200 at 10,-76", "hideNative"), log("SDKAgent"));
    }

    @Test
    public void moreGamesShow() {
        assertTrue(activity.hasAdMore());
        activity.showAdMore();
        assertEquals(Arrays.asList("showMore"), log("SDKAgent"));
    }

    @Test
    public void exitDialogNoKeepsTheGameAndYesExits() {
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        activity.appExit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SecurityManager old = System.getSecurityManager();
        // Turns System.exit into a SecurityException carrying the status, so the exit can be
        // caught instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The exit comes while the main looper idles after the Yes click, with status 0; by
            // then SDKAgent.exit has finished the activity.
            SecurityException exit = assertThrows(SecurityException.class, ActivityTestBase::idle);
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("showExit", "showExit", "exit"), log("SDKAgent"));
    }
}
