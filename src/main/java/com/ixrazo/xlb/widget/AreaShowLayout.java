/*
 * Only the constructors differ from FlexBoxLayout: measuring and layout are inherited unchanged,
 * and callers can still change the gaps later.
 */
package com.ixrazo.xlb.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping row of selected-area chips in the template sheets (the caller adds the chips and a
 * trailing "选择" chip). A FlexBoxLayout with fixed 8 dp gaps.
 */
public class AreaShowLayout extends FlexBoxLayout {

    public AreaShowLayout(Context context) {
        this(context, null);
    }

    public AreaShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalSpace(8);
        setVerticalSpace(8);
    }
}
