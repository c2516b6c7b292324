/*
 * Inflates the activity_test layout through AppCompatActivity and adds no other setup in onCreate.
 */
package com.jf.wifihelper.app;

import android.os.Bundle;
import android.view.View;

import com.jf.wifihelper.R;

public class TestActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
    public void bindCard(View view){

    }
}
