package com.bytedance.sso.lark;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;

public class LarkSSOActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * This is read once at construction, so a callback set on the manager later is not seen by
     * this instance.
     */
    private LarkSSOCallback ssoCallback = LarkSSOManager.getInstance().getCallback();
    /**
     * It stays empty until shouldInterceptRequest sees a matching request, and while it is empty
     * the go button only shows an error toast.
     */
    private String larkUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The start and end traces bracket all of onCreate, so the end call must stay last.
        ActivityAgent.onTrace("com.bytedance.sso.lark.LarkSSOActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lark_sso);
        initViews();
        ActivityAgent.onTrace("com.bytedance.sso.lark.LarkSSOActivity", "onCreate", false);
    }

    private void initViews() {
        webView = findViewById(R.id.lark_sso_webview);
        // JavaScript is on so the page's scripts run, including the console output that
        // SSOChromeClient parses.
        webView.getSettings().setJavaScriptEnabled(true);
        // Every request from this view sends this fixed desktop-style user agent with an extra
        // trailing token.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 " +
                "(KHTML, like Gecko) Chrome/60.0.3112.32 Safari/537.36 SSOMobileTest");
        webView.setWebViewClient(new SSOWebViewClient());
        webView.setWebChromeClient(new SSOChromeClient());
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                // Downloads are not handled here; they are passed unchanged to the callback.
                ssoCallback.onDownloadStart(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
        try {
            WebViewLoader.loadUrl(webView, "https://sso.example/cas/login");
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.lark_sso_go_lark).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(larkUrl)) {
                    Toast.makeText(LarkSSOActivity.this, R.string.lark_sso_error_unknown,
                            Toast.LENGTH_LONG).show();
                    return;
                }
                openLarkApp(larkUrl);
            }
        });
        findViewById(R.id.lark_sso_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a cancelable help dialog whose only button dismisses it.
                new AlertDialog.Builder(LarkSSOActivity.this)
                        .setTitle(R.string.lark_sso_dialog_title)
                        .setMessage(R.string.lark_sso_dialog_desc)
                        .setPositiveButton(R.string.lark_sso_dialog_confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(true)
                        .create().show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        try {
            // Back only walks the page history; super.onBackPressed is never called, so with no
            // history left nothing happens and the activity stays open.
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            }
        } catch (Exception ignore) {
        }
    }

    class SSOChromeClient extends WebChromeClient {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Every console message is logged, not only matching ones.
            ssoCallback.log("CorpSSO", consoleMessage.message());
            String listenStr = "bytedance://sso user:";
            String msg = consoleMessage.message();
            if (msg.contains(listenStr)) {
                int index = Math.min(msg.lastIndexOf(":") + 2, msg.length());
                String name = consoleMessage.message().substring(index, msg.length());
                ssoCallback.saveUserName(name);
            }
            return super.onConsoleMessage(consoleMessage);
        }
    }

    class SSOWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("lark://")) {
                ssoCallback.log("CorpSSO", "receive Lark url, try go Lark now");
                openLarkApp(url);
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Any finished URL containing "welcome" counts as success; the time is recorded and
            // the session cleared before finish closes the activity.
            if (!TextUtils.isEmpty(url) && url.contains("welcome")) {
                ssoCallback.log("CorpSSO", "SSO Success");
                ssoCallback.setLoginTime(System.currentTimeMillis());
                ssoCallback.clearSession();
                finish();
            }
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // This is called for each resource request on a WebView background thread, so larkUrl
            // is written there and read on the main thread by the go button.
            if (url.contains("dingtalk")) {
                ssoCallback.log("CorpSSO", url);
                String checkPath = "check";
                String validatePath = "validate";
                String modifyUrl = url.replace(checkPath, validatePath);
                larkUrl = "lark://client/web?url=" + modifyUrl;
            }
            // Returning the default lets the request load normally, so this hook only observes.
            return super.shouldInterceptRequest(view, url);
        }
    }

    private void openLarkApp(String url) {
        // The package check comes first, so a missing app shows a toast and no intent is sent.
        if (!isAppInstalled(this, "com.ss.android.lark")) {
            Toast.makeText(this, R.string.lark_sso_start_lark_failed,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Even when the app is installed, a failed start, such as no activity matching the URI, is
        // caught and shown as the same toast.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.lark_sso_start_lark_failed,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getPackageInfo throws when the package is absent; the catch leaves packageInfo null, which
     * is read as not installed.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * Gives ActivityStopHelper a way to reach AppCompatActivity.onStop, since onStop below
     * delegates instead of calling super itself.
     */
    public void callSuperOnStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bytedance.sso.lark.LarkSSOActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.bytedance.sso.lark.LarkSSOActivity", "onResume", false);
    }

    @Override
    protected void onStop() {
        // The framework requires super.onStop to run; the helper makes that call through
        // callSuperOnStop.
        ActivityStopHelper.stopActivity(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bytedance.sso.lark.LarkSSOActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
