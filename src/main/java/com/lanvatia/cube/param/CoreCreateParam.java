/*
 * Builds the JSON string used to create the evaluation engine from six parts: Key, Provision,
 * Cloud, Native, Vad and Prof. The constructors choose a mode. Online mode has a Cloud part and no
 * Native part; offline mode has the reverse. Manual mode takes a complete JSON string and builds
 * no parts. The public accessors forward to the parts, and in manual mode they return null, false
 * or 0 or do nothing. getCoreCreateParams returns the manual string unchanged. Otherwise it merges
 * the parts into one object. getSupportCoreTypes derives the allowed core types from whichever
 * engine part is present.
 */
package com.lanvatia.cube.param;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.NativeResource;
import com.lanvatia.cube.pattern.Cloud;
import com.lanvatia.cube.pattern.Key;
import com.lanvatia.cube.pattern.Native;
import com.lanvatia.cube.pattern.Prof;
import com.lanvatia.cube.pattern.Protocol;
import com.lanvatia.cube.pattern.Provision;
import com.lanvatia.cube.pattern.Vad;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Generator of Core import jsonConfig.
 * 
 */

public class CoreCreateParam extends CoreParam {

	static final String TAG = CoreCreateParam.class.getSimpleName();

	// 引擎创建参数, 由 getCoreCreateParams 生成
	private volatile JSONObject engineParams;

	// 是否由完整的json字符串手动配置
	private boolean isManual;

	/**
	 * 凭证 API Key {@link Key}
	 */
	private Key _key;

	private Key getKey() {
		return _key;
	}

	private void setKey(Key key) {
		this._key = key;
	}

	/**
	 * 凭证 授权文件 {@link Provision}
	 */
	private Provision _provision;

	private Provision getProvisionConfig() {
		return _provision;
	}

	private void setProvisionConfig(Provision provision) {
		this._provision = provision;
	}

	/**
	 * 并发 云端引擎 {@link Cloud}
	 */
	private Cloud _cloud;

	private Cloud getCloud() {
		return _cloud;
	}

	private void setCloud(Cloud cloud) {
		this._cloud = cloud;
	}

	/**
	 * 并发 本地引擎 {@link Native}
	 */
	private Native _native;

	private Native getNative() {
		return _native;
	}

	private void setNative(Native nativ) {
		this._native = nativ;
	}

	/**
	 * 检测引擎 Vad {@link Vad}
	 */
	private Vad _vad;

	private Vad getVad() {
		return _vad;
	}

	private void setVad(Vad vad) {
		this._vad = vad;
	}

	/**
	 * 性能预览引擎 Prof {@link Prof}
	 */
	private Prof _prof;

	private Prof getProf() {
		return _prof;
	}

	private void setProf(Prof prof) {
		this._prof = prof;
	}

	/**
	 * API Key 切面方法
	 */
	public String getAppKey() {
		// Manual mode creates no parts, so every getter checks isManual first and returns a
		// neutral value instead of using a null part.
		return isManual ? null : getKey().getAppKey();
	}

	public void setAppKey(String appKey) {
		// The key and provision setters have no guard, so they need the Key or Provision part.
		// Only the three non-manual constructors create these.
		getKey().setAppKey(appKey);
	}

	public String getSecretKey() {
		return isManual ? null : getKey().getSecretKey();
	}

	public void setSecretKey(String secretKey) {
		getKey().setSecretKey(secretKey);
	}

	public String getProvision() {
		return isManual ? null : getProvisionConfig().getProvisionPath();
	}

	public void setProvision(String provisionPath) {
		getProvisionConfig().setProvisionPath(provisionPath);
	}

	/**
	 * The cloud getters check only isManual, so outside manual mode they need a Cloud part, which
	 * only the online constructors create. The cloud setters instead skip silently when the part
	 * is absent.
	 */
	public boolean isCloudEnable() {
		return isManual ? false : getCloud().isEnable();
	}

	public void setCloudEnable(boolean enable) {
		if (null != _cloud)
			getCloud().setEnable(enable);
	}

	public String getCloudServer() {
		return isManual ? null : getCloud().getServer();
	}

	public void setCloudServer(String server) {
		if (null != _cloud)
			getCloud().setServer(server);
	}

	public Protocol getCloudProtocol() {
		return isManual ? null : getCloud().getProtocol();
	}

	public void setCloudProtocol(Protocol protocol) {
		if (null != _cloud)
			getCloud().setProtocol(protocol);
	}

	public String getCloudServerList() {
		return isManual ? null : getCloud().getServerList();
	}

	public void setCloudServerList(String serverList) {
		if (null != _cloud)
			getCloud().setServerList(serverList);
	}

	public int getCloudConnectTimeout() {
		return isManual ? 0 : getCloud().getConnectTimeout();
	}

	public void setCloudConnectTimeout(int connectTimeout) {
		if (null != _cloud)
			getCloud().setConnectTimeout(connectTimeout);
	}

	public int getCloudServerTimeout() {
		return isManual ? 0 : getCloud().getServerTimeout();
	}

	public void setCloudServerTimeout(int serverTimeout) {
		if (null != _cloud)
			getCloud().setServerTimeout(serverTimeout);
	}

	public boolean isNativeEnable() {
		// The native accessors check only isManual, so they need the Native part, which only the
		// offline constructor creates.
		return isManual ? false : getNative().isEnable();
	}

	public void setNativeEnable(boolean enable) {
		if (!isManual)
			getNative().setEnable(enable);
	}

	public List<NativeResource> getNativeResources() {
		return isManual ? null : getNative().getNativeResources();
	}

	public void setNativeResources(List<NativeResource> nativeResources) {
		if (!isManual)
			getNative().setNativeResources(nativeResources);
	}

	public boolean isVadEnable() {
		return isManual ? false : getVad().isVadEnable();
	}

	public void setVadEnable(boolean enable) {
		if (!isManual)
			getVad().setVadEnable(enable);
	}

	public String getVadResPath() {
		return isManual ? null : getVad().getVadPath();
	}

	public void setVadResPath(String vadPath) {
		if (!isManual)
			getVad().setVadPath(vadPath);
	}

	public int getVadSpeechLowSeek() {
		return isManual ? 0 : getVad().getSpeechLowSeek();
	}

	/**
	 * 检测开始点
	 * 
	 * @param speechLowSeek
	 */
	public void setVadSpeechLowSeek(int speechLowSeek) {
		if (!isManual)
			getVad().setSpeechLowSeek(speechLowSeek);
	}

	public int getVadSampleRate() {
		return isManual ? 0 : getVad().getSampleRate();
	}

	public void setVadSampleRate(int sampleRate) {
		if (!isManual)
			getVad().setSampleRate(sampleRate);
	}

	public boolean isVadStrip() {
		return isManual ? false : getVad().getStrip();
	}

	public void setVadStrip(boolean strip) {
		if (!isManual)
			getVad().setStrip(strip);
	}

	public boolean isProfEnable() {
		return isManual ? false : getProf().isEnable();
	}

	public void setProfEnable(boolean enable) {
		if (!isManual)
			getProf().setEnable(enable);
	}

	public String getProfOutput() {
		return isManual ? null : getProf().getOutput();
	}

	public void setProfOutput(String output) {
		if (!isManual)
			getProf().setOutput(output);
	}

	// ///////////////////////////////////////////////////////////////////////////////////

	/**
	 * Online Constructor with the default cloud server 在线构造体，使用默认云端服务器
	 */
	public CoreCreateParam() {
		// With no Native part, getCoreCreateParams writes no "native" entry, and
		// getSupportCoreTypes returns the fixed cloud list.
		this.setNative(null);

		this.setOnline(true);

		this.setKey(new Key());

		this.setProvisionConfig(new Provision());

		this.setCloud(new Cloud("ws://eval-server.example:8080"));

		this.setVad(new Vad(false));

		this.setProf(new Prof());
	}
	
	/**
	 * Online Constructor with a given cloud server 在线构造体
	 * 
	 * @param server
	 * @param connectTimeout
	 * @param serverTimeout
	 * @param vadEnable
	 */
	public CoreCreateParam(String server, int connectTimeout, int serverTimeout, boolean vadEnable) {
		this.setNative(null);

		this.setOnline(true);

		this.setKey(new Key());

		this.setProvisionConfig(new Provision());

		this.setCloud(new Cloud(server, connectTimeout, serverTimeout));

		this.setVad(new Vad(vadEnable));

		this.setProf(new Prof());
	}
	
	/**
	 * Localed Constructor 评测模型下的离线构造体
	 * 
	 * @param nativeResources
	 *            will using in engines
	 * @param vadEnable
	 */
	public CoreCreateParam(List<NativeResource> nativeResources, boolean vadEnable) {
		// With no Cloud part, getSupportCoreTypes falls through to the types of the native
		// resources.
		this.setCloud(null);

		this.setOnline(false);

		this.setKey(new Key());

		this.setNative(new Native(nativeResources));

		this.setProvisionConfig(new Provision());

		this.setVad(new Vad(vadEnable));

		this.setProf(new Prof());
	}

	/**
	 * Assign jsonConfig in manual 手动配置构造体， json字符串可包含字段{ userId,
	 * appKey, secretKey, cloud等}
	 * 
	 * @param jsonConfig
	 *            Full jsonfig for EngineCreate
	 */
	public CoreCreateParam(String jsonConfig) {
		// isManual is set first, and the parts stay null. Every accessor then takes its manual
		// branch.
		isManual = true;
		// Storing the string makes getCoreCreateParams return it verbatim.
		setJsonConfig(jsonConfig);

		try {
			JSONObject jo = new JSONObject(jsonConfig);

			// The mode is online exactly when the top-level "cloud" key exists. For example,
			// {"appKey":"a","cloud":{}} is online and copies appKey. A parse error is only
			// printed. The stored string stays, but the online flag and the key fields are left
			// unset.
			setOnline(jo.has("cloud"));

			if (jo.has("appKey")) {
				this.getConfig().setAppKey(jo.getString("appKey"));
			}

			if (jo.has("secretKey")) {
				this.getConfig().setSecretKey(jo.getString("secretKey"));
			}

			if (jo.has("userId")) {
				this.getConfig().setUserId(jo.getString("userId"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////

	/**
	 * Copies every entry of the given object into engineParams.
	 * 
	 * @param jo
	 * @throws JSONException
	 */
	private void insertJson(JSONObject jo) throws JSONException {

		// A null part contributes nothing. Keys are copied at top level, so a name that appears in
		// both Key and Provision ends up with the Provision value, because that part is inserted
		// later.
		if (null != jo) {

			Iterator<String> its = jo.keys();

			while (its.hasNext()) {
				String curr = its.next();
				engineParams.put(curr, jo.get(curr));
			}
		}
	}

	/**
	 * Get jsonConfig for EngineCreate 获取完整的引擎创建配置字符串
	 */
	@Override
	public String getCoreCreateParams() throws JSONException {

		// A manual string takes priority, and no parts are read.
		if (jsonConfig != null) {
			return jsonConfig;
		}

		// A fresh object is built on each call, so setter changes made between calls show up in
		// the next result.
		engineParams = new JSONObject();

		if (null != _key) {
			insertJson(getKey().toJsonObject());
		}

		if (null != _provision) {
			insertJson(getProvisionConfig().toJsonObject());
		}

		if (null != _cloud) {
			// Key and Provision fields are flattened to top level. The other parts nest under
			// their own names, giving {keyFields…, provisionFields…, "cloud":{…}, "vad":{…},
			// "prof":{…}} in online mode.
			engineParams.put("cloud", getCloud().toJsonObject());
		}

		if (null != _native) {
			engineParams.put("native", getNative().toJsonObject());
		}

		if (null != _vad) {
			// Vad serializes through toCreateJsonObject rather than toJsonObject like the other
			// parts.
			engineParams.put("vad", getVad().toCreateJsonObject());
		}

		if (null != _prof) {
			engineParams.put("prof", getProf().toJsonObject());
		}
		return engineParams.toString();
	}

	/**
	 * get correspond supporting core-type
	 * 
	 * @return the supported core types, or null if none are configured
	 */
	public CoreType[] getSupportCoreTypes() {
		// Cloud is checked first, and any Cloud part yields the same seven types.
		if (null != _cloud) {
			return new CoreType[] { CoreType.en_word_score, CoreType.en_sent_score, CoreType.en_pred_score, CoreType.en_sent_syn, CoreType.cn_word_score, CoreType.cn_sent_score, CoreType.cn_sent_syn };
		}

		if (null != _native) {
			List<NativeResource> nrs = _native.getNativeResources();

			// A null or empty resource list falls through to return null.
			if (nrs != null && !nrs.isEmpty()) {
				CoreType[] cts = new CoreType[nrs.size()];
				for (NativeResource nr : nrs) {
					// The slot comes from indexOf, which finds the first resource in the list
					// equal to nr.
					cts[nrs.indexOf(nr)] = nr.getCoreType();
				}
				return cts;
			}

		}

		// null is returned in manual mode (both parts absent) and when an offline setup has no
		// resources.
		return null;
	}

	@Override
	public String getCoreLaunchParams() throws JSONException {
		
		// Launch parameters are not supported for creation settings, so this always throws.
		throw new JSONException("Forbiddened.");
	}
}
