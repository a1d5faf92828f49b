/*
 * Abstract fragment whose whole view is a WebView, inflated from a layout the subclass picks and
 * pointed at the URL given in its arguments.
 */
package com.bravotra.weblib;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public abstract class BaseWebviewFragment extends Fragment {

    protected abstract int getLayoutRes();

    public abstract int getCommandLevel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must be a WebView or this cast fails; false leaves attaching the view
        // to the fragment manager.
        WebView webView = (WebView) inflater.inflate(getLayoutRes(), container, false);
        // Arguments must hold a "url" string before the view is created.
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }

}
