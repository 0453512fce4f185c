/*
 * Jackson binding of one forecast row, filled through the annotated fields since there are no
 * setters. WeatherActivity groups rows on the date, and ForecastAdapter shows the time,
 * temperature and description.
 */
package com.talrora.ifarmer.pojo;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * One forecast row: the day's date, a time of that day, the temperature in °C and a description.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonPropertyOrder({"date", "time", "temp", "description"})
public class Forecastpojo {

    // Rows are grouped by exact string equality on this value, so two spellings of one day count
    // as separate days.
    @JsonProperty("date")
    private String date;
    @JsonProperty("time")
    private String time;
    // This is a primitive, so a row whose JSON lacks temp keeps 0.
    @JsonProperty("temp")
    private int temp;
    @JsonProperty("description")
    private String description;

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public int getTemp() {
        return temp;
    }

    public String getDescription() {
        return description;
    }
}
