package com.drametro.tool.event.api;

/**
 * 事件接收器
 */
public interface IEventReceiver {

    /**
     * 返回接收器的名称，用于和 {@link IEvent#receiverNames()} 匹配,用的时候自己取个标识
     *
     * @return receiver's name
     */
    String name();

    /**
     * 接收器接受到事件后调用该方法
     */
    void onReceive(IEvent event, final IEventRecord record);
}
