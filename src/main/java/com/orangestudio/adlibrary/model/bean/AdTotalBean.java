/*
 * Plain data holder filled by Gson from the server JSON, and turned back into JSON by the observer
 * that saves it. The getters return the live lists.
 */
package com.orangestudio.adlibrary.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad configuration that the server sends and the splash saves as JSON.
 */
public class AdTotalBean {
    /**
     * The lists start empty. Because the class has a no-argument constructor, Gson keeps these
     * defaults when a key is missing from the JSON.
     */
    public List<ThirdAdBean> thirdAd = new ArrayList<>();
    /**
     * Channels and app versions that show no ads.
     */
    public List<String> closeChannels = new ArrayList<>();
    public List<String> closeVersions = new ArrayList<>();

    public List<ThirdAdBean> getThirdAd() {
        return thirdAd;
    }

    public List<String> getCloseChannels() {
        return closeChannels;
    }

    public List<String> getCloseVersions() {
        return closeVersions;
    }
}
