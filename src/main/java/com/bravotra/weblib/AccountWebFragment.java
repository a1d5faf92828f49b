/*
 * Creates a web view fragment that carries its url in the arguments Bundle, uses the common web
 * view layout, and reports command level 2.
 */
package com.bravotra.weblib;

import android.os.Bundle;

import com.weblib.webview.R;

public class AccountWebFragment extends BaseWebviewFragment {

    public static AccountWebFragment newInstance(String url) {
        AccountWebFragment fragment = new AccountWebFragment();
        fragment.setArguments(getBundle(url));
        return fragment;
    }

    public static Bundle getBundle(String url) {
        Bundle bundle = new Bundle();
        // The url is stored under the "url" key, and newInstance attaches this Bundle as the
        // fragment's arguments.
        bundle.putString("url", url);
        return bundle;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_common_webview;
    }

    @Override
    public int getCommandLevel() {
        return 2;
    }

}
