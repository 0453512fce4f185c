/*
 * Task outcomes: success, bad response, I/O error, or too many requests.
 */
package com.talrora.ifarmer.Utils;

public enum TaskResult {
    SUCCESS, BAD_RESPONSE, IO_EXCEPTION, TOO_MANY_REQUESTS
}
