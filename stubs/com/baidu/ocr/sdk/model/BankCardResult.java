// Stand-in for the Baidu OCR SDK: the result of bank card recognition.
package com.baidu.ocr.sdk.model;

public class BankCardResult extends OcrResponseResult {
}
