// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api.listener;

import java.lang.reflect.Method;

public record EventListener(Object owner, Method method) {}
