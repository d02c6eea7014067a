/*
 * Drives Facebook login and Graph lookups through the activity. FBLogin starts a login activity
 * for result, and the test feeds a result back through Robolectric, so the activity's callback
 * path runs as on a device. Each test starts signed out, and the shared answers list collects what
 * the callbacks report.
 */
package com.zalririx.fever.magicschool.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FacebookTest extends ActivityTestBase {
    final List<String> answers = new ArrayList<>();
    /**
     * Records "failed" or the file URL the activity hands back.
     */
    final UnityPlayerActivity.FacebookUserImageCallback pictureCallback = new UnityPlayerActivity.FacebookUserImageCallback() {
        public void onFailed(String errorStr) {
            answers.add("failed");
        }

        public void onCompleted(String fileUrl) {
            answers.add(fileUrl);
        }
    };

    @Before
    public void signedOut() {
        activity.FBLogOut();
    }

    /**
     * Answers the intent the activity started for result with the given code and data; idle then
     * runs any work the callback posted.
     */
    void loginResult(int resultCode, Intent data) {
        activity.FBLogin();
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(login, resultCode, data);
        idle();
    }

    void logIn() {
        // A user id extra of 1234 makes the login succeed, and that id is expected to reach Unity.
        loginResult(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_USER_ID, "1234"));
    }

    @Test
    public void loginSendsTheUserIdAndLogOutEndsIt() {
        assertFalse(activity.isFBLoggedIn());
        logIn();
        assertEquals(Arrays.asList("Aux_UnityAndroid.onFacebookLoggedin()", "Aux_UnityAndroid.SetPlayerFacebookID(1234)"), log("Unity"));
        assertTrue(activity.isFBLoggedIn());
        activity.FBLogOut();
        assertFalse(activity.isFBLoggedIn());
    }

    @Test
    public void cancelledOrFailedLoginSignsNobodyIn() {
        // The first result is a cancel. The second is OK but has no user id, which is expected to
        // fail with "no user id".
        loginResult(Activity.RESULT_CANCELED, null);
        loginResult(Activity.RESULT_OK, new Intent());
        assertFalse(log("Unity").contains("Aux_UnityAndroid.onFacebookLoggedin()"));
        assertFalse(activity.isFBLoggedIn());
        List<String> game = log("game");
        assertTrue(game.contains("Facebook login cancel"));
        assertTrue(game.contains("Facebook login result exception : com.facebook.FacebookException: login failed: no user id"));
    }

    @Test
    public void userInfoWithoutLoginFails() {
        // Without a login, the callback is expected to fail exactly once.
        UnityPlayerActivity.getUserFacebookBasicInfo(new UnityPlayerActivity.FacebookUserInfoCallback() {
            public void onFailed(String errorStr) {
                answers.add("failed");
            }

            public void onCompleted(UnityPlayerActivity.FaceBookUserInfo userInfo) {
                answers.add(userInfo.id);
            }
        });
        idle();
        assertEquals(Arrays.asList("failed"), answers);
    }

    @Test
    public void pictureUrlIsUrlEncoded() {
        logIn();
        UnityPlayerActivity.getFacebookUserPictureAsync("1234", pictureCallback);
        idle();
        assertEquals(1, answers.size());
        // The address arrives URL-encoded, so "/" becomes %2F and "?" becomes %3F. Only this
        // prefix is fixed.
        assertTrue(answers.get(0).startsWith("https%3A%2F%2Fgraph.facebook.com%2F1234%2Fpicture%3Ftype%3Dnormal%26width%3D200%26height%3D200"));
    }

    @Test
    public void pictureWithoutLoginFailsAndWithoutIdOrCallbackReturnsAtOnce() {
        UnityPlayerActivity.getFacebookUserPictureAsync("1234", pictureCallback);
        idle();
        assertEquals(Arrays.asList("failed"), answers);
        ShadowLog.clear();
        // An empty id or a null callback is expected to return before any work: no new answer and
        // no "version:" line under that tag.
        UnityPlayerActivity.getFacebookUserPictureAsync("", pictureCallback);
        UnityPlayerActivity.getFacebookUserPictureAsync("1234", null);
        idle();
        assertEquals(Arrays.asList("failed"), answers);
        assertFalse(log("magicshool facebook:").stream().anyMatch(line -> line.startsWith("version:")));
    }
}
