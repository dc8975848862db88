// Stand-in for the Baidu OCR SDK: the result of general text recognition.
package com.baidu.ocr.sdk.model;

public class GeneralResult extends OcrResponseResult {
}
