/*
 * Wraps the Hummer chat service in one process-wide object that opens a session, joins and leaves
 * chat rooms and sends text, and it turns Hummer events into calls on a single
 * IMessageBroadReceiver. init stores the regions and whether Hummer must be initialised.
 * joinChannel then either joins at once or opens Hummer first, in which case OpenCallback joins
 * once the open succeeds; in both paths the member and message listeners are then registered.
 * topSid, joined, needRetry and retryTopSid are shared by the join, leave and member callbacks so
 * that a room left with type 1 is rejoined after three seconds on the main-thread handler.
 * lastMessageUuid links a successful send to the incoming filter, so the user's own text is not
 * passed to the receiver a second time.
 */
package app.channel

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.syroren.im.Error
import com.syroren.im.HMR
import com.syroren.im.chatroom.Challenges
import com.syroren.im.chatroom.ChatRoomService
import com.syroren.im.model.auth.TokenProvider
import com.syroren.im.model.chat.Message
import com.syroren.im.model.chat.contents.Text
import com.syroren.im.model.id.ChatRoom
import com.syroren.im.model.id.User
import com.syroren.im.model.kick.KickOff
import com.syroren.im.service.ChatService
import tv.athena.live.log.LiveLogger
import tv.athena.live.basesdk.channel.Callback
import tv.athena.live.basesdk.channel.IMessageBroadReceiver
import shared.core.kit.config.AppKeys

object ChannelSdkManager {
    /**
     * Id of the room most recently passed to joinChatRoom. It is set before the join result is
     * known, so it names the target room even while that join is pending or after it has failed.
     */
    var topSid : Long = 0
        private set
    var userId : Long = 0
        private set
    /**
     * True only from a successful join until leaveChatRoom. Every retry path checks it, so no
     * rejoin is scheduled after a leave.
     */
    var joined: Boolean = false
    /**
     * Set by onMemberLeaved when it schedules a retry and cleared by a successful join. While it
     * is true, each failed join of retryTopSid posts another attempt.
     */
    var needRetry : Boolean = false
    /**
     * Last room id reported by onMemberLeaved, whatever the leave type. A failed join reschedules
     * only when this equals topSid.
     */
    var retryTopSid : Long = 0
    /**
     * Uuid of the last text sent successfully. beforeReceivingMessage compares incoming messages
     * from userId against it.
     */
    var lastMessageUuid : String? = null
    private var memberListener : ChatRoomService.MemberListener? = null
    private var receiver: IMessageBroadReceiver? = null
    private var messageListener : ChatService.MessageListener? = null
    /**
     * When false, init skips HMR.init and joinChannel joins without opening Hummer.
     */
    private var needInitHmr : Boolean = true
    private var region : String = "china"
    private var chatRoomRegion : String = "chn"
    /**
     * Main-thread handler that runs the delayed retries. leaveChatRoom removes everything posted
     * on it.
     */
    var mainHandler: Handler? = Handler(Looper.getMainLooper())
        private set
    var tag : String = "ChannelSDKManager"
        private set
    /**
     * Rejoins the chat room of retryTopSid while a retry is pending.
     */
    var retryRunnable: Runnable? = object : Runnable{
        override fun run() {
            // Both flags must still hold when the delay ends, so a leave or a successful join in
            // between cancels the attempt. Because the callback is null, only JoinRoomCallback
            // sees the result, and a further failure posts this runnable again.
            if (joined && needRetry){
                LiveLogger.log(tag, "should retry again,mTopSid =" + topSid + " ,mRetryTopSid = " + retryTopSid)
                this@ChannelSdkManager.joinChatRoom(ChatRoom(retryTopSid), null)
            }
        }

    }
        private set
    /**
     * Initialises Hummer, unless needInitHmr is false.
     *
     */
    fun init(
        appContext: Context,
        uid: Long,
        token: String?,
        region : String,
        needInitHmr : Boolean,
        chatRoomRegion : String
    ){
        // The regions are stored even when Hummer is not initialised here, because joinChannel and
        // joinChatRoom read them later.
        this.region = region
        this.chatRoomRegion = chatRoomRegion
        this.needInitHmr = needInitHmr
        if (this.needInitHmr){
            // A null or empty token gives Hummer no token provider. Otherwise the string's bytes
            // are supplied through TokenFromString.
            if (TextUtils.isEmpty(token)){
                HMR.init(appContext, AppKeys.appId(), null)
            }else{
                HMR.init(appContext, AppKeys.appId(), TokenFromString(token!!))
            }
        }else{
            LiveLogger.log(this@ChannelSdkManager.tag, "needInitHMR = "+needInitHmr)
        }
    }
    /**
     * Sets the region used when joining chat rooms; empty values are ignored.
     *
     */
    fun setChatRoomRegion(region: String){
        if (!TextUtils.isEmpty(region)){
            this@ChannelSdkManager.chatRoomRegion = region
            LiveLogger.log(this@ChannelSdkManager.tag, "region =" + region + ", mChatRoomRegion = "+ this@ChannelSdkManager.chatRoomRegion)
        }
    }
    /**
     * Opens Hummer for the user if needed, then joins the chat room.
     *
     */
    fun joinChannel(uid: Long, chatRoomId: Long, joinChannelCallback: Callback.IJoinChannelCallback?){
        LiveLogger.log(tag,"current uid = " + uid)
        // Kept for the own-message filter in beforeReceivingMessage.
        userId = uid
        // In this branch the session is not opened here, so the room is joined at once. The
        // listeners are added right after the join request, not after its result.
        if (!needInitHmr){
            LiveLogger.log(tag, "join Drect")
            joinChatRoom(ChatRoom(chatRoomId), joinChannelCallback)
            addMemberListener()
            addMessageListener()
        }else{
            // An already open session is closed before reopening for this uid. The close result is
            // only logged, and open is called without waiting for it.
            if (HMR.getState() == HMR.State.Opened){
                LiveLogger.log(tag, "preHasOpen")
                closeHmr()
            }
            // Joining and listener registration happen in OpenCallback only after the open
            // succeeds. If the open fails, the join callback receives the error instead.
            HMR.open(uid ,region, null,OpenCallback(chatRoomId, joinChannelCallback))
        }
    }
    /**
     * use hummer join
     * @param room
     * @param joinChannelCallback
     */
    fun joinChatRoom(room: ChatRoom, joinChannelCallback : Callback.IJoinChannelCallback?){
        LiveLogger.log(tag, "joinChatRoom room = " + room + ",region = "+this@ChannelSdkManager.chatRoomRegion)
        // topSid changes before the join completes, so messages and member events are matched
        // against the new room even if this join fails.
        topSid = room.id
        // The region is set before the join. If ChatRoomService is unavailable, both calls are
        // skipped and the caller's callback is never called.
        HMR.getService(ChatRoomService::class.java)?.setRegion(this.chatRoomRegion)
        HMR.getService(ChatRoomService::class.java)?.join(room, HashMap(),
            JoinRoomCallback(joinChannelCallback)
        )
    }
    /**
     * use hummer leaveRoom
     * @param room
     * @param leaveChannelCallback
     */
    fun leaveChatRoom(room: ChatRoom, leaveChannelCallback: Callback.ILeaveChannelCallback?){
        // joined is cleared and pending retries are dropped before the leave request, so neither
        // the retry runnable nor JoinRoomCallback.onFailure schedules another join. topSid keeps
        // the old room id.
        joined = false
        mainHandler?.removeCallbacksAndMessages(null)
        HMR.getService(ChatRoomService::class.java)?.leave(room,
            LeaveRoomCallback(
                leaveChannelCallback,
                room
            )
        )
    }

    /**
     * clearReceiver
     *
     */
    fun clearReceiver(){
        // Every broadcast goes through receiver?., so nothing is delivered until setReceiver is
        // called again.
        receiver = null
    }
    /**
     * Sets the receiver of chat room broadcasts.
     * @param receiver
     */
    fun setReceiver(receiver: IMessageBroadReceiver){
        this.receiver = receiver
    }
    /**
     * use hummer sendText, forwarding to sendTextWithExtra
     * @param uid
     * @param room
     * @param message
     * @param extra
     * @param sendMessageCallback
     */
    fun sendText(uid: Long, room: ChatRoom, message: String, extra : String?, sendMessageCallback: Callback.ISendMessageCallback?){
        sendTextWithExtra(uid, room, message, extra, sendMessageCallback)
    }

    /**
     * use hummer sendText with extra
     * @param uid
     * @param room
     * @param message
     * @param extra
     * @param sendMessageCallback
     */
    fun sendTextWithExtra(uid: Long, room: ChatRoom, message: String, extra : String?, sendMessageCallback: Callback.ISendMessageCallback?){
        // The same Message object is handed to SendMessageCallback, so its uuid can be recorded on
        // success. appExtra may be null.
        val chatMessage = Message(room, Text(message))
        chatMessage.appExtra = extra
        HMR.getService(ChatService::class.java)?.send(chatMessage,
            SendMessageCallback(
                chatMessage,
                sendMessageCallback,
                room,
                uid
            )
        )
    }

    /**
     * sendMessage callback
     * @param message
     * @param callback
     * @param chatRoom
     * @param uid
     *
     */
    private class SendMessageCallback(var message: Message, var callback: Callback.ISendMessageCallback?, var chatRoom: ChatRoom, var uid: Long) : HMR.Completion{
        override fun onFailed(error: Error?) {
            // A null error produces neither a log line nor a caller callback.
            error?.let {
                LiveLogger.log(
                    tag,
                    "sendTextHasExtra failed = " + error
                )
                // With code 3003, the receiver is told that the sender is text-disabled in topSid.
                // The sender is passed as both the operator and the only member of the set.
                if (error.code == 3003)
                {
                    val users =  HashSet<User>()
                    users.add(User(uid))
                    receiver?.onReceiveDisableUserTextBroad(
                        topSid,
                        uid,
                        true,
                        users
                    )
                }
                if (error.code == 3007){
                    receiver?.onReceiveSensitiveWords(true)
                }
                // Whatever the code, the caller gets a generic failure with zero for both codes.
                callback?.onFailed(0 ,0, Exception("error"))
            }
        }

        override fun onSuccess() {
            // Recorded so that beforeReceivingMessage drops the incoming copy of this message when
            // it comes from the same user.
            lastMessageUuid = this.message.uuid
            LiveLogger.log(
                tag,
                "sendTextHasExtra success = " + this.message + " , " + lastMessageUuid
            )
            callback?.onSuccess(0 ,this.chatRoom.id,this.uid)
        }
    }

    /**
     * joinChatRoom callback
     * @param joinChannelCallback
     *
     */
    private class JoinRoomCallback(var joinChannelCallback: Callback.IJoinChannelCallback?) : Challenges.JoiningCompletion{
        override fun onFailure(error: Error) {
            LiveLogger.log(tag, "joinRoom failed error = " + error)
            LiveLogger.log(tag, "joinChatRoom fail mRetryTopSid =" + retryTopSid + ",mTopSid = " + topSid)
            // A failed join schedules another attempt in three seconds only during a retry of the
            // current room, for example retryTopSid 42 and topSid 42 with joined still true. The
            // caller is told of the failure either way.
            if (needRetry && joined && retryTopSid == topSid){
                mainHandler?.postDelayed(retryRunnable, 3000)
            }
            joinChannelCallback?.onFailed(error.code, error.toString())
        }

        override fun onReceiveChallenge(challenge: Challenges.AppChallenge?) {
        }

        override fun onReceiveChallenge(password: Challenges.Password?) {
        }

        override fun onSucceed() {
            LiveLogger.log(tag, "joinRoom Success mTopsid = " + topSid)
            // Success ends any retry cycle: with needRetry false, neither the runnable nor
            // onFailure reschedules a join.
            joined = true
            needRetry = false
            joinChannelCallback?.onSuccess(0 , topSid)
        }

    }
    /**
     * leaveChatRoom callback
     * @param leaveChannelCallback
     * @param chatRoom
     *
     */
    private class LeaveRoomCallback(var leaveChannelCallback: Callback.ILeaveChannelCallback?, var chatRoom: ChatRoom) : HMR.Completion{
        override fun onFailed(error: Error?) {
            // A null error gives the caller no result.
            if (error != null) {
                LiveLogger.log(tag,"leaveRoom failed")
                leaveChannelCallback?.onFailed(error.code,error.toString())
            }
        }

        override fun onSuccess() {
            LiveLogger.log(tag,"leaveRoom success")
            leaveChannelCallback?.onSuccess(0 ,chatRoom.id)
        }

    }
    /**
     * hummer open callback
     * @param chatRoomId
     * @param joinChannelCallback
     *
     */
    private class OpenCallback(var chatRoomId: Long, var joinChannelCallback: Callback.IJoinChannelCallback?) : HMR.Completion{
        override fun onFailed(error: Error?) {
            if (error != null) {
                LiveLogger.log(tag,"open failed " +error)
                joinChannelCallback?.onFailed(error.code, error.toString())
            }
        }

        override fun onSuccess() {
            LiveLogger.log(tag, "open success")
            // Each successful open registers the listeners again, reusing the same instances.
            joinChatRoom(ChatRoom(chatRoomId), joinChannelCallback)
            addMemberListener()
            addMessageListener()
        }

    }
    /**
     * closeHmr Callback
     *
     */

    private class CloseCallback : HMR.Completion{
        override fun onFailed(error: Error?) {
            if (error != null) {
                LiveLogger.log(tag,"  close failure " + error)
            }
        }

        override fun onSuccess() {
            LiveLogger.log(tag, "close success")
        }

    }
    /**
     * use hummer close
     *
     */
    fun closeHmr(){
        // The completion only logs, so callers are not told when the session has closed.
        HMR.close(CloseCallback())
    }

    /**
     * MessageListener
     *
     */
    private class MessageEventListener : ChatService.MessageListener {
        override fun afterReceivingMessage(message: Message) {
        }

        override fun afterSendingMessage(message: Message) {
        }

        override fun beforeReceivingMessage(message: Message) {
            // Only text addressed to a chat room reaches the receiver. Other receivers and
            // non-text content are logged and dropped.
            if (message.receiver !is ChatRoom){
                LiveLogger.logFormat(tag, "this message receiver is not ChatRoom")
                return
            }
            if (message.content is Text){
                // A message from this user that carries the uuid of the last successful send was
                // already passed on by beforeSendingMessage, so it is skipped here.
                if (message.sender.id == userId && message.uuid == lastMessageUuid){
                    //先在Send中发送，并已订阅，则接收过滤
                    LiveLogger.log(
                        tag,
                        "发给自已在Send中接收过滤掉 senderId = " + message.sender.id + ",mUserId = "+userId

                    )
                    return
                }
                // Text addressed to another room is dropped. For the current room, the receiver
                // gets the local time and topSid in both room positions.
                if (topSid != message.receiver.id){
                    LiveLogger.log(tag,"not send to Current topSid = "+ topSid + ", recieverId = " + message.receiver.id)
                    return
                }
                receiver?.onReceiveTextChatBroad(
                    System.currentTimeMillis(),
                    message.sender.id,
                    topSid,
                    topSid,
                    (message.content as Text).text,
                    message.appExtra
                )
            }else{
                LiveLogger.log(tag,"the message is Not Text")
            }
        }

        override fun beforeSendingMessage(message: Message) {
            LiveLogger.log(tag, "send mTopSid = " + topSid)
            // Outgoing chat room text is passed to the receiver with topSid, not the message's own
            // room id.
            if (message.content is Text){
                if (message.receiver !is ChatRoom){
                    LiveLogger.logFormat(tag, "this receiver receiver is not ChatRoom")
                    return
                }
                receiver?.onReceiveTextChatBroad(
                    System.currentTimeMillis(),
                    message.sender.id,
                    topSid,
                    topSid,
                    (message.content as Text).text,
                    message.appExtra
                )
            }else{
                LiveLogger.log(tag,"the message is Not Text")
            }
        }

        override fun onRevokeMessage(message: Message) {

        }

    }

    /**
     * MemberListener
     *
     */
    private class MemberEventListener : ChatRoomService.MemberListener{
        override fun onMemberMuted(
            chatRoom: ChatRoom,
            operator: User,
            members: Set<User>,
            reason: String?
        ) {
            // Muting reports true with the operator's id. Unmuting below reports false with the
            // same arguments.
            receiver?.onReceiveDisableUserTextBroad(
                topSid,
                operator.id,
                true,
                members
            )
        }

        override fun onMemberUnmuted(
            chatRoom: ChatRoom,
            operator: User,
            members: Set<User>,
            reason: String?
        ) {
            receiver?.onReceiveDisableUserTextBroad(
                topSid,
                operator.id,
                false,
                members
            )
        }

        override fun onMemberCountChanged(chatRoom: ChatRoom, count: Int) {
        }

        override fun onMemberJoined(chatRoom: ChatRoom, members: MutableList<User>) {
        }

        override fun onMemberLeaved(
            chatRoom: ChatRoom,
            members: MutableList<User>,
            type: Int,
            reason: String
        ) {
            LiveLogger.log(tag, "onMemberLeaved mTopSid = " + topSid
                + ", chatRoomId = " + chatRoom.id + ",type = " + type)
            // Updated for every leave event, even one for another room or of another type.
            retryTopSid = chatRoom.id
            // Only a type 1 leave of the current room while joined starts a retry, three seconds
            // later.
            if (joined && type == 1 && topSid == chatRoom.id) {
                needRetry = true
                mainHandler?.postDelayed(retryRunnable, 3000)
            }
        }

        override fun onMemberKicked(
            chatRoom: ChatRoom,
            admin: User,
            member: MutableList<User>,
            kickOff: KickOff
        ) {
            // The kickOff details are not forwarded, and the last argument is always zero.
            receiver?.onReceiveKickOffUserBroad(
                topSid,
                admin.id,
                member,
                0
            )
        }

        override fun onRoleAdded(chatRoom: ChatRoom, role: String, admin: User, fellow: User) {
        }

        override fun onRoleRemoved(chatRoom: ChatRoom, role: String, admin: User, fellow: User) {
        }

        override fun onUserInfoSet(chatRoom: ChatRoom, user: User, infoMap: MutableMap<String, String>) {
        }

    }

    fun addMemberListener(){
        // The listener is created once and reused, so removeMemberListener detaches the same
        // instance that was added.
        if (memberListener == null){
            memberListener = MemberEventListener()
        }
        memberListener?.let {
            HMR.getService(ChatRoomService::class.java)?.addMemberListener(
                it
            )
        }
    }
    fun addMessageListener(){
        if (messageListener == null){
            messageListener = MessageEventListener()
        }
        messageListener?.let {
            HMR.getService(ChatService::class.java)?.addMessageListener(null, it)
        }
    }
    /**
     * The stored listener is kept after removal, so a later add registers the same instance again.
     */
    fun removeMemberListener(){
        memberListener?.let {
            HMR.getService(ChatRoomService::class.java)?.removeMemberListener(
                it
            )
        }
    }
    fun removeMessageListener(){
        messageListener?.let {
            HMR.getService(ChatService::class.java)?.removeMessageListener(null, it)
        }
    }
    /**
     * Token provider returning the bytes of the given token string.
     *
     */
    private class TokenFromString(var tokenStr: String) : TokenProvider{
        /**
         * The uid is ignored. Every request returns the same token, encoded as UTF-8 by
         * toByteArray.
         */
        override fun getToken(uid: Long): ByteArray {
            return tokenStr.toByteArray()
        }

    }


}
