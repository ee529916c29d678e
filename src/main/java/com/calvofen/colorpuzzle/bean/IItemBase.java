/*
 * Contract for data objects that report a version string.
 */
package com.calvofen.colorpuzzle.bean;

public interface IItemBase {


    /**
     * 获取 version
     */
    String getVersion();

}
