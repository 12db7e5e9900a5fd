package stub.api

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import shared.core.kit.config.AppConfig2
import stub.service.AccessServer
import stub.service.LoginServant
import stub.oss.ImageStoreStub

/**
 * STAND-IN for the app's API server, which can't be had here. A small working replacement that
 * listens on loopback and answers every path of base.common.core.config.ApiUrls from state kept in
 * memory and built only from the requests it has had: users and profiles, identities, follows,
 * partners and their rank, blocks, reports, rooms, messages and read marks, notification settings,
 * finished study time, bans, broadcasts and remote config entries. The caller is the user named by
 * the "uid" header (HttpInit sets it). Answers are `{logId, code, msg, result}`; code 0 is success.
 * The update check (/update/check) offers the version in the "android_update_config" entry when it is
 * newer than the caller's versionCode; when that entry names an "apkFile" on this machine, the offer's
 * downUrl is /update/apk, which serves that file's bytes (from a "Range: bytes=N-" on, if asked); when it also
 * names the installed APK ("patchFrom"), the offer is a patch (patchType 1): /update/patch serves the jbsdiff patch
 * from that APK to the "apkFile".
 * The remote config starts with "base_info_config", whose terms and privacy urls are its own pages
 * /page/terms and /page/privacy, and "white_noice_music_list", whose tracks /music/NAME serves (a second of noise, WAV);
 * /page/ and /music/ answer 404 for a page or track that those entries don't name. /upload/NAME keeps each body it receives (crash reports, feedback logs) in [uploads].
 *
 * Start it with `ApiServerStub.start()`, which returns its base URL, and point the app at it with
 * `HostConfig.instance.apiBaseUrl = url`.
 */
object ApiServerStub {
    private const val PAGE = 20

    class User(val uid: Long) {
        var nickname = ""
        var avatar = ""
        var birth: String? = null
        var gender = 0
        var cover: String? = null
        var declaration: String? = null
        var mobile: String? = null
        var hdid = ""
        var level = 0
        var banReason = 0
        var banType = 0
        var banUntil = 0L
        var room = 0L
        var todaySeconds = 0L
        var totalSeconds = 0L
        var lastStudy: LocalDate? = null
        val studyDays = HashSet<LocalDate>()
        val follows = LinkedHashSet<Long>()
        val blocks = LinkedHashSet<Long>()
        val partners = LinkedHashSet<Long>()
        val switches = linkedMapOf("partnerStudySwitch" to 1, "followedSwitch" to 1,
            "partnerAddAllowedSwitch" to 1, "receivedPartnerInvitationSwitch" to 1)
    }

    class Room(val sid: Long, val title: String, val owner: Long) {
        val members = LinkedHashSet<Long>()
        var studySeconds = 0L
    }

    class Message(val id: String, val to: Long, val type: Int, val from: Long, val content: String, val eventId: String?) {
        val time = System.currentTimeMillis()
        var read = false
    }

    class Invite(val id: String, val from: Long, val to: Long)

    class Todo(val id: Long, val owner: Long) {
        var name = ""
        var tagId = 0L
        var type = 1
        var tomatoNum = 0
        var repeatType = 0
        var repeatDate = JSONArray()
        var seconds = 0L
        var tomatoDoneNum = 0
    }

    /** The identities a user can choose from (ids and names of the study levels). */
    private val identities = listOf(1 to "Primary school", 2 to "Middle school", 3 to "High school", 4 to "University", 5 to "Working")

    private val users = HashMap<Long, User>()
    private val rooms = LinkedHashMap<Long, Room>()
    private val messages = ArrayList<Message>()
    private val invites = HashMap<String, Invite>()
    private val todos = LinkedHashMap<Long, Todo>()
    private val tags = LinkedHashMap<Long, Pair<Long, String>>()
    private val reports = ArrayList<JSONObject>()
    private val broadcasts = ArrayList<String>()
    private val configs = LinkedHashMap<String, JSONObject>()
    private val ids = AtomicLong(1000)
    private var server: HttpServer? = null
    private var base = ""

    /** The bodies received at /upload/NAME, as (NAME, bytes), oldest first. */
    @JvmField
    val uploads = java.util.Collections.synchronizedList(ArrayList<Pair<String, ByteArray>>())

    /** Starts the server once on a free loopback port and returns its base URL. */
    @JvmStatic
    @Synchronized
    fun start(): String {
        val s = server ?: HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            it.createContext("/") { ex -> handle(ex) }
            it.start()
            server = it
        }
        base = "http://${s.address.address.hostAddress}:${s.address.port}"
        configs.getOrPut("base_info_config") {
            JSONObject().put("configKey", "base_info_config").put("configValue", JSONArray().put(JSONObject().put("code", "default")
                .put("domain_default", base).put("privacy_url", "$base/page/privacy").put("user_agreement_url", "$base/page/terms")))
        }
        configs.getOrPut("white_noice_music_list") {
            JSONObject().put("configKey", "white_noice_music_list").put("configValue", JSONObject().put("ossUrl", JSONObject().put("SG", "$base/music/"))
                .put("musicList", JSONArray(listOf("Rain", "Waves", "Forest").map { JSONObject().put("id", it.lowercase()).put("title", JSONObject().put("en", it)).put("url", "${it.lowercase()}.wav") })))
        }
        return base
    }

    /** The terms and privacy pages: a title, a line of text, and a script that asks the app's JS bridge for its module "ui". */
    private fun page(name: String) = """<html><head><title>${name.replaceFirstChar { it.uppercase() }}</title></head><body>
        |<p>The $name of the app.</p><script>JsInterface.invoke("ui.cww", "$name", "onCww")</script></body></html>""".trimMargin()

    private fun configValue(key: String): Any? = configs[key]?.opt("configValue")?.let { if (it is String) runCatching { JSONTokener(it).nextValue() }.getOrNull() else it }

    /** The urls of the pages that the app links: the terms and privacy urls of "base_info_config". */
    private fun linkedPages(): Set<String> = (configValue("base_info_config") as? JSONArray)?.let { list ->
        (0 until list.length()).mapNotNull { list.optJSONObject(it) }.flatMap { listOf(it.optString("privacy_url"), it.optString("user_agreement_url")) }.toSet()
    } ?: emptySet()

    /** The urls of the tracks that "white_noice_music_list" names: each region's prefix (ossUrl) and each track's url. */
    private fun tracks(): Set<String> = (configValue("white_noice_music_list") as? JSONObject)?.let { music ->
        val prefixes = music.optJSONObject("ossUrl")?.let { o -> o.keys().asSequence().map { o.optString(it) }.toList() } ?: emptyList()
        val names = music.optJSONArray("musicList")?.let { l -> (0 until l.length()).map { l.optJSONObject(it)?.optString("url") ?: "" } } ?: emptyList()
        prefixes.flatMap { p -> names.filter { it.isNotEmpty() }.map { p + it } }.toSet()
    } ?: emptySet()

    /** A file that the "android_update_config" entry names under [key]: the offered APK ("apkFile"), the installed one ("patchFrom"). */
    private fun updateFile(key: String) = configs["android_update_config"]?.opt("configValue")
        ?.let { it as? JSONObject ?: JSONObject(it.toString()) }?.optString(key)?.takeIf { it.isNotEmpty() }?.let { java.io.File(it) }

    private fun apkFile() = updateFile("apkFile")

    private fun offer(value: JSONObject) = apkFile()?.takeIf { it.isFile }?.let { f ->
        patch()?.let { value.put("patchType", 1).put("downUrl", "$base/update/patch").put("apkSize", it.size.toLong()) }
            ?: value.put("downUrl", "$base/update/apk").put("apkSize", f.length())
    } ?: value

    private var patch: Pair<String, ByteArray>? = null

    private fun patchFrom() = updateFile("patchFrom")?.takeIf { it.isFile }

    /** When the entry names the installed APK ("patchFrom"), the jbsdiff patch from it to the "apkFile", made once per pair of files. */
    private fun patch(): ByteArray? {
        val from = patchFrom() ?: return null
        val to = apkFile()?.takeIf { it.isFile } ?: return null
        val key = "$from ${from.lastModified()} $to ${to.lastModified()}"
        return patch?.takeIf { it.first == key }?.second ?: java.io.ByteArrayOutputStream().also {
            io.sigpipe.jbsdiff.Diff.diff(from.readBytes(), to.readBytes(), it)
        }.toByteArray().also { patch = key to it }
    }
    /** The live platform's room store (stub.service.RoomStore) opens, fills and closes the rooms listed here. */
    @JvmStatic
    @Synchronized
    fun roomOpened(sid: Long, title: String, owner: Long) = join(user(owner), Room(sid, title, owner).also { rooms[sid] = it })

    @JvmStatic
    @Synchronized
    fun roomMember(sid: Long, uid: Long, entered: Boolean) {
        val room = rooms[sid] ?: return
        if (entered) join(user(uid), room) else if (user(uid).room == sid) leave(user(uid))
    }

    @JvmStatic
    @Synchronized
    fun roomClosed(sid: Long) {
        rooms.remove(sid)?.members?.forEach { users[it]?.room = 0 }
    }

    /** A form's field names and the files of a zip it carries, as the server sees them. */
    private fun parts(body: ByteArray): String {
        val text = String(body, Charsets.ISO_8859_1)
        val fields = Regex("name=\"([^\"]+)\"").findAll(text).map { it.groupValues[1] }.toList()
        val zipAt = text.indexOf("PK\u0003\u0004")
        val files = if (zipAt < 0) emptyList() else java.util.zip.ZipInputStream(body.inputStream(zipAt, body.size - zipAt))
            .use { zip -> generateSequence { zip.nextEntry }.map { it.name }.toList() }
        return (if (fields.isEmpty()) "" else ": fields $fields") + (if (files.isEmpty()) "" else ", zip $files")
    }

    private fun handle(ex: HttpExchange) {
        if (ex.requestURI.path.startsWith("/upload/")) {
            uploads.add(ex.requestURI.path.substring(8) to ex.requestBody.readBytes())
            println("API server stand-in: ${ex.requestURI.path} received ${uploads.last().second.size} bytes${parts(uploads.last().second)}")
            val ok = ok().toString().toByteArray()
            ex.sendResponseHeaders(200, ok.size.toLong())
            return ex.responseBody.use { it.write(ok) }
        }
        val url = base + ex.requestURI.path
        if (ex.requestURI.path.startsWith("/page/") && synchronized(this) { url in linkedPages() }) {
            val html = page(ex.requestURI.path.substring(6)).toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, html.size.toLong())
            return ex.responseBody.use { it.write(html) }
        }
        if (ex.requestURI.path == "/activitybar/studyinfo") { // the room's activity bar page; its script asks the bar's "room" module
            val html = """<html><head><title>Study info</title></head><body><p id="info"></p>
                |<script>info.textContent = AndroidJSInterfaceV2.invoke("room", "info", "{}")</script></body></html>""".trimMargin().toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
            ex.sendResponseHeaders(200, html.size.toLong())
            return ex.responseBody.use { it.write(html) }
        }
        if (ex.requestURI.path.startsWith("/music/") && synchronized(this) { url in tracks() }) {
            val n = 8000 // one second of 8 kHz 8-bit mono noise
            val wav = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + n)
                .put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(n).putInt(n).putShort(1).putShort(8)
                .put("data".toByteArray()).putInt(n).put(ByteArray(n) { (128 + kotlin.random.Random.nextInt(-24, 24)).toByte() }).array()
            ex.responseHeaders.add("Content-Type", "audio/wav")
            ex.sendResponseHeaders(200, wav.size.toLong())
            return ex.responseBody.use { it.write(wav) }
        }
        if (ex.requestURI.path.startsWith("/page/") || ex.requestURI.path.startsWith("/music/")) {
            val text = "no such ${ex.requestURI.path.substring(1).substringBefore('/')}".toByteArray()
            ex.sendResponseHeaders(404, text.size.toLong())
            return ex.responseBody.use { it.write(text) }
        }
        if (ex.requestURI.path == "/update/apk" || ex.requestURI.path == "/update/patch") {
            val bytes = synchronized(this) { if (ex.requestURI.path == "/update/patch") patch() else apkFile()?.takeIf { it.isFile }?.readBytes() } ?: return ex.sendResponseHeaders(404, -1).also { ex.close() }
            val from = ex.requestHeaders.getFirst("Range")?.removePrefix("bytes=")?.substringBefore("-")?.toIntOrNull() ?: 0
            if (ex.requestURI.path == "/update/patch") synchronized(this) {
                val installed = patchFrom()
                val offered = apkFile()
                println("API server stand-in: /update/patch sends ${bytes.size} bytes, the patch from ${installed?.name} (${installed?.length()} bytes) " +
                    "to ${offered?.name} (${offered?.length()} bytes)")
            }
            ex.sendResponseHeaders(if (from > 0) 206 else 200, (bytes.size - from).toLong())
            return ex.responseBody.use { it.write(bytes, from, bytes.size - from) }
        }
        val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val body = if (text.isBlank()) JSONObject() else JSONObject(text)
        ex.requestURI.query?.split("&")?.forEach { it.split("=", limit = 2).let { kv -> body.put(kv[0], kv.getOrElse(1) { "" }) } }
        val uid = ex.requestHeaders.getFirst("uid")?.toLongOrNull() ?: 0L
        val answer = synchronized(this) { answer(ex.requestURI.path, uid, body) }
        val bytes = (answer ?: JSONObject().put("code", 404).put("msg", "no such path")).toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(if (answer == null) 404 else 200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun ok(result: Any? = null) = bean(0, "", result)

    private fun bean(code: Int, msg: String, result: Any? = null) =
        JSONObject().put("logId", ids.incrementAndGet().toString()).put("code", code).put("msg", msg).put("result", result ?: JSONObject.NULL)

    private fun answer(path: String, uid: Long, body: JSONObject): JSONObject? {
        if (path == "/user/login") return login(body.getJSONObject("userInfo"))
        if (path == "/config/get") return ok(JSONArray(configs.values))
        if (path == "/config/set") return ok().also { configs[body.getString("configKey")] = body }
        if (path == "/config/oss") return if (uid <= 0) bean(10000, "not signed in") else ossConfig()
        if (path == "/update/check") return ok(configs["android_update_config"]?.opt("configValue")
            ?.let { it as? JSONObject ?: JSONObject(it.toString()) }?.takeIf { it.optInt("versionCode") > body.optInt("versionCode") }?.let { offer(it) })
        if (path == "/env/broadcast") return ok(broadcasts.apply { add(body.optString("data")) }.size)
            .also { AccessServer.get().broadcast(AppConfig2.groupType(), 2020081901L, "env", "danmaku", body.optString("data").toByteArray()) } // the app's group
        if (uid <= 0) return bean(10000, "not signed in")
        val me = user(uid)
        val to = body.optLong("toUid", -1).takeIf { it >= 0 }
        val other = to?.let { users[it] }
        if (to != null && other == null) return bean(10001, "no such user")
        rollDay(me)
        return when (path) {
            "/user/info/self" -> ok(userInfo(me, me))
            "/user/info/other" -> ok(userInfo(me, other!!))
            "/user/info/real" -> ok(relations(me, other!!).put("userInfo", baseInfo(other)))
            "/user/info/base" -> ok(JSONObject().put("userInfo", baseInfo(other!!)))
            "/user/info/save" -> saveInfo(me, body)
            "/identity/list" -> ok(JSONObject().put("list", JSONArray(identities.map { identity(it.first, me.level == it.first) })))
            "/identity/update" -> body.optInt("studyLevelId").let { id ->
                if (identities.none { it.first == id }) bean(10002, "no such identity") else ok().also { me.level = id }
            }
            "/relation/follow" -> follow(me, other!!, body.optString("type"))
            "/relation/list" -> page(body, if (body.optString("type") == "follower") users.values.filter { uid in it.follows }.map { it.uid } else me.follows.toList()) { commonUser(me, it) }
            "/relation/block" -> block(me, other!!, body.optString("type") == "block", body.optLong("toSid"))
            "/relation/block/list" -> page(body, me.blocks.toList()) { commonUser(me, it) }
            "/partner/add" -> addPartner(me, other!!, body.optBoolean("confirmAdd"))
            "/partner/resolve" -> resolvePartner(me, body.optString("eventId"), body.optString("type"))
            "/partner/delete" -> ok().also { me.partners.remove(other!!.uid); other.partners.remove(uid) }
            "/partner/list" -> page(body, me.partners.toList()) { commonUser(me, it) }
            "/partner/rank" -> rank(me, body.optInt("limit", PAGE))
            "/report/user" -> ok().also { reports.add(JSONObject().put("from", uid).put("toUid", other!!.uid)) }
            "/feedback/submit" -> if (body.optString("content").isBlank()) bean(10003, "empty feedback") else ok().also { reports.add(JSONObject(body.toString()).put("from", uid)) }
            "/report/room" -> if (rooms.containsKey(body.optLong("sid"))) ok().also { reports.add(JSONObject(body.toString()).put("from", uid)) } else bean(10001, "no such room")
            "/room/list" -> roomList(me, body)
            "/room/check" -> checkRoom(me, body.optLong("sid"))
            "/room/quickJoin" -> quickJoin(me)
            "/room/create" -> stub.service.RoomStore.get().open(uid, body.optString("title"), 0, 0).let {
                ok(JSONObject().put("sid", it.sid).put("title", it.title))
            }
            "/message/count" -> messages.filter { it.to == uid && !it.read }.let { unread ->
                ok(JSONObject().put("systemMessageUnreadNum", unread.count { it.type == 2 }).put("interactionMessageUnreadNum", unread.count { it.type == 1 }))
            }
            "/message/list" -> messageList(me, body)
            "/message/read" -> messages.find { it.id == body.optString("messageId") && it.to == uid }?.let { it.read = true; ok() } ?: bean(10002, "no such message")
            "/notification/config" -> ok(JSONObject(me.switches as Map<*, *>))
            "/notification/config/change" -> ok().also { me.switches.keys.forEach { k -> if (body.has(k)) me.switches[k] = body.getInt(k) } }
            "/todo/finish" -> finishTodo(me, body)
            "/todo/list" -> ok(JSONObject().put("todoList", JSONArray(todos.values.filter { it.owner == uid }.map { todoJson(it) })))
            "/todo/detail" -> todos[body.optLong("todoId")]?.takeIf { it.owner == uid }?.let { ok(todoJson(it)) } ?: bean(10002, "no such todo")
            "/todo/save" -> saveTodo(me, body)
            "/todo/delete" -> todos[body.optLong("todoId")]?.takeIf { it.owner == uid }?.let { todos.remove(it.id); ok() } ?: bean(10002, "no such todo")
            "/todo/tag/list" -> ok(JSONObject().put("tagList", JSONArray(tags.filter { it.value.first == uid }.map { JSONObject().put("id", it.key).put("name", it.value.second) })))
            "/todo/tag/add" -> addTags(me, body.optJSONArray("tagList") ?: JSONArray())
            "/search/room" -> body.optString("keyword").trim().let { k ->
                roomList(me, body, rooms.values.filter { k.isNotEmpty() && (it.title.contains(k, true) || it.owner.toString() == k) })
            }
            "/search/user" -> body.optString("keyword").trim().let { k ->
                page(body, users.values.filter { k.isNotEmpty() && it.uid !in me.blocks && (it.nickname.contains(k, true) || it.uid.toString() == k) }, "list") { u ->
                    JSONObject().put("uid", u.uid).put("nickname", u.nickname).put("avatar", u.avatar)
                        .put("followerCnt", users.values.count { u.uid in it.follows }).put("extra", followStatus(me, u))
                }
            }
            "/env/ban" -> user(body.getLong("uid")).let {
                it.banReason = body.optInt("banReason"); it.banType = body.optInt("banType"); it.banUntil = body.optLong("banToTime")
                send(it.uid, 2, uid, "banned until ${it.banUntil}", null)
                if (it.room != 0L) AccessServer.get().unicast(it.uid, "message", "warnBan", JSONObject().put("uid", it.uid) // the room's ban warning
                    .put("message", "You are banned from study rooms until ${java.time.Instant.ofEpochMilli(it.banUntil)}").toString().toByteArray())
                LoginServant.ban(it.uid, it.banUntil)
                ok()
            }
            else -> null
        }
    }

    private fun user(uid: Long) = users.getOrPut(uid) { User(uid) }

    /** The image store's settings with a temporary key that the store accepts for an hour. */
    private fun ossConfig() = ImageStoreStub.issue().let {
        ok(JSONObject().put("endpoint", ImageStoreStub.start()).put("bucket", ImageStoreStub.BUCKET).put("domain", ImageStoreStub.domain())
            .put("accessKeyId", it.id).put("accessKeySecret", it.secret).put("securityToken", it.token).put("expiration", it.expiry.toString()))
    }

    private fun rollDay(u: User) {
        if (u.lastStudy != LocalDate.now()) u.todaySeconds = 0
    }

    private fun banned(u: User) = u.banUntil > System.currentTimeMillis()

    private fun banInfo(u: User) = JSONObject().put("uid", u.uid).put("banReason", u.banReason).put("banType", u.banType)
        .put("banToTime", u.banUntil).put("currentTime", System.currentTimeMillis())

    private fun login(info: JSONObject): JSONObject {
        val u = user(info.getLong("uid"))
        u.hdid = info.optString("hdid")
        if (u.nickname.isEmpty()) u.nickname = info.optString("nickname")
        if (u.avatar.isEmpty()) u.avatar = info.optString("avatar")
        info.optString("mobile").takeIf { it.isNotEmpty() }?.let { u.mobile = it }
        val result = JSONObject().put("userInfo", core(u)).put("banInfo", if (banned(u)) banInfo(u) else JSONObject.NULL)
        return if (banned(u)) bean(10003, "banned", result) else ok(result)
    }

    private fun identity(id: Int, selected: Boolean = false) =
        JSONObject().put("id", id).put("name", identities.first { it.first == id }.second).put("desc", "").put("selected", selected)

    private fun core(u: User) = JSONObject().put("nickname", u.nickname).put("avatar", u.avatar).put("birth", u.birth)
        .put("gender", u.gender).put("cover", u.cover).put("studyDeclaration", u.declaration).put("mobile", u.mobile)
        .put("studyLevel", if (u.level > 0) identity(u.level) else JSONObject.NULL).put("openId", u.uid.toString())

    private fun baseInfo(u: User) = JSONObject().put("uid", u.uid).put("nickname", u.nickname).put("avatar", u.avatar)

    /** 0 none, 1 following, 2 following each other. */
    private fun followStatus(me: User, u: User) = if (u.uid !in me.follows) 0 else if (me.uid in u.follows) 2 else 1

    /** Partner status as the user page reads it: 2 partners, 1 invited by me, 3 invited by the other user, 0 none. */
    private fun relations(me: User, u: User) = JSONObject().put("followStatus", followStatus(me, u))
        .put("partnerStatus", if (u.uid in me.partners) 2 else if (invites.values.any { it.from == me.uid && it.to == u.uid }) 1
            else if (invites.values.any { it.from == u.uid && it.to == me.uid }) 3 else 0)
        .put("blockStatus", if (u.uid in me.blocks) 1 else 0)

    private fun userInfo(me: User, u: User) = relations(me, u).put("userInfo", core(u)).put("currentTime", System.currentTimeMillis())
        .put("followCnt", u.follows.size).put("followerCnt", users.values.count { u.uid in it.follows }).put("partnerCnt", u.partners.size)
        .put("studyStatus", JSONObject().put("todayStatus", if (u.room != 0L) 1 else if (u.todaySeconds > 0) 2 else 0)
            .put("todayStudyDuration", u.todaySeconds).put("totalStudyDay", u.studyDays.size).put("totalStudyDuration", u.totalSeconds))

    private fun commonUser(me: User, uid: Long) = user(uid).let { u ->
        JSONObject().put("uid", uid).put("avatar", u.avatar).put("nickname", u.nickname).put("totalStudyDay", u.studyDays.size)
            .put("totalStudyDuration", u.totalSeconds / 60).put("isFriend", followStatus(me, u) == 2)
            .put("studyStatus", if (u.room != 0L) 1 else 2).put("todayStudyDuration", u.todaySeconds).put("order", 0)
    }

    /** The cursor is the index of the first item of the page. */
    private fun <T> page(body: JSONObject, items: List<T>, list: String = "userList", item: (T) -> JSONObject): JSONObject {
        val from = body.optString("cursor").toIntOrNull() ?: 0
        val end = minOf(items.size, from + PAGE)
        return ok(JSONObject().put(list, JSONArray(items.subList(minOf(from, end), end).map(item)))
            .put("cursor", end.toString()).put("hasNext", end < items.size).put("currentTime", System.currentTimeMillis()))
    }

    /** Keeps the avatar or cover that a ban on it (reason 3 or 4) forbids changing, and says so in limitReason 2 or 3. */
    private fun saveInfo(me: User, body: JSONObject): JSONObject {
        val locked = if (banned(me)) me.banReason else 0
        var limit = 0
        body.optString("avatar").takeIf { it.isNotEmpty() && it != me.avatar }?.let { if (locked == 3) limit = 2 else me.avatar = it }
        body.optString("cover").takeIf { it.isNotEmpty() && it != me.cover }?.let { if (locked == 4) limit = 3 else me.cover = it }
        body.optString("nickname").takeIf { it.isNotEmpty() }?.let { me.nickname = it }
        if (body.has("birth")) me.birth = body.getString("birth")
        if (body.has("gender")) me.gender = body.getInt("gender")
        if (body.has("studyDeclaration")) me.declaration = body.getString("studyDeclaration")
        if (body.has("mobile")) me.mobile = body.getString("mobile")
        if (body.has("studyLevelId")) me.level = body.getInt("studyLevelId")
        return ok(JSONObject().put("limitReason", limit).put("limitToTime", if (limit > 0) me.banUntil else 0))
    }

    private fun send(to: Long, type: Int, from: Long, content: String, eventId: String?) {
        val m = Message(ids.incrementAndGet().toString(), to, type, from, content, eventId).also { messages.add(it) }
        AccessServer.get().unicast(to, "message", "message", messageJson(m).toString().toByteArray()) // to the user's phone
    }

    /** 10004: the other user blocks me; 10005: I block the other user. */
    private fun blockCode(me: User, u: User) = if (me.uid in u.blocks) 10004 else if (u.uid in me.blocks) 10005 else 0

    private fun follow(me: User, u: User, type: String): JSONObject {
        if (type == "follow") {
            blockCode(me, u).takeIf { it != 0 }?.let { return bean(it, "blocked") }
            if (me.follows.add(u.uid) && u.switches["followedSwitch"] == 1) send(u.uid, 1, me.uid, "${me.nickname} followed you", null)
        } else {
            me.follows.remove(u.uid)
        }
        return ok(JSONObject().put("followStatus", followStatus(me, u)))
    }

    /** Blocking ends the follows, partnership and invitations between the two, and puts them out of my room toSid. */
    private fun block(me: User, u: User, block: Boolean, toSid: Long): JSONObject {
        if (!block) return ok().also { me.blocks.remove(u.uid) }
        me.blocks.add(u.uid)
        me.follows.remove(u.uid); u.follows.remove(me.uid)
        me.partners.remove(u.uid); u.partners.remove(me.uid)
        invites.values.removeIf { (it.from == me.uid && it.to == u.uid) || (it.from == u.uid && it.to == me.uid) }
        rooms[toSid]?.takeIf { owner(it) == me.uid && u.uid in it.members }?.let { r ->
            stub.service.RoomStore.get().room(r.sid)?.let { stub.service.RoomStore.get().leave(it, u.uid) } ?: leave(u) // out of the room and her seat
        }
        return ok()
    }

    /**
     * 10006: I have 3 partners already (confirmAdd sends the invitation anyway); 10007: the other
     * user has 3. An invitation the other user sent me makes us partners at once.
     */
    private fun addPartner(me: User, u: User, confirm: Boolean): JSONObject {
        blockCode(me, u).takeIf { it != 0 }?.let { return bean(it, "blocked") }
        if (u.uid in me.partners) return ok()
        if (me.partners.size >= 3 && !confirm) return bean(10006, "you have 3 partners")
        if (u.partners.size >= 3) return bean(10007, "the user has 3 partners")
        invites.values.find { it.from == u.uid && it.to == me.uid }?.let { return resolvePartner(me, it.id, "accept") }
        if (invites.values.none { it.from == me.uid && it.to == u.uid }) {
            val invite = Invite(ids.incrementAndGet().toString(), me.uid, u.uid)
            invites[invite.id] = invite
            if (u.switches["receivedPartnerInvitationSwitch"] == 1) send(u.uid, 1, me.uid, "${me.nickname} invites you to be partners", invite.id)
        }
        return ok()
    }

    /** type "accept" makes the two partners (while both have fewer than 3); any other type refuses. */
    private fun resolvePartner(me: User, eventId: String, type: String): JSONObject {
        val invite = invites[eventId]?.takeIf { it.to == me.uid } ?: return bean(10002, "no such invitation")
        val from = user(invite.from)
        if (type == "accept" && (me.partners.size >= 3 || from.partners.size >= 3)) return bean(10007, "3 partners already")
        invites.remove(eventId)
        if (type == "accept") {
            me.partners.add(from.uid); from.partners.add(me.uid)
        }
        send(from.uid, 2, me.uid, "${me.nickname} ${if (type == "accept") "accepted" else "refused"} your invitation", eventId)
        return ok()
    }

    /** Me and my partners by today's study time, longest first; order is the place from 0. */
    private fun rank(me: User, limit: Int): JSONObject {
        val ranked = (me.partners.map { user(it) } + me).onEach { rollDay(it) }.sortedByDescending { it.todaySeconds }.take(limit)
        return ok(JSONObject().put("userList", JSONArray(ranked.mapIndexed { i, u -> commonUser(me, u.uid).put("order", i) }))
            .put("cursor", "").put("hasNext", false))
    }

    /** type 1 Pomodoro (tomatoNum of them), 2 counting up, 3 no timing; repeatType 0 none, 1 every day, 2 the days in repeatDate (1-7). */
    private fun todoJson(t: Todo) = JSONObject().put("id", t.id).put("name", t.name).put("tagId", t.tagId).put("tagName", tags[t.tagId]?.second)
        .put("type", t.type).put("tomatoNum", t.tomatoNum).put("repeatType", t.repeatType).put("repeatDate", t.repeatDate)
        .put("time", t.seconds).put("tomatoDoneNum", t.tomatoDoneNum).put("isNewerTodo", false)

    /** id 0 creates a todo; another id updates the caller's todo. The name must not be blank and the tag must be the caller's. */
    private fun saveTodo(me: User, body: JSONObject): JSONObject {
        val name = body.optString("name").trim()
        if (name.isEmpty()) return bean(10003, "empty todo name")
        if (tags[body.optLong("tagId")]?.first != me.uid) return bean(10002, "no such tag")
        val id = body.optLong("id")
        val todo = if (id == 0L) Todo(ids.incrementAndGet(), me.uid).also { todos[it.id] = it }
            else todos[id]?.takeIf { it.owner == me.uid } ?: return bean(10002, "no such todo")
        todo.name = name
        todo.tagId = body.optLong("tagId")
        todo.type = body.optInt("type", 1)
        todo.tomatoNum = if (todo.type == 1) maxOf(1, body.optInt("tomatoNum")) else 0
        todo.repeatType = body.optInt("repeatType")
        todo.repeatDate = body.optJSONArray("repeatDate") ?: JSONArray()
        return ok(JSONObject().put("todoId", todo.id))
    }

    /** Adds each named tag the caller doesn't have yet; a blank name refuses the request. */
    private fun addTags(me: User, list: JSONArray): JSONObject {
        val names = (0 until list.length()).map { list.getJSONObject(it).optString("name").trim() }
        if (names.isEmpty() || names.any { it.isEmpty() }) return bean(10003, "empty tag name")
        names.filter { n -> tags.values.none { it.first == me.uid && it.second == n } }.forEach { tags[ids.incrementAndGet()] = me.uid to it }
        return ok()
    }

    private fun leave(u: User) {
        rooms[u.room]?.let { r ->
            r.members.remove(u.uid)
            if (r.members.isEmpty()) rooms.remove(r.sid)
        }
        u.room = 0
    }

    private fun join(u: User, room: Room) {
        if (u.room != room.sid) leave(u)
        room.members.add(u.uid)
        u.room = room.sid
    }

    /** status: 0 never studied, 1 not studied today, 2 studied today (duration seconds). */
    private fun roomList(me: User, body: JSONObject, list: Collection<Room> = rooms.values): JSONObject {
        val answer = page(body, list.toList(), "list") { r ->
            JSONObject().put("sid", r.sid).put("title", r.title).put("studyDuration", r.studySeconds).put("joined", me.uid in r.members)
                .put("openId", owner(r).toString()).put("userList", JSONArray(r.members.map { uid ->
                    baseInfo(user(uid)).put("isRoomOwner", uid == owner(r))
                        .put("relationshipType", if (!body.optBoolean("hasRelation")) 0 else relationship(me, uid))
                }))
        }
        return answer.also {
            it.getJSONObject("result").put("guide", "").put("reqCursor", body.optString("cursor"))
                .put("status", if (me.totalSeconds == 0L) 0 else if (me.todaySeconds == 0L) 1 else 2).put("duration", me.todaySeconds)
        }
    }

    /** The room's owner as the room store has it (an owner transfer changes it there). */
    private fun owner(r: Room) = stub.service.RoomStore.get().room(r.sid)?.owner ?: r.owner

    /** 1 partner, 2 friend (following each other), 3 following, 0 none. */
    private fun relationship(me: User, uid: Long) =
        if (uid in me.partners) 1 else when (followStatus(me, user(uid))) { 2 -> 2; 1 -> 3; else -> 0 }

    private fun banBean(me: User, sid: Long) = bean(10008, "banned", JSONObject().put("sid", sid).put("status", 0)
        .put("limitReason", me.banReason).put("limitToTime", me.banUntil))

    /** status 0: may enter (the server counts the user in the room); 1: the room is gone; 2: its owner blocks the user. */
    private fun checkRoom(me: User, sid: Long): JSONObject {
        if (banned(me)) return banBean(me, sid)
        val room = rooms[sid]
        val status = if (room == null) 1 else if (me.uid in user(owner(room)).blocks) 2 else 0
        if (status == 0) join(me, room!!)
        return ok(JSONObject().put("sid", sid).put("status", status).put("limitReason", 0).put("limitToTime", 0))
    }

    /** The first room with a free seat (of 4) whose owner doesn't block the user; 20001 when none. */
    private fun quickJoin(me: User): JSONObject {
        if (banned(me)) return banBean(me, 0)
        val room = rooms.values.firstOrNull { it.members.size < 4 && me.uid !in it.members && me.uid !in user(owner(it)).blocks }
            ?: return bean(20001, "no room")
        join(me, room)
        return ok(JSONObject().put("sid", room.sid).put("title", room.title).put("limitReason", 0).put("limitToTime", 0))
    }

    private fun messageList(me: User, body: JSONObject): JSONObject {
        val type = body.optString("type").toIntOrNull() ?: 2
        val mine = messages.filter { it.to == me.uid && it.type == type }.reversed()
        return page(body, mine, "messageList") { m -> messageJson(m).also { m.read = true } } // listed: read
    }

    private fun messageJson(m: Message) = JSONObject().put("id", m.id).put("type", m.type).put("fromUid", m.from).put("content", m.content)
        .put("eventId", m.eventId?.takeIf { m.type != 1 || it in invites }).put("createTime", m.time).put("read", m.read)

    /** The duration (seconds) counts to the user's day and total, and to the room sid. */
    private fun finishTodo(me: User, body: JSONObject): JSONObject {
        val seconds = body.optLong("duration")
        me.todaySeconds += seconds
        me.totalSeconds += seconds
        me.lastStudy = LocalDate.now()
        me.studyDays.add(LocalDate.now())
        rooms[body.optLong("sid")]?.let { it.studySeconds += seconds }
        todos[body.optLong("todoId")]?.takeIf { it.owner == me.uid }?.let { it.seconds += seconds; if (it.type == 1) it.tomatoDoneNum++ }
        return ok()
    }
}
