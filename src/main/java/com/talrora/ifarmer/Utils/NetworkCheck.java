/*
 * Returns true only if an active network exists and reports itself both available and connected;
 * with no active network it returns false.
 */
package com.talrora.ifarmer.Utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkCheck {
    public static boolean checkInternetConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return (cm.getActiveNetworkInfo() != null
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()
        );
    }

}
