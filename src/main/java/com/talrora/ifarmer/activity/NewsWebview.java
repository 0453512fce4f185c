package com.talrora.ifarmer.activity;

/**
 * Shows one newspaper's site: NewsFragment passes its name as "name" and its address as "url",
 * which HomeWebview shows in the same way.
 */
public class NewsWebview extends HomeWebview {
}
