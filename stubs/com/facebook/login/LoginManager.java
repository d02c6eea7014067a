// Stand-in for the Facebook SDK's login manager: the sign-in service is not rebuilt here.
// The login screen is started for a result; an OK result carrying a user id signs that user in.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class LoginManager {
    public static final int REQUEST_CODE = 0xFB;
    public static final String EXTRA_USER_ID = "user_id";
    private static final LoginManager instance = new LoginManager();
    private Set<String> permissions = new HashSet<>();

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String userId = data != null ? data.getStringExtra(EXTRA_USER_ID) : null;
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode == Activity.RESULT_OK && userId != null) {
                AccessToken token = new AccessToken(userId, permissions);
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onError(new FacebookException("login failed: no user id"));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        this.permissions = new HashSet<>(permissions);
        // Unlike the SDK, which opens its own login screen and gets the token from the service,
        // this stub starts a plain intent and takes the user id from its result.
        activity.startActivityForResult(new Intent("com.facebook.login.LOGIN"), REQUEST_CODE);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
