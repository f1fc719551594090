/*
 * Handed to receivers with each event, letting them stop its propagation, count deliveries so far,
 * and check by name whether a receiver has received it.
 */
package com.drametro.tool.event.api;

public interface IEventRecord {
    /**
     * 中断事件传播
     */
    void interrupt();

    /**
     * 获取已经接收消息的次数
     *
     * @return 事件已经传递多少次
     */
    int readTime();

    /**
     * 检测是否接收
     */
    boolean checkReceived(String name);
}
