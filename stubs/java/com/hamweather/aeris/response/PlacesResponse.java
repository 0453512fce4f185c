package com.hamweather.aeris.response;

// SCAFFOLD: placeholder until written.
public class PlacesResponse {
}
