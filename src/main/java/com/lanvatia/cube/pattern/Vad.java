/*
 * Holds voice-activity detection settings and renders them as two JSON objects. The short one
 * carries the enable flag and reference duration. The fuller one adds the resource path,
 * speechLowSeek, sample rate and strip flag. The constructor fills in defaults and takes the
 * resource path from the configuration, made absolute when one is set.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.AIConfig;
import com.lanvatia.cube.util.ValidationFlags;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Vad
 * 
 */

public class Vad {

	private long refDuration;
	private boolean strip;
	private int speechLowSeek;// 默认60
	private int sampleRate;// 采样率16000
	private boolean vadEnable;
	private String vadPath;
	private AIConfig mConfig;

	/**
	 * The configuration is looked up on first use and cached in mConfig for later calls.
	 */
	private AIConfig getConfig() {
		if (mConfig == null) {
			mConfig = AIConfig.getInstance();
		}
		return mConfig;
	}

	public boolean isVadEnable() {
		return vadEnable;
	}

	public void setVadEnable(boolean vadEnable) {
		this.vadEnable = vadEnable;
	}

	public String getVadPath() {
		return vadPath;
	}

	public void setVadPath(String vadPath) {
		this.vadPath = vadPath;
	}

	public int getSpeechLowSeek() {
		return speechLowSeek;
	}

	public void setSpeechLowSeek(int speechLowSeek) {
		this.speechLowSeek = speechLowSeek;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public boolean getStrip() {
		return strip;
	}

	public void setStrip(boolean strip) {
		this.strip = strip;
	}

	public long getRefDuration() {
		return refDuration;
	}

	public void setRefDuration(long refDuration) {
		this.refDuration = refDuration;
	}

	public Vad(boolean vadEnabled) {
		setStrip(false);
		setRefDuration(0);
		setVadEnable(vadEnabled);
		setSpeechLowSeek(60);
		setSampleRate(16000);
		// When getVadRes returns null, vadPath stays null, and in release mode toCreateJsonObject
		// then throws if detection is enabled.
		if (getConfig().getVadRes() != null) {
			File file = new File(getConfig().getVadRes());
			setVadPath(file.getAbsolutePath());
		}
	}

	public JSONObject toLaunchJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("vadEnable", isVadEnable() ? 1 : 0);
		jsonObject.put("refDuration", getRefDuration());
		return jsonObject;
	}

	public JSONObject toCreateJsonObject() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("enable", isVadEnable() ? 1 : 0);

		if (ValidationFlags.isRelease()) {
			/** vad已启用但没有资源路径时报错 */
			if (isVadEnable() && getVadPath() == null) {
				throw new JSONException("vad not exist!");
			}
		}

		// With a null path, org.json's put removes the "res" key instead of storing a value, so
		// the output simply lacks it.
		jsonObject.put("res", getVadPath());
		jsonObject.put("speechLowSeek", getSpeechLowSeek());
		jsonObject.put("sampleRate", getSampleRate());
		jsonObject.put("strip", getStrip() ? 1 : 0);
		return jsonObject;
	}
}
