/*
 * Passes process-lifecycle events to Custom_Full_Ad_Timer without reflection. Only ON_START
 * reaches onStart, and onAny dispatches return at once. When a MethodCallsLogger is given,
 * approveCall must allow the call, which keeps the method from running twice for one event.
 */
package com.cynorix.liveipl.livescore.Ads;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class Custom_Full_Ad_Timer_LifecycleAdapter implements GeneratedAdapter {
    public final Custom_Full_Ad_Timer mReceiver;

    public Custom_Full_Ad_Timer_LifecycleAdapter(Custom_Full_Ad_Timer receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
