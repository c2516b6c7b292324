/*
 * Slides a recommendation panel, whose content is a web page, between expanded at baseY and
 * collapsed at baseY plus its height less 20dp, fading the top shadow in as it collapses and out
 * as it opens. The constructor inflates, binds views, sets up the WebView with a JavaScript bridge
 * and client, and starts loading the server's /recommend page. isExpanded holds the target state
 * and toggleExpand only moves to it, so setExpand and collapse write the flag first. Snaps tell
 * the listener directly; animated moves attach an ExpandAnimatorListener to the translation.
 */
package com.jf.wifihelper.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jf.common.util.DeviceUtils;
import com.jf.wifihelper.api.ServerConfig;
import com.jf.wifihelper.R;

/**
 * 可展开、收起的推荐面板，内容由WebView加载
 */
public class RecommendLayout extends FrameLayout {
    // overall control
    boolean isExpanded;
    /**
     * Alpha 0 when expanded, 1 when collapsed.
     */
    private ImageView shadowView;
    private float baseY;

    // webview views
    WebView webView;
    ImageView iconView;
    private View toggleView;

    // event
    RecommendListener listener;

    /**
     * In milliseconds; static, so a change affects later animations of every panel.
     */
    public static long animDuration = 600;

    public RecommendLayout(Context context) {
        this(context, null);
    }

    /**
     * Order matters: bindViews needs the inflated content, and initWebView needs the bound views.
     * baseY is taken here, before layout, and every expand and collapse offset is a translation
     * from it, so the panel keeps its laid-out position.
     */
    public RecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        isExpanded = false;
        inflateContent(context);
        bindViews();
        initWebView();
        baseY = getY();
    }

    private void inflateContent(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        addView(inflater.inflate(R.layout.recommend_layout, null));
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which becomes false; any
     * other exception still propagates.
     */
    boolean isAppInstalled(String packageName) {
        PackageManager packageManager = getContext().getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void bindViews() {
        iconView = (ImageView) findViewById(R.id.recommend_toggle_icon);
        toggleView = findViewById(R.id.recommend_toggle_view);
        webView = (WebView) findViewById(R.id.recommend_webview);
        shadowView = (ImageView) findViewById(R.id.recommend_top_shadow);
    }

    private void initWebView() {
        toggleView.setOnClickListener(new ToggleClickListener(this));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page script reaches RecommendJsBridge as the global jsObject; this needs the JavaScript
        // setting enabled above.
        webView.addJavascriptInterface(new RecommendJsBridge(this), "jsObject");
        webView.setWebViewClient(new RecommendWebViewClient(this));
        // Starts invisible; nothing in this class sets it visible again.
        webView.setVisibility(View.INVISIBLE);

        webView.loadUrl(ServerConfig.getBaseUrl() + "/recommend");
        shadowView.setAlpha(0f);
    }

    public void collapse() {
        canAnimate();
        isExpanded = false;
        toggleExpand(false);
    }

    /**
     * 缩进或放出
     * @param animate 是否动画
     */
    public void toggleExpand(boolean animate) {
        // Collapse offset: with a height of 400 px and 20dp converting to 60 px, the collapsed
        // translationY is baseY + 340.
        float targetTranslationY = getHeight() - DeviceUtils.dpToPx(getContext(), 20);

        // 没有动画，立刻执行的状态
        if (!animate) {
            // 展开状态：隐藏阴影，面板回到原位
            if (isExpanded) {
                shadowView.setAlpha(0f);
                // Snapping open also hides the WebView and reloads the page, so each non-animated
                // expand starts from a fresh, hidden page.
                setTranslationY(baseY);
                // webview 不显示
                webView.setVisibility(INVISIBLE);
                webView.loadUrl(ServerConfig.getBaseUrl() + "/recommend");
            }
            // 收起状态：显示阴影，面板下移
            else {
                shadowView.setAlpha(1.0f);
                setTranslationY(baseY + targetTranslationY);
            }
            if (listener != null) {
                listener.onExpandChanged(isExpanded);
            }
            return;
        }

        // 展开或者收起的动画
        ObjectAnimator alphaAnimator;
        ObjectAnimator translationYAnimator;
        // Each animation starts from the opposite state, e.g. expanding runs from baseY + offset
        // to baseY, so the panel jumps there first if it sat elsewhere.
        if (isExpanded) {
            alphaAnimator = ObjectAnimator.ofFloat(shadowView, "alpha", 1f, 0f);
            translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", baseY + targetTranslationY, baseY);
        } else {
            alphaAnimator = ObjectAnimator.ofFloat(shadowView, "alpha", 0f, 1f);
            translationYAnimator = ObjectAnimator.ofFloat(this, "translationY", baseY, baseY + targetTranslationY);
        }

        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        translationYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        // 设置动画时间
        if (animate) {
            alphaAnimator.setDuration(animDuration);
            translationYAnimator.setDuration(animDuration);
        } else {
            translationYAnimator.setDuration(0);
            alphaAnimator.setDuration(0);
        }

        // 添加动画监听
        translationYAnimator.addListener(new ExpandAnimatorListener(this));
        // Only the translation carries the listener; the alpha runs alongside with the same
        // duration and interpolator.
        translationYAnimator.start();
        alphaAnimator.start();
    }


    /**
     * Passing the current state again still rewrites translation and alpha, and a snap notifies
     * the listener again.
     */
    public void setExpand(boolean isExpand, boolean isAnimate) {
        isExpanded = isExpand;
        toggleExpand(isAnimate);
    }

    public boolean getIsExpand() {
        // A GONE panel reports collapsed whatever the flag holds.
        return getVisibility() == View.GONE ? false : isExpanded;
    }

    public void setRecListener(RecommendListener listener) {
        this.listener = listener;
    }
}
