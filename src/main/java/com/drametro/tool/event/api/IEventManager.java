/*
 * Contract for registering or unregistering receivers and posting events, which name the receivers
 * that should get them.
 */
package com.drametro.tool.event.api;

public interface IEventManager {
    boolean register(IEventReceiver receiver);

    /**
     * 反注册
     */
    boolean unregister(IEventReceiver receiver);

    void post(final IEvent event);

    void postInfallible(final IEvent event);

}
