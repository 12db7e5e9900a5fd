/*
 * Drives the IM SDK's chat, group, blacklist, roaming, chat room and shared-queue calls under
 * Robolectric against the IM server stub and an image store stub, printing each outcome.
 * ChannelSdkManager.init runs once as A; after that, A and B take turns through ImSessions.open
 * and close. Each asynchronous call goes through ImSessions.call, whose lambda gets a holder `a`
 * that the completion fills with a value or an Error, and describe prints it. Listeners registered
 * before the first session stay for every session. They print arrivals and revocations and keep
 * the last Image and the group invitation, which B's later turn uses.
 */
package examples;

import static com.syroren.im.ImSessions.call;
import static com.syroren.im.ImSessions.done;
import static com.syroren.im.ImSessions.value;

import android.app.Application;

import androidx.annotation.NonNull;

import com.syroren.im.Error;
import com.syroren.im.HMR;
import com.syroren.im.ImSessions;
import com.syroren.im._internals.HMRContext;
import com.syroren.im._internals.chatsvc.ChatServiceImpl;
import com.syroren.im._internals.groupsvc.notify.GroupInviteRequestNotify;
import com.syroren.im._internals.groupsvc.notify.GroupNotify;
import com.syroren.im._internals.mq.RPCFetchSharedMaxSeqId;
import com.syroren.im._internals.mq.RPCFetchSharedSeqId;
import com.syroren.im._internals.mq.RPCGetQueueConfig;
import com.syroren.im._internals.mq.RPCPullSharedMessages;
import com.syroren.im._internals.services.mq.RPCPullingResponse;
import com.syroren.im._internals.services.upload.YYaliOSS.AliOSS;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.contents.Image;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.group.GroupPropertySetter;
import com.syroren.im.model.chat.roaming.RoamingChat;
import com.syroren.im.model.chat.roaming.RoamingChatInfo;
import com.syroren.im.model.completion.RichCompletionArg;
import com.syroren.im.chatroom.Challenges;
import com.syroren.im.chatroom.ChatRoomService;
import com.syroren.im.model.id.ChatRoom;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.User;
import com.syroren.im.service.BlacklistService;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.GroupService;
import com.syroren.im.service.RoamingService;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import app.channel.ChannelSdkManager;
import stub.im.ImProxyServer;
import stub.oss.ImageStoreStub;

/**
 * The IM SDK's jobs through its own calls, as the app starts it (ChannelSdkManager.init → HMR.init
 * with the app id; HMR.open per user), against the IM server's stand-in (stub.im.ImProxyServer).
 * HMR holds one user at a time, so A and B take turns: what A sends waits in B's queue until B's
 * session pulls it. Run: mvn -q -Pstart -DskipTests verify -Dstart.main=examples.ImExample
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImExample {
    /**
     * UNKNOWN never opens a session; it serves only as the receiver of a message to a user no
     * session belongs to.
     */
    static final long A = 70001, B = 70002, UNKNOWN = 79999;

    public static void main(String[] args) {
        // Runs only the run method through JUnit, prints each failure's stack trace, and exits
        // with 0 on success or 1 otherwise.
        Result result = new JUnitCore().run(Request.method(ImExample.class, "run"));
        for (Failure failure : result.getFailures()) failure.getException().printStackTrace();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * An SDK Error shows as its code and desc; anything else goes through String.valueOf, so a
     * null result prints "null".
     */
    static String describe(Object o) {
        if (o instanceof Error) return "error " + ((Error) o).code + " (" + ((Error) o).desc + ")";
        return String.valueOf(o);
    }

    /**
     * Overload picked at compile time when the static type is Message, as for a roaming chat's
     * latest message.
     */
    static String describe(Message m) {
        return m.getSender() + " -> " + m.getReceiver() + ": " + m.getContent() + " [" + m.getState() + "]";
    }

    static void open(long uid) throws InterruptedException {
        System.out.println("== " + uid + " opens: " + describe(ImSessions.open(uid)));
    }

    /**
     * close takes no user id; uid only labels the printed line.
     */
    static void close(long uid) throws InterruptedException {
        System.out.println("== " + uid + " closes: " + describe(ImSessions.close()));
    }

    /** What the user took of the group system queue (where group notifications come), its length and the user's part. */
    static void groupSystemQueue(long uid) throws InterruptedException {
        // Three RPCs on the same channel against the system group queue: the user's taken seq id,
        // the queue's max seq id, and a pull whose success reports only the number of messages
        // returned. Each completion puts a value or an Error into `a`.
        Channel channel = HMR.getService(Channel.class);
        Object taken = call(a -> channel.run(new RPCFetchSharedSeqId(0, "", ImProxyServer.SYSTEM_GROUP,
                new RichCompletionArg<Long>().onSuccess(a::set).onFailure(a::set))));
        Object max = call(a -> channel.run(new RPCFetchSharedMaxSeqId(0, "", ImProxyServer.SYSTEM_GROUP,
                new RichCompletionArg<Long>().onSuccess(a::set).onFailure(a::set))));
        Object pulled = call(a -> channel.run(new RPCPullSharedMessages(0, ImProxyServer.SYSTEM_GROUP, "", 0, 200, true,
                new RichCompletionArg<RPCPullingResponse>().onSuccess(r -> a.set(r.messages.size())).onFailure(a::set))));
        System.out.println(uid + "'s group system queue: took seqId " + describe(taken) + " of " + describe(max)
                + ", " + describe(pulled) + " of them for " + uid);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The upload endpoint is a static field; it is set to the image store stub before init so
        // that A's image upload goes there.
        AliOSS.endpoint = ImageStoreStub.start();
        ChannelSdkManager.INSTANCE.init(app, A, "im-token", "china", true, "chn");
        ChatService chat = HMR.getService(ChatService.class);
        GroupService groups = HMR.getService(GroupService.class);
        // Prints the current user's id from HMR.getMe, which shows whose session received or
        // revoked the message, since the listener stays across sessions.
        chat.addMessageListener(null, new ChatService.MessageListener() {
            @Override public void beforeReceivingMessage(@NonNull Message m) { }
            @Override public void afterReceivingMessage(@NonNull Message m) {
                System.out.println("  [" + HMR.getMe().getId() + " received] " + describe(m));
            }
            @Override public void beforeSendingMessage(@NonNull Message m) { }
            @Override public void afterSendingMessage(@NonNull Message m) { }
            @Override public void onRevokeMessage(@NonNull Message m) {
                System.out.println("  [" + HMR.getMe().getId() + " revoked] " + m.getUuid());
            }
        });
        // Keeps the last received Image so that B's later turn can download it by its originUrl.
        AtomicReference<Image> received = new AtomicReference<>();
        chat.addMessageListener(null, new ChatService.MessageListener() {
            @Override public void beforeReceivingMessage(@NonNull Message m) { }
            @Override public void afterReceivingMessage(@NonNull Message m) {
                if (m.getContent() instanceof Image) received.set((Image) m.getContent());
            }
            @Override public void beforeSendingMessage(@NonNull Message m) { }
            @Override public void afterSendingMessage(@NonNull Message m) { }
            @Override public void onRevokeMessage(@NonNull Message m) { }
        });
        // Keeps the invitation so that B can accept it with the inviter it names.
        AtomicReference<GroupInviteRequestNotify> invite = new AtomicReference<>();
        groups.addGroupListener((GroupNotify notify) -> {
            System.out.println("  [" + HMR.getMe().getId() + " group notify] " + notify);
            if (notify instanceof GroupInviteRequestNotify) invite.set((GroupInviteRequestNotify) notify);
        });

        // B opens and closes a session once before A sends anything.
        open(B);
        close(B);

        open(A);
        System.out.println("A's message queues (GetQueueConfig for " + HMRContext.region + "): " + describe(call(a ->
                HMR.getService(Channel.class).run(new RPCGetQueueConfig(new RichCompletionArg<Integer>().onSuccess(a::set).onFailure(a::set))))));
        Message text = new Message(new User(B), new Text("hello B"));
        System.out.println("A sends B a text: " + describe(call(a -> chat.send(text, done(a)))));
        File photo = new File(app.getCacheDir(), "photo.png");
        // Seven bytes: 0x89, 'P', 'N', 'G' and then 1, 2, 3.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Message image = new Message(new User(B), Image.createImage(photo.getPath()));
        // originUrl is read after the send completes, and the URL is printed next to the result.
        System.out.println("A sends B an image: " + describe(call(a -> chat.send(image, done(a))))
                + " " + ((Image) image.getContent()).originUrl);
        System.out.println("A revokes the text: " + describe(call(a -> chat.revoke(text, done(a)))));
        // The time range 0 to Long.MAX_VALUE takes in every message with B.
        System.out.println("history count with B: " + describe(call(a -> ((ChatServiceImpl) chat).countRambleMessages(
                new User(B), 0, Long.MAX_VALUE, new RichCompletionArg<Long>().onSuccess(a::set).onFailure(a::set)))));
        System.out.println("A blocks B: " + describe(call(a -> HMR.getService(BlacklistService.class).block(new User(B), done(a)))));
        System.out.println("A's blacklist: " + describe(call(a -> HMR.getService(BlacklistService.class).listBlacklist(value(a)))));
        RoamingService roaming = HMR.getService(RoamingService.class);
        Object chats = call(a -> roaming.fetchChats(value(a)));
        // fetchChats fills `a` with a List on success or an Error otherwise; the instanceof check
        // picks which one to print, and the same applies to the chat infos.
        if (chats instanceof List) {
            @SuppressWarnings("unchecked") List<RoamingChat> list = (List<RoamingChat>) chats;
            System.out.println("A's roaming chats: " + list.stream().map(RoamingChat::getTarget).collect(Collectors.toList()));
            Object infos = call(a -> roaming.fetchChatInfoList(list, value(a)));
            if (infos instanceof List) {
                for (Object info : (List<?>) infos) {
                    RoamingChatInfo i = (RoamingChatInfo) info;
                    System.out.println("  chat " + i.getTarget() + ": latest " + (i.getLatestMsg() == null ? null
                            : describe(i.getLatestMsg())) + ", unread " + i.getUnreadCount());
                }
            } else {
                System.out.println("  chat infos: " + describe(infos));
            }
        } else {
            System.out.println("A's roaming chats: " + describe(chats));
        }
        // The later (Group) casts rely on this call having filled `a` with a Group; an Error here
        // makes them throw ClassCastException.
        Object group = call(a -> groups.createGroup(0, new GroupPropertySetter(Collections.singletonMap("Name", "study group")), value(a)));
        System.out.println("A creates a group: " + describe(group));
        // The invite's completion reports per-user successes and failures as two maps, joined here
        // into one string.
        Object invited = call(a -> groups.inviteToGroup((Group) group, Collections.singleton(new User(B)), null,
                new HMR.CompletionArgs<Map<User, GroupService.ApplyingStatus>, Map<User, Error>>() {
                    @Override public void onSuccess(Map<User, GroupService.ApplyingStatus> s, Map<User, Error> f) { a.set(s + " failed " + f); }
                    @Override public void onFailed(@NonNull Error error) { a.set(error); }
                }));
        System.out.println("A invites B: " + describe(invited));
        System.out.println("A sends a text to an unknown user: " + describe(call(a ->
                chat.send(new Message(new User(UNKNOWN), new Text("anyone?")), done(a)))));
        close(A);

        // B's session takes what A sent while B was closed, so the listeners above fire now and
        // fill received and invite.
        open(B);
        if (received.get() != null) {
            try (InputStream in = new URL(received.get().originUrl).openStream()) {
                System.out.println("B fetches A's image: " + in.readAllBytes().length + " bytes from " + received.get().originUrl);
            }
        }
        groupSystemQueue(B);
        ChatRoomService rooms = HMR.getService(ChatRoomService.class);
        // A join completes in one of four ways (success, error, app challenge or password
        // challenge), and each one stores what it got so the wait ends.
        ChatRoom room = new ChatRoom(4242);
        System.out.println("B joins chat room 4242: " + describe(call(a -> rooms.join(room, Collections.emptyMap(), new Challenges.JoiningCompletion() {
            @Override public void onSucceed() { a.set("ok"); }
            @Override public void onFailure(@NonNull Error err) { a.set(err); }
            @Override public void onReceiveChallenge(Challenges.AppChallenge challenge) { a.set(challenge); }
            @Override public void onReceiveChallenge(Challenges.Password password) { a.set(password); }
        }))));
        System.out.println("B asks for the chat room's info: " + describe(call(a -> rooms.fetchBasicInfo(room, value(a)))));
        // Accepts only if B's group listener caught the invitation; the inviter comes from that
        // notify.
        if (invite.get() != null) {
            System.out.println("B accepts the invitation: " + describe(call(a ->
                    groups.processInviteToGroup((Group) group, true, invite.get().getInviter(), null, done(a)))));
        }
        System.out.println("B sends the group a text: " + describe(call(a ->
                chat.send(new Message((Group) group, new Text("hi all")), done(a)))));
        System.out.println("B sends A a text: " + describe(call(a -> chat.send(new Message(new User(A), new Text("hi A")), done(a)))));
        System.out.println("B quits the group: " + describe(call(a -> groups.quitGroup((Group) group, done(a)))));
        close(B);

        // A opens once more, after B has joined and quit, to read A's share of the group system
        // queue.
        open(A);
        groupSystemQueue(A);
        close(A);
    }
}
