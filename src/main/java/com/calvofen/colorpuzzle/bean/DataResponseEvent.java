/*
 * Event object carrying a command number, a success flag and an optional target, dot name and
 * message text.
 */
package com.calvofen.colorpuzzle.bean;

public class DataResponseEvent {
    private int cmd;
    /**
     * Defaults to true, so the constructors that take no isSuccess argument report success.
     */
    private boolean isSuccess = true;
    private String targetStatus;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public void setTarget(String status) {
        this.targetStatus = status;
    }

    public String getTarget() {
        return targetStatus;
    }

    private String dotName;
    private String msg;

    public String getDotName() {
        return dotName;
    }

    public void setDotName(String dotName) {
        this.dotName = dotName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataResponseEvent(int cmd, boolean isSuccess) {
        setCmd(cmd);
        setSuccess(isSuccess);
    }

    /**
     * Sets target only, and isSuccess keeps its default of true.
     */
    public DataResponseEvent(int cmd, String target) {
        setCmd(cmd);
        setTarget(target);
    }

    /**
     * Only this constructor sets dotName and msg, and the others leave them null. The int-only and
     * (int, boolean) forms also leave target null.
     */
    public DataResponseEvent(int cmd, String dotName, String msg, boolean isSuccess, String target) {
        setCmd(cmd);
        setDotName(dotName);
        setMsg(msg);
        setSuccess(isSuccess);
        setTarget(target);
    }

    public DataResponseEvent(int cmd) {
        setCmd(cmd);
    }
}
