/*
 * Supplies the welcome library with the intro slides: four pages, each with an icon, title,
 * description and background colour, plus a shared font, swipe-to-dismiss and a fade-out exit. The
 * parent WelcomeActivity builds its screens from what configuration returns.
 */
package com.obrador;

import android.os.Bundle;

import com.stephentuso.welcome.BasicPage;
import com.stephentuso.welcome.WelcomeActivity;
import com.stephentuso.welcome.WelcomeConfiguration;
import com.stephentuso.welcome.WelcomePage;

public class IntroActivity extends WelcomeActivity {
    /**
     * Adds nothing to the parent's setup; the slides come from configuration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both font fields use the same asset. Slides appear in the order they are passed to
     * builder.page.
     */
    @Override
    public WelcomeConfiguration configuration() {
        WelcomeConfiguration.Builder builder = new WelcomeConfiguration.Builder(this);
        // The font path is relative to the app's assets folder.
        builder.defaultTitleTypefacePath("fonts/DefaultFont.ttf");
        builder.defaultDescriptionTypefacePath("fonts/DefaultFont.ttf");
        WelcomePage<BasicPage> firstSlide = new BasicPage(R.mipmap.ic_launcher, "WorDroid 2", "A flexible native approach to target your mobile audience");
        firstSlide.background(R.color.md_deep_purple_500);
        builder.page(firstSlide);
        WelcomePage<BasicPage> secondSlide = new BasicPage(R.drawable.ic_categories, "WordPress V2 API", "The App uses the WordPress V2 API to power it. ");
        secondSlide.background(R.color.md_indigo_500);
        builder.page(secondSlide);
        WelcomePage<BasicPage> thirdSlide = new BasicPage(R.drawable.ic_favorite, "Post Styles", "Beautiful eye catching post styles to focus on the content you want. ");
        thirdSlide.background(R.color.md_deep_orange_A700);
        builder.page(thirdSlide);
        WelcomePage<BasicPage> fourthSlide = new BasicPage(R.drawable.ic_home, "WordPress Plugin", "Style your homescreen from your WordPress dashboard. No need to touch the code.");
        fourthSlide.background(R.color.md_orange_A700);
        builder.page(fourthSlide);
        // Lets the user dismiss the intro by swiping; the platform fade-out animation is used on
        // exit.
        builder.swipeToDismiss(true);
        builder.exitAnimation(android.R.anim.fade_out);
        return new WelcomeConfiguration(builder);
    }
}
