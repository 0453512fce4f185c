package com.talrora.ifarmer.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.talrora.ifarmer.pojo.Categorypojo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON key and element type here are categorypojo, not anything matching the class name.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "categorypojo"
})
public class StatesModel {

    // Null until the input supplies the key. NON_NULL then omits it from the output.
    @JsonProperty("categorypojo")
    private List<Categorypojo> categorypojo = null;
    // Unknown keys are collected here rather than rejected.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("categorypojo")
    public List<Categorypojo> getCategorypojo() {
        return categorypojo;
    }

    @JsonProperty("categorypojo")
    public void setCategorypojo(List<Categorypojo> categorypojo) {
        this.categorypojo = categorypojo;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
