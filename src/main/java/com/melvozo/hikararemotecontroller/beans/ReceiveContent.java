/*
 * Holds a received message's type and content; with no setters or constructor arguments, both
 * fields stay null unless set from outside the class, and toString prints them on two lines.
 */
package com.melvozo.hikararemotecontroller.beans;

import java.io.Serializable;

public class ReceiveContent implements Serializable {
    private String msgType;

    private String content;

    public ReceiveContent() {

    }

    public final String getMsgType() {
        return msgType;
    }

    public final String getContent() {
        return content;
    }

    @Override
    public final String toString() {
        return "msgType:" + msgType + "\ncontent:" + content;
    }
}
