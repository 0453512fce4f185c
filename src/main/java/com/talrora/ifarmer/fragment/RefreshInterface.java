/*
 * Callback with one method, refreshPressed, for reacting to refresh presses.
 */
package com.talrora.ifarmer.fragment;

public interface RefreshInterface {

    void refreshPressed();
}
