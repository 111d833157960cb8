/*
 * Holds the runtime type adapter factories that map each protocol message class to the string
 * label carried in its JSON, plus a header filter. Each factory covers one message family: auth,
 * push, call and conference messages are labelled by a "name" field, chat messages by an "event"
 * field. Serialization writes the label for a subclass and deserialization uses it to pick the
 * class, so a new message class needs a registerSubtype line in the factory of its base class.
 */
package com.melbevex.sdk.internal.proto;

import com.melbevex.sdk.internal.utils.GoogleRuntimeTypeAdapterFactory;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    /**
     * Auth family labels match the class names minus the M_ prefix, including the
     * double-underscore ones such as __confirmPC. Labels must be unique within one factory, since
     * each label is the key used to choose a class.
     */
    public final static GoogleRuntimeTypeAdapterFactory<WSMessageAuth> messageAuthTypeFactory = GoogleRuntimeTypeAdapterFactory
            .of(WSMessageAuth.class, "name")
            .registerSubtype(M___createConnection.class, "__createConnection")
            .registerSubtype(M___confirmPC.class, "__confirmPC")
            .registerSubtype(M___connectionFailed.class, "__connectionFailed")
            .registerSubtype(M___connectionSuccessful.class, "__connectionSuccessful")
            .registerSubtype(M___createPC.class, "__createPC")
            .registerSubtype(M___destroyPC.class, "__destroyPC")
            .registerSubtype(M___muteLocal.class, "__muteLocal")
            .registerSubtype(M_login.class, "login")
            .registerSubtype(M_loginSuccessful.class, "loginSuccessful")
            .registerSubtype(M_loginFailed.class, "loginFailed")
            .registerSubtype(M_loginGenerateOneTimeKey.class, "loginGenerateOneTimeKey")
            .registerSubtype(M_loginUsingOneTimeKey.class, "loginUsingOneTimeKey")
            .registerSubtype(M_refreshOauthToken.class, "refreshOauthToken")
            .registerSubtype(M_refreshOauthTokenFailed.class, "refreshOauthTokenFailed")
            .registerSubtype(M_refreshOauthTokenSuccessful.class, "refreshOauthTokenSuccessful");

    /**
     * Push family: token register and unregister requests, their result types and pushFeedback,
     * all keyed by name; the two request classes override getRequestUUID to read slot 1.
     */
    public final static GoogleRuntimeTypeAdapterFactory<WSMessagePush> messagePushTypeFactory = GoogleRuntimeTypeAdapterFactory
            .of(WSMessagePush.class, "name")
            .registerSubtype(M_registerPushToken.class, "registerPushToken")
            .registerSubtype(M_unregisterPushToken.class, "unregisterPushToken")
            .registerSubtype(M_registerPushTokenResult.class, "registerPushTokenResult")
            .registerSubtype(M_unregisterPushTokenResult.class, "unregisterPushTokenResult")
            .registerSubtype(M_pushFeedback.class, "pushFeedback");

    /**
     * Call family, keyed by name. Labels are matched exactly as written, including capitals:
     * ReInvite and AcceptReInvite use a capital I, while handleAcceptReinvite uses a lowercase
     * one.
     */
    public final static GoogleRuntimeTypeAdapterFactory<WSMessageCall> messageCallTypeFactory = GoogleRuntimeTypeAdapterFactory
            .of(WSMessageCall.class, "name")
            .registerSubtype(M___addCandidate.class, "__addCandidate")
            .registerSubtype(M_handleIncomingConnection.class, "handleIncomingConnection")
            .registerSubtype(M_rejectCall.class, "rejectCall")
            .registerSubtype(M_acceptCall.class, "acceptCall")
            .registerSubtype(M_createCall.class, "createCall")
            .registerSubtype(M_callConference.class, "callConference")
            .registerSubtype(M_ReInvite.class , "ReInvite")
            .registerSubtype(M_handleAcceptReinvite.class, "handleAcceptReinvite")
            .registerSubtype(M_AcceptReInvite.class , "AcceptReInvite")
            .registerSubtype(M_handleReInvite.class, "handleReInvite")
            .registerSubtype(M_disconnectCall.class, "disconnectCall")
            .registerSubtype(M_handleConnectionConnected.class, "handleConnectionConnected")
            .registerSubtype(M_handleConnectionDisconnected.class, "handleConnectionDisconnected")
            .registerSubtype(M_handleConnectionFailed.class, "handleConnectionFailed")
            .registerSubtype(M_handleSipEvent.class, "handleSipEvent")
            .registerSubtype(M_handleRingOut.class, "handleRingOut")
            .registerSubtype(M_stopRinging.class, "stopRinging")
            .registerSubtype(M_handleSIPInfo.class , "handleSIPInfo")
            .registerSubtype(M_sendSIPInfo.class , "sendSIPInfo")
            .registerSubtype(M_startEarlyMedia.class , "startEarlyMedia")
            .registerSubtype(M_handleRejectReinvite.class , "handleRejectReinvite")
            .registerSubtype(M_onICEConfig.class , "onICEConfig");

    /**
     * Chat family uses the event field instead of name. Several labels differ from the class
     * names: MES_unSubscribe is unsubscribe, MES_markAsRead is isRead and MES_getSubscriptions is
     * getSubscriptionList. M_manageNotification belongs here despite its M_ prefix because it
     * extends WSMessageChat.
     */
    public final static GoogleRuntimeTypeAdapterFactory<WSMessageChat> messageChatTypeFactory = GoogleRuntimeTypeAdapterFactory
            .of(WSMessageChat.class, "event")
            .registerSubtype(MES_getUser.class, "getUser")
            .registerSubtype(MES_editUser.class, "editUser")
            .registerSubtype(MES_getUsers.class, "getUsers")
            .registerSubtype(MES_subscribe.class, "subscribe")
            .registerSubtype(MES_unSubscribe.class, "unsubscribe")
            .registerSubtype(MES_setStatus.class, "setStatus")
            .registerSubtype(MES_createConversation.class, "createConversation")
            .registerSubtype(MES_getConversation.class, "getConversation")
            .registerSubtype(MES_getConversations.class, "getConversations")
            .registerSubtype(MES_joinConversation.class, "joinConversation")
            .registerSubtype(MES_leaveConversation.class, "leaveConversation")
            .registerSubtype(MES_addParticipants.class, "addParticipants")
            .registerSubtype(MES_removeParticipants.class, "removeParticipants")
            .registerSubtype(MES_editParticipants.class, "editParticipants")
            .registerSubtype(MES_editConversation.class, "editConversation")
            .registerSubtype(MES_editMessage.class, "editMessage")
            .registerSubtype(MES_sendMessage.class, "sendMessage")
            .registerSubtype(MES_removeMessage.class, "removeMessage")
            .registerSubtype(MES_typingMessage.class, "typingMessage")
            .registerSubtype(MES_markAsRead.class, "isRead")
            .registerSubtype(MES_retransmitEvents.class, "retransmitEvents")
            .registerSubtype(M_manageNotification.class, "manageNotification")
            .registerSubtype(MES_getSubscriptions.class, "getSubscriptionList")
            .registerSubtype(MES_getPublicConversations.class, "getPublicConversations");

    /**
     * Conference family with three subtypes keyed by name; WSConfMessage carries an Object payload
     * and sets params to null.
     */
    public final static GoogleRuntimeTypeAdapterFactory<WSConfMessage> messageConfTypeFactory = GoogleRuntimeTypeAdapterFactory
            .of(WSConfMessage.class, "name")
            .registerSubtype(CONF_manageEndpoints.class, "manageEndpoints")
            .registerSubtype(CONF_requestVideoSize.class, "requestVideoSize")
            .registerSubtype(CONF_hello.class, "hello");


    /**
     * Copies only headers whose key starts with "X-" (case-sensitive) or equals "VI-CallData" into
     * a new HashMap, leaving the input untouched. Null input returns null and an empty map returns
     * an empty map. For example, {X-Foo=1, Accept=a, VI-CallData=d} gives {X-Foo=1,
     * VI-CallData=d}. The result is a HashMap, so any insertion order of the input is lost.
     */
    public static Map<String, String> cleanHeaders(Map<String, String> extraHeaders) {
        if (extraHeaders == null) {
            return null;
        }
        Map<String, String> newMap = new HashMap<String, String>();
        for (Map.Entry<String, String> entry : extraHeaders.entrySet()) {
            if (entry.getKey().startsWith("X-") || entry.getKey().equals("VI-CallData")) {
                newMap.put(entry.getKey(), entry.getValue());
            }
        }
        return newMap;
    }

}
