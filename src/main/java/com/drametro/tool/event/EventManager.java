/*
 * Delivers an event to the registered receivers whose names the event lists, in registration
 * order. Each post shares one record among its receivers, which counts deliveries and lets a
 * receiver stop the rest. With post, a receiver's runtime exception is rethrown and later
 * receivers are skipped, while postInfallible swallows it and continues.
 */
package com.drametro.tool.event;

import com.drametro.tool.event.api.*;

import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/** 按注册顺序投递事件 */
public class EventManager implements IEventManager {
    /**
     * Iteration runs over a snapshot, so a receiver registered during a post is first called on
     * the next post.
     */
    private final CopyOnWriteArrayList<IEventReceiver> receivers = new CopyOnWriteArrayList<>();

    public boolean register(IEventReceiver receiver) {
        return receivers.addIfAbsent(receiver);
    }

    public boolean unregister(IEventReceiver receiver) {
        return receivers.remove(receiver);
    }

    public void post(IEvent event) {
        post(event, false);
    }

    public void postInfallible(IEvent event) {
        post(event, true);
    }

    private void post(IEvent event, boolean infallible) {
        Record record = new Record();
        List<String> names = event.receiverNames();
        for (IEventReceiver receiver : receivers) {
            // Once interrupted, all remaining receivers are skipped, and receivers whose name is
            // not listed are neither called nor recorded.
            if (record.interrupted || !names.contains(receiver.name())) continue;
            // Adding before the call makes readTime include the current receiver, so the third
            // receiver delivered to reads 3.
            record.add(receiver.name());
            try {
                receiver.onReceive(event, record);
            } catch (RuntimeException e) {
                if (!infallible) throw e;
            }
        }
    }

    static class Record extends ArrayList<String> implements IEventRecord {
        boolean interrupted;

        public void interrupt() { interrupted = true; }
        public int readTime() { return size(); }
        public boolean checkReceived(String name) { return contains(name); }
    }
}
