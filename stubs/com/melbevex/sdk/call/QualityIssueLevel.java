/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

public enum QualityIssueLevel {
    NONE,
    MINOR,
    MAJOR,
    CRITICAL
}
