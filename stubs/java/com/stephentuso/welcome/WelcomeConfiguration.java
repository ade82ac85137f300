// Stand-in for com.stephentuso.welcome.WelcomeConfiguration (welcome library, not served): the
// pages and the exit animation; the typeface and swipe options are accepted and not used.
package com.stephentuso.welcome;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WelcomeConfiguration {

    final List<WelcomePage> pages;
    final int exitAnimation;

    public WelcomeConfiguration(Builder builder) {
        pages = builder.pages;
        exitAnimation = builder.exitAnimation;
    }

    public static class Builder {

        private final List<WelcomePage> pages = new ArrayList<>();
        private int exitAnimation;

        /**
         * The context is ignored in this stub; the library's builder keeps it.
         */
        public Builder(Context context) {
        }

        public Builder page(WelcomePage page) {
            pages.add(page);
            return this;
        }

        public Builder defaultTitleTypefacePath(String typefacePath) {
            return this;
        }

        public Builder defaultDescriptionTypefacePath(String typefacePath) {
            return this;
        }

        public Builder swipeToDismiss(boolean swipeToDismiss) {
            return this;
        }

        public Builder exitAnimation(int exitAnimation) {
            this.exitAnimation = exitAnimation;
            return this;
        }
    }
}
