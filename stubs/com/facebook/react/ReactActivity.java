// Stand-in for React Native (com.facebook.react): the host activity of one React component. It makes its
// delegate, lets it show the root view, and tells the bridge which React activity is in front.
package com.facebook.react;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.bridge.ReactApplicationContext;

public abstract class ReactActivity extends AppCompatActivity {
    private ReactActivityDelegate delegate;

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    protected final ReactActivityDelegate getReactActivityDelegate() {
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate = createReactActivityDelegate();
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ReactApplicationContext.setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        ReactApplicationContext.clearCurrentActivity(this);
        super.onDestroy();
    }
}
