/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.client;

/** Tokens of a logged-in session; the app only passes it along. */
public class AuthParams {
}
