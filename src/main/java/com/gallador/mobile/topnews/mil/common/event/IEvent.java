package com.gallador.mobile.topnews.mil.common.event;

/**
 * 事件通知接口
 */
public interface IEvent {
}
