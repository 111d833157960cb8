/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.proto;

/** Server-side message of the family, registered in Utils. */
public class M___connectionSuccessful extends WSMessageAuth {
}
