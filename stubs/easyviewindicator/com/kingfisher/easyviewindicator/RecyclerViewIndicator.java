// Stand-in for com.kingfisher.easyviewindicator.RecyclerViewIndicator (easyviewindicator, not
// served): a page indicator view placed under a RecyclerView. Only inflation from a layout is
// needed by the app; it draws nothing of its own.
package com.kingfisher.easyviewindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerViewIndicator extends LinearLayout {
    public RecyclerViewIndicator(Context context) {
        super(context);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
