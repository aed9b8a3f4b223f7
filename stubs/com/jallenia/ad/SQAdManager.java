// Stand-in for the maker's ad module (com.jallenia.ad), which is not served: no re-splash, no black ad.
// Callers read isReSplash both as a property (the field) and as a function (the method).
package com.jallenia.ad;

public class SQAdManager {
    public static boolean isReSplash = false;
    public static boolean isShowBlackAd = false;

    public static boolean isReSplash() {
        return isReSplash;
    }
}
