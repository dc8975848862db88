// Stand-in for the Youdao translate SDK (no translation engine here): the stand-in never fails.
package com.youdao.sdk.ydtranslate;

/**
 * Has no constants, unlike the SDK's enum of error codes.
 */
public enum TranslateErrorCode {
}
