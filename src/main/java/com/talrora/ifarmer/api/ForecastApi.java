/*
 * Two Retrofit GETs relative to the caller's base URL. forecast takes a city with its coordinates,
 * and places takes a name to match. Each sends its arguments as query parameters and gets a JSON
 * list back.
 */
package com.talrora.ifarmer.api;

import com.hamweather.aeris.response.PlacesResponse;
import com.talrora.ifarmer.pojo.Forecastpojo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForecastApi {
    @GET("forecast")
    Call<List<Forecastpojo>> getForecast(@Query("city") String city, @Query("lat") String lat, @Query("lon") String lon);

    @GET("places")
    Call<List<PlacesResponse>> getPlaces(@Query("name") String name);
}
