/*
 * Checks delivery order, duplicate registration, interruption and exception handling by logging
 * each call as the receiver name followed by the record's count at that moment.
 */
package com.drametro.tool.event;

import com.drametro.tool.event.api.*;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.*;
import java.util.function.Consumer;

import static org.junit.Assert.*;

public class EventManagerTest {
    private final EventManager manager = new EventManager();
    private final List<String> log = new ArrayList<>();
    /**
     * Every method call on the proxy returns this list, so receiverNames yields a, b, c and d, and
     * receiver x is never called.
     */
    private final IEvent event = (IEvent) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{IEvent.class}, (proxy, method, args) -> Arrays.asList("a", "b", "c", "d"));

    private IEventReceiver receiver(String name, Consumer<IEventRecord> action) {
        IEventReceiver receiver = new IEventReceiver() {
            public String name() { return name; }
            public void onReceive(IEvent event, IEventRecord record) {
                log.add(name + record.readTime());
                action.accept(record);
            }
        };
        manager.register(receiver);
        return receiver;
    }

    @Test
    public void postsInRegisterOrderUntilInterruptedOrThrown() {
        // Registering a second c during delivery leaves it out of the first post's snapshot, so it
        // can only run in the second post.
        IEventReceiver d = receiver("d", r -> receiver("c", x -> { }));
        receiver("x", r -> { });
        receiver("b", r -> { throw new IllegalStateException(); });
        receiver("a", r -> {
            assertTrue(r.checkReceived("d") && !r.checkReceived("x"));
            r.interrupt();
        });
        receiver("c", r -> { });
        assertFalse(manager.register(d));
        manager.postInfallible(event);
        assertTrue(manager.unregister(d) && !manager.unregister(d));
        assertThrows(IllegalStateException.class, () -> manager.post(event));
        // First post: d1, x is skipped, b2 throws but is swallowed, and a3 interrupts so c is
        // skipped. Second post, with d gone: b1 throws and stops delivery.
        assertEquals(Arrays.asList("d1", "b2", "a3", "b1"), log);
    }
}
