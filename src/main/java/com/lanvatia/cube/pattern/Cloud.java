package com.lanvatia.cube.pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 引擎创建参数中的云端配置 cloud
 */
public class Cloud {

	private boolean enable;
	private String server;
	private Protocol protocol;
	private String serverList;
	private int connectTimeout;
	private int serverTimeout;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public Protocol getProtocol() {
		return protocol;
	}

	public void setProtocol(Protocol protocol) {
		this.protocol = protocol;
	}

	public String getServerList() {
		return serverList;
	}

	public void setServerList(String serverList) {
		this.serverList = serverList;
	}

	public int getConnectTimeout() {
		return connectTimeout;
	}

	public void setConnectTimeout(int connectTimeout) {
		this.connectTimeout = connectTimeout;
	}

	public int getServerTimeout() {
		return serverTimeout;
	}

	public void setServerTimeout(int serverTimeout) {
		this.serverTimeout = serverTimeout;
	}

	/**
	 * Defaults are 20 seconds to connect and 60 seconds to wait for the server.
	 */
	public Cloud(String server) {
		this(server, 20, 60);
	}

	/**
	 * @param server 服务地址
	 * @param connectTimeout 连接超时(秒)
	 * @param serverTimeout 服务响应超时(秒)
	 */
	public Cloud(String server, int connectTimeout, int serverTimeout) {
		// Every constructor enables cloud and picks websocket. serverList starts as null.
		setEnable(true);
		setServer(server);
		setProtocol(Protocol.websocket);
		setConnectTimeout(connectTimeout);
		setServerTimeout(serverTimeout);
	}

	public JSONObject toJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		// The flag goes out as 1 or 0, not as a JSON boolean.
		jsonObject.put("enable", isEnable() ? 1 : 0);
		jsonObject.put("server", getServer());
		// Written by name(), so the Protocol constant name is the value sent.
		jsonObject.put("protocol", getProtocol().name());
		// org.json drops a key whose value is null, so an unset server or serverList is left out
		// rather than sent.
		jsonObject.put("serverList", getServerList());
		jsonObject.put("connectTimeout", getConnectTimeout());
		jsonObject.put("serverTimeout", getServerTimeout());
		return jsonObject;
	}
}
