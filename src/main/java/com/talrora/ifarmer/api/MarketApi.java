/*
 * A Retrofit GET of markets.php for a commodity, state and district as query parameters. The reply
 * becomes a MarketModel.
 */
package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.MarketModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MarketApi {
    @GET("markets.php")
    Call<MarketModel> getMarketpojo(@Query("commodity") String commodity, @Query("state") String state, @Query("district") String district);
}
