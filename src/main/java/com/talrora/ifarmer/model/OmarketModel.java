/*
 * Binds JSON whose "omarketpojo" key holds an array of Omarketpojo entries into a list. Any other
 * top-level keys are collected in additionalProperties through the any-setter and written back at
 * the top level by the any-getter. NON_NULL keeps the "omarketpojo" key out of the output while
 * the list is null.
 */
package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Omarketpojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "omarketpojo"
})
public class OmarketModel {

    // Remains null if the key is missing from the input, so check for null before iterating.
    @JsonProperty("omarketpojo")
    private List<Omarketpojo> omarketpojo = null;
    // Never null. Only the any-setter fills it and only the any-getter reads it.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("omarketpojo")
    public List<Omarketpojo> getOmarketpojo() {
        return omarketpojo;
    }

    @JsonProperty("omarketpojo")
    public void setOmarketpojo(List<Omarketpojo> omarketpojo) {
        this.omarketpojo = omarketpojo;
    }

    // Hands back the live map, so caller edits change later serialized output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // The last value for a key replaces any earlier one.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
