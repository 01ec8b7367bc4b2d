package com.quatevan.tntstudio.wifihotspotpro.myad;

/**
 * One app in the list: its title, its store link and its image's URL.
 */
class AppAd {

    private final String name;
    private final String appUrl;
    private final String imageUrl;

    AppAd(String name, String appUrl, String imageUrl) {
        this.name = name;
        this.appUrl = appUrl;
        this.imageUrl = imageUrl;
    }

    String getName() {
        return name;
    }

    String getAppUrl() {
        return appUrl;
    }

    String getImageUrl() {
        return imageUrl;
    }
}
