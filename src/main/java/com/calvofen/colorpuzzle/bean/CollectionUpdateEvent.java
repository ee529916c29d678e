package com.calvofen.colorpuzzle.bean;

/**
 * 收藏更新事件
 */

public class CollectionUpdateEvent {
}
