/*
 * A Retrofit GET of mandiprice.php, with commodity, variety and mandi sent as query parameters.
 * The reply is read into an OmarketModel.
 */
package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.OmarketModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ComMandisApi {
    @GET("mandiprice.php")
    Call<OmarketModel> getOmarketpojo(@Query("commodity") String commodity, @Query("variety") String variety, @Query("mandi") String mandi);
}
