/*
 * Base screen that wraps each subclass layout in a shared frame: a title bar with left and right
 * slots, a header image, a progress bar, a content container and a center container for alternate
 * views. onCreate sets the frame layout, looks up those views and inflates the layout from
 * getLayoutId into the content container. Subclasses fill the slots through the add and set
 * methods, which only works after super.onCreate has run, since the view fields are null before
 * that. showProgress and hideProgress swap the content container with the progress bar.
 */
package com.jf.wifihelper.app;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jf.wifihelper.R;

/**
 * 视图带有左/右/中按钮的Activity基类，留出页面空间
 */
public abstract class BaseLayoutActivity extends BaseActivity {

    public FrameLayout titleBar;
    private TextView titleView;
    private ProgressBar progressBar;
    private ImageView headerImage;
    private FrameLayout contentContainer;
    private FrameLayout centerContainer;

    private FrameLayout leftContainer;
    private FrameLayout rightContainer;

    /**
     * The layout id is read here, during super.onCreate, so a subclass's getLayoutId must not
     * depend on fields it sets afterwards; zero or below skips inflation and leaves the content
     * container empty.
     */
    private void initViews() {
        titleBar = (FrameLayout) findViewById(R.id.top_title_bar_layout);
        titleView = (TextView) findViewById(R.id.top_title);
        progressBar = (ProgressBar) findViewById(R.id.base_activity_progress);
        headerImage = (ImageView) findViewById(R.id.header);
        contentContainer = (FrameLayout) findViewById(R.id.base_activity_content_container);
        centerContainer = (FrameLayout) findViewById(R.id.base_activity_center_container);
        leftContainer = (FrameLayout) findViewById(R.id.top_title_bar_content_left_container);
        rightContainer = (FrameLayout) findViewById(R.id.top_title_bar_content_right_container);

        if (getLayoutId() > 0) {
            // Inflating with the container as root attaches the subclass views directly inside it.
            LayoutInflater.from(this).inflate(getLayoutId(), contentContainer);
        }
    }

    public abstract int getLayoutId();

    // 在主页面下添加页面
    public void addCenterLayout(int centerLayoutId) {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the view is added with the center container's default
        // parameters rather than the root layout attributes in its XML.
        View centerLayout = mInflater.inflate(centerLayoutId, null);
        centerContainer.addView(centerLayout);
    }

    public void addLeftView(View leftView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        leftContainer.addView(leftView, params);
    }

    public void addRightView(View rightView) {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        rightContainer.addView(rightView, params);
    }

    public void setHeaderImage(int resId) {
        headerImage.setImageResource(resId);
    }

    public void setRightImage(int resId) {
        ImageView rightButton = new ImageView(this);
        rightButton.setImageResource(resId);
        // The right image reuses BackClickListener, the same listener the back button gets.
        rightButton.setOnClickListener(new BackClickListener(this));
        addRightView(rightButton);
    }

    public void setEmptyImage(int resId) {
        ImageView emptyImage = new ImageView(this);
        emptyImage.setImageResource(resId);
        centerContainer.addView(emptyImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * A String overload beside Activity.setTitle: calls with a String argument land here and write
     * to the custom title view.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * GONE rather than INVISIBLE, so hidden content takes no space in the frame.
     */
    public void setContentVisible(boolean visible) {
        if (visible) {
            contentContainer.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.GONE);
        }
    }

    public void setCenterVisible(boolean visible) {
        if (visible) {
            centerContainer.setVisibility(View.VISIBLE);
        } else {
            centerContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only the content container and progress bar are swapped; the center container keeps its
     * visibility.
     */
    public void showProgress() {
        setContentVisible(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        setContentVisible(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_layout_activity);
        initViews();
        progressBar.setVisibility(View.GONE);
    }

    public void addBackButton() {
        ImageView backButton = new ImageView(this);
        // The dimension padding on all four sides enlarges the touch area around the back icon.
        int padding = getResources().getDimensionPixelOffset(R.dimen.top_bar_content_padding);
        backButton.setImageResource(R.drawable.back_btn);
        backButton.setPadding(padding, padding, padding, padding);
        backButton.setClickable(true);
        backButton.setOnClickListener(new BackClickListener(this));
        addLeftView(backButton);
    }

}
