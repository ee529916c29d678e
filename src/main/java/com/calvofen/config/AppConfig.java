/*
 * Keeps one shared settings object, reached through getIns, holding ad switches, ad ids, timings,
 * and coin and reward amounts. Defaults come from field initializers when the object is built;
 * setters change single values and init swaps in a whole other object. Switch fields are ints
 * compared with the status constants below, so their meaning depends on those constants.
 */
package com.calvofen.config;

public class AppConfig {


	/**
	 * These status codes are not final, so reassigning one changes what isPremiumOpen tests and
	 * the defaults of any instance built afterward.
	 */
	public static int AD_STATUS_CLOSE = 0;
	public static int STATUS_OPEN = 1;
	public static int AD_STATUS_ODD = 3; // = 3

	/**
	 * Static rather than an instance field, so swapping the instance through init leaves it
	 * unchanged.
	 */
	public static boolean isNeedUnitBlockMove = false;

	private static AppConfig ins;

	/**
	 * Builds a default instance on the first call and returns that same object on later calls
	 * until init replaces it.
	 */
	public static AppConfig getIns() {
		if (ins == null) {
			ins = new AppConfig();
		}
		return ins;
	}

	/**
	 * STATUS_OPEN is read when the instance is constructed, so these start at 1 unless the
	 * constant was changed before the first getIns.
	 */
	private int launcher = STATUS_OPEN;
	private int enter = STATUS_OPEN;
	private int exit = STATUS_OPEN;

	private int duration = 10;
	private int cps = AD_STATUS_CLOSE;
	private int interAdStatus = STATUS_OPEN;

	private int enterAdOpenCounter = 1;
	// enter inter
	private String adInterEnter = "";
	// exit inter
	private String adInterExit = "";
	// reward
	private String adReward = "";
	private String adBanner = "";

	private int premiumBackEnableTime = 3;
	// the ad shows for 3 times
	private int gameSizePageExitShowAdCount = 3;

	private int gameBoxStatus = 1;
	private int deleteStatus = 1;
	// finished gs dialog switch
	private int finishReceiveDialogStatus = 1;

	/**
	 * 30 * 60L evaluates to 1800, with the multiplication done in long arithmetic.
	 */
	private long premiumTime = 30 * 60L;
	//gs page native load time
	private long gameLoadNativeTime = 30L;


	private int unlockCoinCount =  50;

	private int getCoinCount = 20;

	// 不同难度 对应的reward
	private int lever_1_reward = 10;
	/**
	 * Each level's default doubles the one before: 10, 20, 40, 80, 160.
	 */
	private int lever_2_reward = 20;
	private int lever_3_reward = 40;
	private int lever_4_reward = 80;
	private int lever_5_reward = 160;

	// 最简单的难度 是否免费相关
	private int difficulty_lowest_lock_switch = 0;

	// finished dialog more button inter switch
	private int ad_inter_finish_more_switch = 1;

	// difficulty close inter
	private int ad_inter_difficulty_close_switch = 0;


	/**
	 * Default is 150, against 20 for daily_coins.
	 */
	private int daily_coins_vip = 150;

	private int daily_coins = 20;
	private int daily_hint = 5;

	// splash time
	private int splashTime = 5 * 1000;

	// shadow dialog time
	private int shadowDialogTime = 500;

	// is the switch premium purchase open
	private int premiumSwitch = 0;


	public String getAdBanner() {
		return adBanner;
	}

	public String getAdInterEnter() {
		return adInterEnter;
	}

	public String getAdInterExit() {
		return adInterExit;
	}

	public String getAdReward() {
		return adReward;
	}

	public int getAd_inter_difficulty_close_switch() {
		return ad_inter_difficulty_close_switch;
	}

	public int getAd_inter_finish_more_switch() {
		return ad_inter_finish_more_switch;
	}

	public int getCps() {
		return cps;
	}

	public int getDaily_coins() {
		return daily_coins;
	}

	public int getDaily_coins_vip() {
		return daily_coins_vip;
	}

	public int getDaily_hint() {
		return daily_hint;
	}

	public int getDeleteStatus() {
		return deleteStatus;
	}

	/**
	 * Boolean view of the same field: true only when the value is exactly 1, so the default 0 or
	 * any other number yields false.
	 */
	public boolean getDifficultyLowest_lock_switch() {
		return difficulty_lowest_lock_switch == 1;
	}

	/**
	 * Raw int form of the switch, for callers that need the stored number rather than the
	 * 1-means-true reading.
	 */
	public int getDifficulty_lowest_lock_switch() {
		return difficulty_lowest_lock_switch;
	}

	public int getDuration() {
		return duration;
	}

	public int getEnter() {
		return enter;
	}

	public int getEnterAdOpenCounter() {
		return enterAdOpenCounter;
	}

	public int getExit() {
		return exit;
	}

	public int getFinishReceiveDialogStatus() {
		return finishReceiveDialogStatus;
	}

	public int getGameBoxStatus() {
		return gameBoxStatus;
	}

	public long getGameLoadNativeTime() {
		return gameLoadNativeTime;
	}

	public int getGameSizePageExitShowAdCount() {
		return gameSizePageExitShowAdCount;
	}

	public int getGetCoinCount() {
		return getCoinCount;
	}

	public int getInterAdStatus() {
		return interAdStatus;
	}

	public int getLauncher() {
		return launcher;
	}

	public int getLever_1_reward() {
		return lever_1_reward;
	}

	public int getLever_2_reward() {
		return lever_2_reward;
	}

	public int getLever_3_reward() {
		return lever_3_reward;
	}

	public int getLever_4_reward() {
		return lever_4_reward;
	}

	public int getLever_5_reward() {
		return lever_5_reward;
	}

	public int getPremiumBackEnableTime() {
		return premiumBackEnableTime;
	}

	public int getPremiumSwitch() {
		return premiumSwitch;
	}

	public long getPremiumTime() {
		return premiumTime;
	}

	public int getShadowDialogTime() {
		return shadowDialogTime;
	}

	public int getSplashTime() {
		return splashTime;
	}

	public int getUnlockCoinCount() {
		return unlockCoinCount;
	}

	/**
	 * Although called on an instance, this writes the static singleton, so getIns().init(other)
	 * makes every later getIns return other. Passing null makes the next getIns build a fresh
	 * default object.
	 */
	public void init(AppConfig ins) {
		AppConfig.ins = ins;
	}

	/**
	 * Compares against STATUS_OPEN as it is at call time; with the default premiumSwitch of 0 this
	 * returns false.
	 */
	public boolean isPremiumOpen() {
		return premiumSwitch == STATUS_OPEN;
	}

	/**
	 * Setters here store values as given with no range or null check, so a negative count or a
	 * switch value outside 0 and 1 is kept.
	 */
	public void setAdBanner(String adBanner) {
		this.adBanner = adBanner;
	}

	public void setAdInterEnter(String adInterEnter) {
		this.adInterEnter = adInterEnter;
	}

	public void setAdInterExit(String adInterExit) {
		this.adInterExit = adInterExit;
	}

	public void setAdReward(String adReward) {
		this.adReward = adReward;
	}

	public void setAd_inter_difficulty_close_switch(int ad_inter_difficulty_close_switch) {
		this.ad_inter_difficulty_close_switch = ad_inter_difficulty_close_switch;
	}

	public void setAd_inter_finish_more_switch(int ad_inter_finish_more_switch) {
		this.ad_inter_finish_more_switch = ad_inter_finish_more_switch;
	}

	public void setCps(int cps) {
		this.cps = cps;
	}

	public void setDaily_coins(int daily_coins) {
		this.daily_coins = daily_coins;
	}

	public void setDaily_coins_vip(int daily_coins_vip) {
		this.daily_coins_vip = daily_coins_vip;
	}

	public void setDaily_hint(int daily_hint) {
		this.daily_hint = daily_hint;
	}

	public void setDeleteStatus(int deleteStatus) {
		this.deleteStatus = deleteStatus;
	}

	/**
	 * Only 1 makes getDifficultyLowest_lock_switch return true.
	 */
	public void setDifficulty_lowest_lock_switch(int difficulty_lowest_lock_switch) {
		this.difficulty_lowest_lock_switch = difficulty_lowest_lock_switch;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setEnter(int enter) {
		this.enter = enter;
	}

	public void setEnterAdOpenCounter(int enterAdOpenCounter) {
		this.enterAdOpenCounter = enterAdOpenCounter;
	}

	public void setExit(int exit) {
		this.exit = exit;
	}

	public void setFinishReceiveDialogStatus(int finishReceiveDialogStatus) {
		this.finishReceiveDialogStatus = finishReceiveDialogStatus;
	}

	public void setGameBoxStatus(int gameBoxStatus) {
		this.gameBoxStatus = gameBoxStatus;
	}

	public void setGameLoadNativeTime(long gameLoadNativeTime) {
		this.gameLoadNativeTime = gameLoadNativeTime;
	}

	public void setGameSizePageExitShowAdCount(int gameSizePageExitShowAdCount) {
		this.gameSizePageExitShowAdCount = gameSizePageExitShowAdCount;
	}

	public void setGetCoinCount(int getCoinCount) {
		this.getCoinCount = getCoinCount;
	}

	public void setInterAdStatus(int interAdStatus) {
		this.interAdStatus = interAdStatus;
	}

	public void setLauncher(int launcher) {
		this.launcher = launcher;
	}

	public void setLever_1_reward(int lever_1_reward) {
		this.lever_1_reward = lever_1_reward;
	}

	public void setLever_2_reward(int lever_2_reward) {
		this.lever_2_reward = lever_2_reward;
	}

	public void setLever_3_reward(int lever_3_reward) {
		this.lever_3_reward = lever_3_reward;
	}

	public void setLever_4_reward(int lever_4_reward) {
		this.lever_4_reward = lever_4_reward;
	}

	public void setLever_5_reward(int lever_5_reward) {
		this.lever_5_reward = lever_5_reward;
	}

	public void setPremiumBackEnableTime(int premiumBackEnableTime) {
		this.premiumBackEnableTime = premiumBackEnableTime;
	}

	/**
	 * Only a value equal to STATUS_OPEN makes isPremiumOpen return true.
	 */
	public void setPremiumSwitch(int premiumSwitch) {
		this.premiumSwitch = premiumSwitch;
	}

	/**
	 * Takes a long, so values above the int range are kept without truncation.
	 */
	public void setPremiumTime(long premiumTime) {
		this.premiumTime = premiumTime;
	}

	public void setShadowDialogTime(int shadowDialogTime) {
		this.shadowDialogTime = shadowDialogTime;
	}

	public void setSplashTime(int splashTime) {
		this.splashTime = splashTime;
	}

	public void setUnlockCoinCount(int unlockCoinCount) {
		this.unlockCoinCount = unlockCoinCount;
	}
}
