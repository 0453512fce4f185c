/*
 * Stand-in for Firebase Authentication's AuthResult, which is not served here: the result of a
 * successful sign-in.
 */
package com.google.firebase.auth;

public class AuthResult {
}
