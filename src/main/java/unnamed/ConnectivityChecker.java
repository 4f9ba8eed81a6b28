package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

/**
 * Watches the network for a screen and tells it through the broadcast
 * "com.androiderstack.broadcastreceiverdemo.NetworkChangeReceiver", whose "status" extra is
 * "Connected" or "NotConnected".
 */
public class ConnectivityChecker extends BroadcastReceiver {

    public ConnectivityChecker(Context context) {
        // Registers itself on construction; the caller has to unregister it with the same context.
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Screens' receivers filter on this action and read "status", so both must stay unchanged.
        Intent status = new Intent("com.androiderstack.broadcastreceiverdemo.NetworkChangeReceiver");
        status.putExtra("status", NetworkUtils.isConnected(context) ? "Connected" : "NotConnected");
        context.sendBroadcast(status);
    }
}
