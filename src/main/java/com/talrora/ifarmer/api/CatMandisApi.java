package com.talrora.ifarmer.api;

import com.talrora.ifarmer.model.OcommodityModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface CatMandisApi {
    // The mandi's own file, named relative to the base URL (e.g. "koyambedu.php").
    @GET
    Call<OcommodityModel> getOcommoditypojo(@Url String fname);
}
