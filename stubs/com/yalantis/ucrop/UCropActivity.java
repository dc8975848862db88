// Stand-in for uCrop's crop screen: shows nothing, returns the crop's result code with the destination URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UCropActivity extends Activity {

    static final String EXTRA_RESULT_CODE = "com.yalantis.ucrop.ResultCode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URI goes in the result's data here, not in uCrop's output extra.
        setResult(getIntent().getIntExtra(EXTRA_RESULT_CODE, RESULT_CANCELED), new Intent().setData(getIntent().getData()));
        finish();
    }
}
