/*
 * Plain data holder for one entry, filled by Gson from the matching JSON keys. The getters return
 * the fields unchanged, and a missing number reads as 0.
 */
package com.orangestudio.adlibrary.model.bean;

/**
 * One ad entry of the ad configuration.
 */
public class ThirdAdBean {
    /**
     * Ad network, e.g. "GDT".
     */
    public String platform;
    /**
     * Ad kind, e.g. "splash".
     */
    public String type;
    /**
     * 0 never shows, 1 always, n above 1 one time in n.
     */
    public int adStatus;
    /**
     * Launches of the app needed before the entry counts.
     */
    public int startCount;

    public String getPlatform() {
        return platform;
    }

    public String getType() {
        return type;
    }

    public int getAdStatus() {
        return adStatus;
    }

    public int getStartCount() {
        return startCount;
    }
}
