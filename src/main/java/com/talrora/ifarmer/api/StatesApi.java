/*
 * A Retrofit GET of states.php for one commodity, sent as a query parameter. The reply is read
 * into a StatesModel.
 */
package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.StatesModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StatesApi {
    @GET("states.php")
    Call<StatesModel> getCategorypojo(@Query("commodity") String commodity);
}
