package com.brameren.diwaligifcollection.Ativity;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A clickable layout, used as a button around a label, that shows the platform's ripple when
 * touched.
 */
public class RippleView extends FrameLayout {
    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedValue ripple = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, ripple, true);
        setBackgroundResource(ripple.resourceId);
        setClickable(true);
    }
}
