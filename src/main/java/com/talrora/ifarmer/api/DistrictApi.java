/*
 * A Retrofit GET of districts.php for a commodity and a state, sent as query parameters. The reply
 * becomes a DistrictModel.
 */
package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.DistrictModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DistrictApi {
    @GET("districts.php")
    Call<DistrictModel> getDistrictpojo(@Query("commodity") String commodity, @Query("state") String state);
}
