/*
 * Holds one permission name string, MAPS_RECEIVE, in a nested permission class.
 */
package com.talrora.ifarmer;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.android.weather.permission.MAPS_RECEIVE";
    }
}
