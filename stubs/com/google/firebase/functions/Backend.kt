// Part of the Cloud Functions stand-in (com.google.firebase:firebase-functions, not served here):
// the server side the app relies on, run in process against the FirebaseFirestore stand-in. It
// holds each callable the app names, worked out from its caller, and the triggers that keep data
// in step as a backend would (lowercase_username, the following/followers sub-collections and
// counts, follow activities, room member counts), plus the read rule that refuses reads of a room
// that no longer exists.
package com.google.firebase.functions

import android.util.Log
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException

internal object Backend {

    private const val NO_ROOM = "This room does not exists."
    private const val NO_ACCESS = "You don't have access to this room"
    private val SOCIAL = setOf("linkedin", "instagram", "twitter", "facebook", "telegram")
    private val SPEAKING = setOf("speaker", "moderator", "fighter")

    private val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

    fun call(name: String, caller: String, data: Map<String, Any?>): Any? = when (name) {
        "createUser" -> createUser(caller, data)
        "deleteAnonymousUser" -> deleteAnonymousUser(data.string("anonym_id"))
        "checkRoomAvailability" -> room(data.string("room_id")).let { (_, room) ->
            if (!hasAccess(room, caller)) throw refused(NO_ACCESS)
            null
        }
        "roomEntry" -> roomEntry(caller, data.string("room_id"))
        "createRoom" -> createRoom(caller, data)
        "createBattle" -> createBattle(caller, data)
        "inviteUser" -> inviteUser(data)
        "kickUser" -> {
            val member = "room/${data.string("room_id")}/users/${data.string("user_id")}"
            if (db.read(member) != null) update(member, mapOf("kicked" to true))
            null
        }
        "exitWithClosing" -> exitWithClosing(caller, data.string("room_id"))
        "toggleLike" -> toggleLike(caller, data.string("room_id"), data.string("fighter_type"))
        "toggleFollow" -> {
            val other = data.string("follow_user_id")
            val follows = (user(caller)["following"] as? List<*>)?.contains(other) == true
            update("users/$caller", mapOf("following" to if (follows) FieldValue.arrayRemove(other) else FieldValue.arrayUnion(other)))
            update("users/$other", mapOf("followers" to if (follows) FieldValue.arrayRemove(caller) else FieldValue.arrayUnion(caller)))
            null
        }
        "toggleInterest" -> {
            val id = data.string("interest_id")
            val has = (user(caller)["interests"] as? List<*>)?.contains(id) == true
            update("users/$caller", mapOf("interests" to if (has) FieldValue.arrayRemove(id) else FieldValue.arrayUnion(id)))
            null
        }
        "setTimezone" -> setField(caller, "timezone", data.string("timezone"))
        "setSocialLink" -> {
            val network = data.string("social_network")
            if (network !in SOCIAL) throw FirebaseFunctionsException("Unknown social network", FirebaseFunctionsException.Code.INVALID_ARGUMENT, null)
            setField(caller, network, data.string("link"))
        }
        "setBio" -> setField(caller, "description", data.string("bio"))
        "setFirstName" -> setField(caller, "first_name", data.string("first_name"))
        "setLastName" -> setField(caller, "last_name", data.string("last_name"))
        "setUsername" -> setField(caller, "username", data.string("username"))
        "setNotificationFrequency" -> setField(caller, "notification_frequency", data.string("frequency"))
        "setNotificationPause" -> setField(caller, "notification_pause", data["notification_pause"] == true)
        "setShowingTrendingRooms" -> setField(caller, "showing_trending_rooms", data["show"] == true)
        else -> throw FirebaseFunctionsException("NOT_FOUND", FirebaseFunctionsException.Code.NOT_FOUND, null)
    }

    private fun createUser(caller: String, data: Map<String, Any?>): Any? {
        val uid = (data["firebase_uid"] as? String)?.ifEmpty { null } ?: caller
        val fields = linkedMapOf<String, Any?>(
            "first_name" to "", "last_name" to "", "username" to "", "avatar_url" to "", "phonenumber" to "",
            "description" to "", "push_token" to "", "is_anonymous" to false, "timezone" to "",
            "interests" to emptyList<String>(), "notification_frequency" to "optimally"
        )
        data.forEach { (k, v) -> if (k in fields) fields[k] = v }
        fields.putAll(
            mapOf(
                "firebase_uid" to uid, "current_room" to "", "is_connected" to false, "last_online" to 0L,
                "following_count" to 0, "followers_count" to 0, "notification_pause" to false,
                "showing_trending_rooms" to false, "coins" to 0L, "following" to emptyList<String>(),
                "followers" to emptyList<String>()
            )
        )
        SOCIAL.forEach { fields[it] = "" }
        set("users/$uid", fields)
        return null
    }

    private fun deleteAnonymousUser(uid: String): Any? {
        val user = db.read("users/$uid")
        if (user == null || user["is_anonymous"] == true) {
            if (user != null) delete("users/$uid")
            FirebaseAuth.getInstance().deleteUser(uid)
        }
        return null
    }

    private fun roomEntry(caller: String, roomId: String): Any? {
        val (path, room) = room(roomId)
        if (!hasAccess(room, caller)) throw refused(NO_ACCESS)
        val role = when {
            room["creator"] == caller || room.list("moderators").contains(caller) -> "moderator"
            (room["fighters"] as? Map<*, *>)?.values?.contains(caller) == true -> "fighter"
            room.list("speakers").contains(caller) -> "speaker"
            else -> "listener"
        }
        set(
            "$path/users/$caller", mapOf(
                "date_in" to Timestamp.now(), "hand_up" to false, "muted" to true, "kicked" to false,
                "role" to role, "user" to db.collection("users").document(caller), "invited_to_speak" to false
            )
        )
        if (db.read("users/$caller") != null) update("users/$caller", mapOf("current_room" to roomId))
        return mapOf("room_id" to roomId)
    }

    private fun createRoom(caller: String, data: Map<String, Any?>): Any? {
        val ref = db.collection("room").document()
        set(
            ref.path, newRoom(caller) + mapOf(
                "description" to data["description"], "type" to data["type"], "name" to data["name"],
                "friends" to data["friends"], "notify_followers" to (data["notify_followers"] == true),
                "moderators" to listOf(caller)
            )
        )
        return mapOf("room_id" to ref.id)
    }

    private fun createBattle(caller: String, data: Map<String, Any?>): Any? {
        val ref = db.collection("room").document()
        val start = Timestamp.now()
        set(
            ref.path, newRoom(caller) + mapOf(
                "description" to data["description"], "type" to "battle", "name" to data["name"],
                "fighters" to data["fighters"], "moderators" to ((data["moderators"] as? List<*>).orEmpty() + caller).distinct(),
                "start_time" to start,
                // The app sends no battle length; a battle runs for an hour.
                "end_time" to Timestamp(start.seconds + 3600, start.nanoseconds)
            )
        )
        return mapOf("room_id" to ref.id)
    }

    private fun newRoom(caller: String) = mapOf(
        "creator" to caller, "speakers" to emptyList<String>(), "start_time" to Timestamp.now(),
        "end_time" to Timestamp.now(), "event_description" to "", "ended" to false, "likes_red" to 0,
        "likes_blue" to 0, "users_count" to 0, "speakers_count" to 0, "branded" to false
    )

    private fun inviteUser(data: Map<String, Any?>): Any? {
        val invited = data.string("invited_user_id")
        val (path, room) = room(data.string("room_id"))
        if (room["type"] == "closed") update(path, mapOf("friends" to FieldValue.arrayUnion(invited)))
        // No push service here: the invitation that would be pushed is logged.
        Log.i("Functions", "inviteUser: ${data["fullname"]} invites $invited to ${data["room_id"]}")
        return null
    }

    private fun exitWithClosing(caller: String, roomId: String): Any? {
        val (path, room) = room(roomId)
        if (room["creator"] != caller && !room.list("moderators").contains(caller)) throw refused(NO_ACCESS)
        for ((memberPath, _) in db.children("$path/users")) {
            val uid = memberPath.substringAfterLast('/')
            if (db.read("users/$uid")?.get("current_room") == roomId) update("users/$uid", mapOf("current_room" to ""))
            delete(memberPath)
        }
        db.children("$path/likes").forEach { delete(it.first) }
        delete(path)
        return mapOf("room_id" to roomId)
    }

    private fun toggleLike(caller: String, roomId: String, fighter: String): Any? {
        val (path, _) = room(roomId)
        val likePath = "$path/likes/$caller"
        val before = db.read(likePath)?.get("fighter") as? String
        if (before == fighter) delete(likePath) else set(likePath, mapOf("fighter" to fighter))
        val votes = db.children("$path/likes").groupingBy { it.second["fighter"] }.eachCount()
        update(path, mapOf("likes_red" to (votes["red"] ?: 0), "likes_blue" to (votes["blue"] ?: 0)))
        return null
    }

    private fun setField(caller: String, field: String, value: Any?): Any? {
        user(caller)
        update("users/$caller", mapOf(field to value))
        return null
    }

    /** Sets up the triggers and the read rule on a new store. */
    fun install(store: FirebaseFirestore) {
        store.readRule = { path, fields -> fields != null || !Regex("room/[^/]+").matches(path) }
        store.addTrigger { path, before, after ->
            val parts = path.split('/')
            if (parts.size == 2 && parts[0] == "users" && after != null) userChanged(parts[1], before, after)
            if (parts.size == 4 && parts[0] == "room" && parts[2] == "users") roomMembersChanged("room/${parts[1]}")
        }
    }

    /** Mirrors the Realtime Database presence of a user into users/{uid}. */
    fun presence(uid: String, field: String, value: Any?) {
        if (db.read("users/$uid") != null && db.read("users/$uid")?.get(field) != value) update("users/$uid", mapOf(field to value))
    }

    private fun userChanged(uid: String, before: Map<String, Any?>?, after: Map<String, Any?>) {
        val changes = HashMap<String, Any?>()
        (after["username"] as? String)?.lowercase()?.let { if (after["lowercase_username"] != it) changes["lowercase_username"] = it }
        for ((array, count) in listOf("following" to "following_count", "followers" to "followers_count")) {
            val old = before.list(array)
            val now = after.list(array)
            (now - old.toSet()).forEach { other ->
                set("users/$uid/$array/$other", emptyMap())
                if (array == "followers") {
                    set(
                        db.collection("users/$uid/activities").document().path,
                        mapOf("date" to Timestamp.now(), "type" to "subscription", "user_id" to other)
                    )
                }
            }
            (old - now.toSet()).forEach { delete("users/$uid/$array/$it") }
            if ((after[count] as? Number)?.toInt() != now.size && after.containsKey(array)) changes[count] = now.size
        }
        if (changes.isNotEmpty()) update("users/$uid", changes)
    }

    private fun roomMembersChanged(roomPath: String) {
        val room = db.read(roomPath) ?: return
        val members = db.children("$roomPath/users").map { it.second }
        val counts = mapOf("users_count" to members.size.toLong(), "speakers_count" to members.count { it["role"] in SPEAKING }.toLong())
        if (counts.any { (k, v) -> room[k] != v }) update(roomPath, counts)
    }

    private fun hasAccess(room: Map<String, Any?>, caller: String) = room["type"] != "closed" ||
        room["creator"] == caller || room.list("moderators").contains(caller) || room.list("friends").contains(caller)

    private fun room(roomId: String): Pair<String, Map<String, Any?>> {
        val path = "room/$roomId"
        val room = db.read(path)
        if (roomId.isEmpty() || room == null || room["ended"] == true) throw refused(NO_ROOM)
        return path to room
    }

    private fun user(uid: String) = db.read("users/$uid")
        ?: throw FirebaseFunctionsException("User not found", FirebaseFunctionsException.Code.NOT_FOUND, null)

    private fun refused(message: String) = FirebaseFunctionsException(
        message, if (message == NO_ROOM) FirebaseFunctionsException.Code.NOT_FOUND else FirebaseFunctionsException.Code.PERMISSION_DENIED, null
    )

    private fun Map<String, Any?>?.list(field: String): List<Any?> = (this?.get(field) as? List<*>).orEmpty()

    private fun Map<String, Any?>.string(key: String) = this[key]?.toString() ?: ""

    private fun set(path: String, data: Map<String, Any?>) = check(db.document(path).set(data).exception)

    private fun update(path: String, data: Map<String, Any?>) = check(db.document(path).update(data).exception)

    private fun delete(path: String) = check(db.document(path).delete().exception)

    private fun check(e: Exception?) {
        if (e is FirebaseFirestoreException) throw e
    }
}
