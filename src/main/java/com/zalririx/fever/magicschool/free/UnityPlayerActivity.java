/*
 * Hosts the Unity player view on Android and links it to ad, billing, analytics and Facebook login
 * SDKs. Results go back to the game as named messages through sendUnityMsg, which always targets
 * the "Aux_UnityAndroid" object. Two fields carry state between calls. AdsType records which ad
 * kind was last shown, so the single ad listener can tell video events from interstitial ones.
 * LastProductId holds the product being bought until onActivityResult prices it, logs it and
 * clears it. onCreate sets up the SDKs, the Unity view and a remote-config fetch, while the
 * lifecycle and input overrides forward to the Unity player.
 */
package com.zalririx.fever.magicschool.free;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.common.util.GooglePlayBillingUtil;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.ads.AdSettings;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.unity3d.player.UnityPlayer;
import com.dordevo.adx.sdk.AdListener;
import com.dordevo.adx.sdk.ExitListener;
import com.dordevo.adx.sdk.IconClickListener;
import com.dordevo.adx.sdk.SDKAgent;
import com.dordevo.adx.sdk.data.AdBase;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Currency;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityPlayerActivity extends Activity {

    /**
     * Values for AdsType. While it stays Type_None, the ad listener forwards nothing to Unity,
     * because every callback checks for Type_Video or Type_Intertitial first.
     */
    static final int Type_None = 0;
    static final int Type_Video = 1;
    static final int Type_Intertitial = 2;
    /**
     * Passed as the license key to the billing helper's init in initSdk, along with the product
     * list.
     */
    static final String iapKey = "YOUR_GOOGLE_PLAY_LICENSE_KEY";
    /**
     * Used twice: as the remote-config key that is read after the fetch, and as the user property
     * value written when that key holds "1".
     */
    private static final String Gruop_Single_target_collect = "Single_target_collect";
    /**
     * The order of this array matters. umengPlayerPay and onActivityResult look up prices by index
     * with switch statements, so adding, removing or reordering an id shifts every later price
     * onto the wrong product.
     */
    static final String[] products_Ids=
            {
                    "com.match3.magic.school.gold100",
                    "com.match3.magic.school.gold550",
                    "com.match3.magic.school.gold1200",
                    "com.match3.magic.school.gold2560",
                    "com.match3.magic.school.gold6800",
                    "com.match3.magic.school.packspecialoffer",
                    "com.match3.magic.school.pack1",
                    "com.match3.magic.school.pack2",
                    "com.match3.magic.school.pack3",
                    "com.match3.magic.school.pack4",
                    "com.match3.magic.school.pack5",
                    "com.match3.magic.school.noad",
            };
    /**
     * Created in onCreate after initSdk has run, so it is still null while initSdk runs.
     * sendUnityMsg does not read this field, because it uses the static UnityPlayer call.
     */
    protected UnityPlayer mUnityPlayer = null;

    //广告状态
    private int AdsType = Type_None;
    /**
     * One listener instance is shared. It is registered globally in initSdk and also passed to
     * each interstitial and video show, so its callbacks must branch on AdsType.
     */
    private AdListener m_AdListener;

    /**
     * Created lazily on the first successful purchase result in onActivityResult, and then reused.
     */
    AppEventsLogger logger = null;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;

    CallbackManager callbackManager;
    /**
     * The empty string means no purchase is pending. iapBuy sets it, and onActivityResult resets
     * it at the end of every activity result.
     */
    private String LastProductId = "";
    /**
     * Registered in initSdk and unregistered in onDestroy. The two calls pair one-to-one with
     * activity create and destroy.
     */
    private BroadcastReceiver receiver;

    @Override
    protected void onCreate(Bundle bundle) {
        // Must come before any content is set. Android rejects requestWindowFeature once
        // setContentView has added the Unity view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        getWindow().setFormat(PixelFormat.RGBX_8888);
        initSdk();

        //Facebook初始化
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        // Starts Facebook app-event tracking for the whole application before the login callback
        // is wired up.
        AppEventsLogger.activateApp(getApplication());
        // Facebook callback
        callbackManager = CallbackManager.Factory.create();
        // The callbackManager only receives login results because onActivityResult forwards
        // Facebook responses to it. Without that forwarding, none of these callbacks fire.
        LoginManager.getInstance().registerCallback(callbackManager,new FacebookCallback<LoginResult>()
        {
            @Override
            public void onSuccess(LoginResult loginResult)
            {
                Log.d("game", "Facebook login result : " + loginResult);
                // Tells the game the login succeeded straight away. The player id follows later in
                // a second message, once the asynchronous profile request completes.
                sendUnityMsg("onFacebookLoggedin", "");


                // A failed profile request is swallowed here, so the game receives no
                // SetPlayerFacebookID message in that case.
                getUserFacebookBasicInfo(new FacebookUserInfoCallback() {
                    @Override
                    public void onFailed(String errorStr) {

                    }

                    @Override
                    public void onCompleted(FaceBookUserInfo userInfo) {
                        Log.d("magicshool facebook:", "成功获取到用户信息:"+userInfo.id);

                        sendUnityMsg("SetPlayerFacebookID", userInfo.id);

                    }
                });
            }

            @Override
            public void onCancel() {
                Log.d("game", "Facebook login cancel" );
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("game", "Facebook login result exception : " + exception);
            }
        });


        // The Unity view becomes the whole content of the activity. Requesting focus lets it
        // receive key input from the start.
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();

        //------------------firebase 测试组分析。
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();


        // The fetch runs asynchronously and is tied to this activity, so the listener is dropped
        // if the activity is stopped first.
        mFirebaseRemoteConfig.fetch().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.d("Firebase", "  Fetch Succeeded  ");

                    // 激活变量
                    mFirebaseRemoteConfig.activateFetched();

                } else {
                    Log.d("Firebase", "  Fetch Failed  ");
                }


                String Msg_Single_target_collect = mFirebaseRemoteConfig.getString(Gruop_Single_target_collect);

                Log.d("Firebase", "  Fetch Single_target_collect:"+Msg_Single_target_collect);

                // matches needs the whole string to equal "1". For example, "1" gives
                // Single_target_collect, while "11", "0" or an empty value all give "default".
                if(Msg_Single_target_collect.matches("1")){
                    Msg_Single_target_collect = Gruop_Single_target_collect;
                }else{
                    Msg_Single_target_collect = "default";
                }

                Log.d("Firebase", "  关卡测试类型:  "+Msg_Single_target_collect);



                // Tags the user with the chosen test group, so analytics can split level results
                // by that group.
                mFirebaseAnalytics.setUserProperty("关卡测试类型", Msg_Single_target_collect);

            }
        });

    }

    void initSdk() {

        // Configures the ad SDK agent's analytics options and rewarded-video zone before its
        // onCreate is called below.
        SDKAgent.setUmengAnalyticsType(1);


        SDKAgent.setFacebookAnalytics(true);
        SDKAgent.setUntiyZoneId("rewardedVideo");

        // 设置广告回调
        m_AdListener = new AdListener() {
            @Override
            public void onAdError(AdBase adBase, String zoneid, Exception e) {

            }

            // Ad-not-found, load, show, click and reward events are reported only for video ads.
            // For interstitials and for Type_None they are ignored.
            @Override
            public void onAdNoFound(AdBase adBase)
            {
                if (AdsType == Type_Video)
                    sendUnityMsg("onAdVideoNotFound", "");
            }

            @Override
            public void onAdLoadSucceeded(AdBase adBase)
            {
                if (AdsType == Type_Video)
                    sendUnityMsg("onAdVideoLoadSucceeded", "");
            }

            @Override
            public void onAdShow(AdBase adBase)
            {
                if (AdsType == Type_Video)
                    sendUnityMsg("onAdVideoShown", "");
            }

            @Override
            public void onAdClicked(AdBase adBase)
            {
                if (AdsType == Type_Video)
                    sendUnityMsg("onAdVideoClick", "");
            }

            @Override
            public void onAdClosed(AdBase adBase)
            {
                // Close is the only event reported for both ad kinds, each under its own message
                // name. With Type_None, nothing is sent.
                switch (AdsType)
                {
                    case Type_Video:
                        sendUnityMsg("onAdVideoClosed", "");
                        break;

                    case Type_Intertitial:
                        sendUnityMsg("onAdInterClosed", "");
                        break;
                }
            }

            @Override
            public void onRewarded(AdBase adBase)
            {
                if (AdsType == Type_Video)
                    sendUnityMsg("onAdVideoRewarded", "");
            }
        };
        SDKAgent.setAdListener(m_AdListener);

        SDKAgent.onCreate(this);

        // Joins the product ids into one comma-separated string. For example, ids a, b, c give
        // "a,b,c": the first id is taken alone and each later id is prefixed with a comma, so the
        // 12 ids here produce 11 commas.
        String productStr = products_Ids[0];
        for (int i = 1, cnt = products_Ids.length; i < cnt; ++i)
        {
            productStr += ",";
            productStr += products_Ids[i];
        }
        GooglePlayBillingUtil.getInstance().init(this, iapKey, productStr);

        // detect screen unlocking
        IntentFilter filter = new IntentFilter();
        // ACTION_USER_PRESENT is broadcast when the user unlocks the screen, and each one is
        // passed to the game as onScreenUnlock.
        filter.addAction(Intent.ACTION_USER_PRESENT);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendUnityMsg("onScreenUnlock", "");
            }
        };
        registerReceiver(receiver, filter);

        sendUnityMsg("onMsg", "init sdk");
    }

    @Override
    protected void onDestroy() {
        // Teardown releases the ad SDK, the billing helper and the unlock receiver before
        // super.onDestroy, and shuts the Unity player down last.
        SDKAgent.onDestroy(this);
        GooglePlayBillingUtil.getInstance().onDestroy();
        unregisterReceiver(receiver);
        super.onDestroy();
        mUnityPlayer.quit();
    }

    @Override
    protected void onPause() {
        // The ad SDK is paused before the activity and Unity pause. On resume the order is
        // reversed, so the activity and Unity resume first.
        SDKAgent.onPause(this);
        super.onPause();
        mUnityPlayer.pause();
        UMGameAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUnityPlayer.resume();
        SDKAgent.onResume(this);
        UMGameAgent.onResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        mUnityPlayer.configurationChanged(configuration);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events, such as a string of characters delivered at once, go straight to
        // Unity. Other key events take the normal dispatch path, which reaches onKeyDown and
        // onKeyUp below, and those also inject into Unity.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onBackPressed() {
        // The back key never closes the activity directly. It shows the SDK's exit prompt instead,
        // and only the onExit choice shuts down the SDK and ends the process. Choosing no leaves
        // the game running.
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(UnityPlayerActivity.this);
                System.exit(0);
            }

            @Override
            public void onNo() {
            }
        });
    }

    /**
     * Runs the same exit prompt as onBackPressed, for callers other than the back key.
     */
    void appExit()
    {
        SDKAgent.showExit(this, new ExitListener() {
            @Override
            public void onExit() {
                SDKAgent.exit(UnityPlayerActivity.this);
                System.exit(0);
            }

            @Override
            public void onNo() {
            }
        });
    }

    void sendUnityMsg(String funcName, String rawStr) {
        // Sends the message to the fixed object name "Aux_UnityAndroid", and funcName selects the
        // method on that object. Every callback in this class reports to the game through here.
        UnityPlayer.UnitySendMessage("Aux_UnityAndroid", funcName, rawStr);
    }

    boolean onUnityMsg(String rawStr) {
        return true;
    }

    void showAdBanner(boolean bShow, boolean isOnTop)
    {
        if (bShow)
        {
            // The banner spans the screen width at the chosen edge. For example, isOnTop true
            // gives Gravity.TOP combined with FILL_HORIZONTAL.
            int pos = (isOnTop) ? Gravity.TOP : Gravity.BOTTOM;
            pos |= Gravity.FILL_HORIZONTAL;
            SDKAgent.showBanner(this, pos);
        }
        else
            SDKAgent.hideBanner(this);
    }

    float getAdIconKeepRatio() {
        // Scales from a 540-pixel-wide reference layout. For example, a 1080-pixel-wide screen
        // gives 2.0.
        return this.getResources().getDisplayMetrics().widthPixels / 540.0f;
    }

    boolean showAdIcon(int w, int h, int x, int y)
    {
        // Returns false without showing anything when the SDK has no icon ready, so callers can
        // tell whether an icon appeared.
        if (!SDKAgent.hasIcon())
            return false;
        Point pt = new Point();
        getWindowManager().getDefaultDisplay().getRealSize(pt);
        // Uses the real display size, including system bars. This is unlike getAdIconKeepRatio,
        // which uses the display metrics width.
        float ratio = pt.x / 540.0f;

        int targetW = (int)(w * ratio);
        int targetH = (int)(h * ratio);
        // The icon is placed in the bottom-right corner. For example, on a 1080x1920 screen with
        // w=h=100, the ratio is 2, the size is 200x200 and the position is (880, 1720).
        int realX = pt.x - targetW;
        int realY = pt.y - targetH;
        SDKAgent.showIcon(this, targetW, targetH, realX, realY, new IconClickListener() {
            @Override
            public void onIconClick() {
            }
        });
        return true;
    }

    void hideAdIcon()
    {
        SDKAgent.hideIcon(this);
    }

    boolean hasAdMore()
    {
        return SDKAgent.hasMore();
    }

    void showAdMore() {
        if (SDKAgent.hasMore())
            SDKAgent.showMore(this);
    }

    void showAdSelf() {
        SDKAgent.showInterstitial(this, "home");
    }

    boolean showAdInter(String adPos) {
        boolean hasAd = SDKAgent.hasInterstitial(adPos);
        if (hasAd) {
            AdsType = Type_Intertitial;
            // AdsType is set before showing, so the shared listener treats the following events as
            // interstitial ones. It is never reset afterwards, so it keeps this value until
            // another show call changes it.
            SDKAgent.showInterstitial(this, false, 1, adPos, m_AdListener);
        }
        return hasAd;
    }

    void cancelAdInterHome() {
        SDKAgent.setHomeShowInterstitial(false);
    }

    boolean hasAdVideo()
    {
        return SDKAgent.hasVideo();
    }

    void showAdVideo() {
        if (hasAdVideo())
        {
            // Marks the following listener events as video ones, so onRewarded and the others
            // report to Unity. The type is only set when a video is actually available.
            AdsType = Type_Video;
            SDKAgent.showVideo(this, m_AdListener);
        }
    }

    void showAdNative(int w, int h, int x, int y)
    {
        if (SDKAgent.hasNative()) {
            Point pt = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(pt);
            // The vertical position comes from the screen height, not from y. For example, a
            // 1920-pixel-tall screen gives -76.8, which the int cast truncates to -76.
            SDKAgent.showNative(this, w, h, x, (int)(-0.04f * pt.y));
        }
    }

    void hideAdNative()
    {
        SDKAgent.hideNative(this);
    }

    // 开始或结束 关卡
    void umengLevel(String levelName,int State)
    {
        // State 0 starts a level and 1 finishes it. Any other value, such as 2 or -1, is recorded
        // as a failure.
        if (State == 0)
        {
            UMGameAgent.startLevel(levelName);
        }else
        if (State == 1)
        {
            UMGameAgent.finishLevel(levelName);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.LEVEL, levelName);
            // Only finished levels are also sent to Firebase, as a SELECT_CONTENT event carrying
            // the level name.
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        }else
        {
            UMGameAgent.failLevel(levelName);
        }
    }

    void umengPlayerPay(String Sku)
    {
        // The index of the matching id picks the price and currency amount reported. An unknown
        // Sku matches no entry and reports nothing.
        for (int i = 0, cnt = products_Ids.length; i < cnt; ++i)
        {
            if (products_Ids[i].equals(Sku))
            {
                switch (i)
                {
                    case 0:     // com.match3.magic.school.gold100
                        UMGameAgent.pay(0.99f, Sku, 1, 100, 1);
                        break;
                    case 1:     // com.match3.magic.school.gold550
                        UMGameAgent.pay(4.99f, Sku, 1, 550, 1);
                        break;
                    case 2:     // com.match3.magic.school.gold1200
                        UMGameAgent.pay(9.99f, Sku, 1, 1200, 1);
                        break;
                    case 3:     // com.match3.magic.school.gold2560
                        UMGameAgent.pay(19.99f, Sku, 1, 2500, 1);
                        break;
                    case 4:     // com.match3.magic.school.gold6800
                        UMGameAgent.pay(49.99f, Sku, 1, 6800, 1);
                        break;
                    case 5:     // com.match3.magic.school.packspecialoffer
                        UMGameAgent.pay(2.99f, Sku, 1, 599, 1);
                        break;
                    case 6:     // com.match3.magic.school.pack1
                        UMGameAgent.pay(4.99f, Sku, 1, 100, 1);
                        break;
                    case 7:     // com.match3.magic.school.pack2
                        UMGameAgent.pay(9.99f, Sku, 1, 200, 1);
                        break;
                    case 8:     // com.match3.magic.school.pack3
                        UMGameAgent.pay(14.99f, Sku, 1, 300, 1);
                        break;
                    case 9:     // com.match3.magic.school.pack4
                        UMGameAgent.pay(24.99f, Sku, 1, 500, 1);
                        break;
                    case 10:    // com.match3.magic.school.pack5
                        UMGameAgent.pay(49.99f, Sku, 1, 1000, 1);
                        break;
                    case 11:    // com.match3.magic.school.noad
                        UMGameAgent.pay(1.99f, Sku, 1, 0, 1);
                        break;
                }
            }
        }
    }
    void umengBonus_Gold(int Type,int Gold)
    {
        // The arguments are passed to bonus in the opposite order, with Gold first and Type
        // second.
        UMGameAgent.bonus(Gold,Type);
    }

    void umengGoldCost(String Name,int Amount,int Coins)
    {
        UMGameAgent.buy(Name,Amount,Coins);
    }
    void umengPlayerLevel(int level)
    {
        UMGameAgent.setPlayerLevel(level);
    }
    void umengEvent_Count(String EventID)
    {
        MobclickAgent.onEvent(this,EventID);
    }


    void iapBuy(String productId) {
        // Remembered so that onActivityResult can price and log this purchase when the billing
        // flow returns.
        LastProductId = productId;
        GooglePlayBillingUtil.getInstance().callLaunchPurchaseFlow(productId);
    }
    void FBLogin() {
        Log.d("game", "  try login facebook  " );
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    boolean isFBLoggedIn() {
        AccessToken accesstoken = AccessToken.getCurrentAccessToken();


        Log.d("game", "  is loggedin facebook ? " +accesstoken+"/"+(accesstoken != null && !accesstoken.getPermissions().isEmpty()));
        // Treated as logged in only when a current token exists and it carries at least one
        // permission.
        return accesstoken != null && !accesstoken.getPermissions().isEmpty();
    }

    void FBLogOut(){
        Log.d("magicshool facebook:", "准备正式解绑本地的facebook登录信息");

        try {
            // Logging out is skipped when no token exists. Any exception is logged and swallowed,
            // so callers never see a failure.
            if(AccessToken.getCurrentAccessToken() !=null){
                LoginManager.getInstance().logOut();
            }

        }
        catch (Exception e){
            Log.d("magicshool facebook:", "登出出现异常");
        }

    }


    //获取用户基本信息
    static public  void getUserFacebookBasicInfo(final FacebookUserInfoCallback callback){
        Log.d("magicshool facebook:", "准备获取facebook用户基本信息");
        // A null callback skips the request entirely, so no network call is made.
        if(callback !=null){

            //获取用户信息 回调
            GraphRequest graphRequest_basic_info = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if(response == null){
                                callback.onFailed("无法获取用户基本信息");
                                return ;
                            }

                            String debug_msg ="获取用户基本信息完毕，object是"+object;
                            Log.d("magicshool facebook:", debug_msg);


                            JSONObject response_jsonObject = response.getJSONObject();
                            debug_msg ="而response 的object是"+response_jsonObject;
                            Log.d("magicshool facebook:", debug_msg);
                            if(response_jsonObject ==null){
                                // This branch covers a response with no JSON body, and it reports
                                // the error type and message from the response.
                                callback.onFailed("无法获取用户基本信息2"+response.getError().getErrorType()+"   "+response.getError().getErrorMessage());
                                return;
                            }

                            //正在准备获取到足够的资料
                            FaceBookUserInfo userInfo=new FaceBookUserInfo();
                            // Each field is read through getFacebookGraphResponseString, so a
                            // field missing from the response becomes an empty string. For
                            // example, birthday is not in the requested field list, so it comes
                            // back empty unless the response still includes it.
                            userInfo.id=getFacebookGraphResponseString(response_jsonObject,"id");
                            userInfo.firstName=getFacebookGraphResponseString(response_jsonObject,"first_name");
                            userInfo.lastName= getFacebookGraphResponseString(response_jsonObject,"last_name");
                            userInfo.userName=getFacebookGraphResponseString(response_jsonObject,"name");
                            userInfo.birthday =getFacebookGraphResponseString(response_jsonObject,"birthday");
                            userInfo.updateTime=getFacebookGraphResponseString(response_jsonObject,"updated_time");
                            userInfo.email=getFacebookGraphResponseString(response_jsonObject,"email");
                            userInfo.gender=getFacebookGraphResponseString(response_jsonObject,"gender");
                            callback.onCompleted(userInfo);
                        }
                    });
            Bundle parameters = new Bundle();//获取属性的集合
            // Lists the profile fields the Graph request asks for. Only some of them are copied
            // into FaceBookUserInfo.
            parameters.putString("fields", "id,name,link,email,first_name,last_name,gender,locale,timezone,updated_time,verified");
            graphRequest_basic_info.setParameters(parameters);
            //正式发起异步请求
            graphRequest_basic_info.executeAsync();
        }
    }
    //获取用户头像
    static public  void getFacebookUserPictureAsync(String facebookUserId, final FacebookUserImageCallback callback){
        Log.d("magicshool facebook:", "准备获取用户头像");

        // Returns early, with no request, when the callback is null or the user id is null or
        // empty.
        if(callback !=null){
        }
        else{
            return;
        }

        if(facebookUserId == null ||facebookUserId.length() ==0){
            return;
        }



        Bundle parameters = new Bundle();
        // With redirect false, the Graph picture endpoint returns JSON holding the image URL under
        // data.url, instead of redirecting to the image itself.
        parameters.putBoolean("redirect", false);
        parameters.putString("height", "200");
        parameters.putString("type", "normal");
        parameters.putString("width", "200");
        GraphRequest  graphRequest = new GraphRequest(AccessToken.getCurrentAccessToken(), "/"+facebookUserId+"/picture", parameters, HttpMethod.GET, new GraphRequest.Callback(){
            @Override
            public void onCompleted(GraphResponse response) {
                if(response ==null){
                    callback.onFailed("获取用户facebook头像失败");
                }
                else if(response.getError() !=null){
                    String msg="";
                    FacebookRequestError error = response.getError();
                    msg += error.getErrorMessage();
                    callback.onFailed("获取用户facebook头像失败2：："+msg);

                }
                else{
                    JSONObject response_jsonObject = response.getJSONObject();

                    if(response_jsonObject ==null){
                        callback.onFailed("获取用户facebook头像失败3");
                    }
                    else{
                        String debug_msg ="facebook直接返回的头像信息是"+response_jsonObject.toString();
                        Log.d("magicshool facebook:", debug_msg);

                        String avatarUrl="";
                        try {
                            avatarUrl=response_jsonObject.getJSONObject("data").getString("url");
                            // The URL is percent-encoded before it is returned. For example, ":"
                            // becomes "%3A", so the receiver has to decode it before use.
                            avatarUrl= URLEncoder.encode(avatarUrl, "UTF-8");
                            Log.d("magicshool facebook:", "用户头像获取完毕 avatarUrl:"+avatarUrl);
                        }
                        catch (Exception e){
                            callback.onFailed("获取用户facebook头像失败4"+e.getStackTrace().toString());
                            return;
                        }
                        callback.onCompleted(avatarUrl);

                    }
                }
            }
        });
        Log.d("magicshool facebook:", "version:"+graphRequest.getVersion());
        //正式提交执行(异步)
        graphRequest.executeAsync();
    }

    //将graph返回的jsonobject 解析成字符串
    static  private String getFacebookGraphResponseString(JSONObject graphResponse, String flag){
        // On a missing key, getString throws, and the empty string is returned, so callers always
        // get a non-null value.
        String result="";
        try {
            result=graphResponse.getString(flag);
        }
        catch (JSONException e){
            e.printStackTrace();
        }
        String  debug_msg="获取用户信息 flag="+flag+"   结果是"+result;
        Log.d("magicshool facebook:", debug_msg);
        return  result;
    }

    // 获取用户基本信息的回调
    public interface FacebookUserInfoCallback {
        void onFailed(String errorStr);
        void onCompleted(FaceBookUserInfo userInfo);
    }
    //获取用户头像的回调
    public interface FacebookUserImageCallback{
        void onFailed(String errorStr);
        void onCompleted(String fileUrl);
    }

    //facebook用户信息参数
    public static class FaceBookUserInfo{
        public String id;				// 用户的facebook uuid
        public String firstName;		// 名字
        public String lastName;	        // 姓氏
        public String userName;		    // 用户全称
        public String gender;			// 性别
        public String avatar;			// 头像
        public String birthday;
        public String updateTime;
        public String location;			// 用户所在地
        public String email;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result whose data is null or carries no data string is treated as a possible Facebook
        // response and passed to callbackManager. The resultCode handling below still runs for it.
        if (data == null || data.getDataString() == null) //处理facebook回应数据
        {
            super.onActivityResult(requestCode, resultCode, data);
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        switch (resultCode) {
            case RESULT_OK:
                // Only a result arriving after iapBuy reports success and logs revenue.
                if (LastProductId != "")
                {
                    sendUnityMsg("onIapOk", "");

                    if (logger == null)
                        logger = AppEventsLogger.newLogger(this);

                    Bundle parameters = new Bundle();
                    parameters.putString("fb_currency", "USD");
                    parameters.putString("fb_content_type", "product");
                    parameters.putString("fb_content_id", LastProductId);

                    // Stays 0 when LastProductId matches no known id. In that case no purchase is
                    // logged to Facebook or Adjust, even though onIapOk has already been sent.
                    float fbValue = 0.0f;
                    for (int i = 0, cnt = products_Ids.length; i < cnt; ++i)
                    {
                        Log.d("game", "iap result : " + products_Ids[i] + " / /" + fbValue);

                        if (products_Ids[i].equals(LastProductId))
                        {
                            switch (i)
                            {
                                case 0:
                                    fbValue = 0.99f;
                                    break;
                                case 1:     // com.match3.magic.school.gold550
                                    fbValue = 4.99f;
                                    break;
                                case 2:     // com.match3.magic.school.gold1200
                                    fbValue = 9.99f;
                                    break;
                                case 3:     // com.match3.magic.school.gold2560
                                    fbValue = 19.99f;
                                    break;
                                case 4:     // com.match3.magic.school.gold6800
                                    fbValue = 49.99f;
                                    break;
                                case 5:     // com.match3.magic.school.packspecialoffer
                                    fbValue = 2.99f;
                                    break;
                                case 6:     // com.match3.magic.school.pack1
                                    fbValue = 4.99f;
                                    break;
                                case 7:     // com.match3.magic.school.pack2
                                    fbValue = 9.99f;
                                    break;
                                case 8:     // com.match3.magic.school.pack3
                                    fbValue = 14.99f;
                                    break;
                                case 9:     // com.match3.magic.school.pack4
                                    fbValue = 24.99f;
                                    break;
                                case 10:    // com.match3.magic.school.pack5
                                    fbValue = 49.99f;
                                    break;
                                case 11:    // com.match3.magic.school.noad
                                    fbValue = 1.99f;
                                    break;
                            }
                        }
                    }

                    if (fbValue > 0.0f)
                    {
                        // The BigDecimal is built from the float's string form. For example, 4.99f
                        // gives exactly 4.99, avoiding the long binary expansion the float itself
                        // would produce.
                        logger.logPurchase(new BigDecimal(String.valueOf(fbValue)), Currency.getInstance("USD"), parameters);

                        AdjustEvent adjustEvent = new AdjustEvent("purchase");
                        adjustEvent.setRevenue(fbValue, "USD");
                        adjustEvent.setOrderId("{ehqivt}");
                        Adjust.trackEvent(adjustEvent);
                    }
                }
                break;

            default:
                sendUnityMsg("onIapCancel", "unknown");
                break;
        }

        // The billing helper receives every activity result, whatever the outcome of the switch
        // above.
        GooglePlayBillingUtil.getInstance().onActivityResult(requestCode, resultCode, data);

        // Cleared after every result, so a later result without a new iapBuy is not counted as a
        // purchase.
        LastProductId = "";
    }
}
