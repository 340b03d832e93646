package co.valrinia.marketing;

import android.os.Bundle;

import c.b.k.c_2;

public class MainActivity extends c_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after the superclass onCreate has run.
        setContentView(R.layout.activity_main);
    }

}
