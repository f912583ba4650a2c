/*
 * Constant extra names for putting values on Android Intents and reading them back.
 */
package com.dratatra.ssqd.config;

/**
 * Intent参数名称
 */
public class IntentKeys {
    
    public static final String INTENT_KEY_APPLY_ID = "applyId";

    public static final String INTENT_KEY_AUTH_STATUS = "userAuthStatus";
}
