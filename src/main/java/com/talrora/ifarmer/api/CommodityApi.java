/*
 * A Retrofit GET of commodity.php, filtered by commodity, state, district and market as query
 * parameters. Retrofit leaves out a parameter whose argument is null.
 */
package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.CommodityModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommodityApi {
    @GET("commodity.php")
    Call<CommodityModel> getCommoditypojo(@Query("commodity") String commodity, @Query("state") String state, @Query("district") String district, @Query("market") String market);
}
