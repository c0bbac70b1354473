package com.dorvalia.common;

public class BasicConstant {

    /**
     * Intent keys shared with the app module: its Constant.IntentKeys extends this class, so the
     * keys both sides read stay equal.
     */
    public static class IntentKeysBase {
        public static final String BUNDLE = "bundle";
        public static final String TITLE = "title";
        public static final String WEB_URL = "web_url";
    }
}
