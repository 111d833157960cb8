/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.internal.messaging;

/** Chat payload; the proto messages only carry it. */
public class Message {
}
