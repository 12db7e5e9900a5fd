package com.syroren.im.chatroom._internals;

import com.syroren.im._internals.shared.ServiceProvider;
import com.syroren.im.chatroom.ChatRoomService;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the chat room service (ChatRoomService → ChatRoomServiceImpl); HMR.init's scan for
 * SP*ModuleLoader finds it beside SPCoreModuleLoader, which registers the services it relies on.
 */
public final class SPChatRoomModuleLoader implements ServiceProvider.ModuleLoader {
    @Override
    public Map<Class, ServiceProvider.Service> getServices() {
        Map<Class, ServiceProvider.Service> services = new HashMap<>();
        services.put(ChatRoomService.class, new ChatRoomServiceImpl());
        return services;
    }

    @Override
    public void initModule() {
    }
}
