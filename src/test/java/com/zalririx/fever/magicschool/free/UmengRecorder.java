/*
 * Robolectric shadows that replace the Umeng static methods declared here for tests listing them
 * in @Config. Each call is recorded as a short text in the shared list instead of reaching Umeng.
 * The list is static and never cleared here, so each test empties it before use.
 */
package com.zalririx.fever.magicschool.free;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Test shadows that record what the activity hands to the real Umeng package. */
public class UmengRecorder {
    /**
     * Shared by both shadows in call order; each entry is the method name followed by its
     * arguments, separated by spaces.
     */
    static final List<String> calls = new ArrayList<>();

    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        @Implementation
        protected static void onResume(Context context) {
            calls.add("onResume");
        }

        @Implementation
        protected static void onPause(Context context) {
            calls.add("onPause");
        }

        @Implementation
        protected static void onEvent(Context context, String eventId) {
            calls.add("onEvent " + eventId);
        }
    }

    @Implements(UMGameAgent.class)
    public static class ShadowUMGameAgent {
        @Implementation
        protected static void startLevel(String level) {
            calls.add("startLevel " + level);
        }

        @Implementation
        protected static void finishLevel(String level) {
            calls.add("finishLevel " + level);
        }

        @Implementation
        protected static void failLevel(String level) {
            calls.add("failLevel " + level);
        }

        @Implementation
        protected static void pay(double money, String item, int number, double price, int source) {
            // money is printed as a float, so a double widened from a float 19.99
            // (19.989999771118164) still reads 19.99; price stays a double, as in 2500.0.
            calls.add("pay " + (float) money + " " + item + " " + number + " " + price + " " + source);
        }

        @Implementation
        protected static void bonus(double coin, int trigger) {
            calls.add("bonus " + coin + " " + trigger);
        }

        @Implementation
        protected static void buy(String item, int number, double price) {
            calls.add("buy " + item + " " + number + " " + price);
        }

        @Implementation
        protected static void setPlayerLevel(int level) {
            calls.add("setPlayerLevel " + level);
        }
    }
}
