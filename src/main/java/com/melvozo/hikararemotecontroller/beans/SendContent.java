/*
 * Bundles an outgoing message with its room, device and user identifiers; appVersion and platform
 * are fixed in the constructor rather than passed in, and toString dumps all seven fields on one
 * line.
 */
package com.melvozo.hikararemotecontroller.beans;

import java.io.Serializable;

public class SendContent implements Serializable {
	private String deviceId;
    private String roomId;
	private String userId;
	private String appVersion;
	private String platform;
	private String msgType;
	private String msg;

    /**
     * roomId comes before deviceId here, unlike the field order, so callers must not swap them.
     */
    public SendContent(String roomId, String deviceId, String userId, String msgType, String msg) {
		this.deviceId = deviceId;
		this.roomId = roomId;
		this.userId = userId;
		this.appVersion = "28";
		this.platform = "2";
		this.msgType = msgType;
		this.msg = msg;
	}

	@Override
	public final String toString() {
		return "roomId:" + roomId + " deviceId:" + deviceId + " userId:" + userId + " appVersion:" + appVersion
				+ " platform:" + platform + " msgType:" + msgType + " msg:" + msg;
	}
}
