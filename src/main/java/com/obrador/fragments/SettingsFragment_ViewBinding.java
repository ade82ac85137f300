/*
 * Wires nine rows of the settings layout to SettingsFragment's click methods; ButterKnife.bind in
 * SettingsFragment.onCreateView creates this object. Each row is found with findRequiredView,
 * which throws, naming the quoted method, if the id is not in the layout. Each gets a
 * DebouncingOnClickListener, which ignores a tap that follows another too quickly. The fragment
 * parameter is final because every anonymous listener captures it and calls back into it.
 */
package com.obrador.fragments;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obrador.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(final SettingsFragment fragment, View source) {
    // Reused for every lookup; after the constructor only the listeners keep a reference to the
    // fragment.
    View view;
    view = Utils.findRequiredView(source, R.id.about_us_item, "method 'aboutUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.aboutUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_item, "method 'contactUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.contactUsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy_item, "method 'privacyPolicyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.privacyPolicyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.license_item, "method 'openLicensePage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.openLicensePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.disable_ads_item, "method 'disableAdsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.disableAdsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.notification_item, "method 'notificationItemClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.notificationItemClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.changeAppLanguage, "method 'changeLanguage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.changeLanguage();
      }
    });
    view = Utils.findRequiredView(source, R.id.chnageThemeItem, "method 'changeThemeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.changeThemeClicked();
      }
    });
    // The check_for_update row opens the store listing through checkForUpdateClicked.
    view = Utils.findRequiredView(source, R.id.check_for_update, "method 'checkForUpdateClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.checkForUpdateClicked();
      }
    });
  }

  /**
   * Nothing is released, so the listeners stay on the views for as long as those views exist.
   */
  @Override
  public void unbind() {
  }
}
