/*
 * Parse outcomes: success, a JSON error, or a city not found.
 */
package com.talrora.ifarmer.Utils;

public enum ParseResult {
    OK, JSON_EXCEPTION, CITY_NOT_FOUND
}
