// Stand-in for com.stephentuso.welcome.WelcomePage (welcome library, not served): one page of the
// welcome screen with its background colour.
package com.stephentuso.welcome;

import android.content.Context;
import android.view.View;

public abstract class WelcomePage<T extends WelcomePage> {

    int backgroundColorRes;

    @SuppressWarnings("unchecked")
    public T background(int resId) {
        backgroundColorRes = resId;
        return (T) this;
    }

    abstract View createView(Context context);
}
