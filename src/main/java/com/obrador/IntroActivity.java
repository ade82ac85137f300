package com.obrador;

import android.os.Bundle;

import d.l.a.r;
import d.l.a.t;
import d.l.a.v;

public class IntroActivity extends r {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both font fields use the same asset. Slides appear in the order they are passed to
     * builder.a.
     */
    @Override
    public t E() {
        t.c_2 builder = new t.c_2(this);
        builder.l = "fonts/DefaultFont.ttf";
        builder.k = "fonts/DefaultFont.ttf";
        // Each slide takes an icon, a title and a description, then a color resource.
        v<d.l.a.b_2> firstSlide = new d.l.a.b_2(R.mipmap.ic_launcher, "WorDroid 2", "A flexible native approach to target your mobile audience");
        firstSlide.a(R.color.md_deep_purple_500);
        builder.a(firstSlide);
        v<d.l.a.b_2> secondSlide = new d.l.a.b_2(R.drawable.ic_categories, "WordPress V2 API", "The App uses the WordPress V2 API to power it. ");
        secondSlide.a(R.color.md_indigo_500);
        builder.a(secondSlide);
        v<d.l.a.b_2> thirdSlide = new d.l.a.b_2(R.drawable.ic_favorite, "Post Styles", "Beautiful eye catching post styles to focus on the content you want. ");
        thirdSlide.a(R.color.md_deep_orange_A700);
        builder.a(thirdSlide);
        v<d.l.a.b_2> fourthSlide = new d.l.a.b_2(R.drawable.ic_home, "WordPress Plugin", "Style your homescreen from your WordPress dashboard. No need to touch the code.");
        fourthSlide.a(R.color.md_orange_A700);
        builder.a(fourthSlide);
        builder.g = true;
        builder.h = 17432577;
        return new t(builder);
    }
}
