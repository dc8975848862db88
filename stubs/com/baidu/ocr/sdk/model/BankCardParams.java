// Stand-in for the Baidu OCR SDK: the parameters of bank card recognition.
package com.baidu.ocr.sdk.model;

public class BankCardParams extends OcrRequestParams {
}
