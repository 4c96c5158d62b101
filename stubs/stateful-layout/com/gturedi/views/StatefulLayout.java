package com.gturedi.views;

// Stand-in for the StatefulLayout view library (com.gturedi.views), which the Maven registry does
// not serve. Only the members the app calls, built from plain views.

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows either its own content (the children from the layout) or one of the states loading,
 * empty and error, the last with a retry button.
 */
public class StatefulLayout extends LinearLayout {

    private LinearLayout stateContainer;
    private ProgressBar progress;
    private TextView message;
    private Button action;

    public StatefulLayout(Context context) {
        this(context, null);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    private void ensureStateViews() {
        if (stateContainer != null) {
            return;
        }
        Context context = getContext();
        stateContainer = new LinearLayout(context);
        stateContainer.setOrientation(VERTICAL);
        stateContainer.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        action = new Button(context);
        action.setText(android.R.string.ok);
        stateContainer.addView(progress);
        stateContainer.addView(message);
        stateContainer.addView(action);
        stateContainer.setVisibility(GONE);
        addView(stateContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setContentVisible(boolean visible) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateContainer) {
                child.setVisibility(visible ? VISIBLE : GONE);
            }
        }
    }

    private void showState(boolean loading, CharSequence text, OnClickListener onClick) {
        ensureStateViews();
        setContentVisible(false);
        progress.setVisibility(loading ? VISIBLE : GONE);
        message.setText(text);
        message.setVisibility(text == null || text.length() == 0 ? GONE : VISIBLE);
        action.setVisibility(onClick == null ? GONE : VISIBLE);
        action.setOnClickListener(onClick);
        stateContainer.setVisibility(VISIBLE);
    }

    public void showContent() {
        if (stateContainer != null) {
            stateContainer.setVisibility(GONE);
        }
        setContentVisible(true);
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(String text) {
        showState(true, text, null);
    }

    public void showEmpty() {
        showEmpty(null);
    }

    public void showEmpty(String text) {
        showState(false, text, null);
    }

    public void showError(OnClickListener onRetry) {
        showError(null, onRetry);
    }

    public void showError(String text, OnClickListener onRetry) {
        showState(false, text, onRetry);
    }

    /**
     * This shows the error state with no text, while the library has a separate offline state with
     * its own default message and image.
     */
    public void showOffline(OnClickListener onRetry) {
        showError(null, onRetry);
    }
}
