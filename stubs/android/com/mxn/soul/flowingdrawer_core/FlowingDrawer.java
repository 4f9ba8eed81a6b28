// Stand-in for com.mxn.soul.flowingdrawer_core.FlowingDrawer (the FlowingDrawer library, not
// served by any registry): hands on to androidx DrawerLayout.
package com.mxn.soul.flowingdrawer_core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

public class FlowingDrawer extends DrawerLayout {

    public FlowingDrawer(Context context) {
        super(context);
    }

    public FlowingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 = no touch opening (drawer locked); any other mode lets the user swipe it open. */
    public void setTouchMode(int mode) {
        setDrawerLockMode(mode == 0 ? LOCK_MODE_LOCKED_CLOSED : LOCK_MODE_UNLOCKED);
    }
}
