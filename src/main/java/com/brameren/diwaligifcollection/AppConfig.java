package com.brameren.diwaligifcollection;

/**
 * Settings that the screens read. The placement ids and the developer id are placeholders for the
 * owner to replace with the ad networks' and the store's own.
 */
public final class AppConfig {
    public static final String bannerPlacementId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String interstitialPlacementId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
    public static final String developerId = "YOUR_DEVELOPER_ID";
    // Parsed as it stands by the Privacy button, so it keeps its scheme.
    public static final String privacyPolicyUrl = "https://example.com/privacy-policy";
}
