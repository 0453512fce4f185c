// Stand-in for the Aeris weather SDK's PlacesResponse type, which can't be had here (see the class comment).
package com.hamweather.aeris.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Stand-in for the Aeris weather SDK's places response type, which can't be had here: one place found by a
 * places search, read by Jackson from the weather web API's answer, with only the members the app calls.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlacesResponse {

    @JsonProperty("name")
    private String name;
    @JsonProperty("state")
    private String state;
    @JsonProperty("country")
    private String country;
    @JsonProperty("lat")
    private String lat;
    @JsonProperty("lon")
    private String lon;

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }
}
