/*
 * Supplies the core module to the service provider. getServices maps service interfaces to their
 * built-in implementations, and initModule logs a welcome table. LoggerService's initService
 * registers the four content codecs, the string-to-ID conversions and the chat send and parse
 * extensions, then adds two MQ sources. The ID extension turns "user_N", "group_N" and
 * "app_<appId>_<type>" strings into IDs and back.
 */
package com.syroren.im._internals;

import androidx.annotation.NonNull;

import com.syroren.im.HMR;
import com.syroren.im._internals.blacklist.BlacklistServiceImpl;
import com.syroren.im._internals.channel.ChannelStateServiceImp;
import com.syroren.im._internals.chatsvc.ChatServiceImpl;
import com.syroren.im._internals.chatsvc.MessageParser;
import com.syroren.im._internals.chatsvc.RPCSendAppSessionMessage;
import com.syroren.im._internals.chatsvc.RPCSendMessage;
import com.syroren.im._internals.groupsvc.GroupServiceImp;
import com.syroren.im._internals.log.Log;
import com.syroren.im._internals.log.trace.Trace;
import com.syroren.im._internals.mq.MQServiceImpl;
import com.syroren.im._internals.mq.Source;
import com.syroren.im._internals.proto.Im;
import com.syroren.im._internals.roaming.RoamingServiceImpl;
import com.syroren.im._internals.services.upload.UploadServiceImp;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.AsciiTable;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im._internals.user.UserServiceImpl;
import com.syroren.im.model.chat.Message;
import com.syroren.im.model.chat.PushContent;
import com.syroren.im.model.chat.contents.Audio;
import com.syroren.im.model.chat.contents.Image;
import com.syroren.im.model.chat.contents.Text;
import com.syroren.im.model.chat.contents.Video;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im.model.id.AppSession;
import com.syroren.im.model.id.Group;
import com.syroren.im.model.id.IDFactory;
import com.syroren.im.model.id.Identifiable;
import com.syroren.im.model.id.User;
import com.syroren.im.service.BlacklistService;
import com.syroren.im.service.Channel;
import com.syroren.im.service.ChannelStateService;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.GroupService;
import com.syroren.im.service.MQService;
import com.syroren.im.service.RoamingService;
import com.syroren.im.service.UploadService;
import com.yy.yylogger.Logger;
import com.yy.yylogger.mode.IChannelMode;

import e.q.u.f.b;
import e.q.u.h.a;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SPCoreModuleLoader implements ServiceProvider.ModuleLoader {
    /**
     * Registers the codecs for the four content kinds handled by the core module: text, image,
     * audio and video.
     */
    public static void registerChatContentCodecs() {
        Text.registerCodecs();
        Image.registerCodecs();
        Audio.registerCodecs();
        Video.registerCodecs();
    }

    public static void registerChatServiceExtensions() {
        ChatServiceImpl.SendingExtension sendingExtension = new ChatServiceImpl.SendingExtension() {
            @Override
            public Channel.RPC makeSendingRPC(Message message, RichCompletion completion) {
                // Sending is chosen by endpoint types: user-to-user uses RPCSendMessage, and any
                // message to an AppSession uses RPCSendAppSessionMessage. A message to a Group,
                // for example, gets null from this extension.
                if(message.getSender() instanceof User && message.getReceiver() instanceof User){
                    return new RPCSendMessage(message, completion);
                }else if(message.getReceiver() instanceof AppSession){
                    return new RPCSendAppSessionMessage(message, completion);
                }else{
                    return null;
                }
            }
        };

        ChatServiceImpl.ParserExtension parserExtension = new ChatServiceImpl.ParserExtension() {
            @Override
            public Message parseMessage(Im.Msg msg, Source source) {
                // Builds the message from the content, timestamp and action of the protobuf
                // message; an action number unknown to Im.Action makes forNumber yield null.
                return MessageParser.parseContent(
                    msg.getContent(), msg.getTimestamp(), Im.Action.forNumber(msg.getAction()));
            }

            /** 解析提醒消息 */
            private PushContent parsePushContent(Im.OsPushMsg pushMsg) {
                if (pushMsg == null) return null;

                return new PushContent(pushMsg.getTitle(), pushMsg.getContent(),
                    pushMsg.getPayload().toByteArray(), pushMsg.getIcon());
            }

            @Override
            public Message parseMessage(String action, String param, byte[] payload) {
                // This extension produces no message from the action/param/payload form.
                return null;
            }

            @Override
            public String toString() {
                // Identifies this parser extension as "Core" when it is printed.
                return "Core";
            }
        };

        ChatServiceImpl.registerSendingExtension(sendingExtension);
        ChatServiceImpl.registerParserExtension(parserExtension);
    }

    public static void registerIdExtensions() {
        registerUserIdExtension();
    }

    public static void registerUserIdExtension() {
        IDFactory.registerExtension(new IDFactory.Extension() {
            @Override
            public Identifiable makeId(@NonNull String s) {
                // "user_123" becomes User(123), since substring(5) drops "user_". A digit run too
                // long for a long makes parseLong throw NumberFormatException.
                if (s.matches("^user_\\d+$")) {
                    return new User(Long.parseLong(s.substring(5)));
                }
                if (s.matches("^group_\\d+$")) {
                    // "group_7" becomes Group(7), since substring(6) drops "group_".
                    return new Group(Long.parseLong(s.substring(6)));
                }
                // This is a containment test, not a prefix test. "app_10_chat" splits into
                // ["app","10","chat"] and gives AppSession("chat", 10, null). Parts after the
                // third are ignored, and a non-numeric second part throws NumberFormatException.
                if (s.contains("app_")) {
                    String[] strs = s.split("_");
                    // 需要 app、appId、type 三段
                    if (strs.length < 3) {
                        Log.e("SPCoreModuleLoader", Trace.method("IDFactory.Extension")
                                .msg("AppSession").info("error", "[Format error]: format should be app/xxx"));
                        return null;
                    }
                    long appId = Long.parseLong(strs[1]);
                    String type = strs[2];
                    return new AppSession(type, appId, null);
                }
                return null;
            }

            @Override
            public String makeString(@NonNull Identifiable identifiable) {
                if (identifiable instanceof User) {
                    // makeString is the inverse of makeId. An AppSession round-trips only if its
                    // type has no underscore: type "a_b" would be written as "app_5_a_b" and read
                    // back as type "a".
                    return String.format(Locale.US, "%s_%d", "user", identifiable.getId());
                } else if (identifiable instanceof Group) {
                    return String.format(Locale.US, "%s_%d", "group", identifiable.getId());
                } else if (identifiable instanceof AppSession) {
                    return String.format(Locale.US, "%s_%d_%s", "app", identifiable.getId(),
                            ((AppSession) identifiable).getType());
                } else {
                    return null;
                }
            }
        });
    }

    public static void showInitMessage() {
        AsciiTable.log(40, "Welcome to Hummer",
            new String[][]{{"version", HMR.getVersion()},
                {"appId", String.valueOf(HMRContext.appId)}});
    }

    @Override
    public Map<Class, ServiceProvider.Service> getServices() {
        // Builds a fresh map on each call, with new instances for every service except
        // PrefStorage, which is the shared singleton from storage().
        return new HashMap<Class, ServiceProvider.Service>() {{
            put(BlacklistService.class, new BlacklistServiceImpl());
            put(PrefStorage.class, PrefStorage.storage());
            put(UserService.class, new UserServiceImpl());
            put(MQService.class, new MQServiceImpl());
            put(ChatService.class, new ChatServiceImpl());
            put(LoggerService.class, new LoggerService());
            put(UploadService.class, new UploadServiceImp());
            put(RoamingService.class, new RoamingServiceImpl());
            put(ChannelStateService.class, new ChannelStateServiceImp());
            put(GroupService.class, new GroupServiceImp());
        }};
    }

    @Override
    public void initModule() {
        showInitMessage();
    }

    /**
     * 日志通道
     */
    public static class LoggerService implements ServiceProvider.Service {

        @Override
        public void initService() {
            // Codecs, ID conversions and chat extensions are registered here, inside a service's
            // init rather than in initModule, together with the MQ sources below.
            registerChatContentCodecs();
            registerIdExtensions();
            registerChatServiceExtensions();

            // The MQ service must already be available from HMR when this init runs. The private
            // source receives 5 * 60 * 1000 = 300000 ms.
            MQService mqService = HMR.getService(MQService.class);
            mqService.addSource(new Source(new Source.Private(null, null, 5 * 60 * 1000L)));
            mqService.addSource(new Source(new Source.Shared(1, null)));
        }

        @Override
        public void openService(@NonNull RichCompletion completion) {
            // Needs a logged-in user for getMe().getId(). Both callbacks are empty, and success is
            // dispatched right after the call without waiting for either of them, so this open
            // never reports failure.
            Logger.a(new b(),
                    HMR.getMe().getId(), new a(), new IChannelMode.LoginCallback() {
                        @Override
                        public void success(String response) {

                        }

                        @Override
                        public void failed(int errorCode, int subcode, String errmsg) {

                        }
                    });
            CompletionUtils.dispatchSuccess(completion);
        }

        @Override
        public void closeService() {
            // Passes an empty logout callback; closing reports no result.
            Logger.a(new IChannelMode.LogoutCallback() {
                @Override
                public void success(String response) {

                }

                @Override
                public void failed(int errorCode, int subcode, String errmsg) {

                }
            });
        }

        @Override
        public Class[] staticDependencies() {
            return null;
        }

        @Override
        public Class[] inherentDynamicDependencies() {
            // Declares Channel as this service's dynamic dependency.
            return new Class[]{Channel.class};
        }

        @Override
        public Class[] plantingDynamicDependencies() {
            return null;
        }
    }
}
