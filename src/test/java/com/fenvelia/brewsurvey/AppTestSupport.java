package com.fenvelia.brewsurvey;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import surveyserver.SurveyServer;

/** What the tests share: the server replacement on this machine, and waiting for the app's threads. */
public final class AppTestSupport {

    private static SurveyServer server;

    private AppTestSupport() {
    }

    /** The running server; the first call starts it and sets the app's settings to it. */
    public static synchronized SurveyServer server() {
        if (server == null) {
            try {
                server = new SurveyServer(0);
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("brewsurvey.api.url", server.baseUrl());
            System.setProperty("brewsurvey.country.url", server.baseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (jobs and Rx work run on other threads). */
    public static void idleUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
