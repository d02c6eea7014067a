/*
 * Gives each subclass test a fresh UnityPlayerActivity that has been set up, with its posted
 * start-up work run and the log emptied. Assertions then see only what the test itself caused.
 */
package com.zalririx.fever.magicschool.free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the activity as Android does, then reads what the stand-ins logged (the engine's messages under "Unity"). */
@RunWith(RobolectricTestRunner.class)
public abstract class ActivityTestBase {
    ActivityController<UnityPlayerActivity> controller;
    UnityPlayerActivity activity;

    @Before
    public void start() {
        // setup() drives create, start, post-create and resume, and makes the activity visible, as
        // a real launch would.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
        idle();
        // The log is cleared after idle, so start-up messages never show up in a test's log reads.
        ShadowLog.clear();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> log(String tag) {
        // Returns only the message texts for the tag, in logging order, or an empty list when
        // nothing was logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
