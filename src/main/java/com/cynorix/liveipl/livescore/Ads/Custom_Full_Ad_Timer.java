/*
 * Adds itself as a process-lifecycle observer when constructed; its ON_START handler is empty, so
 * foregrounding does nothing here.
 */
package com.cynorix.liveipl.livescore.Ads;

import androidx.lifecycle.LifecycleObserver;

public class Custom_Full_Ad_Timer implements LifecycleObserver {



    public Custom_Full_Ad_Timer(MyApplication application) {

        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @androidx.lifecycle.OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {

    }


}
