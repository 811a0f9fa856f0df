/*
 * Activity base class whose showLog writes any object's toString to the error log under a fixed
 * tag; a null argument throws.
 */
package com.selrivia.ledong.tiyu.frame;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public void showLog(Object data){
        Log.e("睚眦接口",data.toString());
    }

}
