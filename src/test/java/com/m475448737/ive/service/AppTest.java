/*
 * Robolectric tests: one drives an init service against a mock HTTP server and watches EventBus
 * for a HostConfig, the other adds a web fragment and checks the URL its WebView loaded.
 */
package com.m475448737.ive.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.bravotra.weblib.AccountWebFragment;
import com.m475448737.ive.bean.HostConfig;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setupActivity runs the activity through create, start and resume, so it can start services
     * and host fragments.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private HostConfig received;

    /**
     * Called by the default EventBus once this test object is registered; the assertions read the
     * stored value.
     */
    @Subscribe
    public void onHostConfig(HostConfig hostConfig) {
        received = hostConfig;
    }

    @Test
    public void initPostsHostConfig() {
        EventBus.getDefault().register(this);
        MockWebServer server = new MockWebServer();
        // Responses are served in order: the first request gets 500, the next gets 200 with an
        // empty JSON object.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("error"));
        server.enqueue(new MockResponse().setBody("{}"));
        InitConfigService service = new InitConfigService();
        ReflectionHelpers.setField(service, "configServer", "http://localhost:" + server.getPort());
        InitConfigService.startInitAction(activity);
        // Takes the intent startInitAction asked the activity to start, so the test can hand it to
        // onHandleIntent itself.
        Intent init = shadowOf(activity).getNextStartedService();
        service.onHandleIntent(new Intent("other"));
        service.onHandleIntent(init);
        // An unrelated action and the 500 reply must not post a HostConfig; the second init call,
        // answered with {}, must.
        assertNull(received);
        service.onHandleIntent(init);
        assertNotNull(received);
    }

    @Test
    public void fragmentLoadsUrl() {
        AccountWebFragment fragment = AccountWebFragment.newInstance("https://example.com/");
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The WebView shadow records the URL passed to loadUrl in onCreateView.
        assertEquals("https://example.com/", shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
    }
}
