package com.obrador.fragments;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.obrador.R;

/**
 * Wires each settings row id to the fragment method named in its description string. When renaming
 * a method, update both the call and the string.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(final SettingsFragment fragment, View source) {
    View view;
    // Nine rows are bound here. Each row's layout id must exist in fragment_settings for this
    // binding to work.
    view = c_2.a(source, R.id.about_us_item, "method 'aboutUsClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.aboutUsClicked();
      }
    });
    view = c_2.a(source, R.id.contact_us_item, "method 'contactUsClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.contactUsClicked();
      }
    });
    view = c_2.a(source, R.id.privacy_policy_item, "method 'privacyPolicyClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.privacyPolicyClicked();
      }
    });
    view = c_2.a(source, R.id.license_item, "method 'openLicensePage'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.openLicensePage();
      }
    });
    view = c_2.a(source, R.id.disable_ads_item, "method 'disableAdsClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.disableAdsClicked();
      }
    });
    view = c_2.a(source, R.id.notification_item, "method 'notification_item_Clicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.notification_item_Clicked();
      }
    });
    view = c_2.a(source, R.id.changeAppLanguage, "method 'changeLanguage'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.changeLanguage();
      }
    });
    view = c_2.a(source, R.id.chnageThemeItem, "method 'changeThemeClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.changeThemeClicked();
      }
    });
    // The check_for_update row opens the store listing through onViewClicked.
    view = c_2.a(source, R.id.check_for_update, "method 'onViewClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        fragment.onViewClicked();
      }
    });
  }
}
