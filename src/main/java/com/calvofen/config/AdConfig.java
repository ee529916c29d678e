/*
 * Holds ad unit id strings in mutable static fields that the getters read at call time. resetVal
 * overwrites the interstitial, reward and native ids with a second set, so any caller reading a
 * getter before resetVal gets the first set and any caller after it gets the second. UNIT_BANNER
 * is not touched by resetVal and keeps its initial value.
 */
package com.calvofen.config;

public class AdConfig {

	private static final String ADMOB_BANNER_TEST = "ca-app-pub-3940256099942544/6300978111";
	private static final String ADMOB_INTER_TEST = "ca-app-pub-3940256099942544/1033173712";
	private static final String ADMOB_NATIVE_TEST = "ca-app-pub-3940256099942544/2247696110";
	private static final String ADMOB_REWARD_TEST = "ca-app-pub-3940256099942544/5224354917";
	private static final String ADMOB_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294";
	public static int idCount = 1;
	public static String UNIT_BANNER = "ca-app-pub-0000000000000000/0000000001";
	// inter
	public static String UNIT_INTER = "ca-app-pub-0000000000000000/0000000002";
	public static String UNIT_INTER_EXIT = "ca-app-pub-0000000000000000/0000000002";
	public static String UNIT_INTER_REWARD_FILL = "ca-app-pub-0000000000000000/0000000002";
	// video
	public static String UNIT_VIDEO_REWARD = "ca-app-pub-0000000000000000/0000000003";
	public static String UNIT_VIDEO_UNLOCK = "ca-app-pub-0000000000000000/0000000003";
	public static String UNIT_NATIVE = "ca-app-pub-0000000000000000/0000000004";


	/**
	 * Returns UNIT_VIDEO_UNLOCK, not UNIT_VIDEO_REWARD, so its result changes when resetVal runs.
	 */
	public static String getRewardIdList() {

		return UNIT_VIDEO_UNLOCK;

	}

	/**
	 * Both interstitial fields get one shared id, and both video fields get another; calling this
	 * again just writes the same values.
	 */
	public static void resetVal() {
		UNIT_INTER = "ca-app-pub-1111111111111111/0000000005" ;
		UNIT_INTER_EXIT = "ca-app-pub-1111111111111111/0000000005";
		UNIT_INTER_REWARD_FILL = "ca-app-pub-1111111111111111/0000000006";
		UNIT_VIDEO_REWARD = "ca-app-pub-1111111111111111/0000000007";
		UNIT_VIDEO_UNLOCK = "ca-app-pub-1111111111111111/0000000007" ;
		UNIT_NATIVE = "ca-app-pub-1111111111111111/0000000008";

	}

	/**
	 * Reads UNIT_INTER live, so the result depends on whether resetVal has already run.
	 */
	public static String getInterIdList() {

		return UNIT_INTER;
	}

	public static String getNativeIdList() {

		return UNIT_NATIVE;
	}

}
