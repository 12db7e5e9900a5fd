package com.syroren.im.chatroom._internals;

import com.syroren.im._internals.PrefStorage;
import com.syroren.im._internals.channel.ChannelStateServiceImp;
import com.syroren.im._internals.chatsvc.ChatServiceImpl;
import com.syroren.im._internals.mq.MQServiceImpl;
import com.syroren.im._internals.services.user.UserService;
import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im._internals.user.UserServiceImpl;
import com.syroren.im.chatroom.ChatRoomService;
import com.syroren.im.service.ChannelStateService;
import com.syroren.im.service.ChatService;
import com.syroren.im.service.MQService;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the chat room service (ChatRoomService → ChatRoomServiceImpl); HMR.init's scan for
 * SP*ModuleLoader finds it. The chat room sends and receives through the chat service, which needs
 * the message queue, the preferences, the user and the channel state services: while the core
 * module loader (SPCoreModuleLoader) is not in the build, this loader registers those too.
 */
public final class SPChatRoomModuleLoader implements ServiceProvider.ModuleLoader {
    static boolean coreLoaderPresent() {
        try {
            Class.forName("com.syroren.im._internals.SPCoreModuleLoader");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    @Override
    public Map<Class, ServiceProvider.Service> getServices() {
        Map<Class, ServiceProvider.Service> services = new HashMap<>();
        services.put(ChatRoomService.class, new ChatRoomServiceImpl());
        if (!coreLoaderPresent()) {
            services.put(UserService.class, new UserServiceImpl());
            services.put(PrefStorage.class, PrefStorage.storage());
            services.put(MQService.class, new MQServiceImpl());
            services.put(ChatService.class, new ChatServiceImpl());
            services.put(ChannelStateService.class, new ChannelStateServiceImp());
        }
        return services;
    }

    @Override
    public void initModule() {
    }
}
