// Stand-in for the Baidu OCR SDK: recognition runs Debian's tesseract and answers in the SDK's JSON shapes.
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OCR {
    private static OCR instance;

    private interface Shape {
        JSONObject of(List<String> lines) throws Exception;
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /**
     * Unlike the Baidu SDK, which obtains an access token and passes it to onResult, this stub
     * always ends in onError. It reports a no-token error when the license file opens from assets,
     * and wraps the IOException when it does not.
     */
    public void initAccessToken(OnResultListener<AccessToken> listener, String licenseFile, Context context) {
        OCRError error;
        try (InputStream in = context.getAssets().open(licenseFile)) {
            error = new OCRError("no token service behind this stand-in");
        } catch (IOException e) {
            error = new OCRError("license file not found in assets: " + licenseFile, e);
        }
        listener.onError(error);
    }

    public synchronized void release() {
        instance = null;
    }

    public void recognizeAccurateBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        recognize(params, new GeneralResult(), listener, OCR::words);
    }

    public void recognizeHandwriting(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, new OcrResponseResult(), listener, OCR::words);
    }

    public void recognizeDrivingLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, new OcrResponseResult(), listener, lines -> fields(lines, "证号", "姓名", "性别", "国籍",
                "住址", "出生日期", "初次领证日期", "准驾车型", "有效期限", "至"));
    }

    public void recognizeVehicleLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, new OcrResponseResult(), listener, lines -> fields(lines, "号牌号码", "车辆类型", "车主|所有人",
                "住址", "厂牌型号|品牌型号", "车架号|车辆识别代号", "发动机号|发动机号码", "登记日期|注册日期", "发证日期",
                "核定载客|核定载人数", "总质量", "核定载质量", "驾驶室前排共乘"));
    }

    public void recognizePassport(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, new OcrResponseResult(), listener, lines -> fields(lines, "国家码", "护照号码|护照号", "姓名",
                "姓名拼音", "性别", "生日|出生日期", "护照签发地点|签发地点", "签发日期", "有效期至", "签发机关"));
    }

    public void recognizeBusinessLicense(OcrRequestParams params, OnResultListener<OcrResponseResult> listener) {
        recognize(params, new OcrResponseResult(), listener, lines -> fields(lines, "社会信用代码|统一社会信用代码",
                "单位名称|名称", "类型", "法人|法定代表人", "注册资本", "成立日期", "有效期|营业期限", "地址|住所",
                "经营范围", "证件编号|证照编号|编号", "组成形式"));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        recognize(params, new BankCardResult(), listener, OCR::bankCard);
    }

    private static <T extends OcrResponseResult> void recognize(OcrRequestParams params, T result,
            OnResultListener<T> listener, Shape shape) {
        new Thread(() -> {
            OCRError error = null;
            try {
                result.setJsonRes(shape.of(tesseract(params.getImageFile()))
                        .put("log_id", System.currentTimeMillis()).toString());
            } catch (OCRError e) {
                error = e;
            } catch (Exception e) {
                error = new OCRError(String.valueOf(e.getMessage()), e);
            }
            if (error == null) {
                listener.onResult(result);
            } else {
                listener.onError(error);
            }
        }).start();
    }

    private static List<String> tesseract(File image) throws Exception {
        ProcessBuilder builder = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng");
        // One thread: tesseract's OpenMP threads make it many times slower on a busy machine.
        builder.environment().put("OMP_THREAD_LIMIT", "1");
        Process process = builder.start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (!line.trim().isEmpty()) {
                    lines.add(line.trim());
                }
            }
        }
        if (process.waitFor() != 0) {
            throw new OCRError("tesseract: " + new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).trim());
        }
        return lines;
    }

    private static JSONObject words(List<String> lines) throws Exception {
        JSONArray words = new JSONArray();
        for (String line : lines) {
            words.put(new JSONObject().put("words", line));
        }
        return new JSONObject().put("words_result_num", words.length()).put("words_result", words);
    }

    // Each field is "name" or "name|label printed on the card|..."; a line starting with a label gives its value.
    private static JSONObject fields(List<String> lines, String... fields) throws Exception {
        JSONObject result = new JSONObject();
        for (String line : lines) {
            String name = null;
            String value = null;
            int longest = 0;
            for (String field : fields) {
                for (String label : field.split("\\|")) {
                    Matcher m = Pattern.compile(String.join("\\s*", label.split("")) + "[\\s:：]*(.*)").matcher(line);
                    if (label.length() > longest && m.matches()) {
                        name = field.split("\\|")[0];
                        value = m.group(1);
                        longest = label.length();
                    }
                }
            }
            if (name != null && !result.has(name)) {
                result.put(name, new JSONObject().put("words", value));
            }
        }
        return new JSONObject().put("words_result", result);
    }

    private static JSONObject bankCard(List<String> lines) throws Exception {
        JSONObject card = new JSONObject().put("bank_card_type", 0).put("bank_name", "").put("valid_date", "");
        for (String line : lines) {
            Matcher number = Pattern.compile("(?:\\d ?){15,18}\\d").matcher(line);
            Matcher date = Pattern.compile("\\d{2}/\\d{2,4}").matcher(line);
            if (!card.has("bank_card_number") && number.find()) {
                card.put("bank_card_number", number.group());
            } else if (line.replace(" ", "").contains("银行")) {
                card.put("bank_name", line.replace(" ", ""));
            } else if (date.find()) {
                card.put("valid_date", date.group());
            }
        }
        if (!card.has("bank_card_number")) {
            throw new OCRError("no card number found");
        }
        return new JSONObject().put("result", card);
    }
}
