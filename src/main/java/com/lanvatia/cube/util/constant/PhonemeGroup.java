/*
 * Maps short ASCII phoneme keys to display symbols in one of five notation columns. A static
 * initializer fills a list of entries once, when the class loads. getPhoneme then scans that list
 * in order and returns the column picked by the group constant from the first entry whose key
 * matches. The group constants INTERNATIONAL through KKUS are 0 to 4, and each one selects one
 * PhonemeEntry field. A null or empty key, an unknown key or an out-of-range group gives null.
 */
package com.lanvatia.cube.util.constant;

import java.util.ArrayList;
import java.util.List;

public class PhonemeGroup {
	/**
	 * Despite its name this is a list, so each lookup is a linear scan over about forty-five
	 * entries and the first entry with a matching key wins. The static block is the only code
	 * shown that adds to it.
	 */
	private static List<PhonemeEntry> phonemeMap = new ArrayList<PhonemeEntry>();
	/**
	 * These are the values accepted by the group argument of getPhoneme: 0 selects ipa, 1 ipaLong,
	 * 2 ipaBracketed, 3 altSymbol and 4 altBracketed.
	 */
	public static final int INTERNATIONAL = 0;
	public static final int IPA88 = 1;
	public static final int IPA88UK = 2;
	public static final int KK = 3;
	public static final int KKUS = 4;
	static {
		// The argument order is key, ipa, ipaLong, ipaBracketed, altSymbol, altBracketed. For
		// example, the "iy" row below gives "i" for INTERNATIONAL, "i:" for IPA88, "[i:]" for
		// IPA88UK, "i" for KK and "[i]" for KKUS.
		phonemeMap.add(new PhonemeEntry("ih", "\u026a", "\u026a", "[\u026a]", "\u026a", "[\u026a]"));
		phonemeMap.add(new PhonemeEntry("ax", "\u0259", "\u0259", "[\u04d9]", "\u0259", "[\u0259]"));
		phonemeMap.add(new PhonemeEntry("oh", "\u0252", "\u0252", "[\u0252]", "\u0251", "[\u0254]"));
		phonemeMap.add(new PhonemeEntry("uh", "\u028a", "\u028a", "[\u028a]", "\u028a", "[\u028a]"));
		phonemeMap.add(new PhonemeEntry("ah", "\u028c", "\u028c", "[\u028c]", "\u028c", "[\u028c]"));
		phonemeMap.add(new PhonemeEntry("eh", "e", "e", "[e]", "\u025b", "[\u025b]"));
		phonemeMap.add(new PhonemeEntry("ae", "\u00e6", "\u00e6", "[\u00e6]", "\u00e6", "[\u00e6]"));
		phonemeMap.add(new PhonemeEntry("iy", "i", "i:", "[i:]", "i", "[i]"));
		// Some columns hold empty strings, and getPhoneme returns "" rather than null for them, so
		// callers must treat "" as "no symbol in this notation". For "axr" only the INTERNATIONAL
		// column is filled.
		phonemeMap.add(new PhonemeEntry("axr", "\u025a", "", "", "", ""));
		phonemeMap.add(new PhonemeEntry("ao", "\u0254", "\u0254\u02d0", "[\u0254\u02d0]", "\u0254", "[\u0254]"));
		phonemeMap.add(new PhonemeEntry("uw", "u", "u\u02d0", "[u\u02d0]", "u", "[u]"));
		phonemeMap.add(new PhonemeEntry("aa", "\u0251", "\u0251\u02d0", "[\u0251:]", "\u0251", "[\u0251]"));
		phonemeMap.add(new PhonemeEntry("ey", "e\u026a", "e\u026a", "[e\u026a]", "e", "[e]"));
		phonemeMap.add(new PhonemeEntry("ay", "a\u026a", "a\u026a", "[a\u026a]", "a\u026a", "[a\u026a]"));
		phonemeMap.add(new PhonemeEntry("oy", "\u0254\u026a", "\u0254\u026a", "[\u0254\u026a]", "\u0254\u026a", "[\u0254\u026a]"));
		phonemeMap.add(new PhonemeEntry("aw", "a\u028a", "a\u028a", "[a\u028a]", "a\u028a", "[a\u028a]"));
		phonemeMap.add(new PhonemeEntry("ow", "\u04d9\u028a", "\u04d9\u028a", "[\u04d9\u028a]", "o", "[o]"));
		phonemeMap.add(new PhonemeEntry("ia", "\u026a\u0259", "\u026a\u0259", "[\u026a\u0259]", "\u026ar", "[\u026a\u04d9]"));
		phonemeMap.add(new PhonemeEntry("ea", "\u025b\u04d9", "e\u0259", "[e\u0259]", "\u025br", ""));
		phonemeMap.add(new PhonemeEntry("ua", "\u028a\u0259", "\u028a\u0259", "[\u028a\u0259]", "\u028a\u0259", ""));
		// For the consonant rows, both bracketed columns (IPA88UK and KKUS) are empty strings, so
		// only groups 0, 1 and 3 yield a symbol.
		phonemeMap.add(new PhonemeEntry("p", "p", "p", "", "p", ""));
		phonemeMap.add(new PhonemeEntry("b", "b", "b", "", "b", ""));
		phonemeMap.add(new PhonemeEntry("t", "t", "t", "", "t", ""));
		phonemeMap.add(new PhonemeEntry("d", "d", "d", "", "d", ""));
		phonemeMap.add(new PhonemeEntry("k", "k", "k", "", "k", ""));
		phonemeMap.add(new PhonemeEntry("g", "g", "g", "", "g", ""));
		phonemeMap.add(new PhonemeEntry("f", "f", "f", "", "f", ""));
		phonemeMap.add(new PhonemeEntry("v", "v", "v", "", "v", ""));
		phonemeMap.add(new PhonemeEntry("th", "\u03b8", "\u03b8", "", "\u03b8", ""));
		phonemeMap.add(new PhonemeEntry("dh", "\u00f0", "\u00f0", "", "\u00f0", ""));
		phonemeMap.add(new PhonemeEntry("dh", "\u00f0", "\u00f0", "", "\u00f0", ""));
		phonemeMap.add(new PhonemeEntry("s", "s", "s", "", "s", ""));
		phonemeMap.add(new PhonemeEntry("z", "z", "z", "", "z", ""));
		phonemeMap.add(new PhonemeEntry("sh", "\u0283", "\u0283", "", "\u0283", ""));
		phonemeMap.add(new PhonemeEntry("zh", "\u0292", "\u0292", "", "\u0292", ""));
		phonemeMap.add(new PhonemeEntry("ch", "t\u0283", "t\u0283", "", "t\u0283", ""));
		phonemeMap.add(new PhonemeEntry("jh", "d\u0292", "d\u0292", "", "d\u0292", ""));
		phonemeMap.add(new PhonemeEntry("hh", "h", "h", "", "h", ""));
		phonemeMap.add(new PhonemeEntry("m", "m", "m", "", "m", ""));
		phonemeMap.add(new PhonemeEntry("n", "n", "n", "", "n", ""));
		phonemeMap.add(new PhonemeEntry("ng", "\u014b", "\u014b", "", "\u014b", ""));
		phonemeMap.add(new PhonemeEntry("l", "l", "l", "", "l", ""));
		phonemeMap.add(new PhonemeEntry("r", "r", "r", "", "r", ""));
		phonemeMap.add(new PhonemeEntry("y", "j", "j", "", "j", ""));
		phonemeMap.add(new PhonemeEntry("w", "w", "w", "", "w", ""));
	}

	/**
	 * 从音标列表获取指定音标组的音标
	 * @param key 音标
	 * @param group 音标组
	 * @return 同组音标
	 */
	public static String getPhoneme(String key, int group) {
		// A null or empty key skips the scan entirely and falls through to the null return.
		if (key != null && !"".equals(key)) {
			for (PhonemeEntry pe : phonemeMap) {
				if (key.equals(pe.getKey())) {
					// A group outside 0 to 4 reaches default, which breaks only out of the switch.
					// The loop keeps scanning and then returns null, so getPhoneme("iy", 7) gives
					// null.
					switch (group) {
					case INTERNATIONAL:
						return pe.getIpa();
					case IPA88:
						return pe.getIpaLong();
					case IPA88UK:
						return pe.getIpaBracketed();
					case KK:
						return pe.getAltSymbol();
					case KKUS:
						return pe.getAltBracketed();
					default:
						break;
					}
				}
			}
		}
		// Null here means either that no key matched or that the group is unknown, which is
		// distinct from the "" returned for an empty column.
		return null;
	}

	/**
	 * One table row, holding the lookup key and five symbol columns, which getPhoneme reads
	 * through the getters.
	 */
	static class PhonemeEntry {
		private String key;
		private String ipa;
		private String ipaLong;
		private String ipaBracketed;
		private String altSymbol;
		private String altBracketed;

		/**
		 * All six parameters are Strings, so swapping two arguments at a call site silently moves
		 * a symbol into the wrong notation column without any compile error.
		 */
		public PhonemeEntry(String key, String ipa, String ipaLong, String ipaBracketed, String altSymbol, String altBracketed) {
			setKey(key);
			setIpa(ipa);
			setIpaLong(ipaLong);
			setIpaBracketed(ipaBracketed);
			setAltSymbol(altSymbol);
			setAltBracketed(altBracketed);
		}

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getIpa() {
			return ipa;
		}

		public void setIpa(String ipa) {
			this.ipa = ipa;
		}

		public String getIpaLong() {
			return ipaLong;
		}

		public void setIpaLong(String ipaLong) {
			this.ipaLong = ipaLong;
		}

		public String getIpaBracketed() {
			return ipaBracketed;
		}

		public void setIpaBracketed(String ipaBracketed) {
			this.ipaBracketed = ipaBracketed;
		}

		public String getAltSymbol() {
			return altSymbol;
		}

		public void setAltSymbol(String altSymbol) {
			this.altSymbol = altSymbol;
		}

		public String getAltBracketed() {
			return altBracketed;
		}

		public void setAltBracketed(String altBracketed) {
			this.altBracketed = altBracketed;
		}

	}
}
