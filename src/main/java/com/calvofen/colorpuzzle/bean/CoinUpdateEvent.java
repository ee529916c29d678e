package com.calvofen.colorpuzzle.bean;

/**
 * 金币数量更新事件
 */

public class CoinUpdateEvent {
}
