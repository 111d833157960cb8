/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

/** A conference participant, as named by IEndpointListener. */
public interface IEndpoint {
}
