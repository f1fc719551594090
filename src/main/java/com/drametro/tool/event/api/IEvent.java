package com.drametro.tool.event.api;

import java.util.List;

/**
 * 事件父类
 */
public interface IEvent {

    /**
     * 返回事件码用于识别事件
     */
    int getEventCode();

    /**
     * 获取事件信息
     */
    String getEventMessage();

    /**
     * 返回事件数据
     */
    Object getEventData();

    /**
     * 返回允许接收该事件的接收器列表，不允许出现null，返回空列表或者列表中没有名称则不需要任何接收器接收
     */
    List<String> receiverNames();
}
