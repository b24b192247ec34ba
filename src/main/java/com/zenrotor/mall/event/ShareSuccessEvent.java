package com.zenrotor.mall.event;

/**
 * 分享成功
 */
public class ShareSuccessEvent {
}
