/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.proto;

/** Base of the auth family, registered in Utils under "name". */
public class WSMessageAuth extends WSMessage {
}
