/*
 * Shows the no-internet toast through L.t when a connectivity broadcast arrives and no active
 * network is connected; it keeps no state.
 */
package hd.Top.numberdiary.broadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import hd.Top.numberdiary.R;
import hd.Top.numberdiary.utils.L;

/**
 * Tells the user when the connection is lost. A connected network needs no notice.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network and one that exists but is not connected both count as a lost
        // connection.
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            L.t(context, context.getString(R.string.msg_no_internet));
        }
    }
}
