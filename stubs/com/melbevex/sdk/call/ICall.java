/* Stand-in for the call SDK (com.melbevex.sdk), which no registry serves: written from the app's calls. */
package com.melbevex.sdk.call;

import java.util.Map;

public interface ICall {
    void addCallListener(ICallListener listener);

    void setQualityIssueListener(IQualityIssueListener listener);

    /** Whether the local microphone is sent to the conference. */
    void sendAudio(boolean enable);

    /** Joins the conference; ICallListener.onCallConnected or onCallFailed tells the result. */
    void start() throws CallException;

    void hangup(Map<String, String> headers);
}
