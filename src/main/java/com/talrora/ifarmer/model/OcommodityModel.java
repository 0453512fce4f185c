/*
 * Acts as the Jackson wrapper for JSON carrying an "ocommoditypojo" array of Ocommoditypojo
 * entries. The list receives that array, and every other top-level key is caught by the any-setter
 * and kept in additionalProperties. On serialization, those keys are emitted again through the
 * any-getter, and NON_NULL drops the list key if the list is null.
 */
package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Ocommoditypojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ocommoditypojo"
})
public class OcommodityModel {

    // Initialized to null rather than an empty list, so the getter returns null when the input
    // lacked "ocommoditypojo".
    @JsonProperty("ocommoditypojo")
    private List<Ocommoditypojo> ocommoditypojo = null;
    // Created up front and ignored by normal property mapping. Its content comes only from
    // setAdditionalProperty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("ocommoditypojo")
    public List<Ocommoditypojo> getOcommoditypojo() {
        return ocommoditypojo;
    }

    @JsonProperty("ocommoditypojo")
    public void setOcommoditypojo(List<Ocommoditypojo> ocommoditypojo) {
        this.ocommoditypojo = ocommoditypojo;
    }

    // Exposes the stored map directly, not a copy, so mutations through it affect output.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // A repeated key keeps only its last value, following HashMap.put.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
