package com.lanvatia.cube.pattern;

import org.json.JSONObject;

/**
 * 启动参数中的音频描述 audio，默认与录音机一致：16000Hz、单声道、16位
 */
public class Audio {

	private AudioType audioType;
	private int channel;
	private int sampleBytes;
	private int sampleRate;
	private AudioCompress compress;

	public AudioType getAudioType() {
		return audioType;
	}

	public void setAudioType(AudioType audioType) {
		this.audioType = audioType;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int getSampleBytes() {
		return sampleBytes;
	}

	public void setSampleBytes(int sampleBytes) {
		this.sampleBytes = sampleBytes;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public void setSampleRate(int sampleRate) {
		this.sampleRate = sampleRate;
	}

	public AudioCompress getCompress() {
		return compress;
	}

	public void setCompress(AudioCompress compress) {
		this.compress = compress;
	}

	/**
	 * Defaults match the recorder: PCM wav, mono, 2-byte samples at 16000 Hz, so 1 × 2 × 16000 =
	 * 32000 bytes a second. Compress stays null.
	 */
	public Audio() {
		setAudioType(AudioType.wav);
		setChannel(1);
		setSampleBytes(2);
		setSampleRate(16000);
	}

	public JSONObject toJsonObject() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("audioType", getAudioType().name());
			jsonObject.put("channel", getChannel());
			jsonObject.put("sampleBytes", getSampleBytes());
			jsonObject.put("sampleRate", getSampleRate());
			// With no compression set, the compress key is left out rather than written as null.
			if (getCompress() != null) {
				jsonObject.put("compress", getCompress().name());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
}
