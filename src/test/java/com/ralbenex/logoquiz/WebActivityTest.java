/*
 * Opens WebActivity with a "code" extra that holds an address padded with spaces, and checks that
 * the WebView loads the trimmed address. Its WebViewClient must keep followed links in the same
 * view, turn the refresh spinner on when a page starts and off when it finishes, and reload on a
 * pull-to-refresh.
 */
package com.ralbenex.logoquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralbenex.TestSupport;
import com.ralbenex.quiz.puzzle.logo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsTheAddressKeepsLinksInsideAndRefreshes() {
        TestSupport.reset();
        // The spaces around the address check that the activity trims the extra; the assertion
        // below compares against the bare address.
        Intent intent = new Intent().putExtra("code", " https://en.wikipedia.org/wiki/Japan ");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.webView);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) web.findViewById(R.id.swipe_refresh_layout);
        assertEquals("https://en.wikipedia.org/wiki/Japan", shadowOf(view).getLastLoadedUrl());

        WebViewClient client = shadowOf(view).getWebViewClient();
        // Returning true means the client handles the link itself, and the next assertion shows it
        // loaded the link into this same WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, "https://en.wikipedia.org/wiki/Tokyo"));
        assertEquals("https://en.wikipedia.org/wiki/Tokyo", shadowOf(view).getLastLoadedUrl());
        client.onPageStarted(view, "https://en.wikipedia.org/wiki/Tokyo", null);
        assertTrue(refresh.isRefreshing());
        client.onPageFinished(view, "https://en.wikipedia.org/wiki/Tokyo");
        assertFalse(refresh.isRefreshing());

        // The refresh listener is read from the layout's private field by reflection, and calling
        // it stands in for a user's pull gesture.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(refresh, "mListener");
        pull.onRefresh();
        assertTrue(refresh.isRefreshing());
        // After the refresh the last loaded URL is the intent's address, not the Tokyo page shown
        // just before, so a refresh goes back to the starting address.
        assertEquals("https://en.wikipedia.org/wiki/Japan", shadowOf(view).getLastLoadedUrl());
    }
}
