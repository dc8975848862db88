// Stand-in for the Baidu OCR SDK: the parameters of general text recognition.
package com.baidu.ocr.sdk.model;

public class GeneralBasicParams extends OcrRequestParams {
}
