/*
 * Default city name and its latitude and longitude, kept as strings.
 */
package com.talrora.ifarmer.Utils;

public class Constants {
    public static final String DEFAULT_CITY="Chennai";
    public static final String DEFAULT_LAT="13.0827";
    public static final String DEFAULT_LON="80.2707";
}
